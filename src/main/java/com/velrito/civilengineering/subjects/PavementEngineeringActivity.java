/*
 * Builds a two-tab subject screen whose tab icons turn white when selected and grey otherwise. The
 * first tab lists fixed topic titles, and a tap opens a detail screen with the bundled HTML page
 * for that title. The second tab shows fixed question and answer pairs in an expandable list,
 * which can be shuffled or expanded and collapsed all at once. A further fragment pages through
 * posts of one category from a web API. It loads on first show, on pull to refresh and on
 * scrolling to the end, and its scroll listener and request callbacks share a page counter and two
 * flags.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Hosts the pager and the tab strip. The tabs depend on the pager already having its adapter, so
 * initComponent sets things up in a fixed order, starting from onCreate.
 */
public class PavementEngineeringActivity extends BaseActivity {
    // region Initialize view tag

    private ViewPager view_pager;
    private TabLayout tab_layout;
    private SectionsPagerAdapter viewPagerAdapter;

    // end region

    // region Overridden methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold the view_pager and tab_layout ids that initComponent looks up.
        // Setting it before those lookups is what lets them return views.
        setContentView(R.layout.activity_tabs_text_icon);

        // init all component views
        initComponent();
    }

    // end region

    // region Init activity

    private void initComponent() {
        // initialize view
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        // The adapter has to be attached before setupWithViewPager. The tab strip builds one tab
        // per adapter page, with the text from getPageTitle, and with no adapter getTabAt would
        // have no tabs to return.
        setupViewPager(view_pager);

        tab_layout.setupWithViewPager(view_pager);

        // Indices 0 and 1 follow the order in which setupViewPager added the fragments: Concepts
        // gets the book icon and Q & A gets the question answer icon. Adding or reordering pages
        // means changing these indices as well.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // set inactive fragment's icon as a light color icon
        int color = getResources().getColor(R.color.grey_20);
        // The pager opens on page 0, so that tab starts white like a selected one and tab 1 starts
        // grey. This matches what the listener below does after any tab change.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Keeps the tint in step with the selection. On a switch from Concepts to Q & A,
        // onTabUnselected turns the book icon grey and onTabSelected turns the question icon
        // white. SRC_IN replaces the icon's colour while keeping its shape.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Reselecting the current tab changes nothing, so its icon stays white.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    // end region

    // region Setup ViewPager

    private void setupViewPager(ViewPager viewPager) {
        // Pages are added in display order, and their positions become the tab indices used in
        // initComponent.
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        // Attaching the adapter here is what gives the pager its two pages.
        viewPager.setAdapter(viewPagerAdapter);
    }

    // end region

    // region Section ViewPager Adapter

    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * mFragmentList and mFragmentTitleList are parallel lists: the fragment and the title at
         * the same index belong to the same page. addFragment is the only place that fills them,
         * and it adds to both at once so their indices stay aligned.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance for the position: 0 is Concepts and 1 is Q & A. A
            // position past the end of the list throws, so getCount must report the list size.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The pager asks for exactly as many pages as have been added, which is two here.
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the tab text that setupWithViewPager reads, taken from the same index as
            // the fragment.
            return mFragmentTitleList.get(position);
        }
    }

    // end region

    // region Online Posts Fragment

    public static class OnlinePostsFragment extends Fragment {

        // region Initialize view tag and variable

        private FragmentCategoryPostLayoutBinding binding;
        // End region

        // region Initialize variables

        private int categoryId = 31; // category id of the posts to load

        /**
         * Holds the last page requested by a scroll. loadCategoryPosts has a parameter with the
         * same name, so code inside it reaches this field through this or
         * OnlinePostsFragment.this.
         */
        private int pageNumber = 1;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        /**
         * Filled and cleared by the request callbacks, which then notify linearPostListAdapter.
         * The click listener indexes into this list by adapter position.
         */
        private List<PostModel> postList;
        /**
         * canLoadMore becomes true after any non-empty page and false after an empty page or a 400.
         * isDataLoading is set true when a scroll-triggered load starts and false once the load
         * ends, except on a successful response with no body. Both must allow it before another
         * page is requested.
         */
        private Boolean isDataLoading = false, canLoadMore = false;
        private Enum layoutType;

        // End region

        // region Constructor

        public static OnlinePostsFragment newInstance() {
            // Hands over an empty argument bundle; nothing in this class reads it.
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        // end region

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Inflated with attachToParent false because onCreateView returns the root itself, and
            // the container attaches it.
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            // load posts from specified category
            loadCategoryPosts(1, true);

            // initialize listener
            initListener();

            // initialize the global variable
            postList = new ArrayList<>();

            // postList is created just before it is passed here. The callbacks later fill postList
            // and call notifyDataSetChanged on this adapter.
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);

            // setup recyclerView
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // With nested scrolling off, scrolling is left to binding.nestedscrollView, and the
            // listener set on it below is what triggers page loads.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            // item recycler view click listener
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {
                    // Only taps on the view with id parent_view open a post; taps reported for any
                    // other view id are ignored.
                    if (view.getId() == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        // The post's id and rendered title go to the detail screen as the extras
                        // post_id and page_title. position indexes postList, so the adapter's
                        // positions must match that list.
                        bundle.putInt("post_id", postList.get(position).getId());
                        bundle.putString("page_title", postList.get(position).getTitle().getRendered());
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                    }
                }
            });

            // nested scroll pagination listener
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());

            return binding.getRoot();
        }

        // region initialize all listener

        private void initListener() {
            // Pulling down restarts from page one through refreshData.
            binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        }

        // end region

        // region Refresh data

        private void refreshData() {
            // Resetting the field to 1 makes the next scroll-triggered load ask for page 2 again,
            // whatever page had been reached. For example, after pages 1 to 3 have loaded, a
            // refresh followed by a scroll to the end requests page 2, not page 4.
            pageNumber = 1;
            // load posts
            loadCategoryPosts(1, true);

            // dismiss loading
            if (binding.swipeRefresh.isRefreshing()) {
                // The spinner is dismissed right after the request is queued, not when the answer
                // arrives. The shimmer shown for page 1 covers the wait instead.
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        // end region

        // region Load Category Posts

        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            // When offline, no request is made and the no-internet layout is shown. List
            // contents and canLoadMore stay as they were; a pending page load ends and gives its
            // page back.
            boolean isOnline = NetworkChangeReceiver.isNetworkConnected();

            if (isOnline) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // Page 1 hides the list and the empty layout and shows the linear shimmer while
                // waiting. Later pages leave the list on screen, because the scroll listener has
                // already shown the progress bar for them.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                // buildCategoryPosts turns categoryId, which is 31, and the page number into the
                // query map for getPosts. The request runs asynchronously, and its result arrives
                // in one of the two callbacks below.
                HashMap<String, String> apiRequest = ApiRequests.buildCategoryPosts(categoryId, pageNumber);

                ApiClient.getInstance()
                        .getApiInterface().getPosts(apiRequest).enqueue(new Callback<List<PostModel>>() {
                            @Override
                            public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                                // An answer that comes after the screen was left has no screen to show on.
                                if (getActivity() == null) return;
                                // isSuccessful covers 2xx codes. Any other code goes to the else
                                // branch further down, where a 400 is treated as running past the
                                // last page.
                                if (response.isSuccessful()) {
                                    // On a successful reply with no body, none of the flags or
                                    // views below are touched.
                                    if (response.body() != null) {
                                        // A non-empty page means more may follow, so canLoadMore
                                        // turns on. An empty page means the end has been reached.
                                        if (response.body().size() > 0) {
                                            // set able to load more
                                            canLoadMore = true;

                                            // Only a first-page load, whether initial or from a
                                            // refresh, replaces the list; scroll loads append. The
                                            // clear sits here, after a non-empty reply, so a
                                            // refresh that fails or returns nothing keeps the old
                                            // posts on screen.
                                            if (isFirstTimeLoad){
                                                postList.clear();
                                            }

                                            // add data to list
                                            postList.addAll(response.body());

                                            // Redraws every row, since the whole list may have
                                            // been cleared and refilled.
                                            linearPostListAdapter.notifyDataSetChanged();

                                            binding.postRecycler.setVisibility(View.VISIBLE);

                                            // dismiss shimmerView
                                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                            // Both shimmer views are hidden, so whichever one the
                                            // layout showed is gone once data arrives.
                                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);

                                        } else {
                                            // remove all views
                                            if (postList.size() == 0){
                                                // Nothing has been loaded at all, so the empty
                                                // layout is emptied before the no_data view is
                                                // added. This keeps repeated empty replies from
                                                // stacking several messages. The list and both
                                                // shimmers are hidden meanwhile.
                                                binding.emptyListLayout.removeAllViews();
                                                binding.emptyListLayout.addView(setEmptyLayout(getActivity(), getString(R.string.no_data)));
                                                binding.emptyListLayout.setVisibility(View.VISIBLE);

                                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);

                                                binding.postRecycler.setVisibility(View.GONE);
                                            } else {
                                                // Some posts are already listed, so an empty later
                                                // page just ends paging and keeps the list visible.
                                                binding.postRecycler.setVisibility(View.VISIBLE);
                                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                            }

                                            // set unable to load
                                            canLoadMore = false;
                                        }

                                        // set data is not loading
                                        isDataLoading = false;

                                        // Hides the bar that the scroll listener shows for
                                        // appended pages.
                                        binding.progressBar.setVisibility(View.GONE);
                                    }
                                } else {
                                    // non-successful response
                                    // 400 -- the specified page does not contain any posts
                                    if (response.code() == 400) {
                                        // Only loading and paging stop here. The page number stays
                                        // at the requested page, and no shimmer or list visibility
                                        // is changed.
                                        isDataLoading = false;
                                        // set unable to load
                                        canLoadMore = false;

                                        // dismiss progress bar
                                        binding.progressBar.setVisibility(View.GONE);
                                    } else {
                                        // Any other HTTP error shows a warning and ends the page
                                        // load. The list and canLoadMore are not changed.
                                        isDataLoading = false;
                                        binding.progressBar.setVisibility(View.GONE);
                                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.postRecycler.setVisibility(View.VISIBLE);
                                        // A failed scroll load gives its page back. If the scroll
                                        // listener raised the page from 2 to 3 and page 3 failed,
                                        // the field returns to 2, so the next scroll to the end
                                        // asks for page 3 again. First-page loads pass 1 directly
                                        // and leave the field alone.
                                        if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                                        // Shows the failure warning against this fragment's root
                                        // view.
                                        AppHelper.failedWarning(getContext(), binding.getRoot());
                                    }
                                }

                            }

                            @Override
                            public void onFailure(Call<List<PostModel>> call, Throwable t) {
                                // Retrofit calls onFailure for errors such as a lost connection or
                                // an unreadable response, not for HTTP error codes. The same
                                // activity check keeps it from touching views once the fragment
                                // has no activity.
                                if (getActivity() == null) return;
                                // dismiss shimmerView
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);

                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                                // Makes the list visible again, so a page 1 failure after the
                                // shimmer hid the list does not leave a blank area. Whatever
                                // postList held stays.
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                            }
                        });
            } else {
                // show no internet layout
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                // The same page give-back as in the callbacks. Here this.pageNumber is needed
                // because the parameter named pageNumber hides the field.
                if (!isFirstTimeLoad) this.pageNumber--;
                // Clearing the flag lets a later scroll try again once the connection returns. On
                // the very first load canLoadMore is still false from its initial value, so
                // scrolling will not request pages until a load succeeds.
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
            }
        }

        // end region

        // region Nested scrollView change listener -- pagination

        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {

                // canScrollVertically with a positive value checks the downward direction, so the
                // test passes only when the view can scroll no further down. scrollY > 0 skips the
                // top position. isDataLoading is set before the request, so scroll events that
                // arrive while it runs do nothing.
                @Override
                public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scroll down
                    if (scrollY > 0) {
                        // Check if view can't scroll vertical and action is able to loading more data and data is not currently loading
                        if (!scrollView.canScrollVertically(130) && canLoadMore && !isDataLoading) {
                            // set data is loading
                            isDataLoading = true;

                            // Shown for appended pages. The callbacks and the offline branch hide
                            // it again, except on a successful reply with no body.
                            binding.progressBar.setVisibility(View.VISIBLE);

                            // increase page number
                            pageNumber = pageNumber + 1;

                            // call load post method
                            loadCategoryPosts(pageNumber, false);
                        }
                    }
                }
            };
        }

        // end region
    }

    // end region

    // region Offline Posts Fragment

    public static class OfflinePostsFragment extends Fragment{

        /**
         * Kept as a field so the click listener can read the tapped title from it.
         */
        private ListView listView;
        private ArrayList<String> stringArrayList;
        private ListViewAdapter adapter;
        /**
         * Holds the last tapped title and is overwritten on every click.
         */
        private String selected;

        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
            // The layout must contain a ListView with id list_item.
            View view = inflater.inflate(R.layout.fragment_gifts, viewGroup, false);
            listView = view.findViewById(R.id.list_item);
            // setData fills stringArrayList and must run before the adapter is built, because the
            // adapter is created from that list.
            setData();
            // ListViewAdapter draws each title with the item_listview layout.
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);

            listView.setAdapter(adapter);

            // Each title is matched by exact, case-sensitive text to one bundled page. The page
            // number is the title's position in setData plus one, so the first title opens
            // pavement/1.htm and the 38th opens pavement/38.htm. Every if below is checked in
            // turn. Because the titles are distinct, at most one matches, and a title with no
            // branch opens nothing.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                    // getItemAtPosition returns the adapter's item for the row, and toString gives
                    // the text compared with the literals below.
                    selected =listView.getItemAtPosition (pos).toString();

                    // Each branch passes the asset url as the url extra and the tapped title as
                    // the value extra to DetailActivity.
                    if (selected.equals("What is Pavement  in Civil engineering ?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/1.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    // For example, tapping the second row, Pavement Structure at position 1, opens
                    // pavement/2.htm.
                    if (selected.equals("Pavement Structure")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/2.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Design of Flexible Pavement")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/3.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Resilient Modulus")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/4.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Flexible pavement design")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/5.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Flexible pavement design by CBR method")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/6.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("IRC method of design of flexible pavements")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/7.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Design of Flexible Pavement by Group Index Method")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/8.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Pavement Composition and Structure")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/9.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Planning of Rural Road")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/10.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Rigid pavement design")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/11.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Factors Influencing Pavement Design")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/12.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Cement Concrete Pavement of Noise Reduction Method")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/13.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("COMPONENTS OF ROAD DRAINAGE SYSTEM")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/14.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Rigid Pavement Response")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/15.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Pavement Distresses")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/16.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Present Serviceability Index")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/17.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Pavement Design in Road Construction")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/18.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Soil stabilization & Pavements")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/19.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    // This title and the next differ in wording and case, so each opens its own
                    // page, 20.htm and 21.htm.
                    if (selected.equals("benefits of geosynthetics in road construction")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/20.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("4 BENEFITS OF GEOSYNTHETICS IN ROAD CONSTRUCTION")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/21.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("10 TYPES OF GEOSYNTHETICS USED FOR GROUND IMPROVEMENT")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/22.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Pavement materials: Soil")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/23.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("CONSTRUCTION AND ACCEPTANCE TESTING OF EMBANKMENT MATERIAL")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/24.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Desirable Properties of Road Aggregates")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/25.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    // The dash in this literal must be the same character as in setData, or equals
                    // will not match and the row opens nothing.
                    if (selected.equals("Types of Bituminous Materials in Construction – Uses and Properties")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/26.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Bituminous Surface Treatments")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/27.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Types of Concrete Pavements")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/28.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Types of Failures in Rigid Pavements")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/29.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Rainfall and Temperature Variation")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/30.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("3 Ways Asphalt and Concrete Are Affecting the Planet")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/31.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("SLOPE CONSTRUCTION")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/32.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Fly Ash in Portland Cement Concrete")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/33.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Fly Ash in Soil Improvement")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/34.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Fly Ash in Asphalt Pavements")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/35.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Fly Ash in Grouts for Pavement Subsealing")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/36.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    if (selected.equals("Fly Ash in Structural Fills")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/37.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                    // This is the last branch. A title added in setData needs a branch here with
                    // the next page number, or tapping it opens nothing.
                    if (selected.equals("7 Powerful road construction equipment and their uses")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("url", "file:///android_asset/pavement/38.htm");
                        intent.putExtra("value", selected);
                        startActivity(intent);
                    }
                }


            });


            return view;
        }
        /**
         * Fixes the row order, which is also the order of the asset page numbers in the click
         * listener. A title edited here must be edited identically there.
         */
        private void setData(){
            stringArrayList = new ArrayList<>();
            // Holds two spaces before "in"; the click listener compares against exactly the same
            // text.
            stringArrayList.add("What is Pavement  in Civil engineering ?");
            stringArrayList.add("Pavement Structure");
            stringArrayList.add("Design of Flexible Pavement");
            stringArrayList.add("Resilient Modulus");
            stringArrayList.add("Flexible pavement design");
            stringArrayList.add("Flexible pavement design by CBR method");
            stringArrayList.add("IRC method of design of flexible pavements");
            stringArrayList.add("Design of Flexible Pavement by Group Index Method");
            stringArrayList.add("Pavement Composition and Structure");
            stringArrayList.add("Planning of Rural Road");
            stringArrayList.add("Rigid pavement design");
            stringArrayList.add("Factors Influencing Pavement Design");
            stringArrayList.add("Cement Concrete Pavement of Noise Reduction Method");
            stringArrayList.add("COMPONENTS OF ROAD DRAINAGE SYSTEM");
            stringArrayList.add("Rigid Pavement Response");
            stringArrayList.add("Pavement Distresses");
            stringArrayList.add("Present Serviceability Index");
            stringArrayList.add("Pavement Design in Road Construction");
            stringArrayList.add("Soil stabilization & Pavements");
            stringArrayList.add("benefits of geosynthetics in road construction");
            stringArrayList.add("4 BENEFITS OF GEOSYNTHETICS IN ROAD CONSTRUCTION");
            stringArrayList.add("10 TYPES OF GEOSYNTHETICS USED FOR GROUND IMPROVEMENT");
            stringArrayList.add("Pavement materials: Soil");
            stringArrayList.add("CONSTRUCTION AND ACCEPTANCE TESTING OF EMBANKMENT MATERIAL");
            stringArrayList.add("Desirable Properties of Road Aggregates");
            stringArrayList.add("Types of Bituminous Materials in Construction – Uses and Properties");
            stringArrayList.add("Bituminous Surface Treatments");
            stringArrayList.add("Types of Concrete Pavements");
            stringArrayList.add("Types of Failures in Rigid Pavements");
            stringArrayList.add("Rainfall and Temperature Variation");
            stringArrayList.add("3 Ways Asphalt and Concrete Are Affecting the Planet");
            stringArrayList.add("SLOPE CONSTRUCTION");
            stringArrayList.add("Fly Ash in Portland Cement Concrete");
            stringArrayList.add("Fly Ash in Soil Improvement");
            stringArrayList.add("Fly Ash in Asphalt Pavements");
            stringArrayList.add("Fly Ash in Grouts for Pavement Subsealing");
            stringArrayList.add("Fly Ash in Structural Fills");
            stringArrayList.add("7 Powerful road construction equipment and their uses");
        }
    }

    // end region

    // region Q & A Fragment

    public static class QAFragment extends Fragment{


        // region Initialize view tag

        private FragmentQaExpandListBinding binding;

        /**
         * These fields are package-private and set in onCreateView. The expand button and shuffle
         * read them later.
         */
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * listDataHeader holds the question order. listDataChild maps each question's text to a
         * one-element list holding its answer.
         */
        List<String> listDataHeader;
        HashMap<String, List<String>> listDataChild;

        // end region

        // region Constructor
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Kept in a field and set to null again in onDestroyView.
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);

            // initialize views
            LinearLayout mainLayout = binding.getRoot();
            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // prepare the questions and answers
            prepareListData();

            // The listener runs only on a click, which comes after the adapter below has been
            // created, so shuffle can rely on expandableQAListAdapter being set.
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            // The adapter is given the header list and map built by prepareListData, so that call
            // must come first.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);

            // expand and collapse listview
            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Group 0 decides the direction: if it is expanded every group is collapsed,
                    // otherwise every group is expanded. For example, with only group 5 open,
                    // group 0 is closed, so all 30 groups open and the button reads Collapse All.
                    // With only group 0 open, all groups collapse.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    if (expandableListView.isGroupExpanded(0)) {
                        // count comes from the adapter, so both loops cover every group.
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
                    // Redraws the rows after the expansion changes.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });
            return mainLayout;
        }

        // end region

        // region Destroy view

        @Override
        public void onDestroyView() {
            super.onDestroyView();

            // Dropping the binding after the view is destroyed lets the old view tree go, while
            // the fragment object itself may live on.
            binding = null;
        }

        // end region

        private void shuffle() {
            // Only the question order is shuffled. Answers stay with their questions because
            // listDataChild is keyed by question text, not by position.
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        // region Dynamically add the element data to the expandable list view

        private void prepareListData() {
            // New collections are made on each call, so calling it again rebuilds the data rather
            // than adding duplicate entries.
            listDataHeader = new ArrayList<String>();
            listDataChild = new HashMap<String, List<String>>();

            // questions and answers are paired by index, so answers[i] answers questions[i]. Each
            // array holds 30 entries.
            String[] questions = {
                    "What is pavement engineering?",
                    "What are the main types of pavements?",
                    "What materials are commonly used in pavement construction?",
                    "How is pavement strength measured?",
                    "What is the purpose of pavement design?",
                    "How do asphalt pavements differ from concrete pavements?",
                    "What factors are considered in pavement design?",
                    "What is a pavement structure?",
                    "How is the thickness of a pavement layer determined?",
                    "What is the role of subgrade in pavement engineering?",
                    "How does pavement drainage impact performance?",
                    "What are the common methods for pavement rehabilitation?",
                    "How is the performance of pavements evaluated?",
                    "What is the significance of skid resistance in pavement design?",
                    "How do temperature and weather conditions affect pavements?",
                    "What is the role of additives in asphalt pavements?",
                    "How are cracks in pavements repaired?",
                    "What are the benefits of using recycled materials in pavements?",
                    "How is pavement load capacity tested?",
                    "What is the purpose of pavement maintenance?",
                    "What are the common causes of pavement distress?",
                    "How do pavements affect vehicle fuel consumption?",
                    "What is the role of pavement smoothness in ride quality?",
                    "How do different traffic loads impact pavement design?",
                    "What are the environmental considerations in pavement engineering?",
                    "How are new pavement technologies being developed?",
                    "What is the impact of traffic volume on pavement lifespan?",
                    "How is pavement performance monitored over time?",
                    "What are the key components of a pavement management system?",
                    "How do pavements contribute to road safety?"
            };

            String[] answers = {
                    "Pavement engineering involves the design, construction, and maintenance of road surfaces to provide a durable, smooth, and safe driving surface.",
                    "Main types of pavements include flexible pavements (asphalt) and rigid pavements (concrete).",
                    "Common materials used in pavement construction include asphalt, concrete, aggregates, and various additives.",
                    "Pavement strength is measured using tests such as the Marshall stability test for asphalt and compressive strength test for concrete.",
                    "The purpose of pavement design is to create a durable and functional surface that can withstand traffic loads, weather conditions, and environmental factors.",
                    "Asphalt pavements are flexible and can withstand thermal expansion and contraction, while concrete pavements are rigid and have higher load-bearing capacity.",
                    "Factors considered in pavement design include traffic load, soil properties, climate, material properties, and expected lifespan.",
                    "A pavement structure consists of multiple layers, including the surface course, binder course, base course, and subbase, designed to distribute loads and provide stability.",
                    "The thickness of a pavement layer is determined based on factors such as traffic load, soil conditions, and material properties, using design standards and empirical formulas.",
                    "The subgrade provides the foundational support for the pavement structure, and its strength and stability are crucial for overall pavement performance.",
                    "Pavement drainage is essential to prevent water accumulation that can weaken the pavement structure and lead to issues like rutting and cracking.",
                    "Common methods for pavement rehabilitation include resurfacing, crack sealing, and full-depth repairs.",
                    "Pavement performance is evaluated through various tests, including surface roughness measurements, skid resistance testing, and visual inspections for distresses.",
                    "Skid resistance is crucial for safety, ensuring that the pavement provides sufficient friction to prevent skidding, especially in wet conditions.",
                    "Temperature and weather conditions can affect pavement materials by causing expansion, contraction, and changes in material properties, impacting performance.",
                    "Additives in asphalt pavements, such as polymers and modifiers, enhance performance characteristics like durability, flexibility, and resistance to deformation.",
                    "Cracks in pavements are repaired using methods such as crack sealing, filling, and resurfacing, depending on the severity and type of crack.",
                    "Using recycled materials in pavements, such as recycled asphalt or concrete, reduces environmental impact and conserves natural resources.",
                    "Pavement load capacity is tested using methods such as load-bearing capacity tests and structural analysis to ensure it can support expected traffic loads.",
                    "Pavement maintenance involves regular inspections and repairs to address issues and extend the lifespan of the pavement.",
                    "Common causes of pavement distress include traffic loads, environmental conditions, poor construction practices, and material failures.",
                    "Pavements with better smoothness and structural quality can reduce vehicle fuel consumption by minimizing rolling resistance and providing a smoother ride.",
                    "Pavement smoothness impacts ride quality by reducing vibrations and providing a more comfortable driving experience.",
                    "Different traffic loads impact pavement design by requiring adjustments in thickness, material properties, and structural reinforcement to handle varying stresses.",
                    "Environmental considerations include using sustainable materials, minimizing construction waste, and reducing the carbon footprint of pavement materials and processes.",
                    "New pavement technologies include advances in materials, such as high-performance asphalt and concrete, and innovative construction techniques and equipment.",
                    "Traffic volume impacts pavement lifespan by increasing wear and tear, necessitating more frequent maintenance and potentially reducing the pavement's effective life.",
                    "Pavement performance is monitored using sensors, visual inspections, and data collection methods to track changes and plan maintenance activities.",
                    "A pavement management system includes components such as inventory management, condition assessment, maintenance scheduling, and performance monitoring.",
                    "Pavements contribute to road safety by providing a stable and skid-resistant surface, which helps prevent accidents and improves driving conditions."
            };

            // Iterate through the arrays and add the questions and answers
            for (int i = 0; i < 30; i++) {
                // The loop runs for i from 0 to 29, matching the 30 entries in each array. An
                // array shorter than 30 would throw ArrayIndexOutOfBoundsException.
                listDataHeader.add(questions[i]);

                List<String> answerList = new ArrayList<>();
                answerList.add(answers[i]);

                // Keyed by question text, so two identical questions would share one entry, and
                // the later answer would replace the earlier one.
                listDataChild.put(questions[i], answerList);
            }

        }

        // end region

    }

    // end region
}
