/*
 * Saves posts in FavouritesStore, then opens MyFavouritesActivity and checks the list it builds
 * from them. Gson parses each post from minimal JSON that holds only an id, a date and a rendered
 * title. The second test removes a favourite between pause and resume to show that the list is
 * rebuilt on resume.
 */
package com.velrito.civilengineering;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velrito.civilengineering.activity.MyFavouritesActivity;
import com.velrito.civilengineering.cache.FavouritesStore;
import com.velrito.civilengineering.model.posts.post.PostModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyFavouritesActivityTest {
    private final FavouritesStore favourites = new FavouritesStore(RuntimeEnvironment.getApplication());

    /**
     * The title is pasted into the JSON as it is, so it must not contain quotes or backslashes.
     */
    private static PostModel post(int id, String title) {
        return new Gson().fromJson("{\"id\":" + id + ",\"date\":\"2026-11-01T09:00:00\",\"title\":{\"rendered\":\""
                + title + "\"}}", PostModel.class);
    }

    @Test
    public void listsTheSavedPostsNewestFirstAndOpensOne() {
        // Both posts carry the same date, so the date cannot set the order; row 0 is expected to
        // be 102, the post added second.
        favourites.add(post(101, "Older"));
        favourites.add(post(102, "Newer"));
        MyFavouritesActivity activity = Robolectric.buildActivity(MyFavouritesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.set_generel_recycler);
        assertEquals(2, list.getAdapter().getItemCount());

        TestHelper.clickRow(list, 0);
        assertEquals(102, shadowOf(activity).getNextStartedActivity().getIntExtra("post_id", 0));
    }

    @Test
    public void aRemovedFavouriteLeavesTheListAndNoneShowsTheEmptyLayout() {
        favourites.add(post(101, "Only"));
        ActivityController<MyFavouritesActivity> controller = Robolectric.buildActivity(MyFavouritesActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.set_generel_recycler);
        assertEquals(1, list.getAdapter().getItemCount());

        // The removal happens while the activity is paused, so the empty list after resume shows
        // that resuming reloads from the store and hides the RecyclerView once nothing is left.
        controller.pause();
        favourites.remove(101);
        controller.resume();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getVisibility());
    }
}
