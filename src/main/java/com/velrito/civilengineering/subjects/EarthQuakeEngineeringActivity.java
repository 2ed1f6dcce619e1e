/*
 * Builds a two-tab screen whose pager shows an article-title list and a shuffleable
 * question-and-answer list, and also defines a fragment that pages posts from the network.
 * setupViewPager fills the adapter, TabLayout then builds its tabs from the adapter's titles, and
 * only after that are the icons set and tinted. Each fragment keeps its own list state and is
 * created through a newInstance factory. The networked fragment shares its paging flags between
 * the scroll listener and the request callbacks, which set and reset them.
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
 * Hosts a ViewPager and TabLayout from activity_tabs_text_icon. The tab order, titles and icons
 * all come from the order in which setupViewPager adds pages.
 */
public class EarthQuakeEngineeringActivity extends BaseActivity {
    /**
     * Built once in setupViewPager. It owns the parallel fragment and title lists that the tabs
     * are built from.
     */
    private SectionsPagerAdapter viewPagerAdapter;
    private ViewPager view_pager;
    private TabLayout tab_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs before the content view is set, so the activity is fully created
        // before any view lookup happens.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_text_icon);
        // initComponent uses findViewById, so it has to run after setContentView or both views
        // would be null.
        initComponent();
    }

    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        // The adapter must be attached before setupWithViewPager, because TabLayout reads the page
        // count and titles from the pager's adapter at that call.
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);

        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so icons can only
        // be set after it. Indexes 0 and 1 depend on exactly two pages having been added in
        // setupViewPager. The selected first tab starts white, the other grey.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab's icon is tinted white and the unselected one grey.
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Reselecting a tab changes nothing, so its icon keeps the white tint it got when it
            // was selected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The order of addFragment calls fixes the page indexes. "Concepts" is page 0 and gets the
     * book icon, and "Q & A" is page 1 and gets the question icon.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Holds two parallel lists that addFragment keeps at the same length. A position therefore
     * indexes both the fragment and its title.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Valid positions run from 0 to getCount() - 1. A position outside that range throws
            // IndexOutOfBoundsException from the list.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count is simply the number of addFragment calls. It is two here, which is
            // what the tab icon indexes in initComponent rely on.
            return mFragmentList.size();
        }

        /**
         * Nothing here notifies the pager. Pages are meant to be added before setAdapter, as
         * setupViewPager does.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same index as getItem, so a title stays paired with the fragment that was
            // added in the same call.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Shows a fixed set of questions as expandable groups, each with a single child that holds its
     * answer. A button expands or collapses every group, and another button reorders the questions
     * at random.
     */
    public static class QAFragment extends Fragment {
        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Holds the group order as shown. shuffle reorders this list in place.
         */
        List<String> listDataHeader;
        /**
         * Keyed by the question text, not by position. Reordering listDataHeader therefore leaves
         * each answer stored under its own question.
         */
        HashMap<String, List<String>> listDataChild;

        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            // The arguments bundle is empty, so this fragment reads no input from its arguments.
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            LinearLayout root = binding.getRoot();
            // Declared final because the expand/collapse click listener below reads it to change
            // its label.
            final Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // preparing list data
            prepareListData();

            // Each press reshuffles the current order again instead of restoring the original
            // order.
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            // prepareListData has to run first. If it didn't, null lists would be handed to the
            // adapter.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            // setting list adapter
            expandableListView.setAdapter(expandableQAListAdapter);
            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group count is read from the adapter at click time, so it is 29 for the
                    // list built in prepareListData.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    // Group 0 alone decides the direction. If the user opened only group 5, group
                    // 0 is closed, so a press expands all groups. If only group 0 is open, a press
                    // collapses all of them.
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            // The label names the next action: after collapsing, the button offers
                            // "Expand All".
                            expandAllButton.setText("Expand All");
                        }

                    } else {
                        for (int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All");
                        }
                    }
                    // Asks the adapter to refresh its rows after the bulk expand or collapse.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            return root;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Drops the view binding once the view is gone, because the fragment object can
            // outlive its view and would otherwise keep the old view hierarchy referenced.
            binding = null;
        }


        private void shuffle() {
            // Collections.shuffle permutes the header list in place. The answers are not touched,
            // because they are looked up by question text.
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        private void prepareListData() {
            // Both collections are built anew each time the view is created, so a recreated view
            // starts in the original order again.
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // Entry i of this array is paired with entry i of answers. The two arrays must stay
            // the same length and in the same order.
            String[] questions = {
                    "What is earthquake engineering?",
                    "What are the primary goals of earthquake engineering?",
                    "What is seismic design?",
                    "What is a seismic hazard assessment?",
                    "What is the difference between a seismic zone and a seismic design category?",
                    "What are the key factors in designing earthquake-resistant structures?",
                    "What is the role of base isolators in earthquake engineering?",
                    "What is the purpose of damping devices in buildings?",
                    "What are seismic retrofitting techniques?",
                    "How does soil liquefaction affect buildings during an earthquake?",
                    "What is the importance of building codes in earthquake engineering?",
                    "How do engineers determine the appropriate foundation design for earthquake-prone areas?",
                    "What are the different types of seismic loads considered in structural design?",
                    "What is the difference between elastic and inelastic deformation in earthquake engineering?",
                    "What is a fault line and how does it relate to earthquakes?",
                    "How do engineers use earthquake simulation and modeling?",
                    "What is the role of seismic isolators in protecting structures?",
                    "How can buildings be designed to minimize earthquake damage?",
                    "What is the role of non-structural elements in earthquake engineering?",
                    "How do engineers assess and mitigate the risk of building collapse?",
                    "What are the effects of ground shaking on buildings?",
                    "What is a performance-based seismic design?",
                    "How does earthquake engineering address the safety of critical infrastructure?",
                    "What is the role of advanced materials in earthquake-resistant design?",
                    "How does the time history analysis method work in earthquake engineering?",
                    "What is the significance of structural redundancy in earthquake-resistant design?",
                    "How are high-rise buildings designed to withstand earthquakes?",
                    "What are the challenges of earthquake engineering in developing countries?",
                    "How does the design of bridges and overpasses account for seismic activity?"
            };

            // Each answer belongs to the question at the same index. If this array were shorter,
            // the loop below would throw ArrayIndexOutOfBoundsException, and if it were longer,
            // the extra answers would be ignored.
            String[] answers = {
                    "Earthquake engineering is the field of civil engineering focused on designing structures and systems to withstand the effects of seismic activity and minimize damage during earthquakes.",
                    "The primary goals of earthquake engineering are to ensure the safety of structures, protect human lives, and reduce economic losses caused by earthquakes.",
                    "Seismic design involves creating structures that can resist seismic forces by considering factors like building materials, structural systems, and design codes.",
                    "A seismic hazard assessment evaluates the likelihood and potential impact of earthquakes on a specific location, helping to guide the design of earthquake-resistant structures.",
                    "A seismic zone is a geographical area classified based on the expected level of seismic activity, while a seismic design category is a classification used in building codes to determine the design requirements for structures.",
                    "Key factors in designing earthquake-resistant structures include structural strength, flexibility, damping, foundation design, and adherence to building codes.",
                    "Base isolators are devices installed between a building's foundation and superstructure to absorb and reduce seismic forces, allowing the building to move independently of ground motion.",
                    "Damping devices help to dissipate the energy from seismic forces, reducing the amount of sway and vibrations experienced by a building during an earthquake.",
                    "Seismic retrofitting involves strengthening existing structures to improve their earthquake resistance through methods like adding braces, strengthening foundations, and reinforcing walls.",
                    "Soil liquefaction occurs when saturated soil loses its strength due to shaking, potentially leading to ground settlement and compromising the stability of buildings.",
                    "Building codes provide guidelines and requirements for designing earthquake-resistant structures, ensuring that new and existing buildings can withstand seismic forces.",
                    "Engineers determine the appropriate foundation design based on factors like soil conditions, building weight, and seismic activity to ensure stability during an earthquake.",
                    "Different types of seismic loads include lateral forces, vertical forces, and torsional forces, which need to be considered in the structural design to ensure stability.",
                    "Elastic deformation refers to reversible changes in a structure under seismic loads, while inelastic deformation involves permanent changes and potential damage.",
                    "A fault line is a fracture in the Earth's crust where seismic activity occurs, and it plays a crucial role in determining the potential location and intensity of earthquakes.",
                    "Engineers use earthquake simulation and modeling to predict how structures will behave during an earthquake, helping to improve design and safety measures.",
                    "Seismic isolators protect structures by allowing them to move independently of ground motion, reducing the transfer of seismic forces to the building.",
                    "Buildings can be designed to minimize earthquake damage by using flexible materials, strengthening critical structural elements, and incorporating damping systems.",
                    "Non-structural elements, such as partition walls and ceilings, must be designed to withstand seismic forces to prevent injury and damage during an earthquake.",
                    "Engineers assess and mitigate the risk of building collapse by evaluating structural integrity, ensuring compliance with building codes, and using advanced design techniques.",
                    "Ground shaking affects buildings by inducing forces that can lead to structural damage, including cracking, tilting, and potential collapse.",
                    "Performance-based seismic design focuses on ensuring that a building performs adequately during an earthquake, based on criteria such as safety, functionality, and repairability.",
                    "Earthquake engineering addresses the safety of critical infrastructure by designing and reinforcing essential facilities like hospitals, bridges, and utilities to withstand seismic events.",
                    "Advanced materials, such as high-strength concrete and steel, play a significant role in earthquake-resistant design by providing enhanced strength and flexibility.",
                    "The time history analysis method involves simulating a structure's response to specific earthquake ground motion records, allowing engineers to evaluate performance under various scenarios.",
                    "Structural redundancy involves incorporating additional structural elements to provide backup support, improving a building's ability to withstand seismic forces.",
                    "High-rise buildings are designed to withstand earthquakes through techniques like base isolators, damping systems, and flexible structural systems that allow controlled movement.",
                    "Challenges in earthquake engineering for developing countries include limited resources, less stringent building codes, and a lack of expertise and technology.",
                    "The design of bridges and overpasses for seismic activity involves using expansion joints, seismic bearings, and flexible connections to accommodate ground movement and prevent collapse."
            };

            // The loop is driven by the number of questions, so questions.length sets the group
            // count.
            for (int i = 0; i < questions.length; i++) {
                listDataHeader.add(questions[i]);
                // Each group gets its own single-element list, so every group has exactly one
                // child row.
                List<String> answer = new ArrayList<>();
                answer.add(answers[i]);
                // If a question text appeared twice, the header would be listed twice while the
                // later put replaced the first answer for both entries.
                listDataChild.put(questions[i], answer);
            }
        }
    }

    /**
     * Shows posts of one category fetched page by page from the API. It loads page 1 on creation,
     * loads the next page when the scroll view reaches its bottom, and reloads page 1 on
     * swipe-to-refresh.
     */
    public static class OnlinePostsFragment extends Fragment {
        private FragmentCategoryPostLayoutBinding binding;
        private List<PostModel> postList;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        private Enum layoutType;
        /**
         * The category sent with every page request through ApiRequests.buildCategoryPosts.
         */
        private int categoryId = 14;
        /**
         * The last page requested. The scroll listener increments it before a load, and the error,
         * failure and offline paths step it back for scroll loads so the same page is asked for
         * again.
         */
        private int pageNumber = 1;
        /**
         * Gates scroll paging. It becomes true after a non-empty page and false after an empty
         * page or a 400 response.
         */
        private Boolean canLoadMore = false;
        /**
         * Blocks a second scroll load while one is pending. It is set by the scroll listener and
         * reset when a page arrives, the server refuses, the call fails or there is no connection.
         */
        private Boolean isDataLoading = false;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);
            // The request is only enqueued here. Its callback runs after this method returns, by
            // which time postList and the adapter below exist.
            loadCategoryPosts(1, true);
            initListener();
            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // With nested scrolling off, the surrounding NestedScrollView does the scrolling, so
            // its scroll listener can see the bottom of the list and drive paging.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {
                    // Only a tap on the row's parent_view opens the post. Taps reported for other
                    // child views are ignored.
                    if (view.getId() == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        // PostDetailActivity receives the post id and its rendered title under the
                        // keys post_id and page_title.
                        bundle.putInt("post_id", postList.get(position).getId());
                        bundle.putString("page_title", postList.get(position).getTitle().getRendered());
                        startActivity(new Intent(OnlinePostsFragment.this.getActivity(), PostDetailActivity.class).putExtras(bundle));
                    }
                }
            });

            // Attached last, once the adapter and list are in place, because it reads canLoadMore
            // and isDataLoading, which the load callbacks set.
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());
            return binding.getRoot();
        }

        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        private void initListener() {
            binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        }


        /**
         * Starts over from page 1 and replaces the list. The refresh spinner is dismissed right
         * away, and page 1's shimmer stands in as the loading indicator.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * Page 1 is the start of a fresh listing. It hides the list and the empty view and shows
         * the shimmer until a response arrives. isFirstTimeLoad decides whether a non-empty
         * response replaces the current posts or is appended to them. With no connection, no
         * request is sent, the no-internet layout is shown and a scroll load ends.
         */
        private void loadCategoryPosts(int page_number, final Boolean isFirstTimeLoad) {
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // Only page 1 swaps the list for the shimmer. Later pages keep the list visible
                // and rely on the progress bar shown by the scroll listener.
                if (page_number == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                // The page number sent is the argument, not the field. The scroll listener passes
                // the already incremented field value.
                HashMap<String, String> apiParams = ApiRequests.buildCategoryPosts(categoryId, page_number);
                Call<List<PostModel>> postsCall = ApiClient.getInstance().getApiInterface().getPosts(apiParams);
                postsCall.enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A non-empty page allows more paging. For example, a refresh that
                                // returns 10 posts clears and refills the list to 10, and a scroll
                                // page that returns 10 more grows a 20-post list to 30.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;
                                    if (isFirstTimeLoad) {
                                        postList.clear();
                                    }
                                    postList.addAll(response.body());
                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    // Both shimmer views are hidden, even though only the linear
                                    // one is shown by this fragment's page-1 path.
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
                                    if (postList.size() == 0) {
                                        // The empty view is cleared before one is added, so
                                        // repeated empty page-1 responses don't stack copies.
                                        binding.emptyListLayout.removeAllViews();
                                        binding.emptyListLayout.addView(setEmptyLayout(OnlinePostsFragment.this.getActivity(), getString(R.string.no_data)));
                                        binding.emptyListLayout.setVisibility(View.VISIBLE);
                                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.postRecycler.setVisibility(View.GONE);
                                    } else {
                                        binding.postRecycler.setVisibility(View.VISIBLE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                    }
                                    // Stops scroll paging until a later non-empty response sets it
                                    // true again, for example after a refresh.
                                    canLoadMore = false;
                                }
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            // A 400 response ends paging quietly: no warning is shown and
                            // pageNumber is not stepped back.
                            if (response.code() == 400) {
                                isDataLoading = false;
                                canLoadMore = false;
                                binding.progressBar.setVisibility(View.GONE);
                            } else {
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                // For scroll loads the page number is rolled back and canLoadMore
                                // is left alone, so the next scroll retries the same page. For
                                // example, a failed page 4 leaves pageNumber at 3, and the next
                                // scroll asks for 4 again.
                                if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                            }
                        }
                    }

                    // A failed call restores the views the same way as an error response, steps
                    // back the page number for scroll loads and shows the failure warning.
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
                // Same rollback as the failure paths. A scroll load for page 5 made offline leaves
                // pageNumber at 4.
                if (!isFirstTimeLoad) {
                    pageNumber = page_number - 1;
                }
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                binding.noInternetLayout.setVisibility(View.VISIBLE);
            }
        }

        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Only positive scroll offsets can start a load, so scroll events at the very
                    // top never request another page.
                    if (scrollY > 0) {
                        // Loads the next page only when the view cannot scroll further down, more
                        // pages may exist and no load is pending.
                        if (!scrollView.canScrollVertically(130) && canLoadMore && !isDataLoading) {
                            // Set before the request, so scroll events that arrive while it is
                            // pending cannot start duplicate loads of the same page.
                            isDataLoading = true;
                            binding.progressBar.setVisibility(View.VISIBLE);
                            // Incremented before the call, because loadCategoryPosts takes the
                            // page to fetch. The failure paths undo this step.
                            pageNumber = pageNumber + 1;
                            loadCategoryPosts(pageNumber, false);
                        }
                    }
                }
            };
        }
    }

    /**
     * Lists fixed article titles. Tapping a title opens DetailActivity with the page address that
     * belongs to that title.
     */
    public static class OfflinePostsFragment extends Fragment {

        private ListView listView;
        private ArrayList<String> stringArrayList;
        private ListViewAdapter adapter;
        /**
         * The text of the last tapped row. It is compared against the titles added in setData.
         */
        private String selected;

        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);
            listView = view.findViewById(R.id.list_item);

            // setData must run before the adapter is created, because the adapter is given
            // stringArrayList.
            setData();

            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Rows are matched by exact title text, not by position. A title changed in
                    // setData but not here opens nothing.
                    selected = listView.getItemAtPosition(position).toString();

                    // Every branch sends the row position as id, a page address and the adapter's
                    // item as value. The checks are independent ifs, and at most one matches
                    // because all the titles differ. For example, tapping the second row sends id
                    // 1 and the second numbered page.
                    if (selected.equals("Seismic Risk of Structures and the Economic Issues of Earthquakes")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/5_earthquake_engg/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Assessment of Seismic Hazard of Territory")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/5_earthquake_engg/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("A Cognitive Look at Geotechnical Earthquake Engineering: Understanding the Multidimensionality of the Phenomena.")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/5_earthquake_engg/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Full-Wave Ground Motion Forecast for Southern California")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/5_earthquake_engg/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Seismic Performance of Historical and Monumental Structures")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/5_earthquake_engg/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Dynamic Behaviour of the Confederation Bridge under Seismic Loads")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/5_earthquake_engg/6.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Seismic Performance Evaluation of Corroded Reinforced Concrete Structures by Using Default and User-Defined Plastic Hinge Properties")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/5_earthquake_engg/7.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Mechanical Characterization of Laminated Rubber Bearings and Their Modelling Approach")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/5_earthquake_engg/8.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                }
            });
            return view;
        }

        /**
         * The order here sets the row positions passed as id. Each title must also match one of
         * the strings checked in the click listener.
         */
        private void setData() {
            stringArrayList = new ArrayList<>();
            stringArrayList.add("Seismic Risk of Structures and the Economic Issues of Earthquakes");
            stringArrayList.add("Assessment of Seismic Hazard of Territory");
            stringArrayList.add("A Cognitive Look at Geotechnical Earthquake Engineering: Understanding the Multidimensionality of the Phenomena.");
            stringArrayList.add("Full-Wave Ground Motion Forecast for Southern California");
            stringArrayList.add("Seismic Performance of Historical and Monumental Structures");
            stringArrayList.add("Dynamic Behaviour of the Confederation Bridge under Seismic Loads");
            stringArrayList.add("Seismic Performance Evaluation of Corroded Reinforced Concrete Structures by Using Default and User-Defined Plastic Hinge Properties");
            stringArrayList.add("Mechanical Characterization of Laminated Rubber Bearings and Their Modelling Approach");
        }
    }
}
