/*
 * Shows a soil mechanics subject as a two-tab pager: a fixed list of topic titles that each open
 * DetailActivity with a content page, and a question-and-answer list that can be expanded,
 * collapsed or shuffled. The activity builds the pager adapter first and then binds the TabLayout
 * to it, so the tabs and their icons exist before they are styled. OnlinePostsFragment pages
 * through posts fetched with Retrofit. Its pageNumber, isDataLoading and canLoadMore fields are
 * shared between the scroll listener that starts each load and the callbacks that end it. The
 * other two fragments build their data in memory when their view is created.
 */
package com.velrito.civilengineering.subjects;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velrito.civilengineering.ListViewAdapter;
import com.velrito.civilengineering.R;
import com.velrito.civilengineering.activity.DetailActivity;
import com.velrito.civilengineering.activity.PostDetailActivity;
import com.velrito.civilengineering.adapter.ExpandableQAListAdapter;
import com.velrito.civilengineering.adapter.recycler.CategoryLinearPostListAdapter;
import com.velrito.civilengineering.app.BaseActivity;
import com.velrito.civilengineering.databinding.FragmentCategoryPostLayoutBinding;
import com.velrito.civilengineering.databinding.FragmentQaExpandListBinding;
import com.velrito.civilengineering.helper.AppHelper;
import com.velrito.civilengineering.listener.ItemViewClickListener;
import com.velrito.civilengineering.model.posts.post.PostModel;
import com.velrito.civilengineering.network.ApiClient;
import com.velrito.civilengineering.network.ApiRequests;
import com.velrito.civilengineering.receiver.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the pager and keeps the tab icon tint in step with the selected tab.
 */
public class SoilMechanicsActivity extends BaseActivity {

    private ViewPager view_pager;
    private TabLayout tab_layout;
    /**
     * Kept as a field so the adapter built in setupViewPager stays reachable after the pager has
     * been set up.
     */
    private SectionsPagerAdapter viewPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_text_icon);
        // Must run after setContentView, because initComponent looks up view_pager and tab_layout
        // in the inflated layout and would get null before it.
        initComponent();
    }

    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        // The pager gets its adapter before setupWithViewPager runs, because the tabs are created
        // from the adapter's pages. getTabAt(0) and getTabAt(1) below depend on setupViewPager
        // adding exactly these two pages.
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // The selected first tab starts white, the other grey. The listener below turns a tab's
        // icon white when it becomes selected and grey again when it loses selection.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        // Selecting a tab tints its icon white and the tab that loses selection turns grey_20, so
        // exactly one icon is white at a time.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // A reselected tab is already white, so nothing needs to change here.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The order of addFragment calls fixes the tab order: position 0 is "Concepts" and position 1
     * is "Q & A", which matches the book and question icons set in initComponent.
     */
    private void setupViewPager(ViewPager viewPager) {

        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Serves fragment instances that were created up front, each with a title held at the same
     * index.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * mFragmentList and mFragmentTitleList are parallel lists. addFragment is the only place
         * that adds to them, and it adds to both, so a position is valid for both lists or for
         * neither.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating a new one, so each page is always
            // the fragment passed to addFragment.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Adds the fragment and its title at the same index. Pages appear in the order this method
         * is called.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager reads this title as the tab text; for example, position 1 gives
            // "Q & A".
            return mFragmentTitleList.get(position);
        }
    }


    /**
     * Lists posts for one category from the API. Page 1 is loaded when the view is created, a
     * pull-to-refresh reloads page 1, and reaching the bottom of the scroll view loads the next
     * page.
     */
    public static class OnlinePostsFragment extends Fragment {

        private FragmentCategoryPostLayoutBinding binding;
        /**
         * Sent with the page number to ApiRequests.buildCategoryPosts to build the request's query
         * map.
         */
        private int categoryId = 34;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        private List<PostModel> postList;
        private Enum layoutType;
        /**
         * The last page requested. The scroll listener raises it before a load, endFailedLoad
         * lowers it after a failed scroll load, and refreshData resets it to 1.
         */
        private int pageNumber = 1;
        /**
         * isDataLoading blocks a second scroll load while one is running. canLoadMore becomes true
         * after a non-empty page and false after an empty page or a 400 reply, which stops scroll
         * loading until a refresh gets data again.
         */
        private Boolean isDataLoading = false, canLoadMore = false;

        /**
         * Created with an empty arguments bundle; the fragment reads no arguments.
         */
        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);
            // Requests page 1 as a first load, so a successful, non-empty reply replaces the list
            // contents instead of adding to them.
            loadCategoryPosts(1, true);
            initListener();
            // The response callbacks add to this list and then call notifyDataSetChanged on the
            // adapter that was built from it.
            postList = new ArrayList<>();

            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // With nested scrolling off, the surrounding NestedScrollView does the scrolling, and
            // its scroll listener is what triggers paging.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            // Only a tap whose view is parent_view opens PostDetailActivity. It passes the tapped
            // post's id and its rendered title as extras.
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {
                    if (view.getId() == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", postList.get(position).getId());
                        bundle.putString("page_title", postList.get(position).getTitle().getRendered());
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                    }
                }
            });
            // This listener is the only place where pages after the first are requested.
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());
            return binding.getRoot();
        }

        /**
         * Connects the swipe gesture to refreshData.
         */
        private void initListener() {
            binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        }

        /**
         * Starts again from page 1 as a first load, so the list is cleared when the reply arrives.
         * The refresh spinner is stopped right away rather than when data comes back; the shimmer
         * shown for page 1 covers the wait.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * The pageNumber parameter shadows the field, and this method never writes the field
         * itself. isFirstTimeLoad decides two things: whether a successful page replaces the list,
         * and whether a failure rolls back the page number.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // Only a page-1 request hides the list and empty view and shows the linear
                // shimmer. Later pages keep the list visible under the bottom progress bar that
                // the scroll listener shows.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }
                // Builds the query from the category and page, then queues the call
                // asynchronously; the results are handled in the callbacks below.
                HashMap<String, String> map = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                Call<List<PostModel>> call = ApiClient.getInstance().getApiInterface().getPosts(map);
                call.enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A non-empty page allows further paging and adds the posts to the
                                // list, clearing the list first on a first load.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;
                                    if (isFirstTimeLoad) {
                                        postList.clear();
                                    }
                                    postList.addAll(response.body());

                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
                                    // An empty page with nothing already loaded means there is no
                                    // data at all, so the empty layout is built and shown. An
                                    // empty page after earlier pages just marks the end of the
                                    // list and keeps the list on screen.
                                    if (postList.size() == 0) {
                                        binding.emptyListLayout.removeAllViews();
                                        binding.emptyListLayout.addView(BaseActivity.setEmptyLayout(getActivity(), getString(R.string.no_data)));
                                        binding.emptyListLayout.setVisibility(View.VISIBLE);
                                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.postRecycler.setVisibility(View.GONE);
                                    } else {
                                        binding.postRecycler.setVisibility(View.VISIBLE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                    }
                                    // Stops the scroll listener from asking for more. For example,
                                    // once pages 1 to 3 are loaded and page 4 comes back empty, no
                                    // page 5 is requested until a refresh brings back data.
                                    canLoadMore = false;
                                }
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            // A 400 reply ends paging and clears the loading state. Unlike other
                            // failures, it leaves pageNumber unchanged and shows no warning.
                            if (response.code() == 400) {
                                isDataLoading = false;
                                canLoadMore = false;
                                binding.progressBar.setVisibility(View.GONE);
                            } else {
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                endFailedLoad(isFirstTimeLoad);
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        // A transport failure is handled like a non-400 error reply, after the
                        // same check that the fragment is still attached.
                        if (getActivity() == null) return;
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        endFailedLoad(isFirstTimeLoad);
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
            } else {
                // Without a connection no request is made and a scroll load ends.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                endFailedLoad(isFirstTimeLoad);
            }
        }

        /**
         * Clears the loading state and hides the bottom progress bar. For a scroll load it undoes
         * the increment made by the scroll listener, so the same page is asked for next time: with
         * pages 1 and 2 loaded, a failed request for page 3 puts pageNumber back to 2, and the
         * next scroll asks for 3 again.
         */
        private void endFailedLoad(Boolean isFirstTimeLoad) {
            isDataLoading = false;
            binding.progressBar.setVisibility(View.GONE);
            if (!isFirstTimeLoad) {
                pageNumber--;
            }
        }

        /**
         * Starts the next page load when the user reaches the bottom, but only when more pages are
         * expected and no load is running.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Ignores scroll events at the very top, including an initial event with
                    // scrollY 0.
                    if (scrollY > 0) {
                        // A positive direction asks whether the view can still scroll down, so
                        // this is false only at the bottom of the content.
                        if (!v.canScrollVertically(130)) {
                            if (canLoadMore) {
                                if (!isDataLoading) {
                                    // Setting the flag here, before the request is made, prevents
                                    // further scroll events at the bottom from starting a
                                    // duplicate load. The callbacks or endFailedLoad clear it.
                                    isDataLoading = true;
                                    binding.progressBar.setVisibility(View.VISIBLE);
                                    pageNumber += 1;
                                    loadCategoryPosts(pageNumber, false);
                                }
                            }
                        }
                    }
                }
            };
        }
    }


    /**
     * Shows a fixed list of topic titles. Tapping a title opens DetailActivity with the content
     * page for that topic.
     */
    public static class OfflinePostsFragment extends Fragment {

        private ListView listView;
        /**
         * Holds the text of the last tapped item; the click handler compares it against each known
         * title.
         */
        private String selected;
        private ArrayList<String> stringArrayList;
        private ListViewAdapter adapter;

        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_gifts, container, false);
            listView = rootView.findViewById(R.id.list_item);
            // setData must run first, because the adapter is built from stringArrayList.
            setData();
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);
            // Each title is matched by its exact text against the strings added in setData.
            // Renaming an entry there without renaming the matching check here leaves that item
            // doing nothing when tapped. Because the titles are distinct, at most one branch
            // starts an activity.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The item text comes from the adapter at the tapped position, which is the
                    // string added in setData.
                    selected = listView.getItemAtPosition(position).toString();
                    // Each branch sends the same three extras: "id" is the tapped position, "url"
                    // is the topic's page and "value" is the adapter's item at that position.
                    if (selected.equals("Introduction")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Why Soil Mechanics ?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Classificatcal composition")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Particles, Water, Air")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Densityion")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Chemi")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/6.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Stresses In Soils")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/7.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Effective stress")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/8.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }


                    if (selected.equals("Stresses In A Layer")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/9.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }


                    if (selected.equals("Darcy’s Law")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/10.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Groundwater flow")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/11.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }


                    if (selected.equals("Permeability")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/12.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }


                    if (selected.equals("Floatation")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/13.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }


                    if (selected.equals("A concrete floor under water")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/14.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }


                    if (selected.equals("Floatation of a pipe")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/15.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }


                    if (selected.equals("Flow Net")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/16.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Flow under a structure")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/17.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }


                    if (selected.equals("Flow Towards Wells")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/18.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }


                    if (selected.equals("Consolidation Coefficient")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/19.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }


                    if (selected.equals("√ t-method")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/20.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }


                    if (selected.equals("Shear Test")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/21.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }


                    if (selected.equals("Simple shear test")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/soil_mechanics/22.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }


                    // Unlike the other entries, this title's page lies under a different content
                    // path.
                    if (selected.equals("How To Calculate Stress Distribution Of Soil? 2:1 Method")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/38.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }


                }
            });
            return rootView;
        }

        /**
         * The order here is the display order, so an entry's index is the position passed as the
         * "id" extra; for example, "Introduction" is 0 and "Darcy’s Law" is 9.
         */
        private void setData() {
            stringArrayList = new ArrayList<>();
            stringArrayList.add("Introduction");
            stringArrayList.add("Why Soil Mechanics ?");
            stringArrayList.add("Classificatcal composition");
            stringArrayList.add("Particles, Water, Air");
            stringArrayList.add("Densityion");
            stringArrayList.add("Chemi");
            stringArrayList.add("Stresses In Soils");
            stringArrayList.add("Effective stress");
            stringArrayList.add("Stresses In A Layer");
            stringArrayList.add("Darcy’s Law");
            stringArrayList.add("Groundwater flow");
            stringArrayList.add("Permeability");
            stringArrayList.add("Floatation");
            stringArrayList.add("A concrete floor under water");
            stringArrayList.add("Floatation of a pipe");
            stringArrayList.add("Flow Net");
            stringArrayList.add("Flow under a structure");
            stringArrayList.add("Flow Towards Wells");
            stringArrayList.add("Consolidation Coefficient");
            stringArrayList.add("√ t-method");
            stringArrayList.add("Shear Test");
            stringArrayList.add("Simple shear test");
            stringArrayList.add("How To Calculate Stress Distribution Of Soil? 2:1 Method");

        }
    }


    /**
     * Shows 30 soil mechanics questions as expandable groups, each with one answer as its only
     * child. A button expands or collapses all groups and another reorders the questions at
     * random.
     */
    public static class QAFragment extends Fragment {
        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;

        ExpandableQAListAdapter expandableQAListAdapter;

        /**
         * listDataHeader gives the question order on screen. listDataChild maps each question's
         * text to a one-element list holding its answer.
         */
        List<String> listDataHeader;
        HashMap<String, List<String>> listDataChild;

        /**
         * Created with an empty arguments bundle; no arguments are read.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View view = binding.getRoot();

            Button expandAllBtn = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // The data must be built before the adapter below is created with listDataHeader and
            // listDataChild.
            prepareListData();

            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });
            // get reference to the ExpandableListView
            expandableListView = binding.expandableListView;
            // create the adapter by passing your ArrayList data

            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);


            // attach the adapter to the list
            expandableListView.setAdapter(expandableQAListAdapter);

            // toggle between expanding and collapsing all groups
            expandAllBtn.setOnClickListener(new View.OnClickListener() {

                // All groups are collapsed when group 0 is open; otherwise all are expanded. For
                // example, if only group 3 is open, group 0 is closed, so a tap opens every group.
                // The button text is switched to name the next action.
                public void onClick(View v) {

                    // get the number of the groups
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();

                    if (expandableListView.isGroupExpanded(0)) {
                        // collapse all the groups
                        for (int position = 0; position < count; position++) {
                            expandableListView.collapseGroup(position);
                            expandAllBtn.setText("Expand All");
                        }
                    } else {
                        // expand all the groups
                        for (int position = 0; position < count; position++) {
                            expandableListView.expandGroup(position);
                            expandAllBtn.setText("Collapse All");
                        }
                    }

                    // Tells the adapter to redraw after the groups change state.
                    expandableQAListAdapter.notifyDataSetChanged();
                }

            });
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }

        /**
         * Reorders the questions in place. Each answer stays with its question because
         * listDataChild is keyed by the question text, not by position.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Builds fresh collections each time it is called, so running it again replaces the lists
         * instead of adding to them.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // Add Questions and Answers here
            String[] questions = {

                    "What is soil mechanics?",
                    "What are the different types of soil?",
                    "What is the Atterberg limit?",
                    "What is permeability in soil?",
                    "What is soil compaction?",
                    "What is the purpose of a soil compaction test?",
                    "What is the difference between cohesive and cohesionless soils?",
                    "What is the specific gravity of soil?",
                    "What is the water content of soil?",
                    "What is shear strength of soil?",
                    "What is the liquid limit of soil?",
                    "What is the plastic limit of soil?",
                    "What is the shrinkage limit of soil?",
                    "What is effective stress in soil mechanics?",
                    "What is the principle of consolidation in soil?",
                    "What is soil liquefaction?",
                    "What are the factors affecting soil compaction?",
                    "What is the standard proctor test?",
                    "What is a triaxial shear test?",
                    "What is the purpose of a permeability test in soil?",
                    "What is soil stabilization?",
                    "What is soil bearing capacity?",
                    "What is the unconfined compression test?",
                    "What is the difference between total stress and effective stress in soils?",
                    "What is seepage in soil?",
                    "What is the role of geosynthetics in soil mechanics?",
                    "What is the California Bearing Ratio (CBR) test?",
                    "What is a soil profile?",
                    "What is the coefficient of consolidation?",
                    "What are the different methods of soil exploration?"
            };
            // answers[i] answers questions[i]; both arrays hold 30 entries in matching order.
            String[] answers = {

                    "Soil mechanics is the branch of civil engineering that deals with the properties and behavior of soil under load and the interaction of soil with structures.",
                    "The different types of soil include gravel, sand, silt, clay, and organic soils.",
                    "The Atterberg limits are the moisture contents at which soil changes between solid, plastic, and liquid states.",
                    "Permeability is the property of soil that allows water to flow through its pores.",
                    "Soil compaction is the process of increasing the density of soil by reducing air gaps, usually by mechanical means.",
                    "The purpose of a soil compaction test is to determine the optimal moisture content at which soil achieves maximum density.",
                    "Cohesive soils stick together (like clay), while cohesionless soils (like sand) do not stick together.",
                    "The specific gravity of soil is the ratio of the density of the soil solids to the density of water.",
                    "Water content is the ratio of the weight of water in the soil to the weight of dry soil, expressed as a percentage.",
                    "Shear strength of soil is the resistance of soil to shearing forces, important for slope stability and foundation design.",
                    "The liquid limit is the moisture content at which soil changes from a plastic state to a liquid state.",
                    "The plastic limit is the moisture content at which soil changes from a semi-solid state to a plastic state.",
                    "The shrinkage limit is the moisture content at which further drying does not result in a reduction in soil volume.",
                    "Effective stress is the stress carried by the soil skeleton, important for understanding soil strength and deformation.",
                    "The principle of consolidation is the process by which soil decreases in volume over time under a load due to water expulsion.",
                    "Soil liquefaction occurs when saturated soil loses its strength and behaves like a liquid, often during an earthquake.",
                    "Factors affecting soil compaction include moisture content, compaction effort, and soil type.",
                    "The standard proctor test determines the relationship between the moisture content and the dry density of soils.",
                    "A triaxial shear test is used to determine the shear strength of soil under controlled conditions of stress.",
                    "A permeability test determines the rate at which water can flow through soil, crucial for drainage and seepage analysis.",
                    "Soil stabilization involves the alteration of soil properties to improve strength, stability, and durability.",
                    "Soil bearing capacity is the maximum load per unit area that soil can bear without failure.",
                    "The unconfined compression test is a method used to determine the compressive strength of cohesive soils.",
                    "Total stress is the overall stress on a soil element, while effective stress is the portion of stress borne by the soil skeleton.",
                    "Seepage is the movement of water through soil, often due to a difference in hydraulic head.",
                    "Geosynthetics are materials like geotextiles and geomembranes used to reinforce, filter, or drain soil.",
                    "The California Bearing Ratio (CBR) test measures the strength of subgrade soil and is commonly used in road construction.",
                    "A soil profile is a vertical section of soil that shows its different layers (horizons).",
                    "The coefficient of consolidation is a parameter used to describe the rate at which soil consolidates under a load.",
                    "Methods of soil exploration include boring, test pits, geophysical methods, and in-situ testing."


            };

            // Pairs each question with its answer by index. The bound of 30 matches the length of
            // both arrays; a question added without an answer at the same index would be matched
            // with the wrong text.
            for (int i = 0; i < 30; i++) {
                listDataHeader.add(questions[i]);
                List<String> answer = new ArrayList<>();
                answer.add(answers[i]);
                listDataChild.put(questions[i], answer);
            }
        }
    }
}
