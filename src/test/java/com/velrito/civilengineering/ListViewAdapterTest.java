/*
 * Checks ListViewAdapter's filter for case, substrings and the empty query on a list of four
 * names.
 */
package com.velrito.civilengineering;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListViewAdapterTest {

    @Test
    public void filterMatchesSubstringsIgnoringCaseAndEmptyRestoresAll() {
        // The activity is only created, not set up; it serves only as the adapter's context.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();
        List<String> items = new ArrayList<>(Arrays.asList("Beam", "Column", "Slab", "Beam Design"));
        ListViewAdapter adapter = new ListViewAdapter(activity, R.layout.item_listview, items);

        // BEAM matches Beam and Beam Design, so the match ignores case and finds substrings, and
        // the results keep their original order.
        adapter.filter("BEAM");
        assertEquals(2, adapter.getCount());
        assertEquals("Beam", adapter.getItem(0));
        assertEquals("Beam Design", adapter.getItem(1));

        adapter.filter("ab");
        // The adapter filters the very list it was given, so after ab only Slab is left in items
        // itself.
        assertEquals(Arrays.asList("Slab"), items);

        // An empty query brings back all four names in their first order, even though items held
        // only Slab, so the adapter must keep the full list elsewhere.
        adapter.filter("");
        assertEquals(Arrays.asList("Beam", "Column", "Slab", "Beam Design"), items);
    }
}
