/*
 * Drives the post detail screen against the local SiteServer that TestHelper.start runs. A post id
 * and title go in as extras, the screen fetches the post, and it fills the title, the category and
 * the web view. The test then toggles the post in FavouritesStore and shares a link. Two more
 * cases switch the network off or make the posts route answer 500, and read the snackbar message
 * each one shows.
 */
package com.velrito.civilengineering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.velrito.civilengineering.activity.PostDetailActivity;
import com.velrito.civilengineering.cache.FavouritesStore;
import com.velrito.civilengineering.databinding.RecyclerActivityImageBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {

    @Before
    public void startSite() throws Exception {
        TestHelper.start();
    }

    private PostDetailActivity open(int postId) {
        // post_id selects the post to fetch; page_title is expected back both as the activity
        // title and in the title view.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class)
                .putExtra("post_id", postId).putExtra("page_title", "Choosing a bridge type");
        return Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePostSavesItAndSharesIt() {
        PostDetailActivity activity = open(101);
        TextView title = activity.findViewById(R.id.post_title);
        // The post arrives asynchronously, so the main looper is run until the title view has
        // text, for up to 10 s.
        TestHelper.waitFor(() -> title.length() > 0);
        RecyclerActivityImageBinding binding = RecyclerActivityImageBinding.bind(activity.findViewById(R.id.post_detail_layout));

        assertEquals("Choosing a bridge type", activity.getTitle().toString());
        assertEquals("Choosing a bridge type", title.getText().toString());
        assertEquals("Bridge Construction", binding.postCategory.getText().toString());
        // The body goes in as HTML data with a base URL, not as a URL to load.
        assertTrue(shadowOf(binding.webView).getLastLoadDataWithBaseURL().data
                .contains("Notes on choosing a bridge type"));

        FavouritesStore favourites = new FavouritesStore(activity);
        // Each click flips the saved state, so two clicks first add and then remove post 101.
        binding.savePost.performClick();
        assertTrue(favourites.contains(101));
        binding.savePost.performClick();
        assertFalse(favourites.contains(101));

        binding.sharePost.performClick();
        // The started activity wraps the real send intent in its EXTRA_INTENT extra.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the title, a newline, then the site URL with ?p= and the post id,
        // here ending in ?p=101.
        assertEquals("Choosing a bridge type\n" + System.getProperty("site.url") + "?p=101",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void offlineShowsTheNoInternetWarning() {
        TestHelper.offline();
        PostDetailActivity activity = open(101);
        assertEquals(activity.getString(R.string.no_internet), TestHelper.snackbarText(activity));
    }

    @Test
    public void aFailingAnswerShowsTheFailedWarning() throws Exception {
        TestHelper.answerWith(TestHelper.status(500));
        // restore runs in finally so the normal posts handler comes back even when the assertion
        // fails, since the server is shared by every later test.
        try {
            PostDetailActivity activity = open(101);
            assertEquals(activity.getString(R.string.failed_warning), TestHelper.snackbarText(activity));
        } finally {
            TestHelper.restore();
        }
    }
}
