/*
 * Shows one category's posts by placing a CategoryPostsFragment in the activity's content area,
 * after setting the title from the intent.
 */
package com.velrito.civilengineering.activity;

import android.os.Bundle;

import com.velrito.civilengineering.app.BaseActivity;
import com.velrito.civilengineering.fragment.CategoryPostsFragment;

/**
 * The posts of the "category_id" extra, titled by "page_title".
 */
public class CategoryPostsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("page_title"));
        // Runs only on a fresh start; after recreation, the fragment manager brings back the
        // fragment that is already there. A missing category_id extra gives 0.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content,
                            CategoryPostsFragment.newInstance(getIntent().getIntExtra("category_id", 0)))
                    .commit();
        }
    }
}
