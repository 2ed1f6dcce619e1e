/*
 * Exercises the 38 subject screens, with BridgeConstructionActivity as the sample. It checks the
 * two tabs and their icon tints, the topic list that opens DetailActivity with a title and a page
 * URL, and the question list that expands, collapses and shuffles. It also drives
 * OnlinePostsFragment, which pages posts from the local SiteServer. The online-post tests host a
 * fresh fragment in the activity's content view, wait on the main looper with TestHelper.waitFor,
 * and put the posts route back in finally so later tests get the normal answers.
 */
package com.velrito.civilengineering.subjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.velrito.civilengineering.R;
import com.velrito.civilengineering.TestHelper;
import com.velrito.civilengineering.activity.DetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class SubjectScreensTest {

    @Before
    public void startSite() throws Exception {
        TestHelper.start();
    }

    /**
     * Idles the main looper after setup so work posted during start has run before the test looks
     * at views.
     */
    private static <T extends FragmentActivity> T open(Class<T> subject) {
        T activity = Robolectric.buildActivity(subject).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void twoTabsWhoseIconTurnsWhiteWhenSelected() {
        BridgeConstructionActivity activity = open(BridgeConstructionActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        // The tabs are Concepts and Q & A, each with its own icon resource.
        assertEquals("Concepts", tabs.getTabAt(0).getText().toString());
        assertEquals("Q & A", tabs.getTabAt(1).getText().toString());
        assertEquals(R.drawable.ic_book_24, shadowOf(tabs.getTabAt(0).getIcon()).getCreatedFromResId());
        assertEquals(R.drawable.ic_question_answer_24, shadowOf(tabs.getTabAt(1).getIcon()).getCreatedFromResId());

        // Selection shows through a tint: the selected tab's icon gets a white SRC_IN filter and
        // the other gets grey_20. Tab 0 starts selected, and selecting each tab in turn swaps the
        // two filters.
        PorterDuffColorFilter white = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        PorterDuffColorFilter grey = new PorterDuffColorFilter(activity.getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        assertEquals(white, tabs.getTabAt(0).getIcon().getColorFilter());
        tabs.getTabAt(1).select();
        assertEquals(white, tabs.getTabAt(1).getIcon().getColorFilter());
        assertEquals(grey, tabs.getTabAt(0).getIcon().getColorFilter());
        tabs.getTabAt(0).select();
        assertEquals(white, tabs.getTabAt(0).getIcon().getColorFilter());
        assertEquals(grey, tabs.getTabAt(1).getIcon().getColorFilter());
    }

    @Test
    public void everySubjectOpensAndEachTopicOpensItsPage() throws Exception {
        // The subject list comes from the source folder, relative to the working directory, so the
        // test must run from the module root. Each file name without .java is loaded as a class in
        // this package.
        String[] subjects = new File("src/main/java/com/velrito/civilengineering/subjects").list();
        // 38 matches the home grid's tile count.
        assertEquals(38, subjects.length);
        for (String file : subjects) {
            @SuppressWarnings("unchecked")
            Class<? extends FragmentActivity> subject = (Class<? extends FragmentActivity>)
                    Class.forName(getClass().getPackage().getName() + "." + file.replace(".java", ""));
            FragmentActivity activity = open(subject);
            ListView topics = activity.findViewById(R.id.list_item);
            assertTrue(file, topics.getCount() > 0);
            for (int i = 0; i < topics.getCount(); i++) {
                String title = (String) topics.getItemAtPosition(i);
                // performItemClick with a null view calls the list's item listener the way a tap
                // on row i would.
                topics.performItemClick(null, i, i);
                Intent started = shadowOf(activity).getNextStartedActivity();
                assertNotNull(file + ": " + title, started);
                // A second started intent would mean one tap launched two screens.
                assertNull(file + ": " + title + " opened twice", shadowOf(activity).getNextStartedActivity());
                assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(title, started.getStringExtra("value"));
                String url = started.getStringExtra("url");
                assertNotNull(file + ": " + title, url);
                // Only asset URLs are checked further: opening the file fails the test if the page
                // is missing from assets. Other URLs only have to be non-null.
                if (url.startsWith("file:///android_asset/")) {
                    activity.getAssets().open(url.substring("file:///android_asset/".length())).close();
                }
            }
        }
    }

    @Test
    public void aTopicTapStartsDetailWithItsExtras() throws Exception {
        BridgeConstructionActivity activity = open(BridgeConstructionActivity.class);
        ListView topics = activity.findViewById(R.id.list_item);
        // Row 3 of the bridge topics maps to the page civil3/5.htm, and the id extra is the row
        // position, not the file number.
        topics.performItemClick(null, 3, 3);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, started.getIntExtra("id", -1));
        assertEquals("Types of Bridges", started.getStringExtra("value"));
        assertEquals("file:///android_asset/civil3/5.htm", started.getStringExtra("url"));
        activity.getAssets().open("civil3/5.htm").close();
    }

    @Test
    public void questionsExpandCollapseAndShuffleWithTheirAnswers() {
        BridgeConstructionActivity activity = open(BridgeConstructionActivity.class);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The Q & A tab's views appear through posted work, so the looper is idled before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView list = activity.findViewById(R.id.expandable_list_view);
        Button expandAll = activity.findViewById(R.id.expand_all_button);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(30, adapter.getGroupCount());

        // One button toggles: its label flips between Collapse All and Expand All, and all 30
        // groups follow it.
        expandAll.performClick();
        assertEquals("Collapse All", expandAll.getText().toString());
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            assertTrue(list.isGroupExpanded(i));
        }
        expandAll.performClick();
        assertEquals("Expand All", expandAll.getText().toString());
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            assertFalse(list.isGroupExpanded(i));
        }

        // Each question is keyed to its answer before shuffling, so after a shuffle the group at
        // position i must still carry its own child.
        Map<Object, Object> answers = new HashMap<>();
        List<Object> order = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            answers.put(adapter.getGroup(i), adapter.getChild(i, 0));
            order.add(adapter.getGroup(i));
        }
        List<Object> shuffled = new ArrayList<>();
        // A shuffle can return the original order, so it is retried up to 5 times until the order
        // differs; the loop always runs once because shuffled starts empty.
        for (int round = 0; round < 5 && (shuffled.isEmpty() || shuffled.equals(order)); round++) {
            activity.findViewById(R.id.shuffle).performClick();
            shuffled.clear();
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                shuffled.add(adapter.getGroup(i));
                assertEquals(answers.get(adapter.getGroup(i)), adapter.getChild(i, 0));
            }
        }
        assertFalse(shuffled.equals(order));
        // The shuffled groups cover the same questions as before.
        assertEquals(answers.keySet(), new java.util.HashSet<>(shuffled));
    }

    private BridgeConstructionActivity.OnlinePostsFragment hostOnlinePosts(BridgeConstructionActivity activity) {
        BridgeConstructionActivity.OnlinePostsFragment fragment = BridgeConstructionActivity.OnlinePostsFragment.newInstance();
        // commitNow attaches the fragment at once in place of the content view, so its view exists
        // when this returns.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void onlinePostsLoadPageByPageUntilThe400() {
        BridgeConstructionActivity activity = open(BridgeConstructionActivity.class);
        View root = hostOnlinePosts(activity).getView();
        RecyclerView posts = root.findViewById(R.id.post_recycler);
        // The first page brings 10 posts.
        TestHelper.waitFor(() -> posts.getAdapter().getItemCount() == 10);

        // Scrolling the nested scroll view to the bottom asks for the next page, which adds the
        // last 2.
        TestHelper.scrollToBottom(root);
        TestHelper.waitFor(() -> posts.getAdapter().getItemCount() == 12);
        TestHelper.waitFor(() -> root.findViewById(R.id.progress_bar).getVisibility() == View.GONE);

        // Page 3 is past the last page: the stand-in answers 400 and the paging ends quietly.
        TestHelper.scrollToBottom(root);
        // The request for page 3 ends with the progress bar hidden and no new rows.
        TestHelper.waitFor(() -> root.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        // A further scroll must not bring the bar back: after the 400, paging stays stopped at 12
        // posts.
        TestHelper.scrollToBottom(root);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, root.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(12, posts.getAdapter().getItemCount());

        // Row 0 is post 101.
        TestHelper.clickRow(posts, 0);
        assertEquals(101, shadowOf(activity).getNextStartedActivity().getIntExtra("post_id", 0));
    }

    private static void refresh(View root) throws Exception {
        // The listener is read from the private mListener field and called directly in place of a
        // pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(root.findViewById(R.id.swipe_refresh))).onRefresh();
    }

    @Test
    public void onlinePostsAskAgainForAFailedPageAndRefreshFromPageOne() throws Exception {
        BridgeConstructionActivity activity = open(BridgeConstructionActivity.class);
        View root = hostOnlinePosts(activity).getView();
        RecyclerView posts = root.findViewById(R.id.post_recycler);
        TestHelper.waitFor(() -> posts.getAdapter().getItemCount() == 10);
        try {
            // With the route answering 500, the scroll's request for page 2 fails and the bar
            // hides.
            TestHelper.answerWith(TestHelper.status(500));
            TestHelper.scrollToBottom(root);
            TestHelper.waitFor(() -> root.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
            TestHelper.restore();
            ((NestedScrollView) root.findViewById(R.id.nestedscroll_view)).scrollTo(0, 0);
            // After scrolling back to the top, reaching the bottom again asks for page 2 once
            // more, and with the route restored it now adds the 2 posts.
            TestHelper.scrollToBottom(root);
            TestHelper.waitFor(() -> posts.getAdapter().getItemCount() == 12);

            // A failed refresh keeps the posts in place of the placeholder.
            TestHelper.answerWith(exchange -> exchange.close());
            // A refresh whose connection is dropped hides the shimmer placeholder again while the
            // 12 posts stay visible.
            refresh(root);
            TestHelper.waitFor(() -> root.findViewById(R.id.linear_shimmer_view).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, posts.getVisibility());
            assertEquals(12, posts.getAdapter().getItemCount());

            TestHelper.restore();
            // A good refresh starts over from page one, so the list drops back to 10, and paging
            // up to 12 works again.
            refresh(root);
            TestHelper.waitFor(() -> posts.getAdapter().getItemCount() == 10);
            ((NestedScrollView) root.findViewById(R.id.nestedscroll_view)).scrollTo(0, 0);
            TestHelper.scrollToBottom(root);
            TestHelper.waitFor(() -> posts.getAdapter().getItemCount() == 12);
        } finally {
            TestHelper.restore();
        }
    }

    @Test
    public void onlinePostsIgnoreAnAnswerThatComesAfterTheScreenWasLeft() throws Exception {
        BridgeConstructionActivity activity = open(BridgeConstructionActivity.class);
        try {
            // An empty page, then a dropped connection, each let through once the screen is left.
            for (boolean emptyPage : new boolean[]{true, false}) {
                // The latch holds the answer until the fragment has been removed.
                CountDownLatch left = new CountDownLatch(1);
                TestHelper.answerWith(exchange -> {
                    try {
                        left.await();
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                    if (emptyPage) {
                        // The empty page is a 200 whose body is [] (2 bytes); the other round
                        // closes with nothing sent.
                        exchange.sendResponseHeaders(200, 2);
                        exchange.getResponseBody().write("[]".getBytes());
                    }
                    exchange.close();
                });
                BridgeConstructionActivity.OnlinePostsFragment fragment = hostOnlinePosts(activity);
                // Removing the fragment right after adding it leaves its first request in flight.
                activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
                shadowOf(Looper.getMainLooper()).idle();
                left.countDown();
                long end = System.currentTimeMillis() + 10_000;
                // Waits in real time, for up to 10 s, until the released answer posts its callback
                // to the main looper.
                while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
                    Thread.sleep(10);
                }
                // A callback must arrive, so the late answer is delivered rather than never sent.
                assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
                // Running that callback against the removed fragment must not throw.
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            TestHelper.restore();
        }
    }

    @Test
    public void onlinePostsOfflineShowTheNoInternetLayout() {
        TestHelper.offline();
        BridgeConstructionActivity activity = open(BridgeConstructionActivity.class);
        View root = hostOnlinePosts(activity).getView();
        // With no active network, the fragment shows no_internet_layout.
        assertEquals(View.VISIBLE, root.findViewById(R.id.no_internet_layout).getVisibility());
    }
}
