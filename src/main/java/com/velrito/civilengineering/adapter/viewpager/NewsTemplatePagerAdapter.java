/*
 * Gives a ViewPager one CategoryPostsFragment per category, built from the category's id, with the
 * category's name as the page title.
 */
package com.velrito.civilengineering.adapter.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velrito.civilengineering.fragment.CategoryPostsFragment;
import com.velrito.civilengineering.model.Category.CategoryModel;

import java.util.ArrayList;

/**
 * A page per category, titled by its name, listing the category's posts.
 */
public class NewsTemplatePagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<CategoryModel> categoryList;

    public NewsTemplatePagerAdapter(FragmentManager fragmentManager, ArrayList<CategoryModel> categoryList) {
        // Only the page on screen is resumed, while neighbouring pages stay created but paused.
        // FragmentStatePagerAdapter saves the state of pages that leave and builds new ones
        // through getItem.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.categoryList = categoryList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Called only when the pager needs a new fragment for this position.
        return CategoryPostsFragment.newInstance(categoryList.get(position).getId());
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categoryList.get(position).getName();
    }
}
