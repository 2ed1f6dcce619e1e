/*
 * Boots the app as a launcher would and saves a picture of its first screen. After
 * TestHelper.start, the launch intent that the package manager reports for this package supplies
 * the activity class, which Robolectric creates and takes through setup. The test waits until the
 * slider pager shows a page whose image holds a drawable. It then lays the window's decor view out
 * at a fixed 480 by 800 and draws it into a bitmap that is written as a PNG.
 */
package com.velrito.civilengineering;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start in its host: with the site's stand-in running, Robolectric starts the activity
 * that the manifest names as launcher, and a screenshot of it is written to target/home.png.
 * Run it with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestHelper.start();
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and the next line then fails with a NullPointerException rather than an assertion.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ViewPager slider = activity.findViewById(R.id.slider_viewpager);
        // The pager's page and its image can arrive after setup returns, so the wait needs the
        // first page's ImageView to hold a drawable, not just the page to exist; without the wait
        // the shot could show an empty slider.
        TestHelper.waitFor(() -> slider.getVisibility() == View.VISIBLE && slider.getChildCount() > 0
                && ((ImageView) slider.getChildAt(0).findViewById(R.id.slider_image)).getDrawable() != null);

        View screen = activity.getWindow().getDecorView();
        // Measuring with EXACTLY 480 and 800 and laying out at the same size makes the decor view
        // match the bitmap, so draw covers the whole image at a known size.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, so a target folder must exist there, as
        // it does under Maven; otherwise the stream constructor throws.
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launch.getComponent().getClassName() + "; screenshot: target/home.png");
    }
}
