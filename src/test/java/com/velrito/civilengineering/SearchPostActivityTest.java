/*
 * Works the search screen through its toolbar binding. A term is typed and submitted with the
 * keyboard's search action, and results from the local SiteServer fill the list. A row opens its
 * post, and the clear button empties both the term and the list. Other cases cover a term with no
 * match and a blank term, which must never reach the server.
 */
package com.velrito.civilengineering;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velrito.civilengineering.activity.PostDetailActivity;
import com.velrito.civilengineering.activity.SearchPostActivity;
import com.velrito.civilengineering.databinding.SearchToolbarLayoutBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class SearchPostActivityTest {
    private SearchPostActivity activity;
    private SearchToolbarLayoutBinding toolbar;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        TestHelper.start();
        activity = Robolectric.buildActivity(SearchPostActivity.class).setup().get();
        // The toolbar is a data-bound include, so its existing binding is looked up from the view
        // rather than built again.
        toolbar = DataBindingUtil.getBinding(activity.findViewById(R.id.toolbar));
        list = activity.findViewById(R.id.set_generel_recycler);
    }

    private void search(String term) {
        toolbar.searchTerm.setText(term);
        // Fires the editor action the screen listens for, as the keyboard's search key would.
        toolbar.searchTerm.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void listsTheMatchesClearsAndOpensAPost() {
        search("CONCRETE");
        // One post, id 301, matches the term.
        TestHelper.waitFor(() -> list.getAdapter().getItemCount() == 1);

        TestHelper.clickRow(list, 0);
        assertEquals(301, shadowOf(activity).getNextStartedActivity().getIntExtra("post_id", 0));

        toolbar.clearSearch.performClick();
        assertEquals("", toolbar.searchTerm.getText().toString());
        // Clearing empties the adapter as well as the text field.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void noMatchShowsTheEmptyLayout() {
        search("tunnel");
        TestHelper.waitFor(() -> list.getVisibility() == View.GONE);
        // With no match the list is hidden and its parent holds two children: the hidden list and
        // the empty layout.
        assertEquals(2, ((ViewGroup) list.getParent()).getChildCount());
    }

    @Test
    public void anEmptyTermSendsNothing() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        SiteServer site = TestHelper.site();
        // Wraps the normal posts route so every request that reaches it is counted before it is
        // answered as usual.
        TestHelper.answerWith(exchange -> {
            requests.incrementAndGet();
            site.handle(exchange);
        });
        try {
            search("   ");
            search("bearings");
            TestHelper.waitFor(() -> list.getAdapter().getItemCount() == 1);
            // Only the bearings search was counted, so the blank term sent nothing.
            assertEquals(1, requests.get());
        } finally {
            TestHelper.restore();
        }
    }
}
