/*
 * Drives the category post list through each network path: the first page, paging on scroll, a
 * failed page retried, offline, an empty answer and a server error. Each test opens the activity
 * with a page title and a category id in its intent. It then waits on the RecyclerView's item
 * count or on a view's visibility, because answers arrive after setup returns. Tests that change
 * answers with answerWith undo it with restore in a finally block, so a failed assertion does not
 * leave the altered answer in place for the next test.
 */
package com.velrito.civilengineering;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.velrito.civilengineering.activity.CategoryPostsActivity;
import com.velrito.civilengineering.activity.PostDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryPostsActivityTest {

    /**
     * Runs before every test; the offline test calls TestHelper.offline after this has run.
     */
    @Before
    public void startSite() throws Exception {
        TestHelper.start();
    }

    /**
     * setup takes the activity through create, start and resume. In these tests the title extra
     * becomes the activity title, category 6 gives a full list and category 9 gives an empty one.
     */
    private CategoryPostsActivity open(int categoryId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryPostsActivity.class)
                .putExtra("page_title", "Bridges").putExtra("category_id", categoryId);
        return Robolectric.buildActivity(CategoryPostsActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheCategoryAndOpensAPost() {
        CategoryPostsActivity activity = open(6);
        RecyclerView list = activity.findViewById(R.id.post_recycler);
        // Ten rows make up the first page for category 6.
        TestHelper.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Bridges", activity.getTitle().toString());

        // Row 1 is the second post; clicking it must start PostDetailActivity with that post's id,
        // 102, and pass its title on as page_title.
        TestHelper.clickRow(list, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(102, started.getIntExtra("post_id", 0));
        assertEquals("Pier foundations in rivers", started.getStringExtra("page_title"));
    }

    @Test
    public void scrollingToTheBottomLoadsTheNextPageUntilThe400() {
        CategoryPostsActivity activity = open(6);
        View root = activity.findViewById(R.id.swipe_refresh);
        RecyclerView list = activity.findViewById(R.id.post_recycler);
        View progress = activity.findViewById(R.id.progress_bar);
        TestHelper.waitFor(() -> list.getAdapter().getItemCount() == 10);

        // Reaching the bottom shows the progress bar at once, and the bar hides again when page 2
        // appends two posts, giving 10 + 2 = 12 rows.
        TestHelper.scrollToBottom(root);
        assertEquals(View.VISIBLE, progress.getVisibility());
        TestHelper.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(View.GONE, progress.getVisibility());

        // Page 3 is past the last page: the stand-in answers 400 and the paging ends.
        TestHelper.scrollToBottom(root);
        assertEquals(View.VISIBLE, progress.getVisibility());
        TestHelper.waitFor(() -> progress.getVisibility() == View.GONE);
        ((NestedScrollView) activity.findViewById(R.id.nestedscroll_view)).scrollTo(0, 0);
        // Scrolling back to the top lets this scroll count as a new arrival at the bottom. After
        // the 400 has ended paging, that arrival no longer shows the progress bar and the count
        // stays at 12.
        TestHelper.scrollToBottom(root);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        CategoryPostsActivity activity = open(6);
        View root = activity.findViewById(R.id.swipe_refresh);
        RecyclerView list = activity.findViewById(R.id.post_recycler);
        TestHelper.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // A 500 for the page 2 request hides the progress bar without adding rows, and restore
        // runs before the retry so that the next request gets the normal answer.
        try {
            TestHelper.answerWith(TestHelper.status(500));
            TestHelper.scrollToBottom(root);
            TestHelper.waitFor(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        } finally {
            TestHelper.restore();
        }
        ((NestedScrollView) activity.findViewById(R.id.nestedscroll_view)).scrollTo(0, 0);
        // Unlike the 400, a failed page does not end paging: reaching the bottom again asks for
        // page 2 once more, and this time it loads.
        TestHelper.scrollToBottom(root);
        TestHelper.waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void offlineShowsTheNoInternetLayout() {
        // Offline is set before open, and the layout is checked straight after setup with no wait.
        TestHelper.offline();
        assertEquals(View.VISIBLE, open(6).findViewById(R.id.no_internet_layout).getVisibility());
    }

    @Test
    public void anEmptyAnswerShowsTheEmptyLayout() {
        // Category 9 yields no posts, so the empty layout's first child must show the no_data
        // string.
        CategoryPostsActivity activity = open(9);
        LinearLayout empty = activity.findViewById(R.id.empty_list_layout);
        TestHelper.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_data), ((TextView) empty.getChildAt(0)).getText().toString());
    }

    @Test
    public void aFailingAnswerShowsTheFailedWarning() throws Exception {
        // The error answer is set before the activity opens, so the first request already fails
        // and the snackbar must show failed_warning.
        TestHelper.answerWith(TestHelper.status(500));
        try {
            CategoryPostsActivity activity = open(6);
            assertEquals(activity.getString(R.string.failed_warning), TestHelper.snackbarText(activity));
        } finally {
            TestHelper.restore();
        }
    }
}
