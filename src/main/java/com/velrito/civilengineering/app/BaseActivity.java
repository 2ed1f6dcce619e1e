package com.velrito.civilengineering.app;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrito.civilengineering.R;
import com.velrito.civilengineering.activity.PostDetailActivity;
import com.velrito.civilengineering.adapter.recycler.CategoryLinearPostListAdapter;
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
    protected CategoryLinearPostListAdapter initPostList(RecyclerMainLayoutBinding binding, List<PostModel> posts) {
        CategoryLinearPostListAdapter adapter = new CategoryLinearPostListAdapter(this, posts);
        adapter.setItemClickListener((position, view) -> PostDetailActivity.start(this,
                posts.get(position).getId(), posts.get(position).getTitle().getRendered()));
        binding.setGenerelRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.setGenerelRecycler.setAdapter(adapter);
        return adapter;
    }

    /** Shows the list of recycler_main_layout, or the empty layout in its place. */
    protected void showPostList(RecyclerMainLayoutBinding binding, boolean isEmpty) {
        if (binding.partialLayout.getChildCount() > 1) {
            binding.partialLayout.removeViewAt(1);
        }
        binding.setGenerelRecycler.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) {
            binding.partialLayout.addView(setEmptyLayout(this, getString(R.string.no_data)));
        }
    }
}
