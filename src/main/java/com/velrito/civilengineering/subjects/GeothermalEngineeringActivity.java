/*
 * Shows one subject as a two-tab pager: a "Concepts" tab of topic titles that each open a bundled
 * HTML page in DetailActivity, and a "Q & A" tab of expandable question-and-answer pairs. The
 * activity builds the pager adapter, gives it to the ViewPager, links the TabLayout to it, and
 * then tints the tab icons white when selected and grey otherwise. Each nested fragment builds its
 * own data in onCreateView and keeps it in its own fields. A third fragment pages posts for a
 * fixed category from a network API into a RecyclerView, asking for the next page when the
 * surrounding scroll view reaches the bottom, with flags that stop overlapping requests and
 * further paging.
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
import android.widget.LinearLayout;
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
 * Hosts the pager; it keeps no subject data of its own, since all content lives in the nested
 * fragments.
 */
public class GeothermalEngineeringActivity extends BaseActivity {

    /**
     * Kept as a field so the adapter built in setupViewPager stays reachable after the pager is
     * set up.
     */
    private SectionsPagerAdapter viewPagerAdapter;
    private ViewPager view_pager;
    private TabLayout tab_layout;

    /**
     * The layout must be set before initComponent, because that method looks up views by id in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();
    }

    /**
     * The order matters: the pager needs its adapter before setupWithViewPager, which builds one
     * tab per adapter page and takes each tab's text from getPageTitle. Only after that do
     * getTabAt(0) and getTabAt(1) return tabs, so the icon calls must come last.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        // Fills the pager with two pages, so indexes 0 and 1 below exist.
        setupViewPager(view_pager);
        // Creates the tabs from the adapter's titles and keeps tab selection and page swipes in
        // step.
        tab_layout.setupWithViewPager(view_pager);

        // Icons follow the page order set in setupViewPager: tab 0 is "Concepts", tab 1 is "Q &
        // A".
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // SRC_IN keeps the icon's shape and replaces its colour. The selected first tab
        // starts white, the other in the unselected grey.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // Recolours only the tabs whose state changes, so at any time exactly one icon is white
        // and the rest are grey, matching the starting colours set just above.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Same tint as the first tab's starting colour, so a tab looks the same however it
                // came to be selected.
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Uses the same grey resource as the starting colour of the second tab.
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Choosing the already selected tab changes nothing, so no recolouring is needed here.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The page order here fixes the tab indexes used for icons in initComponent; adding or
     * reordering pages shifts those indexes.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // The title given here becomes the tab text through getPageTitle.
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Keeps two parallel lists, where index i in each belongs to the same page; addFragment is the
     * only method that adds to them, and it adds to both, so they stay the same length.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds the fragment instances themselves, so getItem hands back the object added earlier
         * rather than making a new one.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the stored fragment at that index; the pager only asks for positions below
         * getCount.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Adds to both lists together so a page and its title share an index; for example the
         * second call puts "Q & A" at index 1 in both.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * Supplies the tab text that setupWithViewPager shows.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Lists topic titles and, on a tap, opens the matching HTML asset in DetailActivity; the
     * titles exist only in this class, filled by setData.
     */
    public static class OfflinePostsFragment extends Fragment {

        private ListView listView;
        private ArrayList<String> stringArrayList;
        /**
         * Holds the text of the last tapped row, which the click handler compares against each
         * known title.
         */
        private String selected;
        private ListViewAdapter adapter;

        /**
         * The arguments Bundle is empty; the fragment reads nothing from it.
         */
        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        /**
         * Inflates the list layout, fills stringArrayList, and wraps it in the adapter; setData
         * must run before the adapter is built because the adapter is created with that list.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_gifts, container, false);
            listView = root.findViewById(R.id.list_item);
            // Must come before the adapter line, which would otherwise be given a null list.
            setData();
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);
            // Chooses the page by comparing the tapped row's text with each known title, not by
            // position, so a row opens a page only if its text exactly equals one of the literals
            // below. The titles are distinct, so at most one branch starts an activity per tap.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the row from the ListView, then turns it into the string that the
                    // equals checks use.
                    selected = listView.getItemAtPosition(position).toString();
                    // The n-th title in setData opens asset n.htm; for example a tap on position
                    // 0, "How to Read a Soil Report", sends id 0 and 1.htm. A title added to
                    // setData without a branch here opens nothing when tapped.
                    if (selected.equals("How to Read a Soil Report")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        // The extras are the tapped position, the asset address, and the adapter's
                        // item at that position as the display value.
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/geothermal_engineering/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("What is an Environmental Impact Assessment?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/geothermal_engineering/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("The History of Activated Sludge")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/geothermal_engineering/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Current and Future Advances in Surveying")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/geothermal_engineering/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Soil Mechanics and other Geotechnical Topics Importance")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/geothermal_engineering/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Ecology: Understanding Energy Flow in Biological Systems")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/geothermal_engineering/6.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("All Wealth Comes from the Land")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/geothermal_engineering/7.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Finding and Describing a Position on the Surface of the World")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/geothermal_engineering/8.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("How Civil Engineers make use of Human Geography")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/geothermal_engineering/9.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // Worked case: "Fundamentals of Surveying" is tenth in setData, so it sits at
                    // position 9 and opens 10.htm with id 9.
                    if (selected.equals("Fundamentals of Surveying")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/geothermal_engineering/10.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Geotechnical Topics: Soil Properties")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/geothermal_engineering/11.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Mohs Scale of Hardness and Modern Materials")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/geothermal_engineering/12.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Geotechnical Topics: Soil Compaction")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/geothermal_engineering/13.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Geotechnical Topics: Soil Permeability")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/geothermal_engineering/14.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Geotechnical Topics: Soil Formation")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/geothermal_engineering/15.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Geotechnical Topics: Soil Classification")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/geothermal_engineering/16.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Groynes and Littoral Drift")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/geothermal_engineering/17.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Alternatives to Gate Valves in Stormwater and Wastewater Drainage Systems")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/geothermal_engineering/18.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // Last title, at position 18, maps to 19.htm, the highest asset number opened
                    // here.
                    if (selected.equals("High Definition Induction Logs reveal Hydrocarbon Pay Zones")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/geothermal_engineering/19.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                }
            });
            return root;
        }

        /**
         * Builds a new list each call, in the order shown on screen; this order also gives each
         * title the position sent as the "id" extra.
         */
        private void setData() {
            stringArrayList = new ArrayList<>();
            stringArrayList.add("How to Read a Soil Report");
            stringArrayList.add("What is an Environmental Impact Assessment?");
            stringArrayList.add("The History of Activated Sludge");
            stringArrayList.add("Current and Future Advances in Surveying");
            stringArrayList.add("Soil Mechanics and other Geotechnical Topics Importance");
            stringArrayList.add("Ecology: Understanding Energy Flow in Biological Systems");
            stringArrayList.add("All Wealth Comes from the Land");
            stringArrayList.add("Finding and Describing a Position on the Surface of the World");
            stringArrayList.add("How Civil Engineers make use of Human Geography");
            stringArrayList.add("Fundamentals of Surveying");
            stringArrayList.add("Geotechnical Topics: Soil Properties");
            stringArrayList.add("Mohs Scale of Hardness and Modern Materials");
            stringArrayList.add("Geotechnical Topics: Soil Compaction");
            stringArrayList.add("Geotechnical Topics: Soil Permeability");
            stringArrayList.add("Geotechnical Topics: Soil Formation");
            stringArrayList.add("Geotechnical Topics: Soil Classification");
            stringArrayList.add("Groynes and Littoral Drift");
            stringArrayList.add("Alternatives to Gate Valves in Stormwater and Wastewater Drainage Systems");
            stringArrayList.add("High Definition Induction Logs reveal Hydrocarbon Pay Zones");
        }
    }

    /**
     * Loads a category's posts page by page from the API into a RecyclerView, showing a shimmer on
     * the first page, an empty-state view when there are no posts, and a no-network view when
     * offline. The next page is asked for when the scroll view reaches its bottom.
     */
    public static class OnlinePostsFragment extends Fragment {

        private Enum layoutType;
        private FragmentCategoryPostLayoutBinding binding;
        /**
         * isDataLoading is true while a scroll-triggered page request is in flight; canLoadMore
         * turns false once a page comes back empty or a 400 arrives. Together they decide whether
         * reaching the bottom asks for another page.
         */
        private Boolean isDataLoading = false, canLoadMore = false;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        /**
         * The list given to the adapter; responses clear it or append to it and then notify the
         * adapter.
         */
        private List<PostModel> postList;
        /**
         * categoryId picks which posts the request asks for; pageNumber is the last page the
         * scroll listener asked for, starting at 1.
         */
        private int categoryId = 24, pageNumber = 1;

        /**
         * The arguments Bundle is empty; the category and start page come from the field defaults
         * instead.
         */
        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            this.binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);
            // enqueue returns before any response arrives, and Retrofit on Android delivers
            // callbacks on the main thread, so the callbacks that fill postList run after it is
            // created a few lines below.
            loadCategoryPosts(1, true);
            initListener();
            this.postList = new ArrayList<>();
            this.linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), this.postList);
            this.binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            this.binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // The RecyclerView sits inside a NestedScrollView, so the outer view does the
            // scrolling and its scroll listener, attached below, drives paging.
            this.binding.postRecycler.setNestedScrollingEnabled(false);
            this.binding.postRecycler.setAdapter(this.linearPostListAdapter);
            // Only a tap on the row's parent view opens the post; taps reported for other child
            // views are ignored.
            this.linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {
                    // The post id and rendered title are read from postList at the tapped index
                    // and passed on as extras.
                    if (view.getId() == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", postList.get(position).getId());
                        bundle.putString("page_title", postList.get(position).getTitle().getRendered());
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                    }
                }
            });
            this.binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());
            return this.binding.getRoot();
        }

        /**
         * Pull-to-refresh reloads from page 1 as a first-time load.
         */
        private void initListener() {
            this.binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        }

        /**
         * Starts the request and then stops the refresh spinner at once, without waiting for the
         * response; progress is then shown by the shimmer that page 1 turns on.
         */
        private void refreshData() {
            loadCategoryPosts(1, true);
            if (this.binding.swipeRefresh.isRefreshing()) {
                this.binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * The pageNumber parameter hides the field of the same name; the callbacks reach the field
         * through OnlinePostsFragment.this. isFirstTimeLoad decides whether a success replaces the
         * list and whether a failure rolls back the page counter.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            if (NetworkChangeReceiver.isNetworkConnected()) {
                this.binding.noInternetLayout.setVisibility(View.GONE);
                // Only page 1 swaps the list for the shimmer; later pages keep the loaded posts
                // visible while the bottom progress bar shows.
                if (pageNumber == 1) {
                    this.binding.postRecycler.setVisibility(View.GONE);
                    this.binding.emptyListLayout.setVisibility(View.GONE);
                    this.binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }
                // Request parameters are built from the fixed category and the requested page.
                HashMap<String, String> postParams = ApiRequests.buildCategoryPosts(this.categoryId, pageNumber);
                ApiClient.getInstance().getApiInterface().getPosts(postParams).enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        // A successful response with a null body changes no flags or views.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().size() > 0) {
                                    // A page with posts means another page may follow.
                                    canLoadMore = true;
                                    // A first-time load replaces the list instead of adding to it
                                    // and resets the page counter; for example a refresh while on
                                    // page 4 leaves page 1 shown and the counter at 1.
                                    if (isFirstTimeLoad) {
                                        postList.clear();
                                        OnlinePostsFragment.this.pageNumber = 1;
                                    }
                                    // Later pages append to what is already shown, so pages 1 and
                                    // 2 of, say, ten posts each give twenty rows.
                                    postList.addAll(response.body());
                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
                                    // An empty page with nothing loaded yet shows the no-data
                                    // view; an empty page after earlier posts simply means the end
                                    // was reached, so the list stays visible.
                                    if (postList.size() == 0) {
                                        // Cleared first so repeated empty results do not stack
                                        // several empty views.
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
                                    // An empty page ends paging; the scroll listener asks for
                                    // nothing more until a reload returns posts again.
                                    canLoadMore = false;
                                }
                                // Clears the in-flight flag so a later scroll to the bottom can
                                // ask again.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else if (response.code() == 400) {
                            // A 400 is treated as the end of paging: loading stops and no warning
                            // appears, and unlike other failures the page counter is not rolled
                            // back.
                            isDataLoading = false;
                            canLoadMore = false;
                            binding.progressBar.setVisibility(View.GONE);
                        } else {
                            // Any other HTTP error reveals whatever list is loaded, rolls back a
                            // scroll-advanced page, and shows a failure warning.
                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.postRecycler.setVisibility(View.VISIBLE);
                            onPageLoadFailed(isFirstTimeLoad);
                            AppHelper.failedWarning(getContext(), binding.getRoot());
                        }
                    }

                    // A transport failure is handled like an HTTP error: shimmers off, the page
                    // given back, the list shown, and a warning.
                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        // Same guard as in onResponse: once the activity is gone there are no
                        // views to update.
                        if (getActivity() == null) return;
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        onPageLoadFailed(isFirstTimeLoad);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
            } else {
                // When there is no network, no request is made, and a page advanced by scrolling
                // is given back so it can be requested again.
                onPageLoadFailed(isFirstTimeLoad);
                // Shown in place of the content; a later successful attempt hides it again at the
                // start of loadCategoryPosts.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Undoes the increment made by the scroll listener so the same page is asked for next
         * time; for example the counter goes 3 to 4, the request fails, it returns to 3, and the
         * next scroll asks for 4 again. First-time loads pass 1 without touching the counter, so
         * nothing is undone for them.
         */
        private void onPageLoadFailed(Boolean isFirstTimeLoad) {
            if (!isFirstTimeLoad) this.pageNumber--;
            this.isDataLoading = false;
            this.binding.progressBar.setVisibility(View.GONE);
        }

        /**
         * Fires on every scroll change of the outer NestedScrollView and starts at most one page
         * request at a time.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Position 0 is the top, so no request starts while the view has not been
                    // scrolled.
                    if (scrollY > 0) {
                        // canScrollVertically takes a direction whose sign matters, positive
                        // meaning downward, so this is true when the view can scroll no further
                        // down, that is, at the bottom.
                        if (!v.canScrollVertically(130)) {
                            // Scroll events keep firing while at the bottom; without isDataLoading
                            // each would start another request for a new page.
                            if (canLoadMore && !isDataLoading) {
                                // The flag is set before the request so events arriving during it
                                // are ignored; callbacks clear it through onPageLoadFailed or the
                                // success path.
                                isDataLoading = true;
                                binding.progressBar.setVisibility(View.VISIBLE);
                                // Advances the counter before asking; for example after page 1,
                                // reaching the bottom asks for page 2.
                                pageNumber++;
                                loadCategoryPosts(pageNumber, false);
                            }
                        }
                    }
                }
            };
        }
    }

    /**
     * Shows fixed geothermal questions as groups of an expandable list, each with its answer as
     * the only child, plus buttons to shuffle the question order and to expand or collapse every
     * group.
     */
    public static class QAFragment extends Fragment {

        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Question texts in display order; shuffle reorders this list in place.
         */
        List<String> listDataHeader;
        /**
         * Maps each question text to a one-item list holding its answer; being keyed by text, a
         * lookup stays valid after listDataHeader is reordered.
         */
        HashMap<String, List<String>> listDataChild;

        /**
         * The arguments Bundle is empty; all questions are built inside the class.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        /**
         * The data must be prepared before the adapter is built, because the adapter is created
         * with listDataHeader and listDataChild.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            this.binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            final LinearLayout root = this.binding.getRoot();
            final Button expandAllButton = this.binding.expandAllButton;
            final Button shuffle = this.binding.shuffle;

            // Fills both collections before anything reads them.
            prepareListData();

            // The click only runs after onCreateView returns, by which time the adapter field used
            // by shuffle has been set below.
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shuffle();
                }
            });

            expandableListView = this.binding.expandableListView;
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);

            // Decides the direction from group 0 alone: if it is expanded every group collapses,
            // otherwise every group expands. For example, with only group 5 open, group 0 is
            // closed, so one press opens all 30 groups and relabels the button "Collapse All".
            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Counts the groups through the list's own adapter, so the loops cover every
                    // group shown, 30 here.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            expandAllButton.setText("Expand All");
                        }
                    } else {
                        for (int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All");
                        }
                    }
                    // Tells the adapter to redraw after the group states change.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });
            return root;
        }

        /**
         * Drops the binding once the view is destroyed so the fragment holds no reference to the
         * old view tree; a new one is made in the next onCreateView.
         */
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            this.binding = null;
        }

        /**
         * Randomly reorders the questions in place and notifies the adapter; answers stay with
         * their questions because listDataChild is keyed by question text.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Builds fresh collections each call and pairs questions and answers by array index.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<String>();
            listDataChild = new HashMap<String, List<String>>();

            // questions[i] is answered by answers[i]; both arrays hold 30 entries in matching
            // order.
            String[] questions = {
                    "What is geothermal energy?",
                    "How is geothermal energy generated?",
                    "What is geothermal engineering?",
                    "What are the types of geothermal power plants?",
                    "What is a geothermal reservoir?",
                    "What is the role of geothermal wells?",
                    "What is binary cycle power in geothermal energy?",
                    "What is the difference between dry steam and flash steam geothermal plants?",
                    "What is Enhanced Geothermal System (EGS)?",
                    "How does geothermal heat pumps work?",
                    "What are the advantages of geothermal energy?",
                    "What are the environmental impacts of geothermal energy?",
                    "What is the lifespan of a geothermal power plant?",
                    "What is geothermal drilling?",
                    "What are geothermal heat exchangers?",
                    "What is the geothermal gradient?",
                    "What is direct use of geothermal energy?",
                    "What is a geothermal turbine?",
                    "What is the role of water in geothermal energy production?",
                    "What are the potential hazards of geothermal engineering?",
                    "What is geothermal energy used for?",
                    "What is the capacity factor of geothermal energy?",
                    "What are geothermal energy’s potential applications?",
                    "What is geothermal district heating?",
                    "How deep are geothermal wells?",
                    "What is a closed-loop geothermal system?",
                    "What are the costs associated with geothermal energy?",
                    "What is geothermal energy's contribution to global energy?",
                    "What are the challenges in geothermal energy development?",
                    "What is geothermal exploration?"
            };

            String[] answers = {
                    "Geothermal energy is heat derived from the earth's internal layers, used to generate electricity and provide heating.",
                    "Geothermal energy is generated by tapping into hot water and steam reservoirs beneath the Earth's surface to produce power.",
                    "Geothermal engineering is the study and application of technology to harness geothermal energy for electricity generation and heating.",
                    "The types of geothermal power plants include dry steam, flash steam, and binary cycle plants.",
                    "A geothermal reservoir is a natural underground area of heated water or steam trapped in porous rock formations.",
                    "Geothermal wells are drilled into the Earth to access heat from geothermal reservoirs and extract steam or hot water.",
                    "Binary cycle power is a method of geothermal energy production that transfers heat from geothermal fluids to a secondary fluid with a lower boiling point.",
                    "Dry steam plants use steam directly from the ground, while flash steam plants use high-pressure hot water, which is flashed into steam.",
                    "Enhanced Geothermal Systems (EGS) artificially create reservoirs by fracturing rock and circulating water to extract heat.",
                    "Geothermal heat pumps use the stable temperature of the ground to heat or cool buildings efficiently.",
                    "Advantages of geothermal energy include its sustainability, low emissions, and continuous availability regardless of weather conditions.",
                    "Environmental impacts include land use, water consumption, and the potential release of harmful gases like hydrogen sulfide.",
                    "A geothermal power plant can operate for 30-50 years or longer, depending on reservoir conditions and maintenance.",
                    "Geothermal drilling is the process of creating wells to access geothermal reservoirs for energy production.",
                    "Geothermal heat exchangers transfer heat between the earth and buildings, typically used in heating systems.",
                    "The geothermal gradient is the rate at which the Earth's temperature increases with depth, typically about 25-30°C per kilometer.",
                    "Direct use of geothermal energy involves using the heat directly for applications like heating buildings, greenhouses, and industrial processes.",
                    "A geothermal turbine is a device that converts steam or gas pressure from geothermal energy into mechanical energy to generate electricity.",
                    "Water is essential in geothermal energy as it acts as the medium to transport heat from the Earth's interior to the surface.",
                    "Potential hazards include induced seismicity, land subsidence, and the release of toxic gases.",
                    "Geothermal energy is used for electricity generation, heating and cooling systems, and direct-use applications.",
                    "The capacity factor of geothermal energy is high, typically around 90%, meaning plants operate close to their maximum capacity.",
                    "Applications of geothermal energy include electricity generation, direct heating, geothermal heat pumps, and greenhouse farming.",
                    "Geothermal district heating is a system that distributes heat from a geothermal source to multiple buildings in a region.",
                    "Geothermal wells typically range from 1,000 to 4,000 meters deep, depending on the geothermal resource.",
                    "A closed-loop geothermal system circulates a fluid in a sealed pipe buried underground, transferring heat without direct contact with the earth.",
                    "Costs include drilling, exploration, plant construction, and maintenance, with upfront costs being higher than conventional power sources.",
                    "Geothermal energy contributes less than 1% to global energy consumption but has significant potential for growth.",
                    "Challenges include high upfront costs, limited geographic availability, and potential environmental impacts.",
                    "Geothermal exploration involves surveying, drilling, and testing to locate viable geothermal resources for energy production."
            };

            // The bound is fixed at 30 rather than read from the arrays: entries added beyond 30
            // would be ignored, and a bound above an array's length would throw
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < 30; i++) {
                listDataHeader.add(questions[i]);
                List<String> answerList = new ArrayList<>();
                answerList.add(answers[i]);
                // HashMap.put replaces any earlier entry for the same key, so a repeated question
                // text would keep only the last answer; the 30 questions here are all distinct.
                listDataChild.put(questions[i], answerList);
            }
        }
    }
}
