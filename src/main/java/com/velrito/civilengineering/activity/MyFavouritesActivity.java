package com.velrito.civilengineering.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.velrito.civilengineering.R;
import com.velrito.civilengineering.app.BaseActivity;
import com.velrito.civilengineering.cache.FavouritesStore;
import com.velrito.civilengineering.databinding.RecyclerMainLayoutBinding;
import com.velrito.civilengineering.model.posts.post.PostModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts saved on the device, newest saved first. The list is read again each time the screen
 * comes back, so a post taken out of the favourites leaves it.
 */
public class MyFavouritesActivity extends BaseActivity {
    private RecyclerMainLayoutBinding binding;
    private final List<PostModel> posts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.recycler_main_layout);
        setTitle(R.string.my_favourites);
        initPostList(binding, posts);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showPostList(binding, posts, new FavouritesStore(this).getAll());
    }
}
