/*
 * Shows a two-tab subject screen for fluid mechanics: a list of concept titles that open a detail
 * screen, and a shuffleable question-and-answer list built from arrays held in code. The activity
 * inflates its layout and fills a pager adapter with the two fragments in tab order. It then binds
 * the tab strip to the pager and tints the tab icons as the selection changes. The nested
 * OnlinePostsFragment is a paged post list fed by a network call. Its first load clears and
 * refills its list, and each scroll to the bottom requests the next page, with two flags stopping
 * overlapping requests and ending paging once a page comes back empty.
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
 * Holds the pager and its tab strip; all setup happens once, from onCreate through initComponent.
 */
public class MechanicsOfFluidsActivity extends BaseActivity {
    /**
     * Owns the pages in tab order; the icons set in initComponent assume index 0 is the concepts
     * page and index 1 the Q & A page.
     */
    private SectionsPagerAdapter viewPagerAdapter;
    private ViewPager view_pager;
    private TabLayout tab_layout;

    /**
     * setContentView must run before initComponent, because initComponent looks up the pager and
     * tab strip in the inflated layout; called earlier, both lookups would return null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();
    }

    /**
     * Wires the pager first and only then binds the tab strip to it, because setupWithViewPager
     * creates one tab per adapter page, labelled from getPageTitle; before that, getTabAt(0) and
     * getTabAt(1) would have no tabs to return. The tints applied here are only the starting
     * state; the listener below keeps them in step afterwards.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        setupViewPager(view_pager);

        /*set icon for tab*/
        tab_layout.setupWithViewPager(view_pager);
        // Icons are assigned by tab index, so they follow the order in which setupViewPager added
        // the fragments: index 0 concepts, index 1 Q & A.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // SRC_IN keeps the icon's shape and alpha but replaces its colour. The selected first tab
        // starts white, the other in the unselected grey.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        /*change tab icon color on select and un-select*/
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // The newly selected tab turns white and the tab it replaced gets onTabUnselected, so
            // with two tabs one icon is always white and the other grey.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Tapping the selected tab again changes nothing, so its icon stays white.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Tab order is the order of the addFragment calls, and the titles given here become the tab
     * labels through getPageTitle. A page inserted between these two calls would shift the icon
     * indexes used in initComponent.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment grows together, so index i
     * in one always matches index i in the other and getCount serves for both.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * FragmentPagerAdapter calls this only when the fragment manager holds no fragment for the
         * position yet; otherwise the existing fragment is reused.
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
         * Must be called before the adapter is set on the pager, because the pager reads its page
         * count from getCount, which is the list size.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * There is no bounds check: position must be below the number of added pages, just as for
         * getItem.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Paged list of posts from one category, fetched over the network. Pages start at 1, each
     * scroll to the bottom asks for the next page, and the list grows by appending each page.
     */
    public static class OnlinePostsFragment extends Fragment {

        /**
         * Set in onCreateView and read by the network callbacks and the scroll listener, which use
         * it to switch between the shimmer, list, empty and no-internet layouts.
         */
        private FragmentCategoryPostLayoutBinding binding;
        private List<PostModel> postList;
        private CategoryLinearPostListAdapter linearPostListAdapter;

        /**
         * Category whose posts are requested; it is passed unchanged to every page request.
         */
        private int categoryId = 29;
        /**
         * Last page number requested. The scroll listener raises it before each load, and a failed
         * scroll load moves it back by one, so a retry asks for the same page.
         */
        private int pageNumber = 1;
        /**
         * True from the moment a scroll load starts until its response, failure or offline branch
         * clears it; the scroll listener checks it so that only one request runs at a time.
         */
        private Boolean isDataLoading = false;
        /**
         * Starts false, so scrolling before the first page arrives loads nothing. A non-empty page
         * sets it true; an empty page or a 400 reply sets it false, which ends paging.
         */
        private Boolean canLoadMore = false;
        private Enum layoutType;

        /**
         * The arguments are an empty bundle; nothing is read from them.
         */
        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * The first load is started before postList exists. This works because Retrofit on Android
         * delivers enqueue callbacks later on the main thread, after this method has assigned
         * postList and the adapter.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // binding must be set first, because loadCategoryPosts and initListener both use it.
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            loadCategoryPosts(1, true);
            initListener();

            postList = new ArrayList<>();

            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);

            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            // Only a click on the row's root view opens the post, and the clicked item's id and
            // rendered title are passed as extras. itemPosition indexes postList, the list the
            // adapter was given, so positions stay in step as pages are appended.
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int itemPosition, View view) {
                    if (view.getId() == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", postList.get(itemPosition).getId());
                        bundle.putString("page_title", postList.get(itemPosition).getTitle().getRendered());
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                    }
                }
            });

            // The list has nested scrolling off and scrolls inside the outer scroll view, so the
            // bottom of the list is detected on that outer view.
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
         * Starts over from page 1 as a first-time load, so the next successful response replaces
         * the list instead of appending to it. The pull-to-refresh spinner is stopped straight
         * away; the shimmer that the page-1 branch of loadCategoryPosts shows marks the loading
         * instead.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing())
                binding.swipeRefresh.setRefreshing(false);
        }

        /**
         * pageNo selects the page to ask for. isFirstTimeLoad decides whether a non-empty answer
         * replaces postList or is appended to it, and whether a failure rolls pageNumber back.
         * Page 1 hides the list and the empty layout behind a shimmer; later pages rely on the
         * progress bar that the scroll listener showed.
         */
        private void loadCategoryPosts(int pageNo, final Boolean isFirstTimeLoad) {

            // Without a connection no request is made, the no-internet layout is shown and a
            // scroll load ends.
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);

                if (pageNo == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                // Request parameters are built from the fixed category and the requested page. The
                // call runs in the background and answers through the callback below.
                HashMap<String, String> postRequest = ApiRequests.buildCategoryPosts(categoryId, pageNo);

                Call<List<PostModel>> listCall = ApiClient.getInstance()
                        .getApiInterface().getPosts(postRequest);

                listCall.enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // On a non-empty page, paging stays open, and a first load clears
                                // the old items before adding the new ones. Example: a refresh
                                // with 10 items shown and 10 returned leaves 10 items, while
                                // loading page 2 with 10 returned leaves 20.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;
                                    if (isFirstTimeLoad)
                                        postList.clear();
                                    postList.addAll(response.body());
                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
                                    // An empty page ends paging. If nothing was ever loaded, the
                                    // no-data layout replaces the list; otherwise the list already
                                    // shown stays visible, so running past the last page keeps the
                                    // earlier items.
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
                                // Clearing the loading flag and hiding the progress bar frees the
                                // scroll listener to send another request.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else if (response.code() == 400) {
                            // A 400 reply ends paging without a warning and leaves the page number
                            // and the list as they were.
                            isDataLoading = false;
                            canLoadMore = false;
                            binding.progressBar.setVisibility(View.GONE);
                        } else {
                            // Any other unsuccessful status shows the failure warning, and a
                            // scroll load moves the page number back by one. Example: the scroll
                            // raises pageNumber from 3 to 4, this reply sets it back to 3, and the
                            // next scroll asks for page 4 again.
                            isDataLoading = false;
                            binding.progressBar.setVisibility(View.GONE);
                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.postRecycler.setVisibility(View.VISIBLE);
                            if (!isFirstTimeLoad) pageNumber = pageNo - 1;
                            AppHelper.failedWarning(getContext(), binding.getRoot());
                        }
                    }

                    // Transport failures follow the same path as an error status: the shimmers are
                    // hidden, the loading flag is cleared, a scroll load rolls the page number
                    // back, and the warning is shown.
                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        if (getActivity() == null) return;
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        isDataLoading = false;
                        binding.progressBar.setVisibility(View.GONE);
                        if (!isFirstTimeLoad)
                            pageNumber = pageNo - 1;
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
            } else {
                // When offline, the no-internet layout is shown and canLoadMore is left unchanged.
                // A scroll load also rolls the page number back, so the same page is requested
                // when the user scrolls to the bottom again.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                if (!isFirstTimeLoad) pageNumber = pageNo - 1;
            }
        }

        /**
         * Builds the listener that drives paging. It fires on every scroll change, so the two
         * flags are what keep a single bottom reach from sending more than one request.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // load the next page once the bottom of the list is reached
                    if (scrollY > 0) {
                        // canScrollVertically takes a direction, and a positive value asks whether
                        // the view can still scroll down; false means the bottom has been reached.
                        if (!nestedScrollView.canScrollVertically(130)) {
                            // isDataLoading is set before the request is made, and pageNumber is
                            // raised before it is passed in, so the page sent is one past the last
                            // one loaded. Example: after page 1, the first bottom reach requests
                            // page 2.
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
     * Expandable list of questions, each with one answer, built in code. One button expands or
     * collapses every group, and another shuffles the question order.
     */
    public static class QAFragment extends Fragment {

        private FragmentQaExpandListBinding binding;

        /**
         * Taken from the binding in onCreateView and read by the expand-all handler to count and
         * toggle the groups.
         */
        ExpandableListView expandableListView;

        ExpandableQAListAdapter expandableQAListAdapter;

        /**
         * Questions in the order shown; shuffle reorders this list in place.
         */
        List<String> listDataHeader;

        /**
         * Keyed by question text rather than position, so shuffling listDataHeader does not break
         * the pairing held in this map. Question texts must stay distinct, because a repeated one
         * would overwrite the earlier question's answer.
         */
        HashMap<String, List<String>> listDataChild;

        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);

            LinearLayout view = binding.getRoot();

            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;
            // Must run before the adapter below is created, because the adapter is given
            // listDataHeader and listDataChild; the shuffle listener set next uses them only when
            // clicked.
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

            // Whether to expand or collapse is decided from group 0 alone. Example: with only
            // group 3 open, group 0 is closed, so every group is expanded; with only group 0 open,
            // every group is collapsed. With zero groups neither loop runs and the button label
            // stays as it is.
            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int position = 0; position < count; position++) {
                            expandableListView.collapseGroup(position);
                            expandAllButton.setText("Expand All");
                        }
                    } else {
                        for (int position = 0; position < count; position++) {
                            expandableListView.expandGroup(position);
                            expandAllButton.setText("Collapse All");
                        }
                    }
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            return view;
        }

        /**
         * Drops the binding once the view is destroyed, so the fragment does not keep the old view
         * tree; binding is valid only between onCreateView and this point.
         */
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }

        /**
         * Reorders the question list in place and asks the adapter to redraw; the answers stay
         * paired because listDataChild is keyed by question text.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Builds both structures fresh, so calling this again replaces them rather than extending
         * them. Questions and answers are paired by array index.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            String[] questions = {
                    "What is fluid mechanics?",
                    "What is the difference between fluid statics and fluid dynamics?",
                    "What is viscosity in fluids?",
                    "What is density in fluid mechanics?",
                    "What is specific gravity?",
                    "What is pressure in fluid mechanics?",
                    "What is the difference between gauge pressure and absolute pressure?",
                    "What is Pascal's principle?",
                    "What is Archimedes' principle?",
                    "What is the Bernoulli equation?",
                    "What is the continuity equation in fluid flow?",
                    "What is laminar flow?",
                    "What is turbulent flow?",
                    "What is Reynolds number in fluid mechanics?",
                    "What is the significance of Reynolds number?",
                    "What is a fluid streamline?",
                    "What is the difference between compressible and incompressible fluids?",
                    "What is buoyancy?",
                    "What is surface tension in fluids?",
                    "What is the Venturi effect?",
                    "What is flow rate in fluid mechanics?",
                    "What is hydraulic head?",
                    "What is a fluid control volume?",
                    "What is the no-slip condition in fluid flow?",
                    "What is a vortex in fluid flow?",
                    "What is the Mach number in fluid mechanics?",
                    "What is the Navier-Stokes equation?",
                    "What is cavitation in fluids?",
                    "What is dynamic pressure?",
                    "What are fluid drag and lift forces?"
            };

            String[] answers = {
                    "Fluid mechanics is the branch of physics that studies the behavior of fluids (liquids and gases) and the forces acting on them.",
                    "Fluid statics deals with fluids at rest, while fluid dynamics studies fluids in motion.",
                    "Viscosity is a fluid's resistance to deformation or flow; it determines how 'thick' or 'thin' a fluid is.",
                    "Density is the mass per unit volume of a fluid.",
                    "Specific gravity is the ratio of the density of a fluid to the density of a reference substance, usually water.",
                    "Pressure in fluid mechanics is the force exerted by a fluid per unit area on a surface.",
                    "Gauge pressure is the pressure relative to atmospheric pressure, while absolute pressure includes atmospheric pressure.",
                    "Pascal's principle states that pressure applied to a confined fluid is transmitted equally in all directions.",
                    "Archimedes' principle states that a body submerged in a fluid experiences an upward buoyant force equal to the weight of the fluid displaced.",
                    "The Bernoulli equation relates the pressure, velocity, and elevation in a moving fluid, assuming steady and incompressible flow.",
                    "The continuity equation states that the mass flow rate of a fluid must remain constant from one cross-section of a pipe to another.",
                    "Laminar flow occurs when fluid flows in parallel layers with no disruption between them.",
                    "Turbulent flow is chaotic and irregular, characterized by mixing and eddies.",
                    "Reynolds number is a dimensionless number that determines whether a flow is laminar or turbulent.",
                    "A low Reynolds number indicates laminar flow, while a high Reynolds number indicates turbulent flow.",
                    "A streamline is a path followed by a fluid particle, showing the direction of fluid flow.",
                    "Compressible fluids experience changes in density when subjected to pressure, while incompressible fluids do not.",
                    "Buoyancy is the upward force exerted by a fluid that opposes the weight of an object submerged in it.",
                    "Surface tension is the cohesive force between fluid molecules at the surface, which causes the surface to contract.",
                    "The Venturi effect occurs when fluid velocity increases and pressure decreases as the fluid passes through a constricted section of a pipe.",
                    "Flow rate is the volume of fluid passing through a cross-section per unit of time.",
                    "Hydraulic head is the energy per unit weight of a fluid due to pressure and elevation in a hydraulic system.",
                    "A fluid control volume is a fixed region in space where the flow of fluids is analyzed.",
                    "The no-slip condition is the assumption that fluid velocity at a solid boundary is equal to the velocity of the boundary.",
                    "A vortex is a region in a fluid where the flow revolves around an axis, creating a spiral motion.",
                    "The Mach number is the ratio of the speed of a fluid to the speed of sound in that fluid.",
                    "The Navier-Stokes equation describes the motion of fluid substances and is fundamental in fluid dynamics.",
                    "Cavitation occurs when vapor bubbles form in a fluid due to a drop in pressure, potentially causing damage to equipment.",
                    "Dynamic pressure is the kinetic energy per unit volume of a fluid particle in motion.",
                    "Fluid drag is the resistance a fluid exerts on an object moving through it, while lift is the perpendicular force acting on the object due to the flow."
            };

            // The fixed bound of 30 matches the current length of both arrays. Each array must
            // hold at least 30 items or the loop throws ArrayIndexOutOfBoundsException, and any
            // items past index 29 are ignored. Example: i = 3 pairs the density question with the
            // density answer.
            for (int i = 0; i < 30; i++) {
                listDataHeader.add(questions[i]);
                List<String> answerList = new ArrayList<>();
                answerList.add(answers[i]);
                listDataChild.put(questions[i], answerList);
            }
        }
    }

    /**
     * List of concept titles; tapping a title opens the detail screen with the content page chosen
     * for that title.
     */
    public static class OfflinePostsFragment extends Fragment {

        /**
         * Filled by setData before the adapter is created; its order is the on-screen order and so
         * sets the position reported on each click.
         */
        private ArrayList<String> stringArrayList;
        /**
         * Title of the last tapped row, compared against each known title.
         */
        private String selected;
        private ListViewAdapter adapter;
        private ListView listView;

        /**
         * Like the other fragments, this one starts with an empty arguments bundle.
         */
        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);
            listView = view.findViewById(R.id.list_item);
            // Must run before the adapter is built, because the adapter is given stringArrayList.
            setData();
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The row text is matched exactly, so each title tested here must match its
                    // setData entry character for character, including the typographic apostrophes
                    // and dashes; a tapped title with no matching branch does nothing.
                    selected = listView.getItemAtPosition(position).toString();

                    // The titles are distinct, so at most one branch matches. Each branch sends
                    // the row position as id, a content page numbered in list order (position 0
                    // gets page 1, position 20 gets page 21), and the row item as value.
                    if (selected.equals("Introduction to Fluids")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/1.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Newton’s Law of Viscosity")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/2.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Units")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/3.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Properties")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/4.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Hydrostatics")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/5.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Pressure Variation with Depth")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/6.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Pressure Measurement")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/7.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Fluid Action on Surfaces")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/8.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Curved Surfaces")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/9.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    // This title differs from the Curved Surfaces title only by its dashed suffix;
                    // equals compares the whole string, so the two never both match.
                    if (selected.equals("Curved Surfaces – Example")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/10.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Hydrodynamics: Basics")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/11.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("The Continuity Equation")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/12.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Mass Conservation – Example")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/13.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("The Energy Equation")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/14.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Energy Equation – Example")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/15.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("The Momentum Equation")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/16.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Modifications to the Basic Equations")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/17.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Discharge Measurement in Pipelines")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/18.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Velocity and Momentum Factors")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/19.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Accounting for Energy Losses")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/20.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    // This is the last title in setData and the highest page number; a new title
                    // needs both a setData entry and a branch here, or tapping it does nothing.
                    if (selected.equals("Hydrodynamics: Flow in Pipes")) {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);

                        i.putExtra("url", "https://content.example/app/civil_engineering/mechanics_of_fluids/21.htm");

                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                }
            });

            return view;
        }

        /**
         * The order here sets the display order and, through the click positions, the id extra.
         * Reordering entries changes their positions but not the page each title opens, because
         * the branches match by title.
         */
        private void setData() {
            stringArrayList = new ArrayList<>();
            stringArrayList.add("Introduction to Fluids");
            stringArrayList.add("Newton’s Law of Viscosity");
            stringArrayList.add("Units");
            stringArrayList.add("Properties");
            stringArrayList.add("Hydrostatics");
            stringArrayList.add("Pressure Variation with Depth");
            stringArrayList.add("Pressure Measurement");
            stringArrayList.add("Fluid Action on Surfaces");
            stringArrayList.add("Curved Surfaces");
            stringArrayList.add("Curved Surfaces – Example");
            stringArrayList.add("Hydrodynamics: Basics");
            stringArrayList.add("The Continuity Equation");
            stringArrayList.add("Mass Conservation – Example");
            stringArrayList.add("The Energy Equation");
            stringArrayList.add("Energy Equation – Example");
            stringArrayList.add("The Momentum Equation");
            stringArrayList.add("Modifications to the Basic Equations");
            stringArrayList.add("Discharge Measurement in Pipelines");
            stringArrayList.add("Velocity and Momentum Factors");
            stringArrayList.add("Accounting for Energy Losses");
            stringArrayList.add("Hydrodynamics: Flow in Pipes");
        }
    }
}
