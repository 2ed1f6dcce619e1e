/*
 * Covers the home screen, NewsTemplateActivity. The tests reach its toolbar buttons and unread
 * badge, the navigation drawer and its toggle, the 38-tile subject grid and its spacing, the
 * featured-post slider loaded from the local SiteServer, the double-back exit, the floating
 * button's dialog and the native ad. Each test builds a fresh activity with open(). The grid and
 * drawer tests call layout() first so views have sizes and positions. Tests that change the posts
 * route restore it in finally, because the server started in startSite outlives each test.
 */
package com.velrito.civilengineering.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.ads.nativetemplates.TemplateView;
import com.velrito.civilengineering.NewsTemplateActivity;
import com.velrito.civilengineering.R;
import com.velrito.civilengineering.TestHelper;
import com.velrito.civilengineering.activity.CategoryPostsActivity;
import com.velrito.civilengineering.activity.MyFavouritesActivity;
import com.velrito.civilengineering.activity.NotificationActivity;
import com.velrito.civilengineering.activity.PostDetailActivity;
import com.velrito.civilengineering.activity.SearchPostActivity;
import com.velrito.civilengineering.cache.NotificationStore;
import com.velrito.civilengineering.cache.constant.AppConstants;
import com.velrito.civilengineering.databinding.ActivityNewsTemplateLayoutBinding;
import com.velrito.civilengineering.subjects.EstimationQuantitySurveyingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void startSite() throws Exception {
        // Starts the shared server only on first use and clears any snackbar an earlier test left
        // showing.
        TestHelper.start();
    }

    private static NewsTemplateActivity open() {
        return Robolectric.buildActivity(NewsTemplateActivity.class).setup().get();
    }

    private static ActivityNewsTemplateLayoutBinding binding(NewsTemplateActivity activity) {
        // The root layout is data-bound, so its binding is looked up from home_drawerlayout.
        return DataBindingUtil.getBinding(activity.findViewById(R.id.home_drawerlayout));
    }

    /** Lays the screen out whole, as the grid inside its scroll view is. */
    private static void layout(NewsTemplateActivity activity) {
        // Measuring the whole decor view at 480x800 gives the grid's tiles real bounds; without it
        // findViewByPosition has no laid-out tile to return.
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
    }

    /** Lets the drawer's slide run: it moves on each frame that is drawn. */
    private static void settle(NewsTemplateActivity activity) {
        // Drawing needs a real canvas, and a bitmap of the layout size is enough.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms give just under a second, long enough for the drawer to finish
        // opening or closing.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private static Intent nextStarted(NewsTemplateActivity activity) {
        // Each call takes the next started intent not yet read, so several clicks in a row are
        // checked in click order.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsToolbarDrawerSliderAdFabAndTheSubjectGrid() {
        NewsTemplateActivity activity = open();
        ActivityNewsTemplateLayoutBinding binding = binding(activity);
        // The toolbar include exposes the notification, bookmark and search buttons, and the
        // drawer's nav view has exactly one header.
        assertNotNull(binding.homeToolbar.toolbarMenuNotification);
        assertNotNull(binding.homeToolbar.toolbarMenuBookmark);
        assertNotNull(binding.homeToolbar.toolbarMenuSearch);
        assertSame(binding.homeToolbar.toolbar, activity.findViewById(R.id.home_toolbar));
        assertEquals(1, binding.mainNavView.getHeaderCount());
        assertNotNull(activity.findViewById(R.id.my_template));
        assertNotNull(activity.findViewById(R.id.fab));

        RecyclerView grid = binding.recyclerView;
        // One tile per subject screen; SubjectScreensTest expects the same count of subject source
        // files.
        assertEquals(38, grid.getAdapter().getItemCount());
        layout(activity);
        // Position 22 should carry subject_category_24, the count 95 and the engineering_graphics
        // image, so positions and string numbers are not the same.
        View tile = grid.getLayoutManager().findViewByPosition(22);
        assertEquals(activity.getString(R.string.subject_category_24), ((TextView) tile.findViewById(R.id.title)).getText().toString());
        assertEquals("95", ((TextView) tile.findViewById(R.id.count)).getText().toString());
        assertEquals(R.drawable.engineering_graphics,
                shadowOf(((ImageView) tile.findViewById(R.id.thumbnail)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aTileTapOpensTheSubjectOfItsPosition() {
        NewsTemplateActivity activity = open();
        RecyclerView grid = binding(activity).recyclerView;
        layout(activity);
        View tile = grid.getLayoutManager().findViewByPosition(28);
        // The tap aims at the tile's centre in grid coordinates and is sent as real down and up
        // events, so the grid's own touch handling picks the position.
        float x = tile.getLeft() + tile.getWidth() / 2f;
        float y = tile.getTop() + tile.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent started = nextStarted(activity);
        // Tile 28 opens EstimationQuantitySurveyingActivity and passes its position as the id
        // extra.
        assertEquals(EstimationQuantitySurveyingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(28, started.getIntExtra("id", -1));
    }

    @Test
    public void theSliderShowsFeaturedPostsAndASlideOpensItsPost() throws Exception {
        CountDownLatch answer = new CountDownLatch(1);
        // The handler blocks on the latch, so the screen stays in its loading state while the
        // first assertions run.
        TestHelper.answerWith(exchange -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // Once released, it serves the normal posts answer for the site URL.
            new SiteServer(SiteServer.DEFAULT_DATA, System.getProperty("site.url")).handle(exchange);
        });
        NewsTemplateActivity activity = open();
        ActivityNewsTemplateLayoutBinding binding = binding(activity);
        ViewPager slider = binding.sliderViewpager;
        try {
            // While the answer is held, the shimmer placeholder shows and the slider is hidden.
            assertEquals(View.VISIBLE, binding.sliderShimmerView.shimmerView.getVisibility());
            assertEquals(View.GONE, slider.getVisibility());
        } finally {
            // Released in finally, so a failing assertion does not leave a server thread stuck on
            // the latch.
            answer.countDown();
            TestHelper.restore();
        }
        // The slider only turns visible after the answer is handled on the main looper.
        TestHelper.waitFor(() -> slider.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.sliderShimmerView.shimmerView.getVisibility());
        // The sticky posts, newest first.
        assertEquals(3, slider.getAdapter().getCount());

        layout(activity);
        // After layout, child 0 of the pager is the first slide, expected to be post 101.
        View slide = slider.getChildAt(0);
        assertEquals("Choosing a bridge type", ((TextView) slide.findViewById(R.id.slider_title)).getText().toString());
        slide.performClick();
        Intent started = nextStarted(activity);
        // A slide opens PostDetailActivity with the same post_id and page_title extras that
        // PostDetailActivityTest passes.
        assertEquals(PostDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(101, started.getIntExtra("post_id", 0));
        assertEquals("Choosing a bridge type", started.getStringExtra("page_title"));
    }

    @Test
    public void theSliderWarnsOffline() {
        // With no active network the screen warns with no_internet instead of loading.
        TestHelper.offline();
        NewsTemplateActivity offline = open();
        assertEquals(offline.getString(R.string.no_internet), TestHelper.snackbarText(offline));
    }

    @Test
    public void theSliderWarnsOnAnErrorAnswerAndOnAFailure() throws Exception {
        try {
            // First a 500 status with no body; both this and the next case must end in
            // failed_warning with the shimmer hidden.
            TestHelper.answerWith(TestHelper.status(500));
            NewsTemplateActivity error = open();
            assertEquals(error.getString(R.string.failed_warning), TestHelper.snackbarText(error));
            assertEquals(View.GONE, binding(error).sliderShimmerView.shimmerView.getVisibility());

            // Closing the exchange before any headers makes the request fail in transport rather
            // than with a status.
            TestHelper.answerWith(exchange -> exchange.close());
            NewsTemplateActivity failure = open();
            assertEquals(failure.getString(R.string.failed_warning), TestHelper.snackbarText(failure));
            assertEquals(View.GONE, binding(failure).sliderShimmerView.shimmerView.getVisibility());
        } finally {
            TestHelper.restore();
        }
    }

    @Test
    public void toolbarButtonsOpenTheirScreensAndTheBadgeCountsUnread() {
        NewsTemplateActivity activity = open();
        ActivityNewsTemplateLayoutBinding binding = binding(activity);
        binding.homeToolbar.toolbarMenuNotification.performClick();
        // Each toolbar button starts its own screen.
        assertEquals(NotificationActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        binding.homeToolbar.toolbarMenuBookmark.performClick();
        assertEquals(MyFavouritesActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        binding.homeToolbar.toolbarMenuSearch.performClick();
        assertEquals(SearchPostActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        TextView badge = binding.homeToolbar.notificationCounter;
        // With nothing unread the badge is hidden.
        assertEquals(View.GONE, badge.getVisibility());
        // Entries are written straight to the store that the screen reads.
        NotificationStore notifications = new NotificationStore(activity);
        notifications.add(101, "Choosing a bridge type");
        notifications.add(102, "Pier foundations in rivers");
        // The first activity was built with nothing unread, so a fresh one is set up to read the
        // two new entries and show 2.
        ActivityController<NewsTemplateActivity> controller = Robolectric.buildActivity(NewsTemplateActivity.class).setup();
        TextView resumedBadge = binding(controller.get()).homeToolbar.notificationCounter;
        assertEquals(View.VISIBLE, resumedBadge.getVisibility());
        assertEquals("2", resumedBadge.getText().toString());

        // Pausing and resuming shows the count is read again on resume: after markAllRead the same
        // badge hides.
        controller.pause();
        notifications.markAllRead();
        controller.resume();
        assertEquals(View.GONE, resumedBadge.getVisibility());
    }

    @Test
    public void theDrawerOpensFromTheToggleHoldsTheScreensAndBackClosesItFirst() {
        NewsTemplateActivity activity = open();
        ActivityNewsTemplateLayoutBinding binding = binding(activity);
        Menu menu = binding.mainNavView.getMenu();
        assertEquals("Home", menu.getItem(0).getTitle().toString());
        assertTrue(menu.getItem(0).isChecked());
        // Home is first and checked, and the menu holds four items.
        assertEquals(4, menu.size());

        java.util.ArrayList<View> toggle = new java.util.ArrayList<>();
        // The toggle has no id of its own, so it is found by its drawer_open content description.
        binding.homeToolbar.toolbar.findViewsWithText(toggle, activity.getString(R.string.drawer_open),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        layout(activity);
        toggle.get(0).performClick();
        // The screen is laid out before the click, and settle then draws frames until the opening
        // slide is done.
        settle(activity);
        assertTrue(binding.homeDrawerlayout.isDrawerOpen(GravityCompat.START));

        // Back with the drawer open only closes it: the activity keeps running and no exit toast
        // appears.
        activity.onBackPressed();
        settle(activity);
        assertFalse(binding.homeDrawerlayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        assertNull(ShadowToast.getLatestToast());

        // Drawer items act through the menu; nav_favourites opens MyFavouritesActivity.
        menu.performIdentifierAction(R.id.nav_favourites, 0);
        assertEquals(MyFavouritesActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        NewsTemplateActivity activity = open();
        // The first back shows the toast and does not finish; a second back within two seconds
        // finishes the activity.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSecondBackAfterTwoSecondsOnlyToastsAgain() {
        NewsTemplateActivity activity = open();
        activity.onBackPressed();
        // 2001 ms is just past the two-second window, so the second back counts as a first one
        // again and shows a second toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void theFloatingButtonOffersTheProApp() {
        NewsTemplateActivity activity = open();
        // The floating button opens a dialog whose bt_action button starts an ACTION_VIEW intent
        // for the store page built from pro_app_id.
        activity.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_action).performClick();
        Intent started = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getString(R.string.pro_app_id)),
                started.getData());
    }

    @Test
    public void theNativeAdIsStyledAndBound() {
        NewsTemplateActivity activity = open();
        // Ad setup work is posted to the main looper, so it is idled before the template is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        TemplateView template = activity.findViewById(R.id.my_template);
        // The template's background is colorWhite and its first child is the Advertisement label.
        assertEquals(activity.getColor(R.color.colorWhite), ((ColorDrawable) template.getBackground()).getColor());
        assertEquals("Advertisement", ((TextView) template.getChildAt(0)).getText().toString());
    }

    @Test
    public void openTopicsPageStartsTheCategoryList() {
        NewsTemplateActivity activity = open();
        // Opens the category list for id 6, titled Bridges, in the linear layout.
        activity.openTopicsPage("Bridges", 6);
        Intent started = nextStarted(activity);
        assertEquals(CategoryPostsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Bridges", started.getStringExtra("page_title"));
        assertEquals(6, started.getIntExtra("category_id", 0));
        // layout_type travels as a serializable enum value.
        assertEquals(AppConstants.ListLayoutType.LINEAR, started.getSerializableExtra("layout_type"));
    }

    @Test
    public void openCustomTabPinsChrome() {
        NewsTemplateActivity activity = open();
        Uri page = Uri.parse("https://example.com/beams/");
        // The started intent is pinned to the com.android.chrome package and carries the page as
        // its data.
        NewsTemplateActivity.openCustomTab(activity, new CustomTabsIntent.Builder().build(), page);
        Intent started = nextStarted(activity);
        assertEquals("com.android.chrome", started.getPackage());
        assertEquals(page, started.getData());
    }

    @Test
    public void gridSpacingWithAndWithoutEdges() {
        NewsTemplateActivity activity = open();
        RecyclerView grid = binding(activity).recyclerView;
        layout(activity);
        // Two inner-class decorations built on the activity, each for 2 columns and 10 px spacing,
        // one including the outer edges and one not.
        NewsTemplateActivity.GridSpacingItemDecoration withEdge = activity.new GridSpacingItemDecoration(2, 10, true);
        NewsTemplateActivity.GridSpacingItemDecoration inner = activity.new GridSpacingItemDecoration(2, 10, false);
        // With edges, outer sides take the full 10 and each tile gives 5 to the side between
        // columns, so every gap is 10; the top 10 goes only on row 0 and every tile gets 10 below.
        // Without edges, outer sides are 0, the inner 5 stays, and a top of 10 starts at row 1,
        // which again gives a 10 gap between rows.
        int[][] expected = {
                // left, top, right, bottom with edges, then without
                {10, 10, 5, 10, 0, 0, 5, 0},
                {5, 10, 10, 10, 5, 0, 0, 0},
                {10, 0, 5, 10, 0, 10, 5, 0},
                {5, 0, 10, 10, 5, 10, 0, 0},
        };
        for (int position = 0; position < expected.length; position++) {
            View tile = grid.getLayoutManager().findViewByPosition(position);
            Rect edge = new Rect();
            // Both decorations are measured on the same laid-out tile, so the edge flag is the
            // only difference between the two Rects.
            withEdge.getItemOffsets(edge, tile, grid, new RecyclerView.State());
            Rect noEdge = new Rect();
            inner.getItemOffsets(noEdge, tile, grid, new RecyclerView.State());
            int[] e = expected[position];
            assertEquals(new Rect(e[0], e[1], e[2], e[3]), edge);
            assertEquals(new Rect(e[4], e[5], e[6], e[7]), noEdge);
        }
    }
}
