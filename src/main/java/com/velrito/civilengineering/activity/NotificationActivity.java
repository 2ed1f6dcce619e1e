/*
 * Lists the stored notifications as posts through BaseActivity's list helpers. onCreate binds the
 * layout and attaches the adapter to the notifications list once. Each onResume then reloads that
 * same list from NotificationStore and marks everything read.
 */
package com.velrito.civilengineering.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.velrito.civilengineering.R;
import com.velrito.civilengineering.app.BaseActivity;
import com.velrito.civilengineering.cache.NotificationStore;
import com.velrito.civilengineering.databinding.RecyclerMainLayoutBinding;
import com.velrito.civilengineering.model.posts.post.PostModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The notifications the app received, newest first; showing them marks them read. A tap opens the
 * post a notification names.
 */
public class NotificationActivity extends BaseActivity {
    private RecyclerMainLayoutBinding binding;
    /**
     * The adapter holds this exact list, so showPostList refills it in place instead of replacing
     * it.
     */
    private final List<PostModel> notifications = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.recycler_main_layout);
        setTitle(R.string.notifications);
        initPostList(binding, notifications);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationStore store = new NotificationStore(this);
        showPostList(binding, notifications, store.getAll());
        // Runs after the list has been filled, so the entries are read for display before they are
        // marked.
        store.markAllRead();
    }
}
