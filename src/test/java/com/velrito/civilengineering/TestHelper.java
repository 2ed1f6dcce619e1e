package com.velrito.civilengineering;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import site.SiteServer;

/**
 * Runs the WordPress stand-in for the tests, points the app at it, waits for its answers, and
 * works the screens.
 */
public final class TestHelper {
    private static HttpServer server;

    private TestHelper() {
    }

    /**
     * Starts the stand-in once, on a free port, and points "site.url" at it. A snackbar of an
     * earlier test is forgotten: the material library keeps the one showing in a singleton, which
     * would hold back the next.
     */
    public static synchronized void start() throws Exception {
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        if (server == null) {
            server = SiteServer.start(0, SiteServer.DEFAULT_DATA);
            System.setProperty("site.url", SiteServer.baseUrl(server));
        }
    }

    /** Until restore(), the posts route answers with handler instead of the stand-in. */
    public static void answerWith(HttpHandler handler) {
        server.removeContext(SiteServer.POSTS_PATH);
        server.createContext(SiteServer.POSTS_PATH, handler);
    }

    public static void restore() throws IOException {
        server.removeContext(SiteServer.POSTS_PATH);
        server.createContext(SiteServer.POSTS_PATH, site());
    }

    /** The stand-in's own posts route, as start() serves it. */
    public static SiteServer site() throws IOException {
        return new SiteServer(SiteServer.DEFAULT_DATA, SiteServer.baseUrl(server));
    }

    /** An answer with the status and no body. */
    public static HttpHandler status(int code) {
        return exchange -> {
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        };
    }

    public static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The message of the activity's snackbar, waiting for it to show. */
    public static String snackbarText(Activity activity) {
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /** Lays out a post list's root at 480x800 and scrolls its nestedscroll_view to the bottom. */
    public static void scrollToBottom(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ((NestedScrollView) root.findViewById(R.id.nestedscroll_view)).scrollTo(0, 100_000);
    }

    /** Lays the list out and taps the row at position. */
    public static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
