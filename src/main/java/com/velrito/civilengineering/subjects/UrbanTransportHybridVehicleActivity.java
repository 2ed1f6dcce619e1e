/*
 * Shows a two-page tabbed screen. The first page lists article titles, and a tap opens a detail
 * screen. The second page is an expandable question-and-answer list that can be shuffled, expanded
 * or collapsed. The activity builds the pager adapter, adds both page fragments, and then binds
 * the tab strip to the pager, so the tabs exist before their icons are set and tinted. Each page
 * keeps its own data in its fragment instance. A further fragment fetches posts of one category
 * from the network, page by page, and supports swipe-to-refresh and loading more on scroll.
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

import androidx.annotation.NonNull;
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
 * The activity owns only the pager, the tab strip and their adapter; page content lives in the
 * nested fragments. Those are static classes, so the fragment manager can recreate them without an
 * outer activity instance.
 */
public class UrbanTransportHybridVehicleActivity extends BaseActivity {

    /**
     * Set once in setupViewPager and kept so the pager and its page list share one adapter for the
     * activity's lifetime.
     */
    private SectionsPagerAdapter viewPagerAdapter;
    private ViewPager view_pager;
    private TabLayout tab_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must contain view_pager and tab_layout, because initComponent looks both up
        // right after this call and uses them without a null check.
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();
    }

    private void initComponent() {

        // The order below matters: the pager needs its adapter before setupWithViewPager, which
        // creates one tab per adapter page from getPageTitle. Without the adapter there would be
        // no tabs, and getTabAt(0) would return null.
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);
        // Tab 0 is the "Concepts" page and tab 1 the "Q & A" page, in the order addFragment was
        // called in setupViewPager.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // SRC_IN keeps the icon's shape and alpha but replaces its colour with the filter colour.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // The first tab is selected at start, so its icon starts white and the other grey. The
        // listener turns a tab's icon white when it becomes selected and grey again when it is
        // left.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The tab passed in is the one just selected, so only its own icon turns white;
                // the previously selected tab is handled by onTabUnselected.
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // Uses the same grey as the initial setup, so a tab that has been visited and left
                // looks the same as one never selected.
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {

        // The activity's support fragment manager owns the page fragments. The adapter only tells
        // it which fragment to add for each position.
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // The order of these calls fixes both the page order and the tab order. The second
        // argument becomes the tab label.
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");

        // Setting the adapter makes the pager ask for page 0 first, so the Concepts list is what
        // shows on opening.
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Keeps two parallel lists. addFragment appends to both, so index i in the fragment list
     * always matches index i in the title list.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager calls this only when no fragment is already attached for the position. It
            // hands back the instance created in setupViewPager rather than a new one.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count is the number of fragments added; with the two calls in
            // setupViewPager it is 2.
            return mFragmentList.size();
        }

        /**
         * Must be called before the adapter is given to the pager. The tab strip reads the page
         * count and titles when it is bound.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the title at the same index as the fragment, which relies on addFragment
            // keeping both lists in step.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Holds its question list and answer map as fields. The adapter and the shuffle button both
     * work on these same objects.
     */
    public static class QAFragment extends Fragment {
        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        List<String> listDataHeader;
        HashMap<String, List<String>> listDataChild;

        /**
         * The arguments Bundle is empty. The fragment takes all its data from prepareListData, not
         * from arguments.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            // The root view is returned at the end, after all listeners and the adapter are
            // attached.
            View view = binding.getRoot();

            // Both buttons come from the binding, so the layout must define expandAllButton and
            // shuffle.
            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // preparing list data
            prepareListData();

            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            // prepareListData must run before this line, because the adapter receives the list and
            // map objects it creates. Shuffle later reorders that same list in place, so a
            // data-change notification is enough to refresh the view.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);
            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Whether group 0 is open alone decides the action. For example, if only group
                    // 3 is open, group 0 is closed, so a press expands every group.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();

                    //collapse whole list
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            // The label is set on every pass, but it ends as "Expand All" once all
                            // groups are collapsed, inviting the opposite action next time.
                            expandAllButton.setText("Expand All");
                        }
                    }

                    //expand whole list
                    else {
                        for (int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            // After this loop the label reads "Collapse All", so the next press
                            // takes the collapse branch, because group 0 is now open.
                            expandAllButton.setText("Collapse All");
                        }
                    }

                    // Asks the adapter to redraw the groups after their expanded state changed.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Drops the binding once the view is gone, so the fragment does not hold the destroyed
            // view tree through it.
            binding = null;
        }

        private void shuffle() {
            // Reorders the questions in place at random. The answers are looked up in the map by
            // question text, not by position, so each question keeps its own answer after the
            // shuffle.
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();

        }

        private void prepareListData() {
            // Fresh containers are built on each call. Because onCreateView calls this, a
            // recreated view shows the questions in their original order again.
            listDataHeader = new ArrayList<String>();
            listDataChild = new HashMap<>();

            // Question texts; each entry must line up by index with the answer at the same index
            // in ans.
            String qa[] = {"What is urban transport?",
                    "What are the main types of urban transport systems?",
                    "How do hybrid vehicles differ from conventional vehicles?",
                    "What are the benefits of hybrid vehicles for urban transport?",
                    "How do hybrid vehicles work?",
                    "What are the environmental benefits of hybrid vehicles?",
                    "How does the integration of hybrid vehicles impact urban transport infrastructure?",
                    "What are the challenges of adopting hybrid vehicles in urban areas?",
                    "What role do electric vehicles play in urban transport?",
                    "How do battery electric vehicles differ from hybrid electric vehicles?",
                    "What are the key features of a hybrid vehicle?",
                    "How do hybrid vehicles contribute to reducing traffic congestion?",
                    "What are the economic advantages of hybrid vehicles for city planners?",
                    "How is charging infrastructure developed for hybrid and electric vehicles?",
                    "What are the latest advancements in hybrid vehicle technology?",
                    "How do hybrid vehicles affect urban air quality?",
                    "What policies support the adoption of hybrid and electric vehicles in cities?",
                    "How do hybrid vehicles perform in different driving conditions?",
                    "What are the lifecycle costs of hybrid vehicles compared to conventional vehicles?",
                    "How do urban transport systems integrate with hybrid and electric vehicles?",
                    "What are the benefits of public hybrid and electric transport options?",
                    "How can cities encourage the use of hybrid and electric vehicles?",
                    "What are the future trends in urban transport and hybrid vehicles?",
                    "How do hybrid vehicles contribute to energy efficiency in urban transport?",
                    "What are the considerations for designing hybrid vehicle-friendly urban infrastructure?",
                    "How do hybrid vehicles influence vehicle emission regulations?",
                    "What is the role of autonomous hybrid vehicles in urban transport?",
                    "How do hybrid vehicles impact urban transportation policies?",
                    "What are the benefits of using renewable energy sources for hybrid and electric vehicles?",
            };

            // Answer texts, one per question in qa and in the same order; both arrays hold 29
            // entries.
            String ans[] = {"Urban transport refers to the movement of people and goods within a city or metropolitan area, using various modes of transportation such as buses, trains, and bicycles.",
                    "Main types of urban transport systems include public transit (buses, subways, trams), private vehicles (cars, motorcycles), cycling, and walking.",
                    "Hybrid vehicles differ from conventional vehicles by using a combination of an internal combustion engine and an electric motor to improve fuel efficiency and reduce emissions.",
                    "Benefits of hybrid vehicles for urban transport include lower emissions, reduced fuel consumption, and less reliance on fossil fuels, contributing to cleaner air and sustainability.",
                    "Hybrid vehicles work by combining an internal combustion engine with an electric motor and battery. The vehicle can switch between or combine both power sources for improved efficiency.",
                    "Environmental benefits of hybrid vehicles include reduced greenhouse gas emissions, lower air pollutants, and decreased overall environmental impact compared to conventional vehicles.",
                    "Integration of hybrid vehicles impacts urban transport infrastructure by requiring charging stations, adapting roadways, and incorporating hybrid vehicles into public transit fleets.",
                    "Challenges of adopting hybrid vehicles in urban areas include the initial cost, limited charging infrastructure, and the need for supportive policies and incentives.",
                    "Electric vehicles play a significant role in urban transport by providing zero-emission alternatives to conventional vehicles, contributing to cleaner air and reduced noise pollution.",
                    "Battery electric vehicles are powered solely by electricity stored in batteries, whereas hybrid electric vehicles use both electricity and gasoline or diesel for power.",
                    "Key features of a hybrid vehicle include a dual powertrain system, regenerative braking, an electric motor, and a battery that stores energy for electric propulsion.",
                    "Hybrid vehicles contribute to reducing traffic congestion by improving fuel efficiency and reducing the need for frequent refueling stops, which can decrease overall traffic flow issues.",
                    "Economic advantages of hybrid vehicles for city planners include lower fuel costs, reduced maintenance expenses, and potential savings from government incentives and subsidies.",
                    "Charging infrastructure for hybrid and electric vehicles includes installing charging stations in public areas, residential locations, and ensuring grid capacity to support increased demand.",
                    "Latest advancements in hybrid vehicle technology include improved battery efficiency, advanced power management systems, and more powerful and compact hybrid powertrains.",
                    "Hybrid vehicles affect urban air quality by producing fewer emissions compared to conventional vehicles, leading to reduced levels of pollutants like nitrogen oxides and particulate matter.",
                    "Policies supporting the adoption of hybrid and electric vehicles include tax incentives, subsidies, low-emission zones, and investments in charging infrastructure and public transport improvements.",
                    "Hybrid vehicles perform efficiently in various driving conditions by optimizing the use of electric power in stop-and-go traffic and utilizing the combustion engine for higher speeds.",
                    "Lifecycle costs of hybrid vehicles include initial purchase price, fuel savings, maintenance costs, and potential incentives, often offsetting the higher upfront cost over time.",
                    "Urban transport systems integrate with hybrid and electric vehicles by incorporating them into public transit, providing charging infrastructure, and adapting urban planning to support these vehicles.",
                    "Public hybrid and electric transport options offer benefits such as reduced emissions, lower operating costs, and enhanced sustainability, contributing to cleaner and more efficient public transit.",
                    "Cities can encourage the use of hybrid and electric vehicles by providing incentives, expanding charging infrastructure, implementing carpool lanes, and promoting environmental awareness.",
                    "Future trends in urban transport and hybrid vehicles include increased adoption of electric and autonomous vehicles, smart transportation systems, and continued advancements in battery technology.",
                    "Hybrid vehicles contribute to energy efficiency in urban transport by combining power sources to maximize fuel economy and reduce overall energy consumption compared to conventional vehicles.",
                    "Designing hybrid vehicle-friendly urban infrastructure involves ensuring sufficient charging stations, creating dedicated lanes, and integrating vehicle-to-grid technologies for improved energy management.",
                    "Hybrid vehicles influence vehicle emission regulations by setting standards for reduced emissions, which drives advancements in technology and encourages broader adoption of cleaner vehicles.",
                    "Autonomous hybrid vehicles can improve urban transport by providing efficient, self-driving options that reduce traffic congestion, enhance safety, and optimize energy use.",
                    "Hybrid vehicles impact urban transportation policies by driving changes in regulations, incentives, and infrastructure development to support cleaner and more efficient transportation options.",
                    "Using renewable energy sources for hybrid and electric vehicles further enhances their environmental benefits by reducing the carbon footprint associated with electricity production and vehicle operation."
            };

            // The loop runs over qa.length, so ans must have at least as many entries or the loop
            // throws. Each answer becomes the single child of its question's group. Because the
            // map key is the question text, two identical questions would share one map entry.
            for (int i = 0; i < qa.length; i++) {
                listDataHeader.add(qa[i]);
                List<String> childList = new ArrayList<>();
                childList.add(ans[i]);
                listDataChild.put(qa[i], childList);
            }
        }
    }

    /**
     * Fetches posts of one category page by page. Page 1 is loaded when the view is made and again
     * on swipe-to-refresh. Later pages load when the scroll view reaches its bottom.
     */
    public static class OnlinePostsFragment extends Fragment {
        private FragmentCategoryPostLayoutBinding binding;

        private CategoryLinearPostListAdapter linearPostListAdapter;
        private List<PostModel> postList;

        /**
         * Sent with the page number to ApiRequests.buildCategoryPosts to form the request
         * parameters for every page.
         */
        private int categoryId = 40;
        /**
         * The last page requested. It moves up by one on a scroll load and moves back down when
         * that load fails, so the next bottom scroll asks for the same page again.
         */
        private int pageNumber = 1;
        /**
         * True while a scroll-triggered request is in flight. Every response path that finishes a
         * load sets it back to false.
         */
        private Boolean isDataLoading = false;
        /**
         * Becomes true only after a page arrives with at least one post. It becomes false on an
         * empty page or a 400 reply, which stops further scroll loads.
         */
        private Boolean canLoadMore = false;
        private Enum layoutType;

        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            // Requests page 1 with the first-time flag set, so the list is cleared before the
            // arriving posts are added.
            loadCategoryPosts(1, true);

            initListener();
            postList = new ArrayList<>();
            // The adapter keeps a reference to this same postList. The response handler adds to it
            // and then notifies the adapter.
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // Nested scrolling is off so the outer NestedScrollView does all the scrolling. Its
            // scroll listener is what triggers loading the next page.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {
                    // Only taps on the row's parent_view open the detail screen. It passes the
                    // post id and its rendered title for the chosen position.
                    if (view.getId() == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", postList.get(position).getId());
                        bundle.putString("page_title", postList.get(position).getTitle().getRendered());
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                    }
                }
            });

            // Attaches the paging listener; it does nothing until canLoadMore has been set by a
            // non-empty page.
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());

            return binding.getRoot();
        }

        private void initListener() {
            binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        }

        private void refreshData() {
            // Resets the field so that, after the refresh, the next scroll load asks for page 2.
            pageNumber = 1;
            loadCategoryPosts(1, true);
            // The spinner is hidden as soon as the request is queued, not when the new data
            // arrives.
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * The pageNumber parameter hides the field of the same name. The callbacks below use
         * OnlinePostsFragment.this.pageNumber, and the offline branch uses this.pageNumber, to
         * change the field itself.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // Only a page-1 load hides the list and empty view and shows the linear shimmer.
                // Later pages keep the list visible and rely on the progress bar that the scroll
                // listener shows.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                HashMap<String, String> map = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                // The request runs asynchronously; all view updates happen in the callbacks below.
                ApiClient.getInstance().getApiInterface().getPosts(map)
                        .enqueue(new Callback<List<PostModel>>() {
                            @Override
                            public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                                // An answer that comes after the screen was left has no screen to show on.
                                if (getActivity() == null) return;
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        // A non-empty page turns paging on and updates the list.
                                        if (response.body().size() > 0) {
                                            canLoadMore = true;
                                            // The flag is true for the first load and for a
                                            // refresh, so page 1 replaces the old posts instead of
                                            // being appended after them.
                                            if (isFirstTimeLoad) {
                                                postList.clear();
                                            }
                                            postList.addAll(response.body());
                                            linearPostListAdapter.notifyDataSetChanged();

                                            binding.postRecycler.setVisibility(View.VISIBLE);
                                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                        } else {
                                            // An empty page with no posts loaded yet shows the
                                            // no-data layout. An empty page after earlier pages
                                            // means the end was reached, so the existing list
                                            // stays on screen.
                                            if (postList.size() == 0) {
                                                binding.emptyListLayout.removeAllViews();
                                                binding.emptyListLayout.addView(setEmptyLayout(getActivity(), getString(R.string.no_data)));
                                                binding.emptyListLayout.setVisibility(View.VISIBLE);
                                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                                binding.postRecycler.setVisibility(View.GONE);
                                            } else {
                                                binding.postRecycler.setVisibility(View.VISIBLE);
                                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                            }
                                            canLoadMore = false;
                                        }

                                        // Clearing the flag here lets the next bottom scroll start
                                        // another request.
                                        isDataLoading = false;
                                        binding.progressBar.setVisibility(View.GONE);
                                    }
                                } else {
                                    isDataLoading = false;
                                    // A 400 reply ends paging without a warning, and leaves the
                                    // list and shimmer views as they were.
                                    if (response.code() == 400) {
                                        canLoadMore = false;
                                        binding.progressBar.setVisibility(View.GONE);
                                    } else {
                                        binding.progressBar.setVisibility(View.GONE);
                                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.postRecycler.setVisibility(View.VISIBLE);
                                        // Rolls back the page field for a scroll load only. For
                                        // example, if page 3 was requested and failed, the field
                                        // returns to 2, and the next bottom scroll asks for page 3
                                        // again.
                                        if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                                        AppHelper.failedWarning(getContext(), binding.getRoot());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<List<PostModel>> call, Throwable t) {
                                if (getActivity() == null) return;
                                // A network failure resets the same views as a non-400 error reply
                                // and also shows the failure warning.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                            }
                        });
            } else {
                // No request is made while offline; the no-internet layout is shown and a scroll
                // load ends.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                // Same rollback as in the callbacks, so a scroll load attempted while offline is
                // retried with the same page number later.
                if (!isFirstTimeLoad) this.pageNumber--;
            }
        }

        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // A scroll position of 0 means the view is at its top. Nothing is loaded then,
                    // even when the content is too short to scroll.
                    if (scrollY > 0) {
                        // A positive direction asks whether the view can still scroll down. When
                        // it can't, the bottom has been reached and the next page may be loaded.
                        if (!nestedScrollView.canScrollVertically(130)) {
                            // This listener fires on every scroll step while at the bottom, so
                            // isDataLoading blocks further requests until the response or failure
                            // clears it.
                            // For example, after page 1 has loaded, reaching the bottom moves the
                            // field from 1 to 2 and requests page 2.
                            if (canLoadMore && !isDataLoading) {
                                isDataLoading = true;
                                binding.progressBar.setVisibility(View.VISIBLE);
                                pageNumber = pageNumber + 1;
                                loadCategoryPosts(pageNumber, false);
                            }
                        }
                    }
                }
            };
        }
    }

    /**
     * Shows a fixed list of article titles. A tap on a known title opens DetailActivity with its
     * page address.
     */
    public static class OfflinePostsFragment extends Fragment {

        private ListView listView;
        private ListViewAdapter adapter;
        /**
         * Holds the title of the last tapped row; it is only compared against the titles below.
         */
        private String selected;
        private ArrayList<String> stringArrayList;

        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The fragment_gifts layout must contain a ListView with id list_item.
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);

            listView = view.findViewById(R.id.list_item);

            // Must run before the adapter is built, because the adapter receives stringArrayList.
            setData();

            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The tapped row's item is turned into a string so it can be compared with the
                    // title literals below.
                    selected = listView.getItemAtPosition(i).toString();
                    // Each branch matches one title exactly and starts DetailActivity with the row
                    // position, that title's page address and the row's item. The titles differ,
                    // so at most one branch runs; a title with no branch does nothing.
                    if (selected.equals("Examination of an Urban City Bus Operating Conditions and Emissions")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://app.example/civil_engineering/8_urban_transport_and_hybrid_vehicles/1.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    // The match is character for character. This title has two spaces before "by"
                    // both here and in setData, so changing one without the other would stop the
                    // tap from opening anything.
                    if (selected.equals("Hourly Traffic Flow Predictions  by Different ANN Models")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://app.example/civil_engineering/8_urban_transport_and_hybrid_vehicles/2.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Local and Global Iterative Algorithms for Real-Time Short-term Traffic Flow Prediction")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://app.example/civil_engineering/8_urban_transport_and_hybrid_vehicles/3.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Computer Vision Techniques for Background Modelling in Urban Traffic Monitoring")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://app.example/civil_engineering/8_urban_transport_and_hybrid_vehicles/4.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Urban Air Quality and Road Traffic Air Pollution Modelling of Szeged")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://app.example/civil_engineering/8_urban_transport_and_hybrid_vehicles/5.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Dynamic Modelling and Simulation of Electrochemical Energy Systems for Electric Vehicles")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://app.example/civil_engineering/8_urban_transport_and_hybrid_vehicles/6.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Analysis of the Regenerative Braking System for a Hybrid Electric Vehicle using Electro-Mechanical Brakes")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://app.example/civil_engineering/8_urban_transport_and_hybrid_vehicles/7.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Control of Electric Vehicle")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://app.example/civil_engineering/8_urban_transport_and_hybrid_vehicles/8.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                }
            });
            return view;
        }

        private void setData() {

            // The list order set here is the display order, and it gives the position passed as
            // the "id" extra on a tap.
            stringArrayList = new ArrayList<>();

            stringArrayList.add("Examination of an Urban City Bus Operating Conditions and Emissions");
            stringArrayList.add("Hourly Traffic Flow Predictions  by Different ANN Models");
            stringArrayList.add("Local and Global Iterative Algorithms for Real-Time Short-term Traffic Flow Prediction");
            stringArrayList.add("Computer Vision Techniques for Background Modelling in Urban Traffic Monitoring");
            stringArrayList.add("Urban Air Quality and Road Traffic Air Pollution Modelling of Szeged");
            stringArrayList.add("Dynamic Modelling and Simulation of Electrochemical Energy Systems for Electric Vehicles");
            stringArrayList.add("Analysis of the Regenerative Braking System for a Hybrid Electric Vehicle using Electro-Mechanical Brakes");
            stringArrayList.add("Control of Electric Vehicle");

        }
    }
}
