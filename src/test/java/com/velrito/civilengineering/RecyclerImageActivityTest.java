/*
 * Opens RecyclerImageActivity with its four extras and checks that title and category reach their
 * text views. The webUrl extra is loaded into the web view as a URL, unlike the post detail
 * screen, which loads HTML data. No server is needed, so TestHelper is not started here.
 */
package com.velrito.civilengineering;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecyclerImageActivityTest {

    @Test
    public void showsTheExtrasAndLoadsThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecyclerImageActivity.class)
                .putExtra("imageUrl", "file:///android_asset/none.png")
                .putExtra("webUrl", "https://example.com/beams/")
                .putExtra("postTitle", "Beams")
                .putExtra("postCategory", "Structures");
        // setup runs create, start and resume, so the views are filled by the time it returns.
        RecyclerImageActivity activity = Robolectric.buildActivity(RecyclerImageActivity.class, intent).setup().get();

        assertEquals("Beams", ((TextView) activity.findViewById(R.id.post_title)).getText().toString());
        assertEquals("Structures", ((TextView) activity.findViewById(R.id.post_category)).getText().toString());
        // getLastLoadedUrl only sees loadUrl calls, so this also proves the page was loaded by
        // URL.
        assertEquals("https://example.com/beams/",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
