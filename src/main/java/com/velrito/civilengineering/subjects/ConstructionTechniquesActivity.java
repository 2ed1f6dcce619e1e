/*
 * Shows a two-tab study screen for construction techniques: a list of topic titles that open
 * article pages, and a static question-and-answer list. The activity builds a pager adapter that
 * holds one instance of each page fragment, binds the tab strip to it, and recolors the tab icons
 * as the selection moves. The topic fragment maps each clicked title to a page address and passes
 * that address, the row position and the adapter's item to DetailActivity. The Q & A fragment
 * turns parallel question and answer arrays into a header list and a map, and offers shuffling and
 * expand-or-collapse-all. A separate online fragment pages posts of one category from a remote API
 * as the user scrolls to the bottom, tracking the page number and two load flags across
 * asynchronous callbacks.
 */
package com.velrito.civilengineering.subjects;

import android.content.Intent;
import android.graphics.Color;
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
 * Keeps the pager, its tab strip and their adapter as fields. All three are assigned once, from
 * onCreate through initComponent, and are not replaced afterwards.
 */
public class ConstructionTechniquesActivity extends BaseActivity {
    private ViewPager view_pager;
    private TabLayout tab_layout;
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the view_pager and tab_layout views, because initComponent looks
        // them up right after this and uses them without a null check.
        setContentView(R.layout.activity_tabs_text_icon);

        initComponent();
    }

    /**
     * Order matters here. The adapter has to be set on the pager before setupWithViewPager, since
     * the tab strip builds one tab per adapter page at that moment. getTabAt(0) and getTabAt(1)
     * then rely on the two pages added in setupViewPager; with fewer pages one of them would be
     * null and the icon calls would throw.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        setupViewPager(view_pager);

        tab_layout.setupWithViewPager(view_pager);
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // The first tab opens selected, so its icon starts white and the other grey. The listener
        // below recolors them only when the selection changes: white for the selected tab, grey
        // for the one left.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), android.graphics.PorterDuff.Mode.SRC_IN);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), android.graphics.PorterDuff.Mode.SRC_IN);
            }

            // Tapping the tab that is already selected changes nothing, so its icon keeps the
            // white filter it got when it was selected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Pages appear in the order they are added: position 0 is the concept list and position 1 the
     * Q & A. initComponent assumes that order when it sets the book and question icons. The titles
     * given here become the tab labels through getPageTitle.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Holds fragments and titles in two parallel lists that addFragment always appends to
     * together, so index n in one matches index n in the other. getItem, getCount and getPageTitle
     * all read by that shared position. The fragments are created up front and handed back as
     * stored, rather than being built on demand inside getItem.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance for the page. A position outside 0 to size minus 1
            // throws IndexOutOfBoundsException from the list.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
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
     * Shows a fixed set of question-and-answer pairs in an expandable list, one group per question
     * with its single answer as the only child. The data is rebuilt from the arrays every time the
     * view is created.
     */
    public static class QAFragment extends Fragment{

        /**
         * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold on to a
         * view tree that has already been torn down.
         */
        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * listDataHeader fixes the order of the groups. listDataChild maps each question's text to
         * its answers, so the order of the questions can change without touching the map.
         */
        List<String> listDataHeader;
        HashMap<String, List<String>> listDataChild;

        public QAFragment() {
            // Required empty public constructor
        }

        /**
         * Attaches an empty argument bundle. Nothing in this class reads it.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // The view is inflated without attaching it to the container, because the fragment
            // machinery adds the returned root view itself.
            binding = FragmentQaExpandListBinding.inflate(inflater,container,false);
            View view = binding.getRoot();
            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // prepareListData must run before the adapter is created below, because it assigns the
            // fresh header list and map that are handed to the adapter.
            prepareListData();

            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shuffle();
                }
            });

            // get the listview
            expandableListView = binding.expandableListView;

            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);

            // setting list adapter
            expandableListView.setAdapter(expandableQAListAdapter);

            // The direction is chosen by group 0 alone: if that group is open, every group
            // collapses; otherwise every group expands. Example: with group 0 open and groups 1
            // and 2 closed, one press collapses all three and the label reads Expand All. The
            // label is set inside the loops, so with zero groups it stays unchanged.
            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The group count is read from the list's adapter on each press, so a change
                    // in the number of questions is picked up without extra code.
                    int groupCount =expandableListView.getExpandableListAdapter().getGroupCount();
                    if (expandableListView.isGroupExpanded(0)){
                        for (int i =0;i<groupCount;i++){
                            expandableListView.collapseGroup(i);
                            expandAllButton.setText("Expand All");
                        }
                    }else {
                        for (int i =0;i<groupCount;i++){
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All");
                        }
                    }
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
         * Reorders the question list in place with Collections.shuffle. listDataChild is keyed by
         * question text rather than by position, so after the reorder every question still maps to
         * its own answer.
         */
        private void shuffle(){
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }
        /*
         * Preparing the list data
         */
        private void prepareListData() {
            // Both collections are created fresh, so calling this again replaces the earlier data
            // instead of appending to it.
            listDataHeader = new ArrayList<String>();
            listDataChild = new HashMap<String, List<String>>();

            // que and ans are parallel arrays: the answer at index i belongs to the question at
            // index i. A pair has to be added or removed in both arrays at the same position.
            String[] que = {"What is meant by construction techniques?",
                    "What are the different types of construction techniques?",
                    "What is modular construction?",
                    "What is prefabrication in construction?",
                    "What is the importance of construction equipment in building projects?",
                    "What are the types of construction equipment?",
                    "What is an excavator used for?",
                    "What is a bulldozer?",
                    "What is the function of a tower crane in construction?",
                    "What is scaffolding?",
                    "What are the types of scaffolding?",
                    "What is formwork in construction?",
                    "What is the difference between formwork and scaffolding?",
                    "What are the types of formwork?",
                    "What is concrete curing?",
                    "What are the methods of concrete curing?",
                    "What is shotcrete?",
                    "What is slip form construction?",
                    "What is the role of heavy machinery in earthworks?",
                    "What is trenching in construction?",
                    "What is the function of a backhoe loader?",
                    "What is asphalt paving?",
                    "What is the use of a concrete mixer in construction?",
                    "What is compaction in construction?",
                    "What equipment is used for soil compaction?",
                    "What is grading in construction?",
                    "What is a grader used for?",
                    "What is dewatering in construction?",
                    "What are the methods of dewatering?",
                    "What are green construction techniques?"
            };

            String[] ans = {
                    "Construction techniques are the methods and processes used to build structures, involving materials, equipment, and practices.",
                    "Different types of construction techniques include traditional construction, modular construction, prefabrication, and slip form construction.",
                    "Modular construction involves constructing sections of a building off-site and assembling them on-site.",
                    "Prefabrication is the process of manufacturing building components off-site in a factory and transporting them to the construction site for assembly.",
                    "Construction equipment is important because it increases efficiency, reduces labor costs, and ensures safety in building projects.",
                    "Types of construction equipment include excavators, bulldozers, cranes, concrete mixers, and compactors.",
                    "An excavator is used for digging trenches, foundations, and handling large materials on construction sites.",
                    "A bulldozer is a powerful machine used for pushing large quantities of soil, sand, and debris during earthmoving tasks.",
                    "A tower crane is used for lifting and moving heavy materials like steel, concrete, and large equipment at high-rise construction sites.",
                    "Scaffolding is a temporary structure used to support workers and materials during the construction, maintenance, and repair of buildings.",
                    "Types of scaffolding include single scaffolding, double scaffolding, cantilever scaffolding, and suspended scaffolding.",
                    "Formwork is a temporary mold into which concrete is poured and allowed to harden, used to shape the structure.",
                    "Formwork is used to support fresh concrete until it hardens, while scaffolding is used to support workers and materials during construction.",
                    "Types of formwork include timber formwork, steel formwork, aluminum formwork, and plastic formwork.",
                    "Concrete curing is the process of maintaining moisture in freshly poured concrete to ensure proper hydration and strength development.",
                    "Methods of concrete curing include water curing, membrane curing, steam curing, and chemical curing.",
                    "Shotcrete is a method of applying concrete by spraying it at high velocity onto a surface, often used for tunnel linings and slopes.",
                    "Slip form construction is a method of continuous pouring of concrete into moving formwork to create tall structures like towers and silos.",
                    "Heavy machinery such as bulldozers, excavators, and loaders are essential in earthworks for grading, trenching, and excavation.",
                    "Trenching is the process of digging narrow, long holes or channels for laying pipes, cables, or foundations in construction.",
                    "A backhoe loader is a versatile machine used for digging, trenching, and material handling in construction sites.",
                    "Asphalt paving is the process of laying asphalt to create roads, highways, parking lots, and airport runways.",
                    "A concrete mixer is used to combine cement, aggregates, and water to produce fresh concrete for construction purposes.",
                    "Compaction is the process of reducing air voids in soil or materials to increase their density and strength.",
                    "Soil compaction equipment includes rollers, compactors, and rammers.",
                    "Grading is the process of leveling the ground for a construction project by moving soil and creating a smooth surface.",
                    "A grader is used to level and smooth the ground, particularly in road construction and earthmoving projects.",
                    "Dewatering is the process of removing groundwater or surface water from a construction site to maintain dry working conditions.",
                    "Methods of dewatering include sump pumping, wellpoint systems, and using drainage trenches.",
                    "Green construction techniques focus on using sustainable materials, energy-efficient methods, and minimizing waste and environmental impact."
            };

            // The bound 30 is the length both arrays have now. Adding a pair means raising it, and
            // shortening either array below 30 throws ArrayIndexOutOfBoundsException. Each
            // question gets its own one-element answer list. A repeated question would appear
            // twice in the header list but keep only the later answer in the map.
            for (int i = 0; i < 30; i++) {
                listDataHeader.add(que[i]);
                List<String> nowData = new ArrayList<String>();
                nowData.add(ans[i]);
                listDataChild.put(que[i], nowData);
            }
        }
    }

    /**
     * Loads posts of the category in categoryId from the remote API into a vertical list. It adds
     * one page each time the user scrolls to the bottom, and swipe-to-refresh starts over from
     * page 1.
     */
    public static class OnlinePostsFragment extends Fragment {

        /**
         * pageNumber holds the last page requested. The scroll listener raises it before each
         * request, and the failure paths lower it back so the same page is asked for again.
         */
        private int categoryId = 12, pageNumber = 1;
        /**
         * isDataLoading blocks a second scroll load while one is pending. canLoadMore turns on
         * when a page returns posts and turns off when a page is empty or the server answers 400,
         * which stops scroll loads at the end of the data.
         */
        private Boolean isDataLoading = false, canLoadMore = false;
        private List<PostModel> postList;
        private Enum layoutType;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        private FragmentCategoryPostLayoutBinding binding;

        public OnlinePostsFragment() {
            // required empty constructor
        }

        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            // This only enqueues the first-page request and wires up the refresh listener. The
            // callbacks read postList, the adapter and the binding; the binding already exists,
            // and the list and adapter are created in the lines below.
            loadCategoryPosts(1, true);
            initListener();

            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // Nested scrolling is turned off so the RecyclerView scrolls as part of the outer
            // NestedScrollView. That outer view's scroll listener is what drives paging.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);
            // Only taps on a view whose id is parent_view open a post. The post's id and its
            // rendered title are passed to PostDetailActivity as post_id and page_title.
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

        /**
         * Starts over at page 1 with isFirstTimeLoad true, so the list is cleared when the new
         * first page arrives. The refresh spinner is hidden at once, not when the response comes,
         * and the shimmer shown for page 1 takes its place.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing())
                binding.swipeRefresh.setRefreshing(false);
        }

        /**
         * The pageNumber parameter shadows the field: the request uses the parameter, while the
         * rollbacks write the field through this or OnlinePostsFragment.this. isFirstTimeLoad
         * decides two things: whether a non-empty reply replaces the list or appends to it, and
         * whether a failure lowers the stored page number.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            // Without a connection no request is made. The no-internet layout is shown, the list
            // keeps whatever it already held, and a scroll load ends.
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // Only a first-page request hides the list and shows the shimmer placeholder.
                // Later pages keep the list visible under the progress bar that the scroll
                // listener has already shown.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }
                // The request parameters come from ApiRequests, built from the category and the
                // page number passed in, not from the field.
                HashMap<String, String> jsonParams = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                Call<List<PostModel>> apiCall = ApiClient.getInstance().getApiInterface().getPosts(jsonParams);
                apiCall.enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A non-empty page. On a first load the list is cleared before
                                // adding, so a refresh does not duplicate posts; on later pages
                                // the new posts are appended to those already shown.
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
                                // Cleared on this successful-body path and on the error paths,
                                // which is what lets the scroll listener ask for the next page.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else if (response.code() == 400) {
                            isDataLoading = false;
                            canLoadMore = false;
                            binding.progressBar.setVisibility(View.GONE);
                        } else {
                            // Any other error status shows the shared failure warning, leaves the
                            // list as it was and ends the pending load.
                            isDataLoading = false;
                            binding.progressBar.setVisibility(View.GONE);
                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.postRecycler.setVisibility(View.VISIBLE);
                            // Rolls the field back so the next scroll asks for the same page
                            // again. Example: after page 2 has loaded, a scroll raises the field
                            // to 3; if page 3 fails it drops back to 2, and the next scroll
                            // requests 3 again. A first load leaves it alone, since the field is
                            // already 1 there.
                            if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                            AppHelper.failedWarning(getContext(), binding.getRoot());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        // The same check as in onResponse: with no activity the fragment is
                        // detached, and nothing is drawn.
                        if (getActivity() == null) return;
                        // A transport failure, or a reply that could not be converted, ends the
                        // load the same way as an error status. The shimmer is hidden, the list is
                        // shown, the page is rolled back for a scroll load, and the failure
                        // warning appears.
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
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                if (!isFirstTimeLoad) this.pageNumber--;
            }
        }

        /**
         * Loads the next page only when four things hold: the view has moved off the top, it
         * cannot scroll further down, the last page reported more posts, and no load is pending.
         * canScrollVertically with a positive direction asks about scrolling down, so false means
         * the bottom has been reached.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > 0 && !nestedScrollView.canScrollVertically(130) && canLoadMore && !isDataLoading) {
                        // The flag is set before the request so that further scroll events at the
                        // bottom do not start a second load. The paths in loadCategoryPosts that
                        // end a load clear it again.
                        isDataLoading = true;
                        binding.progressBar.setVisibility(View.VISIBLE);
                        pageNumber++;
                        loadCategoryPosts(pageNumber, false);
                    }
                }
            };
        }
    }

    /**
     * Lists the topic titles built in setData and opens DetailActivity with a page address chosen
     * by the clicked title.
     */
    public static class OfflinePostsFragment extends Fragment {
        private ListView listView;
        /**
         * Holds the text of the last clicked row. It is set and read within the same click.
         */
        private String selected;
        private ListViewAdapter adapter;
        private ArrayList<String> messageArray;

        public OfflinePostsFragment() {
        }

        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The fragment_gifts layout must contain a ListView with the id list_item.
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);
            listView = view.findViewById(R.id.list_item);

            // setData runs first so that messageArray exists when it is handed to the adapter.
            setData();
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, messageArray);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Matching goes by the row's text, taken from the list's item at the clicked
                    // position. Each title in setData therefore needs an identical string in one
                    // of the checks below.
                    selected = listView.getItemAtPosition(i).toString();

                    // Each title is tested with its own if, not else-if, and equals is exact and
                    // case-sensitive. A row starts only one DetailActivity because no two checks
                    // accept the same row. Each intent carries the row position as id, the page
                    // address as url and the adapter's item at that position as value. A title
                    // that no check matches opens nothing.
                    if (selected.equals("Concrete Technology")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/construction_techniques/1.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Manufacturing Of Cement")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/construction_techniques/2.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Manufacturing of concrete")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/construction_techniques/3.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Transporting of concrete")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/construction_techniques/4.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Construction Practices")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/construction_techniques/5.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Foundation")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/construction_techniques/6.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    // "Stone Masonry" is listed twice: the first row opens this page, later rows
                    // the asset page further down.
                    if (selected.equals("Stone Masonry") && i == messageArray.indexOf(selected)) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/construction_techniques/7.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    // This title differs from Brick Masonry further down only in case, and equals
                    // tells the two apart. This row, at position 7, opens the numbered web page;
                    // the other, at position 19, opens a bundled asset page.
                    if (selected.equals("Brick masonry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/construction_techniques/8.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Damp Proof Course")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/construction_techniques/9.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Floors")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/construction_techniques/10.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Scaffolding")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/construction_techniques/11.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Trusses")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/construction_techniques/12.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Roof Finishing")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/construction_techniques/13.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    // The match is exact, so the row Acoustics and Noise Control of Buildings does
                    // not also trigger this check.
                    if (selected.equals("Acoustics")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/construction_techniques/14.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Sub Structure Construction")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/construction_techniques/15.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Super Structure Construction")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/construction_techniques/16.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Construction Equipment")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/construction_techniques/17.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    // This closes the run in which row positions 0 through 17 map, in list order,
                    // to web pages numbered 1 through 18. The checks after it take their addresses
                    // from other sources.
                    if (selected.equals("Equipment for concrete mixing")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/construction_techniques/18.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    // This is the counterpart of the first Stone Masonry check. Only the later
                    // copy, at position 18, differs from indexOf's result of 6, so it opens a page
                    // bundled in the app's assets instead.
                    if (selected.equals("Stone Masonry") && i != messageArray.indexOf(selected)) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil1/64.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Brick Masonry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil1/65.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    // Plastering's check sits here, between Brick Masonry and Pointing, although
                    // setData adds it as the last row. The order of the checks carries no meaning,
                    // because each one accepts a single exact title.
                    if (selected.equals("Plastering")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil1/66.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Pointing")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil1/67.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Flooring")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil1/68.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Upper Floors")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil1/69.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    // This matches only the exact text Roof, not Roof Finishing or Measuring a
                    // Roof.
                    if (selected.equals("Roof")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil1/70.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Doors And Windows")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil1/71.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Types Of Doors")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil1/72.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Types Of Windows")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil1/73.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Lintels")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil1/74.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Stairs")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil1/75.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Dampness and Its Prevention")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil1/76.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Cost Effective Construction Techniques In Mass Housing Schemes")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil1/77.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    // The longer Mass Housing title fails this exact comparison, so each of the
                    // two Cost Effective rows opens only its own page.
                    if (selected.equals("Cost Effective Construction Techniques")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil1/78.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    // The remaining checks mix bundled asset pages from several asset folders with
                    // web pages. Each address is fixed per title, so the address numbers do not
                    // follow the row positions.
                    if (selected.equals("A Non-stop Method for Building Concrete Structures")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/30.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("What is a Lacquer Based Paint?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/31.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Safety Standards for Construction Equipment")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/32.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Construction Waste Recycling")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/55.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Under Cover: Cloaks And Claddings For Buildings")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/60.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Tilt Up Concrete Construction")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/61.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Small Green Footprints")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/62.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Common Roofing Materials used for Construction")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/74.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Metal Roofing Materials for Residences")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/81.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Sound Proof Construction Techniques")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/96.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Construction Joints")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/98.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Marble Products")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/99.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Measuring a Roof")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/113.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Acoustics and Noise Control of Buildings")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/118.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Dealing with Asbestos Abatement")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/121.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Reusing Formwork for Concrete")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/124.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("How to Repair Concrete Cracks")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil3/12.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    // This title and the next two open web pages under a separate path rather than
                    // bundled assets.
                    if (selected.equals("How To Check Suitability Of Water For Concrete Mixing?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/advanced_concepts/23.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Whether Or Not To Select Concrete For Construction?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/advanced_concepts/25.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Splitting Tensile Strength Test Of Concrete (Is-516)")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/advanced_concepts/18.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    // This title and the next one go back to bundled asset pages. The two after
                    // them open web pages, and the last check opens another bundled page.
                    if (selected.equals("What Are Construction Crushers")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/69.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Asphalt Shingles")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/97.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("How To Use Needle Vibrator Efficiently?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/advanced_concepts/37.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("What Are The Properties Of Air Entrained Concrete?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/advanced_concepts/30.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                    if (selected.equals("Benefits of Air-entrained Concrete")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil3/15.htm");
                        intent.putExtra("value", adapter.getItem(i));

                        startActivity(intent);
                    }
                }
            });

            return view;
        }

        /**
         * Builds the 58 row titles in display order. A row's position here becomes the id passed
         * to DetailActivity, and its exact text must match a check in the click listener.
         */
        private void setData() {

            messageArray = new ArrayList<>();
            messageArray.add("Concrete Technology");
            messageArray.add("Manufacturing Of Cement");
            messageArray.add("Manufacturing of concrete");
            messageArray.add("Transporting of concrete");
            messageArray.add("Construction Practices");
            messageArray.add("Foundation");
            // Stone Masonry appears here at position 6 and again at position 18. The click
            // listener tells the two apart with indexOf, so another copy placed before position 6
            // would change which row opens which page.
            messageArray.add("Stone Masonry");
            messageArray.add("Brick masonry");
            messageArray.add("Damp Proof Course");
            messageArray.add("Floors");
            messageArray.add("Scaffolding");
            messageArray.add("Trusses");
            messageArray.add("Roof Finishing");
            messageArray.add("Acoustics");
            messageArray.add("Sub Structure Construction");
            messageArray.add("Super Structure Construction");
            messageArray.add("Construction Equipment");
            messageArray.add("Equipment for concrete mixing");
            messageArray.add("Stone Masonry");
            // This entry differs from Brick masonry at position 7 only in case, and each of the
            // two has its own check.
            messageArray.add("Brick Masonry");
            messageArray.add("Pointing");
            messageArray.add("Flooring");
            messageArray.add("Upper Floors");
            messageArray.add("Roof");
            messageArray.add("Doors And Windows");
            messageArray.add("Types Of Doors");
            messageArray.add("Types Of Windows");
            messageArray.add("Lintels");
            messageArray.add("Stairs");
            messageArray.add("Dampness and Its Prevention");
            messageArray.add("Cost Effective Construction Techniques In Mass Housing Schemes");
            messageArray.add("Cost Effective Construction Techniques");
            messageArray.add("A Non-stop Method for Building Concrete Structures");
            messageArray.add("What is a Lacquer Based Paint?");
            messageArray.add("Safety Standards for Construction Equipment");
            messageArray.add("Construction Waste Recycling");
            messageArray.add("Under Cover: Cloaks And Claddings For Buildings");
            messageArray.add("Tilt Up Concrete Construction");
            messageArray.add("Small Green Footprints");
            messageArray.add("Common Roofing Materials used for Construction");
            messageArray.add("Metal Roofing Materials for Residences");
            messageArray.add("Sound Proof Construction Techniques");
            messageArray.add("Construction Joints");
            messageArray.add("Marble Products");
            messageArray.add("Measuring a Roof");
            messageArray.add("Acoustics and Noise Control of Buildings");
            messageArray.add("Dealing with Asbestos Abatement");
            messageArray.add("Reusing Formwork for Concrete");
            messageArray.add("How to Repair Concrete Cracks");
            messageArray.add("How To Check Suitability Of Water For Concrete Mixing?");
            messageArray.add("Whether Or Not To Select Concrete For Construction?");
            messageArray.add("Splitting Tensile Strength Test Of Concrete (Is-516)");
            messageArray.add("What Are Construction Crushers");
            messageArray.add("Asphalt Shingles");
            messageArray.add("How To Use Needle Vibrator Efficiently?");
            messageArray.add("What Are The Properties Of Air Entrained Concrete?");
            messageArray.add("Benefits of Air-entrained Concrete");
            // Plastering is the last row, at position 57, although its click check sits among the
            // asset checks near Brick Masonry.
            messageArray.add("Plastering");
        }
    }
}
