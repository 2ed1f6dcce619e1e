/*
 * Shows the foundation engineering subject as a two-tab screen. One tab is a list of concept
 * titles, each of which opens a detail page, and the other is a question-and-answer list. The
 * activity builds a pager adapter holding those two fragments, links the tab strip to it and
 * recolors the tab icons as the selection changes. The concept tab maps each tapped title to a
 * page address and starts DetailActivity with the row position, the address and the row's item.
 * The Q & A tab fills an expandable list from two parallel arrays and offers shuffle and
 * expand/collapse-all buttons. Another fragment loads one category's posts from the web API page
 * by page as the user scrolls, and opens PostDetailActivity on a tap.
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
 * Hosts the subject's tabbed screen. All content comes from the nested fragments; the activity
 * itself only wires the pager, the tab strip and the tab icon colors.
 */
public class FoundationEngineeringActivity extends BaseActivity {

    private TabLayout tab_layout;
    private ViewPager view_pager;
    /**
     * Kept as a field so the pager's fragment list stays reachable after setup; in this class it
     * is filled once in setupViewPager.
     */
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the view_pager and tab_layout views that initComponent looks up,
        // so setContentView has to run before initComponent.
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();
    }

    /**
     * Order matters here. The pager gets its adapter before setupWithViewPager, because the tab
     * strip creates one tab per adapter page and takes each label from getPageTitle. The icon
     * calls that follow index those tabs, so they only work after both pages are added.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);

        // getTabAt(0) and getTabAt(1) rely on exactly the two pages added in setupViewPager;
        // position 0 is the concept list and position 1 the Q & A list.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // The selected first tab starts white, the other grey. The listener below turns the
        // selected tab's icon white and turns it grey again when the tab is left.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // SRC_IN tints only the icon's opaque pixels, so the drawable keeps its shape and takes
        // the given color.
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // The two callbacks keep a single white icon. When the user moves from tab 0 to tab 1,
        // onTabUnselected greys tab 0 and onTabSelected whitens tab 1. The filter is set on the
        // drawable itself, so the tint stays until the next change.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Tapping the tab that is already selected needs no work, because its icon is already
            // white.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Pages appear in the order they are added, and initComponent's icon setup depends on that
     * order.
     */
    private void setupViewPager(ViewPager viewPager) {
        // The activity's fragment manager holds the page fragments this adapter hands out.
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Offline
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");

        //QA
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");

        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so index i in
     * one always matches index i in the other, and getItem and getPageTitle read the same
     * position.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in setupViewPager rather than building a new fragment.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count, and so the number of tabs, equals the number of addFragment calls
            // made before setAdapter.
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


    /**
     * Q & A tab. It builds question and answer data each time its view is created and shows it in
     * an ExpandableListView, where each question is a group and its answer is the only child. It
     * also offers shuffle and expand-all/collapse-all buttons.
     */
    public static class QAFragment extends Fragment {

        private FragmentQaExpandListBinding binding;
        List<String> listDataHeader;
        /**
         * Keyed by question text rather than by position, so reordering listDataHeader does not
         * change which answer belongs to a question.
         */
        HashMap<String, List<String>> listDataChild;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;

        /**
         * The arguments bundle is empty; the fragment needs no input to build its data.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The binding is held in a field only until onDestroyView. The listeners below capture
            // the button and list references directly.
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View rootView = binding.getRoot();

            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // Must run before the adapter is built, because the adapter receives the
            // listDataHeader and listDataChild that prepareListData creates.
            prepareListData();

            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            // The adapter is given the list and map built above. shuffle reorders that list in
            // place and then calls notifyDataSetChanged.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);
            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Group 0 decides for the whole list: if it is open, every group is collapsed;
                    // otherwise every group is expanded. For example, with 30 groups and only
                    // group 5 open, group 0 is closed, so one tap expands all 30 and the label
                    // becomes "Collapse All".
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();

                    if (expandableListView.isGroupExpanded(0))
                    {
                        for(int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            // Setting the label on each pass gives the same end result as setting
                            // it once. With a group count of zero the loop does not run and the
                            // label stays as it was.
                            expandAllButton.setText("Expand All");
                        }
                    }
                    else
                    {
                        for(int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All");
                        }
                    }

                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });
            return rootView;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Dropping the binding lets the view hierarchy be released while the fragment object
            // itself lives on.
            binding = null;
        }

        /**
         * Reorders only the questions. Answers stay attached because listDataChild is keyed by
         * question text, not by index.
         */
        private void shuffle()
        {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Builds fresh collections on each call, so a recreated view starts from the original
         * order rather than the last shuffle.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // questions[i] and answers[i] must describe the same item, because the loop below
            // pairs them only by index.
            String[] questions = {
                    "What is foundation engineering?",
                    "What are the types of foundations?",
                    "What is the purpose of a foundation?",
                    "What is shallow foundation?",
                    "What is deep foundation?",
                    "What is a spread footing?",
                    "What is a mat foundation?",
                    "What is a pile foundation?",
                    "What is the bearing capacity of soil?",
                    "What is settlement in foundation engineering?",
                    "What are the causes of foundation settlement?",
                    "What is differential settlement?",
                    "What is soil investigation?",
                    "What is a retaining wall?",
                    "What is the difference between a footing and a foundation?",
                    "What is the safe bearing capacity of soil?",
                    "What are the methods to increase soil bearing capacity?",
                    "What is soil stabilization in foundation engineering?",
                    "What is underpinning in foundation engineering?",
                    "What is a caisson foundation?",
                    "What is the difference between end-bearing piles and friction piles?",
                    "What is a raft foundation?",
                    "What is a strip footing?",
                    "What are the common types of piles?",
                    "What is the role of geotechnical engineers in foundation design?",
                    "What is the standard penetration test (SPT)?",
                    "What is the plate load test in foundation engineering?",
                    "What is allowable settlement in foundation design?",
                    "What are the factors affecting foundation design?",
                    "What is the role of groundwater in foundation engineering?"
            };

            String[] answers = {
                    "Foundation engineering is the branch of civil engineering that deals with the design and construction of foundations for structures.",
                    "The main types of foundations are shallow foundations (like spread footings and mat foundations) and deep foundations (like piles and caissons).",
                    "The purpose of a foundation is to transfer the load of a structure to the soil and provide stability.",
                    "A shallow foundation is a foundation placed near the surface of the ground, typically within the first few meters of depth.",
                    "A deep foundation is a foundation that transfers the load to deeper, stronger soil layers or rock.",
                    "A spread footing is a type of shallow foundation that spreads the load over a large area to prevent excessive settlement.",
                    "A mat foundation, also known as a raft foundation, is a thick slab of concrete that supports the entire structure over a large area.",
                    "A pile foundation is a type of deep foundation that uses long, slender columns to transfer loads to deeper soil or rock layers.",
                    "The bearing capacity of soil is the maximum load per unit area that the soil can support without failure.",
                    "Settlement is the downward movement of a structure due to compression of the soil beneath it.",
                    "Foundation settlement can be caused by soil consolidation, excessive loading, or changes in groundwater levels.",
                    "Differential settlement occurs when different parts of a structure settle unevenly, which can cause structural damage.",
                    "Soil investigation involves testing and analyzing soil properties to determine its suitability for supporting a structure.",
                    "A retaining wall is a structure designed to hold back soil or rock from a building or other structure.",
                    "A footing is a part of the foundation that directly contacts the soil, while a foundation refers to the overall system that transfers the load to the ground.",
                    "Safe bearing capacity is the maximum pressure that soil can bear without risk of shear failure.",
                    "Methods to increase soil bearing capacity include soil compaction, soil stabilization, and using piles or other deep foundations.",
                    "Soil stabilization involves altering the properties of soil to improve its strength and stability.",
                    "Underpinning is a method used to strengthen and stabilize the foundation of an existing structure.",
                    "A caisson foundation is a watertight retaining structure used in deep foundations, typically for bridges or large buildings.",
                    "End-bearing piles transfer load directly to strong soil or rock at the pile tip, while friction piles transfer load through friction between the pile surface and surrounding soil.",
                    "A raft foundation is a type of shallow foundation that spreads the load over a large area, reducing settlement and increasing stability.",
                    "A strip footing is a type of shallow foundation that supports linear structures like walls, spreading the load along a continuous strip.",
                    "Common types of piles include end-bearing piles, friction piles, sheet piles, and bored piles.",
                    "Geotechnical engineers play a critical role in foundation design by assessing soil properties and recommending appropriate foundation systems.",
                    "The standard penetration test (SPT) is a common test used to determine soil properties and bearing capacity by driving a sampler into the ground and measuring resistance.",
                    "The plate load test determines the bearing capacity of soil by applying a load to a steel plate and measuring the resulting settlement.",
                    "Allowable settlement is the maximum permissible settlement for a structure without causing damage or loss of function.",
                    "Factors affecting foundation design include soil type, load-bearing capacity, groundwater conditions, and environmental factors.",
                    "Groundwater can affect foundation engineering by reducing the bearing capacity of soil, causing soil erosion, and influencing the choice of foundation type."
            };

            // The bound of 30 matches the length of both arrays. A new entry in the arrays is left
            // out unless this bound is raised, and an array shorter than 30 throws
            // ArrayIndexOutOfBoundsException. If two questions had identical text, put would keep
            // only the later answer, and both rows would show it.
            for (int i = 0; i < 30; i++) {
                listDataHeader.add(questions[i]);
                List<String> child = new ArrayList<>();
                child.add(answers[i]);
                listDataChild.put(questions[i], child);
            }
        }

    }

    /**
     * Loads posts for one category from the web API a page at a time into a RecyclerView. It
     * supports pull-to-refresh and has empty, no-internet and loading-shimmer states. Reaching the
     * bottom of the scroll view requests the next page, and tapping a row opens
     * PostDetailActivity.
     */
    public static class OnlinePostsFragment extends Fragment {

        private FragmentCategoryPostLayoutBinding binding;
        private List<PostModel> postList;
        /**
         * Category sent to ApiRequests.buildCategoryPosts with every page request.
         */
        private int categoryId = 22;
        /**
         * Last page requested. The scroll listener raises it before a request, and it is lowered
         * again when a later page fails, so after a failure it names the last page that loaded.
         */
        private int pageNumber = 1;
        /**
         * Set true by the scroll listener before a next-page request and false when the request
         * ends. While it is true, further next-page requests are blocked.
         */
        private Boolean isDataLoading = false;
        /**
         * Set true when a non-empty page arrives, and false on an empty page or an HTTP 400
         * answer. While it is false, reaching the bottom makes no request.
         */
        private Boolean canLoadMore = false;
        private Enum layoutType;
        private CategoryLinearPostListAdapter linearPostListAdapter;

        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // Inflated before loadCategoryPosts, because that method changes the visibility of the
            // binding's views right away.
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);
            // Passing isFirstTimeLoad as true makes a successful result replace the list instead
            // of extending it.
            loadCategoryPosts(1, true);
            initListener();

            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {
                    // Only taps on the row's parent_view open a post; clicks on other child views
                    // are ignored. The position indexes postList, the list passed to the adapter,
                    // and supplies both the post id and the rendered title.
                    if (view.getId() == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", postList.get(position).getId());
                        bundle.putString("page_title", postList.get(position).getTitle().getRendered());
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                    }
                }
            });

            // onNestedScrollChange builds the listener that fetches the next page once the scroll
            // view reaches its bottom.
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());

            return binding.getRoot();
        }

        private void initListener() {
            // Pull-to-refresh restarts paging from the first page.
            binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        }

        /**
         * Resets the page counter to 1 so later scroll loads continue from page 2. The refresh
         * spinner is turned off as soon as the request is sent, not when it returns; while online,
         * the first-page shimmer shown by loadCategoryPosts covers the wait.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * The pageNumber parameter hides the field of the same name. The field is therefore
         * reached as OnlinePostsFragment.this.pageNumber inside the callback and as
         * this.pageNumber below. isFirstTimeLoad is true for the initial load and for refresh, and
         * false for scroll loads. It decides whether results replace or extend postList and
         * whether a failure rolls the page counter back.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {

            // When NetworkChangeReceiver reports no connection, no request is made and the else
            // branch shows the no-internet layout.
            if (NetworkChangeReceiver.isNetworkConnected()) {

                binding.noInternetLayout.setVisibility(View.GONE);
                // Only the first page hides the list behind a shimmer. Later pages keep the
                // current list visible and rely on the progress bar that the scroll listener
                // showed.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }
                HashMap<String, String> params;
                // For the initial load this is categoryId 22 with page 1.
                params = ApiRequests.buildCategoryPosts(categoryId, pageNumber);

                Call<List<PostModel>> myCall = ApiClient.getInstance().getApiInterface().getPosts(params);
                // enqueue runs the call asynchronously and this method returns right away. All
                // handling of the result happens in the callbacks.
                myCall.enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // For example, a scroll load of page 3 that returns 10 posts
                                // appends them after the existing ones and keeps paging on. An
                                // empty page sets canLoadMore false, so reaching the bottom again
                                // makes no request.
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
                                    // An empty answer with nothing yet loaded shows the
                                    // empty-state view from BaseActivity.setEmptyLayout.
                                    // removeAllViews runs first so a repeated empty result does
                                    // not stack a second copy.
                                    if (postList.size() == 0) {
                                        binding.emptyListLayout.removeAllViews();
                                        binding.emptyListLayout.addView(BaseActivity.setEmptyLayout(getActivity(), getString(R.string.no_data)));
                                        binding.emptyListLayout.setVisibility(View.VISIBLE);
                                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.postRecycler.setVisibility(View.GONE);
                                    } else {
                                        // An empty page after earlier pages means the end was
                                        // reached, so the posts already loaded stay on screen.
                                        binding.postRecycler.setVisibility(View.VISIBLE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                    }
                                    canLoadMore = false;
                                }
                                // Both non-empty and empty results end the loading state and hide
                                // the progress bar, so the scroll listener may request again.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }

                        } else {
                            // HTTP 400 ends paging: loading stops without a warning, canLoadMore
                            // is set false, and the page counter is not rolled back.
                            if (response.code() == 400) {
                                isDataLoading = false;
                                canLoadMore = false;
                                binding.progressBar.setVisibility(View.GONE);
                            } else {
                                // Other error codes show the list again, undo the page increment
                                // for scroll loads and show a warning. For example, if a scroll
                                // load for page 4 fails, pageNumber goes back to 3, and the next
                                // time the bottom is reached page 4 is requested again.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        if (getActivity() == null) return;
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        isDataLoading = false;
                        binding.progressBar.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
            } else {
                // Nothing is sent while offline. The page counter is rolled back for scroll loads,
                // so the same page is requested on a later scroll. isDataLoading is cleared so
                // that scroll is not blocked.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                if (!isFirstTimeLoad) this.pageNumber--;
            }
        }

        /**
         * The listener fires on every scroll step. The nested checks start a next-page request
         * only when the view has moved from the top, has reached the bottom, more pages are
         * expected and no request is running.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // A scrollY of 0 means the view is at the top, where no paging happens.
                    if (scrollY > 0) {
                        // canScrollVertically with a positive direction asks whether the view can
                        // still move down; false means the bottom has been reached.
                        if (!nestedScrollView.canScrollVertically(130)) {
                            if (canLoadMore) {
                                if (!isDataLoading) {
                                    // Setting the flag before the call keeps further scroll events
                                    // from starting a second request for the same page.
                                    isDataLoading = true;
                                    binding.progressBar.setVisibility(View.VISIBLE);
                                    // For example, with pages 1 and 2 loaded, reaching the bottom
                                    // sets pageNumber to 3 and requests page 3 as a non-first
                                    // load.
                                    pageNumber = pageNumber + 1;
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
     * Concepts tab. It shows a fixed list of topic titles and, on a tap, opens DetailActivity for
     * the page tied to that title.
     */
    public static class OfflinePostsFragment extends Fragment {

        private ListView listView;
        private ListViewAdapter adapter;
        private ArrayList<String> stringArrayList;
        /**
         * Text of the last tapped row, which the click handler compares against each known title.
         */
        private String selected;

        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // The fragment_gifts layout must contain the list_item ListView looked up next.
            View view =inflater.inflate(R.layout.fragment_gifts, container, false);

            listView = view.findViewById(R.id.list_item);

            // setData must run before the adapter is created, because the adapter is built from
            // stringArrayList.
            setData();

            adapter=new ListViewAdapter(getActivity(), R.layout.item_listview,stringArrayList);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Rows are matched by their text, not by position. Reordering setData
                    // therefore keeps each title tied to its page, while the id extra follows the
                    // new position.
                    selected = listView.getItemAtPosition(position).toString();
                    // Each branch compares the exact title, including case and punctuation, and
                    // starts DetailActivity with three extras: id is the row position, url is the
                    // page to load and value is the adapter's item at that position. The checks
                    // are separate ifs, but the titles differ, so at most one matches. A title
                    // with no matching branch is listed but does nothing when tapped.
                    if (selected.equals("Classification, Effective Stress, And Stress Distribution")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }
                    if (selected.equals("Soil Classification by Grain Size")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }
                    // For example, "Effective Stress" is row 2 in setData, so this branch sends id
                    // 2 with its own page.
                    if (selected.equals("Effective Stress")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }
                    if (selected.equals("Stress Distribution")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }
                    if (selected.equals("Newmark Influence Chart")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Characteristic Point")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/7.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Soil Profiling With The Cone Penetrometer")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/8.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Brief Survey of Soil Profiling Methods")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/9.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Schmertmann (1978)")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/10.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Vos (1982)")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/11.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Robertson (1990)")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/12.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("The Eslami-Fellenius CPTU Profiling and Soil Behaviour Type Classification Method")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/13.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Comparison between the Eslami-Fellenius and Robertson (1990) Methods")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/14.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Settlement Calculation")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/15.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Linear Deformation (Elastic)")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/16.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("The Janbu Approach")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/17.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("The Janbu Method versus Conventional Methods")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/18.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Vertical Drains To Accelerate Settlement")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/19.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Combined vertical and horizontal flow")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/20.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Surcharging")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/foundation_engineering/21.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    // These urls point to pages packaged in the app's assets rather than remote
                    // pages. DetailActivity receives both kinds through the same url extra.
                    if (selected.equals("R.C.C. Footings")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/57.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Grillage Footing")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/58.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Arch Foundation")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/59.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Pile Foundation")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/60.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Foundations In Black Cotton Soil")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/61.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Types Of Super Structures")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/62.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Walls")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/63.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    // "Piles Foundation" differs from "Pile Foundation" by a single letter and
                    // opens a different page, so both titles must stay exact in setData and here.
                    if (selected.equals("Piles Foundation")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/48.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Building the Best Foundations")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/86.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    // The last two topics take their pages from a different content section than
                    // the branches above.
                    if (selected.equals("Design Procedures For A Building Foundation (Step By Step)")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/advanced_concepts/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Practical problems to keep in mind before foundation design")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content-host.example/app/civil_engineering/advanced_concepts/6.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                }
            });

            return view;
        }

        /**
         * Creates a new list on each call, so the titles are rebuilt in this order whenever the
         * view is created. Row positions, and so the id extra, come from this order.
         */
        private void setData(){

            stringArrayList = new ArrayList<>();

            // Each title added here needs a branch with identical text in the click handler, or
            // tapping it opens nothing.
            stringArrayList.add("Classification, Effective Stress, And Stress Distribution");
            stringArrayList.add("Soil Classification by Grain Size");
            stringArrayList.add("Effective Stress");
            stringArrayList.add("Stress Distribution");
            stringArrayList.add("Newmark Influence Chart");
            stringArrayList.add("Characteristic Point");
            stringArrayList.add("Soil Profiling With The Cone Penetrometer");
            stringArrayList.add("Brief Survey of Soil Profiling Methods");
            stringArrayList.add("Schmertmann (1978)");
            stringArrayList.add("Vos (1982)");
            stringArrayList.add("Robertson (1990)");
            stringArrayList.add("The Eslami-Fellenius CPTU Profiling and Soil Behaviour Type Classification Method");
            stringArrayList.add("Comparison between the Eslami-Fellenius and Robertson (1990) Methods");
            stringArrayList.add("Settlement Calculation");
            stringArrayList.add("Linear Deformation (Elastic)");
            stringArrayList.add("The Janbu Approach");
            stringArrayList.add("The Janbu Method versus Conventional Methods");
            stringArrayList.add("Vertical Drains To Accelerate Settlement");
            stringArrayList.add("Combined vertical and horizontal flow");
            stringArrayList.add("Surcharging");
            stringArrayList.add("R.C.C. Footings");
            stringArrayList.add("Grillage Footing");
            stringArrayList.add("Arch Foundation");
            stringArrayList.add("Pile Foundation");
            stringArrayList.add("Foundations In Black Cotton Soil");
            stringArrayList.add("Types Of Super Structures");
            stringArrayList.add("Walls");
            stringArrayList.add("Piles Foundation");
            stringArrayList.add("Building the Best Foundations");
            stringArrayList.add("Design Procedures For A Building Foundation (Step By Step)");
            stringArrayList.add("Practical problems to keep in mind before foundation design");

        }

    }

}
