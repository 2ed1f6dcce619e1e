package com.velrito.civilengineering.app;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.navigation.NavigationView;
import com.velrito.civilengineering.R;
import com.velrito.civilengineering.activity.MyFavouritesActivity;
import com.velrito.civilengineering.activity.NotificationActivity;
import com.velrito.civilengineering.activity.PostDetailActivity;
import com.velrito.civilengineering.activity.SearchPostActivity;
import com.velrito.civilengineering.adapter.recycler.CategoryLinearPostListAdapter;
import com.velrito.civilengineering.cache.NotificationStore;
import com.velrito.civilengineering.databinding.RecyclerMainLayoutBinding;
import com.velrito.civilengineering.model.posts.post.PostModel;

import java.util.List;

/**
 * The parent of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    /** A view showing the message, for a list that has nothing to show. */
    public static View setEmptyLayout(Activity activity, String message) {
        TextView emptyView = new TextView(activity);
        emptyView.setText(message);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setPadding(0, 48, 0, 48);
        return emptyView;
    }

    /** Lists the posts in recycler_main_layout; a tap on a row opens its post. */
    protected void initPostList(RecyclerMainLayoutBinding binding, List<PostModel> posts) {
        CategoryLinearPostListAdapter adapter = new CategoryLinearPostListAdapter(this, posts);
        adapter.setItemClickListener((position, view) -> PostDetailActivity.start(this,
                posts.get(position).getId(), posts.get(position).getTitle().getRendered()));
        binding.setGenerelRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.setGenerelRecycler.setAdapter(adapter);
    }

    /** Shows the posts in the list of recycler_main_layout, or the empty layout in its place. */
    protected void showPostList(RecyclerMainLayoutBinding binding, List<PostModel> shown, List<PostModel> posts) {
        shown.clear();
        shown.addAll(posts);
        binding.setGenerelRecycler.getAdapter().notifyDataSetChanged();
        if (binding.partialLayout.getChildCount() > 1) {
            binding.partialLayout.removeViewAt(1);
        }
        binding.setGenerelRecycler.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
        if (shown.isEmpty()) {
            binding.partialLayout.addView(setEmptyLayout(this, getString(R.string.no_data)));
        }
    }

    /**
     * The toolbar becomes the action bar, with the toggle that opens the drawer. A menu item opens
     * its screen; Home only closes the drawer.
     */
    protected void initDrawerLayout(DrawerLayout drawerLayout, NavigationView navigationView, Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(item -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            int id = item.getItemId();
            if (id == R.id.nav_favourites) {
                startActivity(new Intent(this, MyFavouritesActivity.class));
            } else if (id == R.id.nav_notifications) {
                startActivity(new Intent(this, NotificationActivity.class));
            } else if (id == R.id.nav_search) {
                startActivity(new Intent(this, SearchPostActivity.class));
            }
            return true;
        });
    }

    /** Shows the number of unread notifications on the badge, hidden when there are none. */
    protected void updateToolbarNotificationCount(TextView notificationCounter) {
        int unread = new NotificationStore(this).getUnreadCount();
        notificationCounter.setText(String.valueOf(unread));
        notificationCounter.setVisibility(unread == 0 ? View.GONE : View.VISIBLE);
    }
}
