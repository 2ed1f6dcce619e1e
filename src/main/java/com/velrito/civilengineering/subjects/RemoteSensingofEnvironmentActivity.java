/*
 * Shows a two-tab study screen for one subject: a "Concepts" tab listing article titles that open
 * a detail screen, and a "Q & A" tab of expandable question and answer pairs built from arrays in
 * the code. The activity builds a pager adapter that holds both fragment instances, binds the tab
 * strip to it and then colours the tab icons, so the pager must be set before any tab is looked
 * up. A third fragment loads posts for a category from a web API one page at a time, driven by
 * pull-to-refresh and by reaching the bottom of a scroll view. Flags shared between its scroll
 * listener and its network callbacks keep scroll-triggered loads from overlapping. Click handlers
 * in the list fragments pass an id, a title and a content location through Intent extras to detail
 * activities.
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
 * The three fields are filled by initComponent and setupViewPager during onCreate, and nothing
 * else in the class reassigns them.
 */
public class RemoteSensingofEnvironmentActivity extends BaseActivity {

    private ViewPager view_pager;
    private TabLayout tab_layout;
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain views with the ids view_pager and tab_layout, because
        // initComponent looks them up right after this and uses them directly.
        setContentView(R.layout.activity_tabs_text_icon);

        initComponent();
    }

    /**
     * Wires pager and tabs in a fixed order: the adapter first, then setupWithViewPager, which
     * creates one tab per adapter page labelled by getPageTitle. Only after that do getTabAt(0)
     * and getTabAt(1) return tabs that can take icons.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        setupViewPager(view_pager);
        // Must follow setupViewPager; with no adapter on the pager there would be no tabs and the
        // getTabAt calls below would return null.
        tab_layout.setupWithViewPager(view_pager);
        // setup tab icons
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        // Index 1 is the Q & A page because setupViewPager adds the fragments in that order;
        // reordering the pages means swapping these icons too.
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // The selected first tab starts white, the other grey. The listener below turns a tab's
        // icon white when it is selected and back to grey when it is left.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Tapping the current tab again changes nothing, since its icon is already white from
            // onTabSelected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Registers the pages in display order: position 0 is the concepts list and position 1 the Q &
     * A list, each with the title the tab strip will show. Both fragment instances are created
     * here once and handed to the adapter.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Keeps two parallel lists, fragments and titles, so that index i in one matches index i in
     * the other. addFragment is the only method that grows them and it appends to both at once.
     * The page count is the fragment list's size, two with the pages this activity adds.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance stored by addFragment rather than building a new one; a
            // position outside 0 to getCount() - 1 throws IndexOutOfBoundsException from the list.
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
            // Read by TabLayout.setupWithViewPager to label each tab; the title list has the same
            // length as the fragment list because addFragment appends to both.
            return mFragmentTitleList.get(position);
        }

    }

    /**
     * Shows the questions as collapsible groups, each with its answer beneath. The header list
     * fixes the order and the map links each question text to its answer list, so both are built
     * together in prepareListData before the adapter receives them.
     */
    public static class QAFragment extends Fragment {

        private FragmentQaExpandListBinding binding;

        /**
         * An ExpandableListView control
         */
        ExpandableListView expandableListView;

        /**
         * Adapter for the question and answer list
         */
        ExpandableQAListAdapter expandableQAListAdapter;

        /**
         * list header titles
         */
        List<String> listDataHeader;

        /**
         * child data: each question mapped to its answer list
         */
        HashMap<String, List<String>> listDataChild;

        /**
         * Attaches an empty arguments bundle; the fragment reads no arguments and takes all its
         * content from prepareListData.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated without attaching to the container, because the fragment manager adds the
            // returned root view itself.
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            LinearLayout rootView = binding.getRoot();
            Button expandButton = binding.expandAllButton;
            Button button_shuffle = binding.shuffle;
            // The data must exist before the adapter a few lines below is created, since the
            // adapter is given this list and map.
            prepareListData();

            button_shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);

            // setting list adapter
            expandableListView.setAdapter(expandableQAListAdapter);

            /**
             * Toggles between expanding and collapsing all groups
             */
            expandButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The adapter's group count, thirty with the data from prepareListData.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    // Only group 0 decides the direction: if the first question is open, every
                    // group collapses, otherwise every group opens. For example, with group 0
                    // closed and group 5 open, a press expands all thirty groups and the label
                    // becomes Collapse All.
                    if (expandableListView.isGroupExpanded(0)) {
                        // Group is expanded. Collapse it

                        for (int position = 0; position < count; position++)
                            expandableListView.collapseGroup(position);

                        expandButton.setText("Expand All");
                    } else {
                        // Group is collapsed. Expand it

                        for (int position = 0; position < count; position++)
                            expandableListView.expandGroup(position);

                        expandButton.setText("Collapse All");
                    }
                    // Tells the list to redraw its rows after the batch of expand or collapse
                    // calls.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            return rootView;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Drops the binding once the view is gone so the fragment keeps no reference to the
            // destroyed view hierarchy.
            binding = null;
        }

        /**
         * shuffling QA adapter
         */
        private void shuffle() {
            // Only the header order changes; the map is keyed by question text, so each question
            // keeps its own answer list after the shuffle. The adapter must be notified
            // afterwards, or the list keeps showing the old order.
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Preparing the list Q&A data
         */
        private void prepareListData() {

            // Both collections are created anew on every call, so when the view is rebuilt the
            // data starts again in its original order instead of being appended twice.
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // Questions and answers are paired by array index, answers[i] belonging to
            // questions[i], so an entry added or removed in one array must be matched at the same
            // index in the other.
            String[] questions = {"What is remote sensing?",
                    "What are the primary types of remote sensing?",
                    "What is the difference between active and passive remote sensing?",
                    "What are some common applications of remote sensing?",
                    "What are the main components of a remote sensing system?",
                    "What is electromagnetic radiation in remote sensing?",
                    "What are the different types of sensors used in remote sensing?",
                    "What is spatial resolution in remote sensing?",
                    "What is spectral resolution in remote sensing?",
                    "What is temporal resolution in remote sensing?",
                    "What is radiometric resolution in remote sensing?",
                    "How does satellite remote sensing work?",
                    "What are the advantages of remote sensing?",
                    "What is a multispectral image?",
                    "What is a hyperspectral image?",
                    "What is thermal infrared remote sensing?",
                    "What is LiDAR in remote sensing?",
                    "What is the role of GPS in remote sensing?",
                    "What is atmospheric correction in remote sensing?",
                    "How does remote sensing contribute to environmental monitoring?",
                    "What is NDVI (Normalized Difference Vegetation Index)?",
                    "What is the role of remote sensing in disaster management?",
                    "What is the difference between satellite imagery and aerial photography?",
                    "How is remote sensing used in agriculture?",
                    "What is land cover classification in remote sensing?",
                    "What is the role of remote sensing in climate change studies?",
                    "What are the challenges of remote sensing data analysis?",
                    "What is SAR (Synthetic Aperture Radar) in remote sensing?",
                    "How is remote sensing used in hydrology?",
                    "What is the future of remote sensing technology?"};

            String[] answers = {"Remote sensing is the process of acquiring information about an object or area from a distance, typically using satellites or aircraft.",
                    "The primary types of remote sensing are passive remote sensing, which relies on natural energy sources like sunlight, and active remote sensing, which uses artificial energy sources like radar.",
                    "Active remote sensing emits its own energy (e.g., radar) to scan objects, while passive remote sensing relies on natural energy, like sunlight, reflected by objects.",
                    "Common applications of remote sensing include environmental monitoring, agriculture, urban planning, disaster management, and climate change studies.",
                    "The main components of a remote sensing system include sensors, platforms (such as satellites), data processing software, and ground control stations.",
                    "Electromagnetic radiation is the energy used in remote sensing to detect and record information about objects, typically ranging from visible light to microwaves.",
                    "Sensors used in remote sensing include optical sensors, radar sensors, LiDAR sensors, and thermal infrared sensors.",
                    "Spatial resolution refers to the size of the smallest object that can be detected in an image, measured by the area covered by a single pixel.",
                    "Spectral resolution refers to the ability of a sensor to detect different wavelengths or bands of the electromagnetic spectrum.",
                    "Temporal resolution refers to how often a sensor captures data for the same area, which is important for monitoring changes over time.",
                    "Radiometric resolution refers to the ability of a sensor to detect subtle differences in energy or reflectance, measured in levels of brightness.",
                    "Satellite remote sensing works by capturing images and data from satellites orbiting Earth, using sensors that detect reflected or emitted radiation from the Earth's surface.",
                    "Remote sensing provides advantages like large-area coverage, frequent data acquisition, and the ability to monitor inaccessible or hazardous areas.",
                    "A multispectral image captures data in multiple specific wavelengths of the electromagnetic spectrum, allowing for more detailed analysis than a standard photograph.",
                    "A hyperspectral image captures data across a wide range of wavelengths, providing more detailed spectral information than multispectral images.",
                    "Thermal infrared remote sensing detects the heat emitted by objects, which is useful for monitoring temperature variations and detecting heat sources.",
                    "LiDAR (Light Detection and Ranging) is a remote sensing technology that uses laser pulses to measure distances and create detailed 3D maps of the Earth's surface.",
                    "GPS (Global Positioning System) plays a role in remote sensing by providing precise location information for data collection and analysis.",
                    "Atmospheric correction is the process of removing the effects of the atmosphere on the data collected by remote sensing sensors, improving data accuracy.",
                    "Remote sensing contributes to environmental monitoring by providing data on land use, vegetation health, deforestation, water quality, and pollution levels.",
                    "NDVI (Normalized Difference Vegetation Index) is a widely used remote sensing index that measures vegetation health based on the difference between near-infrared and visible red light reflected by plants.",
                    "Remote sensing plays a crucial role in disaster management by providing real-time data on natural disasters like floods, earthquakes, and hurricanes, aiding in emergency response and damage assessment.",
                    "Satellite imagery is captured from satellites orbiting Earth, while aerial photography is taken from airplanes or drones, with satellite imagery covering larger areas.",
                    "In agriculture, remote sensing is used to monitor crop health, estimate yields, detect soil moisture, and optimize irrigation and fertilizer use.",
                    "Land cover classification in remote sensing is the process of categorizing the physical materials on the Earth's surface (e.g., water, forests, buildings) based on their spectral signatures.",
                    "Remote sensing helps in climate change studies by monitoring changes in sea level, ice cover, vegetation, and atmospheric gases over time.",
                    "Challenges of remote sensing data analysis include the vast amount of data generated, the need for sophisticated software, and the complexity of interpreting multispectral and hyperspectral images.",
                    "SAR (Synthetic Aperture Radar) is an active remote sensing technology that uses radar signals to create high-resolution images, regardless of weather conditions or time of day.",
                    "Remote sensing is used in hydrology to monitor water bodies, detect changes in water levels, map floodplains, and assess water quality.",
                    "The future of remote sensing technology includes advancements in sensor capabilities, the use of artificial intelligence for data analysis, and more frequent and high-resolution data collection."};

            // The bound 30 equals the length of both arrays. If either array became shorter, this
            // loop would throw ArrayIndexOutOfBoundsException, and entries past index 29 are not
            // added.
            for (int out_count = 0; out_count < 30; out_count++) {
                // Adding question header and its answer

                listDataHeader.add(questions[out_count]);

                // Each question gets a one-element list, so each group's child list holds exactly
                // its one answer.
                List<String> topList = new ArrayList<String>();
                topList.add(answers[out_count]);

                // Keyed by the question text just added; two identical questions would share one
                // map entry, with the later answer replacing the earlier, while both would still
                // appear as headers.
                listDataChild.put(listDataHeader.get(out_count), topList);
            }
        }
    }

    /**
     * Loads posts of one category from the web API one page at a time into a scrolling list. Page
     * 1 comes from onCreateView and pull-to-refresh and replaces the list; later pages come from
     * reaching the bottom of the scroll view and are appended. pageNumber, isDataLoading and
     * canLoadMore are shared between the scroll listener and the Retrofit callbacks.
     */
    public static class OnlinePostsFragment extends Fragment {

        private Enum layoutType;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        /**
         * Backs the adapter: callbacks clear it on a first-time load that returns posts, append
         * each page's posts to it and then notify the adapter.
         */
        private List<PostModel> postList;

        /**
         * Category sent with every request through ApiRequests.buildCategoryPosts, together with
         * the page number.
         */
        private int categoryId = 32;
        /**
         * Page most recently requested by scrolling. It is raised before the request and lowered
         * again by endFailedLoad when that request fails, so the same page is asked for on the
         * next try.
         */
        private int pageNumber = 1;
        /**
         * True from the moment a scroll starts a load until its response or failure is handled;
         * the scroll listener starts no new load while it is set.
         */
        private Boolean isDataLoading = false;
        /**
         * Starts false, so no scroll paging happens until a page with at least one post has
         * arrived; it is set false again when a page comes back empty or with code 400.
         */
        private Boolean canLoadMore = false;

        private FragmentCategoryPostLayoutBinding binding;

        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            // The request is only enqueued here; its callback runs later on the main thread, after
            // the rest of onCreateView has created postList and the adapter it fills.
            loadCategoryPosts(1, true);

            initListener();

            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // With nested scrolling off, the outer NestedScrollView does the scrolling, which is
            // why paging listens to that view instead of to the RecyclerView.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            // Rows report the clicked position and view; only a click on the row's parent_view
            // opens the post.
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {
                    if (view.getId() == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        // The post is read from postList, the list the adapter shows, so the
                        // clicked position points at the same post; its id and rendered title go
                        // to PostDetailActivity as extras.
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
         * Resets paging to the first page and reloads it as a first-time load, so a successful
         * answer replaces the list. The refresh spinner is hidden right after the request is
         * enqueued, not when it returns; while online, the shimmer shown for page 1 marks the wait
         * instead.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * Shared cleanup for a request that delivered no data: clears the in-flight flag, hides
         * the bottom progress bar and, for a scroll-triggered page, undoes the increment made
         * before the request. Example: a scroll raises pageNumber from 2 to 3, the call fails,
         * pageNumber returns to 2, and the next scroll asks for page 3 again. A first-time load
         * leaves pageNumber as it is.
         */
        private void endFailedLoad(Boolean isFirstTimeLoad) {
            isDataLoading = false;
            binding.progressBar.setVisibility(View.GONE);
            if (!isFirstTimeLoad) {
                pageNumber--;
            }
        }

        /**
         * Takes the page to fetch and whether the result replaces the list. When offline it shows
         * the no-internet view and goes straight to endFailedLoad without a request. For page 1
         * the list and empty view are hidden behind the linear shimmer until the answer arrives.
         */
        private void loadCategoryPosts(int page_number, final Boolean isFirstTimeLoad) {
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                if (page_number == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                HashMap<String, String> params = ApiRequests.buildCategoryPosts(categoryId, page_number);

                // Asynchronous call: exactly one of the two callback methods below runs later, and
                // each returns early when the fragment is no longer attached to an activity.
                ApiClient.getInstance().getApiInterface().getPosts(params).enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A non-empty page turns paging on; a first-time load clears the
                                // old posts first so that a refresh does not list them twice.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;
                                    if (isFirstTimeLoad) {
                                        postList.clear();
                                    }

                                    postList.addAll(response.body());
                                    linearPostListAdapter.notifyDataSetChanged();

                                    // Once a page with posts arrives the list is shown and both
                                    // shimmer placeholders are hidden.
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
                                    // An empty page means no more posts: with nothing loaded yet,
                                    // the empty-state view is built and shown; otherwise the posts
                                    // already listed stay visible. Either way paging stops.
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
                                    canLoadMore = false;
                                }
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else if (response.code() == 400) { //400 = BAD REQUEST
                            isDataLoading = false;
                            canLoadMore = false;
                            binding.progressBar.setVisibility(View.GONE);
                        } else {
                            // Any other unsuccessful code is handled like a network failure: the
                            // page number is rolled back, the shimmers are hidden, the list is
                            // shown again and a warning is displayed.
                            endFailedLoad(isFirstTimeLoad);
                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.postRecycler.setVisibility(View.VISIBLE);
                            AppHelper.failedWarning(getContext(), binding.getRoot());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        // After the same early return as in onResponse, a failed call is handled
                        // like an unsuccessful response other than 400.
                        if (getActivity() == null) return;
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        endFailedLoad(isFirstTimeLoad);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
            } else {
                // Offline: no request is made, and for a scroll-triggered page the page number is
                // rolled back at once.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                endFailedLoad(isFirstTimeLoad);
            }
        }

        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // All four conditions must hold: the view has moved from the top, it cannot
                    // scroll further down (a positive direction asks about downward scrolling), a
                    // page with posts has been received, and no scroll load is running. Setting
                    // isDataLoading before the call keeps further scroll events at the bottom from
                    // requesting the same page twice.
                    if ((scrollY > 0) && !nestedScrollView.canScrollVertically(130) && (canLoadMore && !isDataLoading)) {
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
     * Lists fixed article titles and opens DetailActivity for a tapped title, using the content
     * location matched to that title. The titles come from setData, and the click handler finds
     * the location by comparing the tapped text against the same strings.
     */
    public static class OfflinePostsFragment extends Fragment {

        private ListView listView;

        private ListViewAdapter adapter;
        private ArrayList<String> stringArrayList;

        /**
         * Text of the last tapped row; only the click handler writes and reads it.
         */
        private String Selected;

        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);

            listView = view.findViewById(R.id.list_item);
            // Must run before the adapter is built, because the adapter is created with
            // stringArrayList.
            setData();

            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);

            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                    // The match uses the row text rather than the position, so reordering setData
                    // does not change which page a title opens; a title changed in setData but not
                    // in the checks below matches nothing and the tap does nothing.
                    Selected = listView.getItemAtPosition(position).toString();

                    // Each check starts DetailActivity with the row position as id, the content
                    // location as url and the title as value. The titles are distinct, so at most
                    // one check matches per tap; the first seven point to web pages and the rest
                    // to files bundled as app assets.
                    if (Selected.equals("Satellite and Ground Measurements for Studying the Urban Heat Island Effect in Cyprus")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/3_remote_sensing_of_environment/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (Selected.equals("Remote Sensing for Determining Evapotranspiration and Irrigation Demand for Annual Crops")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/3_remote_sensing_of_environment/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (Selected.equals("Remote Sensing for Archaeological Applications: Management, Documentation and Monitoring")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/3_remote_sensing_of_environment/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (Selected.equals("Integrated Remote Sensing and GIS Applications for Sustainable Watershed Management: A Case Study from Cyprus")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/3_remote_sensing_of_environment/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (Selected.equals("Remote Sensing for Water Quality Surveillance in Inland Waters: The Case Study of Asprokremmos Dam in Cyprus")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/3_remote_sensing_of_environment/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // This title ends with a period, matching the entry in setData exactly;
                    // changing it in only one of the two places breaks the match.
                    if (Selected.equals("Detection of Water Pipes and Leakages in Rural Water Supply Networks Using Remote Sensing Techniques.")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/3_remote_sensing_of_environment/6.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (Selected.equals("Air Pollution from Space")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/3_remote_sensing_of_environment/7.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (Selected.equals("Global Positioning System")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/121.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (Selected.equals("Computing Areas From Maps")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/124.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (Selected.equals("Computing Area Using Planimeter")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/125.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (Selected.equals("Remote Sensing and Its Applications")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/126.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (Selected.equals("Geographical Information System (GIS)")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/127.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (Selected.equals("GPS-Based Road Traffic Monitoring System")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil3/23.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                }
            });

            return view;
        }

        /**
         * Builds the row titles in display order; for a row to open anything, its title must
         * equal, character for character, one of the strings compared in the click handler. The
         * list is created anew on each call, so a rebuilt view starts from these titles again.
         */
        private void setData() {

            stringArrayList = new ArrayList<>();

            stringArrayList.add("Satellite and Ground Measurements for Studying the Urban Heat Island Effect in Cyprus");
            stringArrayList.add("Remote Sensing for Determining Evapotranspiration and Irrigation Demand for Annual Crops");
            stringArrayList.add("Remote Sensing for Archaeological Applications: Management, Documentation and Monitoring");
            stringArrayList.add("Integrated Remote Sensing and GIS Applications for Sustainable Watershed Management: A Case Study from Cyprus");
            stringArrayList.add("Remote Sensing for Water Quality Surveillance in Inland Waters: The Case Study of Asprokremmos Dam in Cyprus");
            stringArrayList.add("Detection of Water Pipes and Leakages in Rural Water Supply Networks Using Remote Sensing Techniques.");
            stringArrayList.add("Air Pollution from Space");
            stringArrayList.add("Global Positioning System");
            stringArrayList.add("Computing Areas From Maps");
            stringArrayList.add("Computing Area Using Planimeter");
            stringArrayList.add("Remote Sensing and Its Applications");
            stringArrayList.add("Geographical Information System (GIS)");
            stringArrayList.add("GPS-Based Road Traffic Monitoring System");

        }

    }

}
