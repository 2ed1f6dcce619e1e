/*
 * Checks that the generated binding classes inflate their layouts and wire each field to the view
 * with the matching id. Data bindings are inflated with no parent, so each root stands alone. The
 * search toolbar is inflated under default and Arabic right-to-left qualifiers to show which
 * generated implementation class is picked. The last test binds a view binding to a bare CardView
 * to check the error it raises when a required child is absent.
 */
package com.velrito.civilengineering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.velrito.civilengineering.databinding.PrimaryToolbarLayoutBinding;
import com.velrito.civilengineering.databinding.RecyclerListItemBinding;
import com.velrito.civilengineering.databinding.RecyclerMainActivityBinding;
import com.velrito.civilengineering.databinding.RecyclerMainLayoutBinding;
import com.velrito.civilengineering.databinding.RecyclerSectionItemBinding;
import com.velrito.civilengineering.databinding.SearchToolbarLayoutBinding;
import com.velrito.civilengineering.databinding.SearchToolbarLayoutBindingImpl;
import com.velrito.civilengineering.databinding.SearchToolbarLayoutBindingLdrtlImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * JUnit builds a new instance for each test, so these fields are set afresh per test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    /**
     * A null parent with attachToRoot false inflates the layout on its own. The generic return
     * lets each caller assign to its own binding type without a cast, and a wrong type fails at
     * run time with a ClassCastException.
     */
    private <T extends androidx.databinding.ViewDataBinding> T inflate(int layoutId) {
        return DataBindingUtil.inflate(inflater, layoutId, null, false);
    }

    @Test
    public void eachDataBindingLayoutInflatesWithItsViews() {
        PrimaryToolbarLayoutBinding toolbar = inflate(R.layout.primary_toolbar_layout);
        // When the layout's root view carries an id, the binding exposes it as a field that is the
        // same object as getRoot(), which assertSame checks by identity.
        assertSame(toolbar.getRoot(), toolbar.toolbar);
        assertEquals(R.id.cart_counter, toolbar.cartCounter.getId());
        assertEquals(R.id.toolbar_title, toolbar.toolbarTitle.getId());

        RecyclerListItemBinding item = inflate(R.layout.recycler_list_item);
        assertSame(item.getRoot(), item.parentView);
        assertEquals(R.id.post_date, item.postDate.getId());
        assertEquals(R.id.text_view, item.textView.getId());
        assertEquals(R.id.post_menu, item.postMenu.getId());

        RecyclerMainActivityBinding main = inflate(R.layout.recycler_main_activity);
        assertSame(main.getRoot(), main.recyclerView);

        RecyclerMainLayoutBinding layout = inflate(R.layout.recycler_main_layout);
        assertSame(layout.getRoot(), layout.partialLayout);
        assertEquals(R.id.set_generel_recycler, layout.setGenerelRecycler.getId());
        // A bound root hands back its binding.
        assertSame(layout, DataBindingUtil.getBinding(layout.getRoot()));
    }

    @Test
    public void searchToolbarLeftToRight() {
        SearchToolbarLayoutBinding search = inflate(R.layout.search_toolbar_layout);
        // With no layout-direction qualifier the plain Impl class is chosen; comparing exact
        // classes rather than using instanceof tells the two implementations apart.
        assertEquals(SearchToolbarLayoutBindingImpl.class, search.getClass());
        assertEquals(R.id.search_term, search.searchTerm.getId());
        assertEquals(R.id.clear_search, search.clearSearch.getId());
    }

    @Test
    @Config(qualifiers = "ar-ldrtl")
    public void searchToolbarRightToLeft() {
        // The ar-ldrtl qualifiers make resources resolve for a right-to-left Arabic locale, so the
        // ldrtl variant of the layout and its own Impl class are used.
        SearchToolbarLayoutBinding search = inflate(R.layout.search_toolbar_layout);
        assertEquals(SearchToolbarLayoutBindingLdrtlImpl.class, search.getClass());
        // Here the test only checks that the search field is bound, not its id.
        assertNotNull(search.searchTerm);
    }

    @Test
    public void viewBindingNamesTheMissingView() {
        // A CardView with no children lacks the required views, so bind throws, and the message
        // names the missing id as package:id/entry.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> RecyclerSectionItemBinding.bind(new CardView(context)));
        assertEquals("Missing required view with ID: com.velrito.civilengineering:id/sectionTitle", e.getMessage());
    }
}
