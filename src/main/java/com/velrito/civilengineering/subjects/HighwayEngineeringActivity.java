/*
 * Shows a highway engineering subject screen with two swipeable tabs: a list of article titles
 * that open a detail screen, and an expandable question-and-answer list built from fixed text. The
 * activity inflates the tabbed layout, fills a pager adapter with the two fragments in tab order,
 * binds the tab strip to the pager and tints the tab icons to mark the selected one. A third
 * fragment pages through category posts fetched over the network, with pull-to-refresh and
 * load-on-scroll. Its scroll listener and request callbacks share a page counter, a loading flag
 * and a more-available flag.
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
 * Holds the pager, the tab strip and the adapter that supplies both with fragments and titles;
 * initComponent sets all three once.
 */
public class HighwayEngineeringActivity extends BaseActivity {

    private ViewPager view_pager;
    private TabLayout tab_layout;
    private SectionsPagerAdapter viewPagerAdapter;

    /**
     * The content view must be set before initComponent, because initComponent looks up the pager
     * and tab views in that layout by id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();
    }

    /**
     * Order matters here: the pager gets its adapter before setupWithViewPager, because the tab
     * strip builds its tabs from the adapter's page count and titles. Before that, getTabAt(0) and
     * getTabAt(1) would have no tabs to return. Tab indices follow the order of the addFragment
     * calls in setupViewPager.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        setupViewPager(view_pager);

        // Creates one tab per adapter page, each titled by getPageTitle, so the two tabs read
        // "Concepts" and "Q & A".
        tab_layout.setupWithViewPager(view_pager);
        // Icons are assigned per index. Every tab that has a page needs one, because the listener
        // below tints tab.getIcon() on each selection change.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // The first tints match the starting selection. The pager opens at page 0, so tab 0 is
        // white and tab 1 gets the grey used for unselected tabs.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // Keeps the tints in step with the selection. The newly selected tab turns white and the
        // tab it replaced turns grey, so after each switch exactly one of the two icons is white.
        // Reselecting a tab leaves the tints unchanged.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Pages are added in display order, so index 0 is the concepts list and index 1 is the Q&A
     * list. initComponent uses the same indices for the icons.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Keeps fragments and their titles in two parallel lists that share an index. addFragment is
     * the only writer and adds to both, so entry n of one list always matches entry n of the
     * other.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The pager passes positions from 0 to getCount()-1, so this lookup stays within the list.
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
         * Nothing here calls notifyDataSetChanged, so only pages added before the adapter is set
         * on the pager are counted when the pager first reads getCount.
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

    /**
     * Shows each question as a group header with its answer as the single child. One button opens
     * or closes every group at once, and another puts the questions in random order.
     */
    public static class QAFragment extends Fragment {
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Questions in display order; shuffle reorders this list in place.
         */
        List<String> listDataHeader;
        /**
         * Maps each question's exact text to a one-element list holding its answer. The key is the
         * text rather than the position, so reordering listDataHeader leaves every key unchanged.
         */
        HashMap<String, List<String>> listDataChild;
        /**
         * Set in onCreateView and cleared in onDestroyView, so it is valid only while the view
         * exists.
         */
        private FragmentQaExpandListBinding binding;

        public QAFragment() {
            // Required empty public constructor
        }

        /**
         * The arguments bundle is empty; this fragment reads nothing from it and builds all of its
         * data in prepareListData.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The data is built before the adapter is created, because the adapter is constructed with
         * listDataHeader and listDataChild. The shuffle handler later reorders that same header
         * list and then notifies this adapter.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View view = binding.getRoot();

            // The buttons are captured as final locals so the click listeners below can use them
            // without going through binding.
            final Button expandAllButton = binding.expandAllButton;
            final Button shuffle = binding.shuffle;

            // Each time the view is created, both collections are rebuilt, so a shuffled order
            // does not survive the view being recreated.
            prepareListData();

            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;

            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);

            // The toggle takes its direction from group 0 alone. If the first question is open,
            // every group is collapsed; otherwise every group is expanded. Example: with group 0
            // closed and group 5 open, a click expands all 30 groups. With group 0 open and the
            // rest closed, a click collapses all 30.
            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The count comes from the adapter and is 30 with the data from
                    // prepareListData. With a count of 0 neither loop body runs and the button
                    // text stays unchanged.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            // The label is set inside the loop on every pass. It therefore changes
                            // only when at least one group exists, and the final text is the same
                            // either way.
                            expandAllButton.setText("Expand All");
                        }
                    } else {
                        for (int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All");
                        }
                    }
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        /**
         * Drops the binding so the fragment keeps no reference to the destroyed view. The click
         * handlers use their captured local buttons and the expandableListView field, not binding.
         */
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }

        /**
         * Only the headers are shuffled. Each answer stays in listDataChild under its question's
         * text, so the new order does not change which answer belongs to which question.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /*
         * Preparing the list data
         */
        private void prepareListData() {
            // Each call starts from new collections, so calling it again replaces the data instead
            // of appending duplicates.
            listDataHeader = new ArrayList<String>();
            listDataChild = new HashMap<String, List<String>>();

            // Questions and answers are paired by index: answers[i] belongs to questions[i]. Each
            // array holds 30 entries.
            String[] questions = {
                    "What is highway engineering?",
                    "What are the main components of a highway?",
                    "What is the importance of highway engineering?",
                    "What are the different types of highways?",
                    "What is pavement in highway engineering?",
                    "What is flexible pavement?",
                    "What is rigid pavement?",
                    "What is the difference between flexible and rigid pavements?",
                    "What is a bituminous road?",
                    "What is a concrete road?",
                    "What is traffic engineering?",
                    "What is a highway alignment?",
                    "What factors affect highway alignment?",
                    "What is super-elevation in highway design?",
                    "What is the purpose of road drainage?",
                    "What are the different types of road materials?",
                    "What is a design speed in highway engineering?",
                    "What is a camber in road construction?",
                    "What are road shoulders?",
                    "What is the function of a subgrade in road construction?",
                    "What is the CBR test in highway engineering?",
                    "What are the types of road intersections?",
                    "What is the importance of road signs and markings?",
                    "What is traffic volume study?",
                    "What is road capacity?",
                    "What is road widening?",
                    "What is road maintenance?",
                    "What are the types of traffic control devices?",
                    "What are pedestrian crossings?",
                    "What is a highway drainage system?"
            };

            // This array must be at least as long as questions. The loop below reads answers at
            // every question index, so a shorter array throws ArrayIndexOutOfBoundsException, and
            // answers beyond the question count are never used.
            String[] answers = {
                    "Highway engineering is the branch of civil engineering that deals with the planning, design, construction, and maintenance of roads and highways.",
                    "The main components of a highway are the road surface, subgrade, shoulders, drainage system, and traffic control devices.",
                    "Highway engineering is important for the safe, efficient, and economical movement of people and goods.",
                    "Different types of highways include national highways, state highways, rural roads, and expressways.",
                    "Pavement refers to the surface layer of a road that supports traffic loads and provides a smooth driving surface.",
                    "Flexible pavement is a type of pavement that consists of multiple layers of materials, including bitumen, which allows for flexibility under loads.",
                    "Rigid pavement is a type of pavement made from concrete, which distributes loads over a large area through rigidity.",
                    "The main difference is that flexible pavements deform under load, while rigid pavements resist deformation due to their stiffness.",
                    "A bituminous road is a flexible pavement made from layers of bitumen and aggregate.",
                    "A concrete road is a rigid pavement made from layers of cement concrete.",
                    "Traffic engineering is the study of the movement of vehicles and pedestrians on roads and the design of traffic control systems.",
                    "Highway alignment refers to the horizontal and vertical positioning of a highway route.",
                    "Factors affecting highway alignment include topography, environmental impact, land acquisition, and traffic patterns.",
                    "Super-elevation is the tilting of the road surface to counteract the lateral forces acting on vehicles during turns.",
                    "Road drainage ensures that water is removed from the road surface and subgrade, preventing damage and ensuring safety.",
                    "Common road materials include aggregates, bitumen, asphalt, concrete, and sub-base materials.",
                    "Design speed is the maximum safe speed a vehicle can maintain on a road under ideal conditions.",
                    "Camber is the slight upward curve in the middle of a road surface to facilitate water drainage.",
                    "Road shoulders are the edges of a road that provide space for stopped vehicles, pedestrian use, and emergency access.",
                    "The subgrade is the soil layer beneath a road's pavement that provides foundational support.",
                    "The California Bearing Ratio (CBR) test measures the strength of the subgrade soil and helps in the design of road pavements.",
                    "Types of intersections include at-grade intersections, grade-separated intersections, and roundabouts.",
                    "Road signs and markings provide essential information to drivers, helping to regulate, warn, and guide traffic.",
                    "A traffic volume study measures the number of vehicles passing a point on a highway over a specific period.",
                    "Road capacity refers to the maximum number of vehicles a road can accommodate over a specific period under ideal conditions.",
                    "Road widening involves increasing the width of a road to accommodate more traffic or improve safety.",
                    "Road maintenance involves activities to preserve the road surface, drainage, and safety features.",
                    "Types of traffic control devices include traffic signals, road signs, pavement markings, and roundabouts.",
                    "Pedestrian crossings are designated areas where pedestrians can safely cross the road, often marked with signs or signals.",
                    "A highway drainage system is designed to remove water from the road surface and substructure to prevent damage and ensure traffic safety."
            };

            // For each index, the question is added to the ordered header list and also becomes
            // the map key for a one-item answer list. If a question appeared twice in the array,
            // the header list would hold it twice, but both would share one map entry holding the
            // later answer.
            for (int i = 0; i < questions.length; i++) {
                listDataHeader.add(questions[i]);
                List<String> answer = new ArrayList<String>();
                answer.add(answers[i]);
                listDataChild.put(questions[i], answer);
            }

        }

    }

    /**
     * Loads the posts of one category page by page. The first page, requested on view creation or
     * pull-to-refresh, replaces the list, and later pages, requested when scrolling reaches the
     * bottom, are appended. Tapping a post opens its detail screen with the post id and title.
     */
    public static class OnlinePostsFragment extends Fragment {

        /**
         * Category sent with every request through ApiRequests.buildCategoryPosts.
         */
        private int categoryId = 26;
        /**
         * Last page requested by scrolling. It starts at 1, the scroll listener raises it before
         * each next-page request, and endPageRequest lowers it when that request ends without
         * data, so a later scroll asks for the same page again.
         */
        private int pageNumber = 1;
        /**
         * Backing list shared with the adapter. The callbacks clear or append to this same object
         * and then notify the adapter, so it has to stay the same object after the adapter is
         * created.
         */
        private List<PostModel> postList;
        private CategoryLinearPostListAdapter linearPostListAdapter;

        /**
         * Set before a scroll-triggered request and cleared when that request ends. While it is
         * set, the scroll listener sends no second page request.
         */
        private Boolean isDataLoading = false;
        /**
         * Stays false until a response returns a non-empty page. An empty page or a 400 answer
         * sets it back to false, which stops load-on-scroll.
         */
        private Boolean canLoadMore = false;
        /**
         * Valid from onCreateView on; every callback and listener below reaches its views through
         * it.
         */
        private FragmentCategoryPostLayoutBinding binding;
        private Enum layoutType;

        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * View creation queues the first-page request, wires pull-to-refresh and then builds the
         * list and adapter. Retrofit delivers the callback on the main thread after this method
         * has returned, so postList and the adapter already exist when the callback runs. The
         * offline path does not touch them.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            loadCategoryPosts(1, true);
            initListener();

            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);

            // Nested scrolling is turned off on the recycler, so the enclosing NestedScrollView
            // does the scrolling, and its listener below drives load-more.
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            // Only taps on the row's parent_view open a post. The position indexes postList, which
            // is the adapter's own list, so both refer to the same post.
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {
                    if (view.getId() == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", postList.get(position).getId());
                        bundle.putString("page_title", postList.get(position).getTitle().getRendered());
                        // The post_id and page_title extras travel together in one bundle.
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                    }
                }
            });

            // Load-more is triggered by the outer scroll view reaching its bottom, not by the
            // recycler.
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());

            return binding.getRoot();
        }

        /**
         * Pull-to-refresh reloads page 1 as a first-time load. That load clears the list only if
         * the answer contains posts.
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
         * Resets the page counter so that the next scroll asks for page 2. The refresh spinner is
         * hidden as soon as the request is queued, not when it returns; for page 1 the shimmer
         * marks the load instead.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * The pageNumber parameter shadows the field of the same name, so this method changes the
         * field only through endPageRequest. isFirstTimeLoad is true for page-1 loads and false
         * for scroll loads. It decides whether results replace or extend the list, and whether a
         * failure undoes the page step.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            // Offline, no request is made. The no-internet layout is shown, the list keeps its
            // posts, and a scroll-triggered page request is undone.
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);

                // For page 1, the list and empty view are hidden and the linear shimmer is shown
                // until the answer arrives. Later pages keep the list visible and rely on the
                // progress bar that the scroll listener shows.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                HashMap<String, String> params = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                Call<List<PostModel>> call = ApiClient.getInstance().getApiInterface().getPosts(params);
                // enqueue runs the request in the background and later calls onResponse or
                // onFailure. Every list and flag change below happens in those callbacks.
                call.enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // Example: a first load returns 10 posts, so the list is cleared
                                // and then holds 10. A scroll load of page 2 that returns 10 more
                                // brings it to 20. Any non-empty page keeps load-more on.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;

                                    if (isFirstTimeLoad) {
                                        // The list is cleared only after a non-empty answer, so a
                                        // refresh that comes back empty or fails keeps the posts
                                        // already shown.
                                        postList.clear();
                                    }

                                    postList.addAll(response.body());
                                    linearPostListAdapter.notifyDataSetChanged();

                                    // Success hides both the grid and the linear shimmer,
                                    // whichever one is showing.
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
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
                                // These resets run when a body was returned. The non-400 error
                                // and failure paths below clear them through endPageRequest.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            // A 400 answer is treated as paging past the end. Loading stops
                            // without a warning, and the page counter keeps its raised value.
                            if (response.code() == 400) {
                                isDataLoading = false;
                                canLoadMore = false;
                                binding.progressBar.setVisibility(View.GONE);
                            } else {
                                // Any other error code reveals the list and shows the failure
                                // warning. For scroll loads it also steps the page counter back,
                                // so the same page can be requested again.
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                                endPageRequest(isFirstTimeLoad);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        // After this guard, a failure is handled the same way as a non-400 error
                        // response.
                        if (getActivity() == null) return;
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                        endPageRequest(isFirstTimeLoad);
                    }
                });
            } else {
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                endPageRequest(isFirstTimeLoad);
            }
        }

        /**
         * Undoes a scroll-triggered request: it lowers the counter the scroll listener raised,
         * clears the loading flag and hides the progress bar. First-time loads change none of
         * these, because they never raised the counter. Example: the field is at 3, a scroll
         * raises it to 4, the request fails, the field goes back to 3, and the next bottom scroll
         * asks for page 4 again.
         */
        private void endPageRequest(Boolean isFirstTimeLoad) {
            if (!isFirstTimeLoad) {
                pageNumber--;
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
            }
        }

        /**
         * Sends a next-page request when the view has scrolled, cannot scroll further down, more
         * pages may exist and no request is running. A positive direction passed to
         * canScrollVertically asks about scrolling down. isDataLoading is set before the request,
         * so repeated scroll events at the bottom do not queue the same page twice.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scroll events at the very top, where scrollY is 0, never start a load.
                    if (scrollY > 0) {
                        if (!nestedScrollView.canScrollVertically(130) && canLoadMore && !isDataLoading) {
                            isDataLoading = true;
                            binding.progressBar.setVisibility(View.VISIBLE);
                            pageNumber++;
                            loadCategoryPosts(pageNumber, false);
                        }
                    }
                }
            };
        }
    }

    /**
     * Lists fixed article titles. A tap opens DetailActivity for the matching title, passing the
     * row position, a page address and the title. Some pages are remote addresses and others are
     * HTML files bundled in the app's assets.
     */
    public static class OfflinePostsFragment extends Fragment {

        private ListViewAdapter adapter;
        /**
         * Title of the most recently tapped row, overwritten on each tap.
         */
        private String selected;
        private ListView listView;
        /**
         * Titles in display order, filled by setData and handed to the adapter. The click handler
         * searches this same list to tell the duplicated title apart.
         */
        private ArrayList<String> stringArrayList;

        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // setData must run before the adapter is built, because the adapter receives
            // stringArrayList. Rows use item_listview, and the list view is list_item inside the
            // inflated layout.
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);

            listView = view.findViewById(R.id.list_item);
            setData();

            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);

            // The title checks run one after another without else, so every tap tests every title.
            // All check strings differ except the duplicated pavement title, which is told apart
            // by position, so at most one detail screen opens per tap.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    // A tap is matched by the exact title text; a title listed twice is also told
                    // apart by its first or last occurrence in the list. Each title in setData
                    // must equal its check string character for character, including the curly
                    // quotes in "The ‘level of service’ approach". A title with no matching check
                    // does nothing.
                    selected = listView.getItemAtPosition(position).toString();

                    // Each match sends three extras: id is the tapped row position, url is the
                    // page to show, and value is the adapter's title at that position. id follows
                    // the list order, so moving a title in setData changes its id but not its
                    // page.
                    if (selected.equals("The Transportation Planning Process")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Highway planning")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Highway planning strategies")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Transportation studies")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("The decision-making process in highway and transport planning")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Environmental assessment")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/6.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Forecasting Future Traffic Flows")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/7.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Trip generation")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/8.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Trip distribution")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/9.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    // Long titles are split across lines here but are compared in the same exact
                    // way as the others.
                    if (selected
                            .equals("A full example of the four-stage transportation modelling process")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/10.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Scheme Appraisal for Highway Projects")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/11.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Cost-benefit analysis (CBA)")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/12.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected
                            .equals("Identifying all relevant costs and benefits")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/13.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected
                            .equals("Economic life, residual value and the discount rate")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/14.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected
                            .equals("Use of economic indicators to assess basic economic viability")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/15.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Highway CBA worked example")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/16.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("COBA")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/17.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Basic Elements of Highway Traffic Analysis")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/18.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Speed-density relationship")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/19.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("The ‘level of service’ approach")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/20.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("The Design of Highway Intersections")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/21.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Major/minor priority intersections")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/highway_engineering/22.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    // Civil 2

                    if (selected.equals("Highway Construction & Engineering")) {

                        // From this branch on, the url extra points to an HTML file bundled in the
                        // app's assets instead of a remote page. DetailActivity receives it under
                        // the same key.
                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/29.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    // The pavement title appears twice in setData, at positions 23 and 31. indexOf
                    // returns 23, so this branch opens only for a tap at 23. A tap at 31 fails
                    // here and matches the lastIndexOf check further down, which opens a different
                    // asset. If the title were listed only once, both checks would match its
                    // position and two activities would start.
                    if (selected.equals("Pavement Maintenance: Pounds of Prevention vs. Tons of Cure")
                            && stringArrayList.indexOf(selected) == position) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/43.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Cranes Used in Construction")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/44.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Types of Excavators and Their Uses")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/45.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Basics of Seismic Vibration Control")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/46.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("How are Roads Built Over Swamps?")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/106.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    // Civil 3

                    if (selected.equals("Road Construction: History and Procedure")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        // Titles in this group load their files from a second asset folder; the
                        // extras are the same as above.
                        intent.putExtra("url", "file:///android_asset/civil3/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Geometric Design of Highways and Roadways")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil3/6.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Role of the Manager in Highway Road Projects")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil3/8.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    // Counterpart of the indexOf check above. lastIndexOf returns 31, so only the
                    // later listing reaches this page.
                    if (selected.equals("Pavement Maintenance: Pounds of Prevention vs. Tons of Cure")
                            && stringArrayList.lastIndexOf(selected) == position) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil3/10.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Using Recycled Tires in Pavement is Green Construction Technology")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil3/13.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Concrete Roads vs Asphalt Roads")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil3/14.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("How Recycled Concrete Is Used for Fill")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil3/16.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Rubberized Asphalt Concrete Materials")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil3/18.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Decomposed Granite for Road Building")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil3/19.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Elbert Dysart Botts - Dots and Reflective Paint, Too")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil3/20.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("How Traffic Light Systems Work")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil3/21.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                    if (selected.equals("Road Traffic Safety Barriers")) {

                        Intent intent = new Intent(getActivity(),
                                DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil3/28.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);

                    }

                }
            });

            return view;

        }

        /**
         * Builds 40 titles in display order, the first at position 0. Each title opens a page only
         * if it exactly matches a check string in the click handler.
         */
        private void setData() {
            stringArrayList = new ArrayList<String>();
            stringArrayList.add("The Transportation Planning Process");
            stringArrayList.add("Highway planning");
            stringArrayList.add("Highway planning strategies");
            stringArrayList.add("Transportation studies");
            stringArrayList.add("The decision-making process in highway and transport planning");
            stringArrayList.add("Environmental assessment");
            stringArrayList.add("Forecasting Future Traffic Flows");
            stringArrayList.add("Trip generation");
            stringArrayList.add("Trip distribution");
            stringArrayList.add("A full example of the four-stage transportation modelling process");
            stringArrayList.add("Scheme Appraisal for Highway Projects");
            stringArrayList.add("Cost-benefit analysis (CBA)");
            stringArrayList.add("Identifying all relevant costs and benefits");
            stringArrayList.add("Economic life, residual value and the discount rate");
            stringArrayList.add("Use of economic indicators to assess basic economic viability");
            stringArrayList.add("Highway CBA worked example");
            stringArrayList.add("COBA");
            stringArrayList.add("Basic Elements of Highway Traffic Analysis");
            stringArrayList.add("Speed-density relationship");
            stringArrayList.add("The ‘level of service’ approach");
            stringArrayList.add("The Design of Highway Intersections");
            stringArrayList.add("Major/minor priority intersections");
            stringArrayList.add("Highway Construction & Engineering");
            // First of two identical entries, at position 23. The click handler separates the two
            // by index, so the positions of both copies decide which asset each one opens.
            stringArrayList.add("Pavement Maintenance: Pounds of Prevention vs. Tons of Cure");
            stringArrayList.add("Cranes Used in Construction");
            stringArrayList.add("Types of Excavators and Their Uses");
            stringArrayList.add("Basics of Seismic Vibration Control");
            stringArrayList.add("How are Roads Built Over Swamps?");
            stringArrayList.add("Road Construction: History and Procedure");
            stringArrayList.add("Geometric Design of Highways and Roadways");
            stringArrayList.add("Role of the Manager in Highway Road Projects");
            // Second copy of the pavement title, at position 31; it is the copy that lastIndexOf
            // finds.
            stringArrayList.add("Pavement Maintenance: Pounds of Prevention vs. Tons of Cure");
            stringArrayList.add("Using Recycled Tires in Pavement is Green Construction Technology");
            stringArrayList.add("Concrete Roads vs Asphalt Roads");
            stringArrayList.add("How Recycled Concrete Is Used for Fill");
            stringArrayList.add("Rubberized Asphalt Concrete Materials");
            stringArrayList.add("Decomposed Granite for Road Building");
            stringArrayList.add("Elbert Dysart Botts - Dots and Reflective Paint, Too");
            // These last two titles are listed in the reverse of their order in the click handler.
            // Matching is by text, so their display order does not change which page opens.
            stringArrayList.add("Road Traffic Safety Barriers");
            stringArrayList.add("How Traffic Light Systems Work");
        }

    }

}
