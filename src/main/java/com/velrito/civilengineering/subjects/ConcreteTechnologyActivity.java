/*
 * Shows a two-tab screen for one subject. The first tab lists article titles that open bundled
 * HTML pages in DetailActivity; the second shows a fixed question-and-answer list that can be
 * expanded, collapsed and shuffled. onCreate inflates the tab layout, and initComponent fills a
 * pager adapter with those two fragments before binding the TabLayout to it, because the tabs are
 * built from the adapter's pages and titles. A third fragment pages posts of one category from a
 * web API into a RecyclerView, loading the next page when its scroll view reaches the bottom. It
 * keeps the page number, loading state and whether more pages exist in fields shared by its
 * callbacks.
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
 * Hosts the pager. Its three fields are set once in initComponent and stay for the life of the
 * activity.
 */
public class ConcreteTechnologyActivity extends BaseActivity {

    private ViewPager view_pager;
    private TabLayout tab_layout;
    private SectionsPagerAdapter viewPagerAdapter;

    /**
     * The layout must be set before initComponent, because initComponent looks up the pager and
     * the tab strip in it with findViewById.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();
    }

    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        // The adapter must hold both pages before setupWithViewPager runs, because that call
        // creates one tab per page using the adapter's titles. Tabs 0 and 1 below exist only
        // because two fragments were added; with fewer, getTabAt would return null and the icon
        // calls would throw.
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // The selected first tab starts white, the other grey. The listener below turns the newly
        // selected icon white and the one left behind back to grey.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        // Only the icon tint follows selection here; switching pages on a tab tap comes from
        // setupWithViewPager.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Tapping the tab that is already selected leaves its white tint unchanged.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Page order follows the order of the addFragment calls: position 0 is the offline concept
     * list and position 1 the Q & A list. The icons and tints set in initComponent assume this
     * order.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Serves a fixed set of fragment instances that are created up front and handed over through
     * addFragment.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * The two lists are parallel: the fragment and the title at the same index describe one
         * page.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // A position at or past the number of added pages throws IndexOutOfBoundsException;
            // the pager asks only for positions below getCount.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists in one step so they always have the same length, which
         * getPageTitle relies on.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the text that setupWithViewPager puts on each tab, for example "Q & A" for
            // position 1.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Shows thirty fixed questions as groups of an expandable list, each with its answer as the
     * group's only child.
     */
    public static class QAFragment extends Fragment {

        private FragmentQaExpandListBinding binding;


        /**
         * listDataHeader holds the questions in display order. listDataChild maps each question's
         * text to a one-element list holding its answer. prepareListData rebuilds both every time
         * the view is created.
         */
        List<String> listDataHeader;
        HashMap<String, List<String>> listDataChild;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;

        /**
         * The arguments bundle is empty; the fragment takes no parameters.
         */
        public static QAFragment newInstance() {
            QAFragment f = new QAFragment();
            Bundle b = new Bundle();
            f.setArguments(b);
            return f;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The view is inflated without attaching to the container; the fragment manager adds
            // the returned root itself.
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View mainView = binding.getRoot();
            Button expand_button = binding.expandAllButton;
            Button shuffle_button = binding.shuffle;
            // Must run before the adapter is created below, because the adapter is given the two
            // collections this call creates. It also means each new view starts in the written
            // order, dropping any earlier shuffle.
            prepareListData();
            shuffle_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);
            // The button toggles all groups at once, and the label tells the next action.
            expand_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Whether group 0 is open decides the direction for the whole list: if the
                    // first question is expanded, every group is collapsed; otherwise every group
                    // is expanded. For example, with only the third question opened by hand, one
                    // tap expands all thirty and the label becomes Collapse All. With only the
                    // first question opened, a tap collapses all thirty and the label becomes
                    // Expand All.
                    int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < groupCount; i++) {
                            expandableListView.collapseGroup(i);
                            // The label is set inside the loops, so with zero groups no loop runs
                            // and the text stays as it was.
                            expand_button.setText("Expand All");
                        }
                    } else {
                        for (int i = 0; i < groupCount; i++) {
                            expandableListView.expandGroup(i);
                            expand_button.setText("Collapse All");
                        }
                    }
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });
            return mainView;
        }

        /**
         * Clearing the binding when the view is destroyed drops the reference to the old view
         * tree. The next onCreateView makes a new binding.
         */
        @Override
        public void onDestroyView()
        {
            super.onDestroyView();
            binding = null;
        }
        /**
         * Reorders the question list in place with a random permutation, then redraws. Only
         * listDataHeader moves. listDataChild is keyed by question text, not by position, so each
         * question still maps to its own answer after the shuffle.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Builds fresh collections on every call, so calling it again discards the previous order
         * and contents.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();


            // headers and children are parallel arrays: the answer at index i belongs to the
            // question at index i. An entry added to or removed from one array must be matched in
            // the other at the same index.
            String[] headers = new String[]{
                    "What is concrete?",
                    "What are the main components of concrete?",
                    "What is the difference between cement and concrete?",
                    "What is hydration in concrete?",
                    "What is the water-cement ratio?",
                    "What are the different types of concrete?",
                    "What is reinforced concrete?",
                    "What is ready-mix concrete (RMC)?",
                    "What are admixtures in concrete?",
                    "What is the purpose of curing concrete?",
                    "What is workability in concrete?",
                    "What is a slump test?",
                    "What is high-strength concrete?",
                    "What are the grades of concrete?",
                    "What is self-compacting concrete (SCC)?",
                    "What is lightweight concrete?",
                    "What is precast concrete?",
                    "What is the role of aggregates in concrete?",
                    "What is the significance of air-entrained concrete?",
                    "What is the compressive strength of concrete?",
                    "What is concrete durability?",
                    "What are shrinkage cracks in concrete?",
                    "What is fiber-reinforced concrete?",
                    "What is shotcrete?",
                    "What is permeable concrete?",
                    "What is the role of silica fume in concrete?",
                    "What is the effect of temperature on concrete curing?",
                    "What are the methods of curing concrete?",
                    "What is the difference between fresh and hardened concrete?",
                    "What is sustainable concrete?"
            };


            String[] children = new String[]{
                    "Concrete is a composite material made from cement, water, aggregates, and, in some cases, admixtures.",
                    "The main components of concrete are cement, water, fine aggregate (sand), and coarse aggregate (gravel or crushed stone).",
                    "Cement is a binder used in making concrete, while concrete is the final product formed by mixing cement, water, and aggregates.",
                    "Hydration is the chemical reaction between cement and water that causes the cement to harden and gain strength.",
                    "The water-cement ratio is the ratio of the weight of water to the weight of cement in a concrete mix, which affects strength and workability.",
                    "Types of concrete include plain concrete, reinforced concrete, precast concrete, lightweight concrete, and high-strength concrete.",
                    "Reinforced concrete is concrete with embedded steel bars (rebar) to provide extra tensile strength.",
                    "Ready-mix concrete (RMC) is concrete that is batched and mixed at a central plant and delivered to a construction site.",
                    "Admixtures are materials added to concrete to modify its properties, such as improving workability, setting time, or durability.",
                    "Curing concrete involves keeping it moist to ensure the hydration process continues and the concrete achieves its intended strength.",
                    "Workability refers to how easily fresh concrete can be mixed, placed, and compacted.",
                    "The slump test measures the workability or consistency of fresh concrete by observing how much it slumps when placed in a cone.",
                    "High-strength concrete has a compressive strength greater than 40 MPa (6000 psi).",
                    "Concrete grades are classified based on compressive strength, such as M20, M25, M30, etc.",
                    "Self-compacting concrete (SCC) is a type of concrete that can flow and compact under its own weight without the need for vibration.",
                    "Lightweight concrete uses lightweight aggregates to reduce its density, making it suitable for structures where weight is a concern.",
                    "Precast concrete is concrete that is cast in molds and cured in a controlled environment before being transported to the construction site.",
                    "Aggregates provide volume, stability, and resistance to wear and erosion in concrete.",
                    "Air-entrained concrete contains small, deliberately introduced air bubbles to improve freeze-thaw durability.",
                    "Compressive strength refers to the ability of concrete to resist crushing loads, typically measured in MPa or psi.",
                    "Concrete durability is its ability to withstand weathering, chemical attack, and wear over time without deteriorating.",
                    "Shrinkage cracks occur when concrete loses moisture and shrinks, leading to surface cracks if not controlled.",
                    "Fiber-reinforced concrete contains fibrous materials such as steel or synthetic fibers to improve toughness and crack resistance.",
                    "Shotcrete is concrete that is sprayed onto surfaces at high velocity, often used for slope stabilization and tunnel lining.",
                    "Permeable concrete, also known as pervious concrete, allows water to pass through it, reducing runoff and promoting groundwater recharge.",
                    "Silica fume is a fine powder added to concrete to increase its strength and durability by filling in microscopic voids.",
                    "High temperatures accelerate the curing process, but can reduce the final strength if not managed properly.",
                    "Common curing methods include water curing, steam curing, membrane curing, and curing compounds.",
                    "Fresh concrete is the state of concrete before it hardens, while hardened concrete refers to concrete that has fully cured and gained strength.",
                    "Sustainable concrete incorporates recycled materials, reduces carbon emissions, and improves energy efficiency in its production and use."
            };

            // The bound is a fixed 30, and both arrays hold exactly 30 entries. If either array
            // had fewer than 30, this loop would throw ArrayIndexOutOfBoundsException, and entries
            // past index 29 would never be shown. Two identical questions would both appear as
            // groups but share one map entry, with the later answer replacing the earlier.
            for (int i = 0; i < 30; i++) {
                listDataHeader.add(headers[i]);
                List<String> list = new ArrayList<>();
                list.add(children[i]);
                listDataChild.put(headers[i], list);
            }

        }
    }

    /**
     * Lists posts of one category from the web API. It loads page 1 on creation and on
     * pull-to-refresh, and appends the next page when the scroll view reaches its bottom.
     */
    public static class OnlinePostsFragment extends Fragment {

        private FragmentCategoryPostLayoutBinding binding;
        private List<PostModel> postList;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        /**
         * categoryId is fixed at 8 and sent with every request. pageNumber is the last page
         * requested and starts at 1.
         */
        private int categoryId = 8;
        private int pageNumber = 1;
        /**
         * canLoadMore becomes true only after a page with at least one post arrives, and false
         * after an empty page or a 400 response. The scroll listener raises isDataLoading before a
         * page request and every outcome clears it, so the listener doesn't start a second page
         * load while one is pending.
         */
        private Boolean canLoadMore = false, isDataLoading = false;
        private Enum layoutType;

        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment f = new OnlinePostsFragment();
            Bundle b = new Bundle();
            f.setArguments(b);
            return f;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);
            // The request is only enqueued here, and Retrofit delivers its callback later, after
            // postList and the adapter below have been set. Without a network, only the binding is
            // touched, and it already exists at this point.
            loadCategoryPosts(1, true);
            initListener();
            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // Scrolling is left to binding.nestedscrollView, whose listener decides when to load
            // the next page.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);
            // The listener reads postList at click time, so positions refer to the list as it
            // stands after any refresh or appended page.
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View v) {
                    // Only taps on the view with id parent_view open a post. The post's id and
                    // rendered title go to PostDetailActivity as post_id and page_title.
                    if (v.getId() == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", postList.get(position).getId());
                        bundle.putString("page_title", postList.get(position).getTitle().getRendered());
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                    }
                }
            });
            // Attaches the bottom-detection listener that drives paging.
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());
            return binding.getRoot();
        }

        /**
         * Pull-to-refresh is the only trigger that starts over from page 1 after creation.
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
         * Starts over from page 1 with isFirstTimeLoad true, so a non-empty answer replaces the
         * list instead of appending to it. The refresh spinner is hidden right away while the
         * request is still in flight; the shimmer shown for page 1 marks the loading instead.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }


        /***
         * load posts by the given category id
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            // The pageNumber parameter shadows the field of the same name, and only the argument
            // is sent in the request. With no connection, no request is made, the no-internet
            // layout is shown and a scroll load ends.
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // Page 1 hides the list and the empty view behind the linear shimmer. Later pages
                // keep the list visible and rely on the progress bar that the scroll listener
                // turned on.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }
                // The request parameters come from ApiRequests, built from the fixed category and
                // the requested page.
                HashMap<String, String> apiParams = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                // The same callback serves first loads, refreshes and scroll loads;
                // isFirstTimeLoad tells them apart where the outcome differs.
                ApiClient.getInstance().getApiInterface().getPosts(apiParams).enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        // The loading flag and progress bar are reset first, because the error
                        // branches below return early.
                        isDataLoading = false;
                        binding.progressBar.setVisibility(View.GONE);
                        if (!response.isSuccessful()) {
                            // A 400 answer is treated as the end of the pages: further scroll
                            // loads stop, and pageNumber keeps the requested value. Any other
                            // error shows the list again, warns the user and, for a scroll load,
                            // steps pageNumber back so the same page is requested next time.
                            if (response.code() == 400) {
                                canLoadMore = false;
                                binding.progressBar.setVisibility(View.GONE);
                            } else {
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                // For example, a scroll load that raised pageNumber from 3 to 4
                                // and got a 500 sets it back to 3, so the next time the bottom is
                                // reached page 4 is requested again.
                                if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                            }
                            return;
                        }
                        // A successful response with no body changes nothing else, so the shimmer
                        // stays as it was.
                        if (response.body() == null) {
                            return;
                        }
                        // A page with posts re-enables paging. A first load or refresh clears the
                        // list before adding, so page 1 replaces the old posts; later pages are
                        // appended after the existing ones.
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
                            // An empty page with nothing loaded shows the no-data view.
                            // removeAllViews runs first so repeated empty answers don't stack
                            // copies of it. An empty page after earlier pages ends paging and
                            // leaves the list visible.
                            if (postList.size() == 0) {
                                binding.emptyListLayout.removeAllViews();
                                // setEmptyLayout builds the placeholder from the activity and the
                                // no_data string.
                                binding.emptyListLayout.addView(BaseActivity.setEmptyLayout(getActivity(), getString(R.string.no_data)));
                                binding.emptyListLayout.setVisibility(View.VISIBLE);
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.postRecycler.setVisibility(View.GONE);
                            } else {
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                            }
                            // Either way, an empty page stops scroll loading until a non-empty
                            // page sets canLoadMore again.
                            canLoadMore = false;
                        }
                        isDataLoading = false;
                        binding.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        // A failed call is handled like a non-400 error: the shimmer is hidden,
                        // the list shown, the page number stepped back for a scroll load, and a
                        // warning shown.
                        if (getActivity() == null) return;
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        // The outer field is named explicitly because the method parameter of the
                        // same name shadows it.
                        if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                        isDataLoading = false;
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                // Undoes the increment the scroll listener made before calling, so the same page
                // is requested again once a connection returns.
                if (!isFirstTimeLoad) this.pageNumber--;
            }
        }

        /***
         * handle scroll change of the scroll view
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            // Returns a new listener each call; it shares the fragment's paging fields with
            // loadCategoryPosts.
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Events at the top position are ignored.
                    if (scrollY > 0) {
                        // canScrollVertically with a positive direction asks whether the view can
                        // still scroll down, so false means the bottom was reached.
                        if (!nestedScrollView.canScrollVertically(130)) {
                            if (canLoadMore && !isDataLoading) {
                                // The flag is raised before the request, so further scroll events
                                // at the bottom are ignored until a callback or the offline branch
                                // clears it. For example, after page 1 has loaded with posts,
                                // reaching the bottom moves pageNumber to 2 and requests page 2
                                // for appending.
                                isDataLoading = true;
                                binding.progressBar.setVisibility(View.VISIBLE);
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
     * Lists fixed article titles; tapping a row opens the matching bundled HTML page in
     * DetailActivity.
     */
    public static class OfflinePostsFragment extends Fragment {
        private ListView listView;
        private ListViewAdapter adapter;
        private ArrayList<String> stringArrayList;
        /**
         * Text of the last tapped row, kept between clicks.
         */
        private String selected;

        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment f = new OfflinePostsFragment();
            Bundle b = new Bundle();
            f.setArguments(b);
            return f;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // fragment_gifts supplies the ListView with id list_item that shows the titles.
            View mainView = inflater.inflate(R.layout.fragment_gifts, container, false);
            listView = mainView.findViewById(R.id.list_item);

            // setData must run before the adapter is built, because the adapter receives the list
            // that setData creates.
            setData();
            adapter = new ListViewAdapter(getActivity(),
                    R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row's text picks the page, not its position: each title below is matched
                    // to a numbered asset file, which in the current setData order is the position
                    // plus one. The titles are distinct, so at most one branch starts an activity,
                    // and a title with no matching branch does nothing when tapped.
                    selected = listView.getItemAtPosition(position).toString();

                    if (selected.equals("Types of Reinforced Concrete")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        // Each branch passes the tapped position as id, the asset URL as url, and
                        // the adapter's item at that position as value.
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/1.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Concrete: Basic and Advanced Engineering Information")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/2.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("A Guide to Concrete Building Construction")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/3.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Glass Fiber Reinforced Concrete (GFRC)")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/4.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Characteristics of Glass Fiber Reinforced Concrete (GFRC)")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/5.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("How is Portland Cement Made?")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/6.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Preventing Earthquake Failure of Structural Precast Concrete Components")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/7.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Use of Concrete to Fight the Effects of Global Warming")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/8.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Concrete Curing in Challenging Conditions")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/9.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Repair of Prestressed Concreted Pipe")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/10.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("How to Make Concrete Countertops")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/11.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Concrete That Compacts on Its Own? - Description and Advantages")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/12.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Recycling Concrete")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/13.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Curing Concrete")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/14.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Fundamentals of Reinforced Concrete")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/15.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Basics of Fiber Reinforced Concrete")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/16.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }

                    // The remaining branches follow the same pattern, each pointing to the next
                    // numbered asset, up to 21.htm.
                    if (selected.equals("Using Ardex for Concrete Overlays")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/17.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Steel Fiber Reinforced Concrete")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/18.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Creating Concrete Signage")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/19.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Testing for Cement Content")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/20.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Shotcrete for Reinforcing Masonry Walls?")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/concrete_technology/21.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }

                }

            });

            return mainView;
        }


        /**
         * The order here sets only the row order, because clicks match by text. Renaming a title
         * means changing the same text in the click listener, or its row stops opening anything.
         * The 21 titles map to the assets 1.htm through 21.htm.
         */
        private void setData() {
            stringArrayList = new ArrayList<>();
            stringArrayList.add("Types of Reinforced Concrete");
            stringArrayList.add("Concrete: Basic and Advanced Engineering Information");
            stringArrayList.add("A Guide to Concrete Building Construction");
            stringArrayList.add("Glass Fiber Reinforced Concrete (GFRC)");
            stringArrayList.add("Characteristics of Glass Fiber Reinforced Concrete (GFRC)");
            stringArrayList.add("How is Portland Cement Made?");
            stringArrayList.add("Preventing Earthquake Failure of Structural Precast Concrete Components");
            stringArrayList.add("Use of Concrete to Fight the Effects of Global Warming");
            stringArrayList.add("Concrete Curing in Challenging Conditions");
            stringArrayList.add("Repair of Prestressed Concreted Pipe");
            stringArrayList.add("How to Make Concrete Countertops");
            stringArrayList.add("Concrete That Compacts on Its Own? - Description and Advantages");
            stringArrayList.add("Recycling Concrete");
            stringArrayList.add("Curing Concrete");
            stringArrayList.add("Fundamentals of Reinforced Concrete");
            stringArrayList.add("Basics of Fiber Reinforced Concrete");
            stringArrayList.add("Using Ardex for Concrete Overlays");
            stringArrayList.add("Steel Fiber Reinforced Concrete");
            stringArrayList.add("Creating Concrete Signage");
            stringArrayList.add("Testing for Cement Content");
            stringArrayList.add("Shotcrete for Reinforcing Masonry Walls?");
        }
    }
}
