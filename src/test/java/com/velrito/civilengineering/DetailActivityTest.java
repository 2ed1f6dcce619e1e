/*
 * Opens DetailActivity with a title under value and an asset page address under url. It checks
 * that the title becomes the activity title and that the WebView, taken as the first child of the
 * content frame, was asked to load that address. Robolectric's shadow WebView records the last URL
 * it was asked to load, and the test reads that address back from the shadow.
 */
package com.velrito.civilengineering;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velrito.civilengineering.activity.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Test
    public void showsTheTitleAndLoadsThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("value", "Types of Bridges").putExtra("url", "file:///android_asset/civil3/5.htm");
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();

        assertEquals("Types of Bridges", activity.getTitle().toString());
        // The cast expects a WebView set directly as the content view; any wrapping layout would
        // make it fail with a ClassCastException.
        WebView page = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/civil3/5.htm", shadowOf(page).getLastLoadedUrl());
    }
}
