/*
 * Presents bridge construction study material in two swipeable tabs: a fixed list of article
 * titles that open bundled HTML pages, and an expandable question-and-answer list. The activity
 * builds a pager adapter holding those two fragments in order, links the tab strip to it, and
 * tints the tab icons to follow the selection. A third fragment fetches posts for one category
 * from the network page by page. Its scroll listener, network callbacks and refresh handler share
 * a page counter, a loading flag and a can-load-more flag. Each new page is asked for only when
 * loading is idle and the last response was non-empty.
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
 * Screen that hosts the tab strip and pager. All setup happens once in onCreate, and the fragments
 * are created fresh each time the activity is created.
 */
public class BridgeConstructionActivity extends BaseActivity {

    private TabLayout tab_layout;
    private ViewPager view_pager;
    /**
     * Kept as a field after setup, though only the pager reads pages from it.
     */
    private SectionsPagerAdapter viewPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated layout must contain the view_pager and tab_layout ids used in
        // initComponent.
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();
    }


    /**
     * Order matters here: the pager needs its adapter before setupWithViewPager, because the tabs
     * are created from the adapter's pages and titles.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);
        // getTabAt(0) and getTabAt(1) depend on setupViewPager having added exactly the two pages;
        // with fewer pages getTabAt returns null and this line would throw.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // The selected first tab starts white, the other grey. From then on, the listener turns the
        // selected tab's icon white and the deselected one grey again.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // The colour is read through getResources().getColor, so grey_20 must exist as a colour
        // resource.
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        // Tinting uses SRC_IN, so only the icon's opaque pixels take the colour and its shape is
        // kept.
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
     * The order of addFragment calls fixes the tab order: position 0 is Concepts with the book
     * icon and position 1 is Q & A with the answer icon, matching the indexes in initComponent.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(),"Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(),"Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Holds two parallel lists, so the fragment and the title at the same index belong together;
     * getCount is based on the fragment list alone.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance that was already built, rather than creating a new one for each
            // call.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists in one step, which keeps their indexes aligned so getPageTitle(i)
         * names getItem(i).
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    //Fragment Online
    public static class OnlinePostsFragment extends Fragment {
        private FragmentCategoryPostLayoutBinding binding;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        private List<PostModel> postList;
        /**
         * Fixed category sent with every request through ApiRequests.buildCategoryPosts.
         */
        private int categoryId = 6;
        /**
         * Last page asked for. The scroll listener raises it before a load, and endFailedLoad
         * lowers it again when that load fails.
         */
        private int pageNumber = 1;
        private Enum layoutType;
        /**
         * True from the moment a scroll starts a page load until a response or failure clears it,
         * so a scroll in the meantime starts no second load.
         */
        private Boolean isDataLoading = false;
        /**
         * Starts false, so no scroll load happens until a first page returns posts. It becomes
         * false again after an empty page or a 400 response.
         */
        private Boolean canLoadMore = false;

        /**
         * Attaches an empty Bundle so getArguments is non-null. The fragment reads no arguments
         * itself.
         */
        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            // The request is enqueued asynchronously and Retrofit delivers its callback later on
            // the main thread, so postList, created a few lines below, exists before the callback
            // touches it.
            loadCategoryPosts(1, true);
            initListener();
            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // With nested scrolling off, the outer NestedScrollView does the scrolling, and its
            // listener below is what detects the bottom and starts the next page.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {

                    // Only taps reported for the row's parent_view open the post. The id and
                    // rendered title come from postList at that position, which the adapter
                    // shares.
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

        /**
         * Pull-to-refresh runs refreshData, which always starts again from page 1.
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
         * Resets the counter and reloads page 1 as a first-time load, so the response replaces
         * postList instead of extending it. The refresh spinner is hidden at once, and the page-1
         * shimmer shows progress instead.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing())
                binding.swipeRefresh.setRefreshing(false);
        }


        /**
         * The parameter pageNumber hides the field of the same name. The request uses the value
         * passed in, while endFailedLoad adjusts the field.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {

            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // Only a page-1 load hides the list and the empty view and shows the shimmer.
                // Later pages keep the list visible and rely on the progress bar shown by the
                // scroll listener.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                // Builds the query map for the fixed category and the requested page, then hands
                // it to the shared API client.
                HashMap<String, String> map = ApiRequests.buildCategoryPosts(categoryId, pageNumber);

                ApiClient.getInstance().getApiInterface().getPosts(map).enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;

                        if (response.isSuccessful()) {

                            if (response.body() != null) {

                                // A non-empty page means more may follow, so scroll loads are
                                // allowed again.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;
                                    // On a first-time load (start or refresh), old posts are
                                    // cleared so the list is replaced. On a scroll load the new
                                    // posts are appended after the existing ones.
                                    if (isFirstTimeLoad)
                                        postList.clear();
                                    postList.addAll(response.body());
                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
                                    // An empty page with no posts held shows the no-data layout,
                                    // which is rebuilt each time with removeAllViews. An empty
                                    // page after earlier posts only means the end was reached, so
                                    // the list stays.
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
                                    // Any empty page stops further scroll loads until a refresh or
                                    // a later non-empty page sets the flag again.
                                    canLoadMore = false;
                                }

                                // The loading flag and progress bar are reset here, and by
                                // endFailedLoad when the request fails. That lets a scroll open
                                // the next page load.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);

                            }
                        } else {
                            // A 400 answer stops scroll loads and clears the loading state. Unlike
                            // other error codes it keeps pageNumber unchanged and shows no
                            // warning.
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
                        // Failures that arrive after the screen was left are also ignored, for the
                        // same reason as in onResponse.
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
         * Clears the loading state and undoes the scroll listener's increment, so the same page is
         * asked for again next time. For example, after page 3 loaded, a scroll sets pageNumber to
         * 4; if that fails it returns to 3, and the next scroll requests 4 again. First-time loads
         * pass true and leave the counter alone.
         */
        private void endFailedLoad(Boolean isFirstTimeLoad) {
            isDataLoading = false;
            binding.progressBar.setVisibility(View.GONE);
            if (!isFirstTimeLoad) {
                pageNumber--;
            }
        }

        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {

            NestedScrollView.OnScrollChangeListener onScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // A scroll position of 0 never triggers loading, so no second page is fetched
                    // before the user has scrolled at all.
                    if (scrollY > 0) {
                        // A new page is started only when the view can scroll no further by the
                        // canScrollVertically check, more pages are allowed, and no load is in
                        // flight. Setting isDataLoading first blocks repeat scroll events until
                        // the response arrives.
                        if (!v.canScrollVertically(130) && canLoadMore && !isDataLoading) {
                            isDataLoading = true;
                            binding.progressBar.setVisibility(View.VISIBLE);
                            // The field is raised before the call and passed in as the page to
                            // fetch. On failure endFailedLoad lowers it again.
                            pageNumber++;
                            loadCategoryPosts(pageNumber, false);
                        }

                    }

                }
            };

            return onScrollChangeListener;
        }

    }
    //Fragment Offline
    public static class OfflinePostsFragment extends Fragment {

        /**
         * Titles shown in the list. The click handler below compares against these exact strings.
         */
        private ArrayList<String> stringArrayList;
        /**
         * Title of the last tapped row, overwritten on each click.
         */
        private String selected;
        private ListViewAdapter adapter;
        private ListView listView;

        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // The inflated layout must contain a ListView with the id list_item.
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);

            listView = view.findViewById(R.id.list_item);
            // setData must run before the adapter is built, because the adapter receives
            // stringArrayList.
            setData();
            adapter = new ListViewAdapter
                    (getActivity(), R.layout.item_listview, stringArrayList);

            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    // The row's item is its title string, taken from the list through the
                    // ListView.
                    selected = listView.getItemAtPosition(position).toString();

                    // Each title maps to one bundled HTML asset. The titles are distinct, so at
                    // most one branch runs. If a title in setData is changed without changing its
                    // string here, tapping it opens nothing.
                    if (selected.equals("Connecting The Dots In Bridge Construction")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/92.htm");
                        // The position is passed as id, the asset path as url, and the title from
                        // the adapter as value.
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Multi-Beam Bridge Construction")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/108.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Building the Brooklyn Bridge")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/111.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Types of Bridges")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil3/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Bridge Construction - Design Considerations and Materials")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil3/9.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                }
            });
            return view;
        }


        /**
         * Builds a new five-title list each time the view is created. Its order is the order shown
         * on screen.
         */
        private void setData() {

            stringArrayList = new ArrayList<String>();
            stringArrayList.add("Connecting The Dots In Bridge Construction");
            stringArrayList.add("Multi-Beam Bridge Construction");
            stringArrayList.add("Building the Brooklyn Bridge");
            stringArrayList.add("Types of Bridges");
            stringArrayList.add("Bridge Construction - Design Considerations and Materials");


        }

    }
    /**
     * Shows fixed questions as expandable groups, each with a single answer as its child. It also
     * has a button that expands or collapses every group and a button that shuffles the question
     * order.
     */
    public static class QAFragment extends Fragment {
        ExpandableQAListAdapter expandableQAListAdapter;
        ExpandableListView expandableListView;
        /**
         * Group order shown on screen. shuffle reorders this list in place.
         */
        List<String> listDataHeader;
        /**
         * Maps each question's text to its one-item answer list, so the question strings must be
         * unique or a later put would overwrite an earlier answer.
         */
        HashMap<String, List<String>> listDataChild;
        private FragmentQaExpandListBinding binding;

        public static QAFragment  newInstance() {
            QAFragment fragment = new QAFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View view = binding.getRoot();

            final Button expandAllButton = binding.expandAllButton;
            final Button shuffle = binding.shuffle;

            // preparing list data
            prepareListData();

            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });
            // get the listview
            expandableListView = binding.expandableListView;
            // setting list adapter
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);

            expandAllButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The group count is read from the adapter at click time, so it reflects the
                    // 30 questions.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();

                    // Group 0 alone decides the action. If the top group is open, every group is
                    // collapsed; otherwise every group is opened, even when others were already
                    // open. After a shuffle, group 0 is whichever question now comes first.
                    if (expandableListView.isGroupExpanded(0)) {
                        // Collapse All
                        for (int i = 0; i < count; i++)
                            expandableListView.collapseGroup(i);
                        expandAllButton.setText("Expand All");
                    } else {
                        // Expand All
                        for (int i = 0; i < count; i++)
                            expandableListView.expandGroup(i);
                        expandAllButton.setText("Collapse All");
                    }
                    // The button label is changed by hand above; this refresh redraws the group
                    // rows after the expand or collapse.
                    expandableQAListAdapter.notifyDataSetChanged();

                }
            });

            return view;
        }
        /**
         * Dropping the binding lets the view hierarchy be released while the fragment instance
         * lives on in the pager.
         */
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }

        /**
         * Only the header list is reordered. Answers are looked up by question text in
         * listDataChild, so each question keeps its own answer in any order.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }
        /**
         * Fills listDataHeader in array order and pairs each question with the answer at the same
         * index in listDataChild.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList();
            listDataChild = new HashMap();

            // Entry i here pairs with entry i of answers; both arrays hold 30 entries.
            String[] questions = new String[] {
                    "What is bridge construction?",
                    "What are the main types of bridges?",
                    "What factors are considered in bridge design?",
                    "How does a suspension bridge work?",
                    "What is the purpose of bridge piers?",
                    "What materials are commonly used in bridge construction?",
                    "How are bridge foundations constructed?",
                    "What is a bridge deck?",
                    "What is the role of abutments in a bridge?",
                    "How is the load-bearing capacity of a bridge determined?",
                    "What are the stages of bridge construction?",
                    "How are arch bridges different from beam bridges?",
                    "What is the significance of bridge expansion joints?",
                    "How is a cantilever bridge constructed?",
                    "What are the environmental considerations in bridge construction?",
                    "What is the role of bridge bearings?",
                    "How do engineers ensure the stability of a bridge during construction?",
                    "What are the common challenges faced in bridge construction?",
                    "How is the safety of a bridge assessed?",
                    "What are the different types of bridge supports?",
                    "How does a cable-stayed bridge differ from a suspension bridge?",
                    "What is the process for inspecting and maintaining bridges?",
                    "How are pedestrian bridges designed and constructed?",
                    "What are the benefits of using pre-stressed concrete in bridge construction?",
                    "How are movable bridges used and what types exist?",
                    "What role do geotechnical investigations play in bridge construction?",
                    "How do bridge designers address seismic activity?",
                    "What is the impact of weather conditions on bridge construction?",
                    "How are historical bridges preserved and maintained?",
                    "What advancements are being made in bridge construction technology?"
            };

            String[] answers = new String[] {
                    "Bridge construction involves designing and building structures that span physical obstacles such as rivers, valleys, or roads to provide a passage for vehicles or pedestrians.",
                    "Main types of bridges include beam bridges, arch bridges, suspension bridges, cable-stayed bridges, and cantilever bridges.",
                    "Factors considered in bridge design include load capacity, span length, material strength, environmental conditions, and aesthetic considerations.",
                    "A suspension bridge works by using cables suspended between towers and holding up the bridge deck through vertical suspenders.",
                    "Bridge piers provide vertical support to hold up the bridge spans and transfer loads to the foundation.",
                    "Common materials used in bridge construction include steel, concrete, and composite materials.",
                    "Bridge foundations are constructed by digging into the ground and placing concrete or piling to support the bridge piers and abutments.",
                    "The bridge deck is the top surface of the bridge where vehicles and pedestrians travel.",
                    "Abutments are the end supports of a bridge that transfer loads from the bridge to the ground and hold the bridge in place at its ends.",
                    "The load-bearing capacity of a bridge is determined through structural analysis, considering factors like material strength, design, and load distribution.",
                    "Stages of bridge construction typically include site preparation, foundation work, superstructure erection, deck construction, and finishing touches.",
                    "Arch bridges use curved structures to support loads through compression, while beam bridges use horizontal beams supported by piers.",
                    "Bridge expansion joints allow for the expansion and contraction of the bridge due to temperature changes and prevent damage to the structure.",
                    "A cantilever bridge is constructed by extending beams or trusses from a central support, creating a bridge that can span over obstacles without additional supports in the middle.",
                    "Environmental considerations include minimizing impact on wildlife, water quality, and local ecosystems during construction and operation.",
                    "Bridge bearings support the bridge deck and allow for movement due to thermal expansion, settlement, and other forces.",
                    "Engineers ensure bridge stability during construction through temporary supports, careful monitoring, and phased construction methods.",
                    "Common challenges include dealing with difficult terrain, weather conditions, material transportation, and maintaining safety standards.",
                    "Bridge safety is assessed through regular inspections, load testing, and monitoring for signs of wear or damage.",
                    "Different types of bridge supports include piers, abutments, and towers, depending on the bridge type and design.",
                    "Cable-stayed bridges use cables attached to towers to support the bridge deck, while suspension bridges use cables suspended between towers.",
                    "Inspection and maintenance processes involve regular visual inspections, structural health monitoring, and addressing any signs of wear or damage.",
                    "Pedestrian bridges are designed to accommodate foot traffic and often incorporate safety features like handrails and appropriate load-bearing capacity.",
                    "Pre-stressed concrete improves bridge durability and strength by applying internal stresses to counteract external loads and prevent cracking.",
                    "Movable bridges, such as drawbridges and bascule bridges, can be raised or moved to allow for boat traffic and other large obstacles.",
                    "Geotechnical investigations assess soil and ground conditions to ensure suitable foundations and stability for bridge construction.",
                    "Bridge designers address seismic activity by incorporating flexible design elements, seismic isolation systems, and appropriate reinforcement.",
                    "Weather conditions, such as temperature, wind, and rain, can impact construction schedules, material properties, and overall safety.",
                    "Historical bridges are preserved through restoration efforts, maintaining structural integrity while respecting historical significance and aesthetics.",
                    "Advancements include the use of high-performance materials, improved construction methods, and advanced monitoring technologies to enhance bridge design and maintenance."
            };


            // The bound 30 matches the length of both arrays; adding a question without raising it
            // would leave that question out, and lowering the arrays below 30 would throw.
            for (int i = 0; i < 30; i++) {
                listDataHeader.add(questions[i]);
                List<String> answerList = new ArrayList();
                answerList.add(answers[i]);
                // Each answer is wrapped in its own list because a group's children are a list,
                // and here a group always has exactly one child.
                listDataChild.put(questions[i], answerList);
            }
        }
    }

}
