/*
 * Shows an engineering graphics screen with two tabs. The first tab lists fixed topic titles, and
 * each title opens a detail screen with a numbered content page. The second tab shows thirty fixed
 * questions with expandable answers. The activity fills the pager adapter first, then links the
 * tab strip to it and tints the tab icons: white for the selected tab and grey for the other. A
 * further nested fragment loads one category's posts from a web API page by page, appending a page
 * when its scroll view reaches the bottom and rolling the page counter back when a scroll load
 * fails.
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
 * Hosts the pager; the order of the addFragment calls in setupViewPager fixes the tab order and
 * which icon each tab gets.
 */
public class EngineeringGraphicsActivity extends BaseActivity {

    private ViewPager view_pager;
    private TabLayout tab_layout;
    /**
     * Filled by setupViewPager before the pager receives it.
     */
    private SectionsPagerAdapter viewPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initComponent looks up view_pager and tab_layout in this layout, so the content view
        // must be set first or findViewById returns null.
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();
    }

    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        // The adapter must be on the pager before setupWithViewPager, because the tab strip
        // creates one tab per adapter page and takes its text from getPageTitle; the getTabAt
        // calls below rely on those tabs already existing.
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);
        // Indexes 0 and 1 match the two pages added in setupViewPager; with fewer pages getTabAt
        // returns null and the chained setIcon throws a NullPointerException.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // SRC_IN keeps the icon's shape and alpha and replaces its colour; the selected first tab
        // starts white, the other grey.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(EngineeringGraphicsActivity.this.getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // Keeps the tint rule from above as the selection moves: the newly selected tab's icon
        // turns white and the tab left behind turns grey. getIcon is non-null here because both
        // tabs received icons above.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(EngineeringGraphicsActivity.this.getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // A reselected tab is already white, so nothing needs to change.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Page order follows the addFragment calls: Concepts at position 0 and Q & A at position 1,
     * which is why the book icon goes on tab 0 and the question icon on tab 1.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Serves a fixed list of fragment instances created up front, with one title per page for the
     * tab strip.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {


        /**
         * Kept index-aligned with mFragmentTitleList: entry i of both lists describes page i.
         * addFragment is the only method that adds to them, and it adds to both together.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in setupViewPager rather than a new one; position runs
            // from 0 to getCount() minus one.
            return mFragmentList.get(position);
        }


        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Must be called before the adapter is set on the pager, so that getCount includes the
         * page when the tabs are built.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * Read by setupWithViewPager to label each tab; for example, position 1 gives "Q & A".
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

    }

    /**
     * Shows thirty fixed question and answer pairs as groups of an expandable list, with one
     * button that expands or collapses every group and another that shuffles the question order.
     */
    public static class QAFragment extends Fragment {

        /**
         * Set in onCreateView and cleared in onDestroyView, so it can be used only while the
         * fragment's view exists.
         */
        private FragmentQaExpandListBinding binding;

        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Display order of the groups; shuffle reorders this list in place. listDataChild maps
         * each question's text to a one-element list holding its answer, so the pairing depends on
         * the text, not on the position.
         */
        List<String> listDataHeader;
        HashMap<String, List<String>> listDataChild;


        /**
         * Attaches an empty argument bundle; the fragment reads nothing from it.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View view = binding.getRoot();
            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // Must run before the adapter is constructed below, since both collections are passed
            // to its constructor and would still be null otherwise.
            prepareListData();
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            // The adapter receives the header list and answer map built by prepareListData;
            // shuffle later reorders that same header list.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);

            //Toggles all groups between expanded and collapsed
            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read on each click from the adapter currently on the list, so it reflects
                    // the current data.
                    int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();
                    //The first group's state decides whether everything is collapsed or expanded
                    if (expandableListView.isGroupExpanded(0)) {
                        // Example: with group 0 expanded, every group collapses and the label
                        // becomes "Expand All"; the next click expands every group and shows
                        // "Collapse All". A mixed state, left by opening groups one by one, is
                        // settled by group 0 alone. With zero groups neither loop body runs and
                        // the label stays as it was.
                        for (int i = 0; i < groupCount; i++) {
                            expandableListView.collapseGroup(i);
                            expandAllButton.setText("Expand All");
                        }
                    } else {
                        for (int i = 0; i < groupCount; i++) {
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
         * Drops the binding so the fragment holds no reference to the destroyed view hierarchy;
         * the click listeners use expandableListView and the local button variables, not the
         * binding.
         */
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }

        /**
         * Reorders the headers in place and tells the adapter to redraw. shuffle leaves
         * listDataChild untouched and it is keyed by question text, so each answer stays paired
         * with its question after the reorder.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Creates both collections afresh from the two arrays below. It runs on every
         * onCreateView, so a recreated view starts again in the original question order.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // questions[i] and answers[i] form a pair; the two arrays must keep the same order and
            // the same length.
            String[] questions = {
                    "What is engineering graphics?",
                    "What are the main purposes of engineering graphics?",
                    "What are the basic types of engineering drawings?",
                    "How does orthographic projection work?",
                    "What is isometric projection?",
                    "How are section views used in engineering graphics?",
                    "What is the purpose of auxiliary views in technical drawings?",
                    "What are dimensioning and tolerancing in engineering graphics?",
                    "How do CAD (Computer-Aided Design) systems enhance engineering graphics?",
                    "What are the key elements of a technical drawing?",
                    "What is the role of scale in engineering drawings?",
                    "How do engineers use engineering graphics for design communication?",
                    "What are the standards for engineering drawing practices?",
                    "What is the significance of line types and weights in technical drawings?",
                    "How are exploded views used in engineering graphics?",
                    "What is the difference between a detailed drawing and an assembly drawing?",
                    "How do you interpret geometric dimensioning and tolerancing (GD&T)?",
                    "What are the common software tools used for engineering graphics?",
                    "How does perspective drawing differ from other projection methods?",
                    "What are the key conventions used in engineering drawings?",
                    "How are schematics different from engineering drawings?",
                    "What is a blueprint, and how is it used in engineering?",
                    "What are the benefits of using 3D modeling in engineering graphics?",
                    "How are engineering graphics used in manufacturing processes?",
                    "What is the role of engineering graphics in product lifecycle management?",
                    "How do you create a standard title block for engineering drawings?",
                    "What are the methods for ensuring accuracy in technical drawings?",
                    "How do annotations and symbols contribute to engineering drawings?",
                    "What are the challenges in transitioning from 2D to 3D engineering graphics?",
                    "How do engineering graphics facilitate cross-disciplinary communication?"
            };
            String[] answers = {
                    "Engineering graphics is the practice of creating and interpreting technical drawings and diagrams used to convey design and engineering information.",
                    "The main purposes of engineering graphics include visualizing complex designs, communicating specifications, and documenting engineering concepts and dimensions.",
                    "Basic types of engineering drawings include orthographic projections, isometric drawings, section views, and assembly drawings.",
                    "Orthographic projection presents different views of an object, such as front, top, and side, on perpendicular planes, providing a clear representation of each dimension.",
                    "Isometric projection is a method of drawing a three-dimensional object in two dimensions where the three principal axes are equally foreshortened and the angle between them is 120 degrees.",
                    "Section views are used to show the internal features of an object by cutting through it and displaying the cross-sectional area for better understanding.",
                    "Auxiliary views are used to depict features that are not parallel or perpendicular to the principal views, providing a clearer representation of inclined or oblique surfaces.",
                    "Dimensioning and tolerancing involve specifying the size, shape, and allowable variations of parts in engineering drawings to ensure proper fit and function.",
                    "CAD systems enhance engineering graphics by providing tools for creating, editing, and analyzing drawings digitally, allowing for greater precision and efficiency.",
                    "Key elements of a technical drawing include views, dimensions, annotations, symbols, and scaling information.",
                    "Scale in engineering drawings is used to represent the size of the object relative to its actual size, ensuring that drawings accurately reflect the dimensions of the real object.",
                    "Engineers use engineering graphics to communicate design intent, specifications, and instructions clearly to manufacturers, builders, and other stakeholders.",
                    "Standards for engineering drawing practices include guidelines set by organizations such as ANSI, ISO, and ASME, which ensure consistency and clarity in technical drawings.",
                    "Line types and weights in technical drawings represent different features and materials, such as visible edges, hidden edges, and centerlines, contributing to the drawing's clarity and readability.",
                    "Exploded views show components of an assembly separated along an axis, illustrating how parts fit together and helping to understand complex assemblies.",
                    "A detailed drawing provides specific information about individual components, while an assembly drawing shows how these components fit together in the final product.",
                    "Geometric dimensioning and tolerancing (GD&T) is a system for defining and communicating engineering tolerances and relationships between features, using a set of standardized symbols and rules.",
                    "Common software tools for engineering graphics include AutoCAD, SolidWorks, CATIA, and Pro/ENGINEER, which facilitate the creation and manipulation of technical drawings and models.",
                    "Perspective drawing represents an object in three dimensions on a two-dimensional plane, showing depth and space through converging lines and vanishing points.",
                    "Key conventions in engineering drawings include standard symbols, line types, projection methods, and dimensioning practices that ensure uniformity and ease of understanding.",
                    "Schematics are simplified representations of systems or circuits, focusing on function and connections rather than detailed geometry, unlike detailed engineering drawings.",
                    "A blueprint is a reproduction of technical drawings, traditionally produced using a chemical process that creates blue lines on a white background; it is used for construction and manufacturing.",
                    "3D modeling benefits include providing a realistic view of designs, allowing for simulation and analysis, and improving accuracy and efficiency in design and manufacturing processes.",
                    "Engineering graphics are used in manufacturing to create precise specifications, guide the production process, and ensure that parts are made to exact dimensions and tolerances.",
                    "In product lifecycle management, engineering graphics facilitate the design, documentation, and management of products throughout their entire lifecycle, from conception to disposal.",
                    "A standard title block includes information such as the drawing title, designer, date, scale, and drawing number, providing essential context and tracking for technical drawings.",
                    "Accuracy in technical drawings is ensured through careful measurement, adherence to standards, regular checks, and use of precise tools and software.",
                    "Annotations and symbols provide additional information about features, materials, and instructions in engineering drawings, enhancing clarity and understanding.",
                    "Challenges in transitioning from 2D to 3D engineering graphics include adapting to new software tools, understanding complex spatial relationships, and integrating 3D models into existing workflows.",
                    "Engineering graphics facilitate cross-disciplinary communication by providing a universal language of symbols and standards that can be understood by engineers, designers, and manufacturers alike."
            };

            // The bound of 30 equals the length of both arrays. Adding a pair without raising it
            // leaves the new pair out; removing a pair makes the loop throw
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < 30; i++) {
                listDataHeader.add(questions[i]);
                List<String> answer = new ArrayList<>();
                answer.add(answers[i]);
                // The question text is the key, so a repeated question would replace the earlier
                // answer while still appearing twice in listDataHeader.
                listDataChild.put(questions[i], answer);
            }
        }

    }

    /**
     * Lists the posts of one category from the web API in a RecyclerView inside a
     * NestedScrollView, loading further pages as the user scrolls and reloading from page 1 on
     * pull-to-refresh.
     */
    public static class OnlinePostsFragment extends Fragment {


        /**
         * The category sent with every request through ApiRequests.buildCategoryPosts.
         */
        private int categoryId = 18;
        /**
         * The last page requested by a scroll load. It is raised before the request and lowered
         * again if that load fails with a network error or with a status other than 400.
         */
        private int pageNumber = 1;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        private List<PostModel> postList;
        private Enum layoutType;
        /**
         * Set true when a page returns posts, and false when a page is empty or the server answers
         * 400. The scroll listener asks for a page only while it is true; it starts false, so
         * scrolling cannot load anything before the first page arrives.
         */
        private Boolean canLoadMore = false;
        /**
         * True while a scroll-triggered request is in flight, so reaching the bottom again does
         * not start a second request for the following page.
         */
        private Boolean isDataLoading = false;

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
            View view = binding.getRoot();

            // The request is enqueued and its callback runs after onCreateView returns, so
            // postList and the adapter created below already exist when the callback uses them.
            loadCategoryPosts(1, true);
            initListener();

            // This is the list handed to the adapter, and loadCategoryPosts clears and appends to
            // this same list before calling notifyDataSetChanged.
            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // Nested scrolling is off, so the NestedScrollView does the scrolling, and its scroll
            // listener is what detects the bottom.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {
                    // Only taps on the row's parent_view open a post; the post id and rendered
                    // title go to PostDetailActivity as post_id and page_title.
                    if (view.getId() == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", postList.get(position).getId());
                        bundle.putString("page_title", postList.get(position).getTitle().getRendered());
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                    }
                }
            });

            // Paging is driven by this listener on the outer scroll view rather than by the
            // RecyclerView.
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());
            return view;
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
         * Resets the page counter and reloads page 1 as a first load, so a successful answer
         * clears and replaces the list. The refresh spinner stops at once without waiting for the
         * answer; the page 1 shimmer shows progress instead.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * Loads one page of posts for categoryId. Without a connection the no-internet view is
         * shown, no request is made and a scroll load ends.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {

            // Checked before every request; when offline, no call is made.
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);

                // For page 1, the list and the empty view are hidden behind the linear shimmer;
                // later pages keep the list visible and rely on the progress bar that the scroll
                // listener shows.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                // The map carries categoryId and the page passed in as a parameter, not the field,
                // so the caller decides which page is fetched.
                HashMap<String, String> map = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                ApiClient.getInstance().getApiInterface().getPosts(map).enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A non-empty page means more pages may follow, so paging stays
                                // open.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;

                                    // Only a first load replaces the list; a scroll load appends.
                                    // Example: refreshing while 20 posts are shown, with page 1
                                    // returning 10, leaves 10 posts; a scroll load of page 2
                                    // returning 10 posts makes 30.
                                    if (isFirstTimeLoad) {
                                        postList.clear();
                                    }
                                    postList.addAll(response.body());
                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
                                    // An empty page with nothing listed means the category has no
                                    // posts, so the no-data view replaces the list; an empty page
                                    // after earlier pages marks the end, and the list stays.
                                    if (postList.size() == 0) {
                                        binding.emptyListLayout.removeAllViews();
                                        // Earlier children are removed first, so repeated empty
                                        // results never stack more than one no-data view.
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
                                // These two resets sit inside the null-body check, so they run
                                // only when a successful response carries a body.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            // A 400 ends paging quietly: no warning is shown and the page counter
                            // is not rolled back, since canLoadMore being false stops further
                            // scroll loads.
                            if (response.code() == 400) {
                                canLoadMore = false;
                                binding.progressBar.setVisibility(View.GONE);
                            } else {
                                // The shimmers are hidden and the list is shown again, so the
                                // screen falls back to whatever was listed before the failed
                                // request.
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.progressBar.setVisibility(View.GONE);
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                // Only a scroll load rolls back, because a first load passes page
                                // 1 directly and never raised the field. Example: a scroll load
                                // raised the field from 2 to 3; on failure it returns to 2, so the
                                // next scroll to the bottom requests page 3 again.
                                if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                            }
                            // Cleared for both error kinds, so a later scroll to the bottom can
                            // try again whenever canLoadMore allows it.
                            isDataLoading = false;
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        if (getActivity() == null) return;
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
                // No request is made here, so placeholders are left unchanged; a scroll load ends.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                // Clearing the flag and hiding the progress bar let a later scroll try again once
                // a connection is available.
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                // this.pageNumber is the field here; the parameter of the same name shadows it.
                if (!isFirstTimeLoad) this.pageNumber--;
            }
        }

        /**
         * Builds the listener that turns reaching the bottom of the scroll view into the next page
         * load.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Load the next page once the bottom is reached
                    if (scrollY > 0) {
                        // View.canScrollVertically looks only at the sign of its argument, so 130
                        // asks whether the view can still scroll down, and false means the bottom
                        // has been reached. Requiring scrollY above 0 skips the unscrolled start
                        // position.
                        if (!nestedScrollView.canScrollVertically(130) && canLoadMore) {
                            // The flag is set before the request and cleared in its callbacks, so
                            // repeated scroll events at the bottom start only one request.
                            if (!isDataLoading) {
                                isDataLoading = true;
                                binding.progressBar.setVisibility(View.VISIBLE);
                                // The field is raised first and then passed as the page, with
                                // isFirstTimeLoad false so that the result is appended.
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
     * Lists fixed topic titles; tapping a title opens DetailActivity with the row's position, its
     * adapter item and the address of that topic's content page.
     */
    public static class OfflinePostsFragment extends Fragment {


        /**
         * Text of the last tapped row, which the click handler compares against each title.
         */
        private String selected;
        private ListView listView;
        private ArrayList<String> stringArrayList;
        private ListViewAdapter adapter;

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
            // Must run before the adapter is built, since the adapter receives stringArrayList.
            setData();

            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The row's item, as text, selects the branch below, so each title there must
                    // match setData exactly, including case and trailing colons.
                    selected = listView.getItemAtPosition(position).toString();

                    // Each branch starts DetailActivity with the same three extras: id is the
                    // position, url is the content page numbered one more than the position, and
                    // value is the adapter item. Example: "Engineering Curves" is row 3 and opens
                    // page 4. The ifs are not chained with else, but the titles differ, so at most
                    // one branch runs per tap, and a title with no branch opens nothing.
                    if (selected.equals("Importance Of Engineering Graphics")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/engineering_graphics/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Lines, Lettering And Dimensioning")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/engineering_graphics/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Geometrical Constructions")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/engineering_graphics/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Engineering Curves")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/engineering_graphics/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Special Curves Involute:")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/engineering_graphics/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Projection of Points:")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/engineering_graphics/6.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Projection Of Lines And Planes")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/engineering_graphics/7.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Projection of Plane Surfaces:")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/engineering_graphics/8.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Projection Of Solids And Section Of Solids")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/engineering_graphics/9.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // "Section Of Solids" is listed twice; the position tells the entries apart
                    if (selected.equals("Section Of Solids") && position == 9) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/engineering_graphics/10.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Development of surfaces:")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/engineering_graphics/11.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Isometric Projection:")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/engineering_graphics/12.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Perspective Projection")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/engineering_graphics/13.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Free Hand Sketching")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/engineering_graphics/14.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Key points & Notations")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/engineering_graphics/15.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Key Points To Remember About Projections Of Planes:")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/engineering_graphics/16.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Projections of Solids")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/engineering_graphics/17.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // The second "Section Of Solids" entry, at row 17, opens page 18; a row with
                    // this text at any other position would match neither of its branches.
                    if (selected.equals("Section Of Solids") && position == 17) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/engineering_graphics/18.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // Differs from "Development of surfaces:" at row 10 in letter case and the
                    // trailing colon, so equals keeps the two apart.
                    if (selected.equals("Development Of Surfaces")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/engineering_graphics/19.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                }
            });
            return view;
        }

        /**
         * Builds the nineteen rows in display order; their positions, 0 to 18, are the positions
         * the click handler checks and the basis of each page number.
         */
        private void setData() {

            stringArrayList = new ArrayList<>();
            stringArrayList.add("Importance Of Engineering Graphics");
            stringArrayList.add("Lines, Lettering And Dimensioning");
            stringArrayList.add("Geometrical Constructions");
            stringArrayList.add("Engineering Curves");
            stringArrayList.add("Special Curves Involute:");
            stringArrayList.add("Projection of Points:");
            stringArrayList.add("Projection Of Lines And Planes");
            stringArrayList.add("Projection of Plane Surfaces:");
            stringArrayList.add("Projection Of Solids And Section Of Solids");
            // Row 9; the same text appears again at row 17.
            stringArrayList.add("Section Of Solids");
            stringArrayList.add("Development of surfaces:");
            stringArrayList.add("Isometric Projection:");
            stringArrayList.add("Perspective Projection");
            stringArrayList.add("Free Hand Sketching");
            stringArrayList.add("Key points & Notations");
            stringArrayList.add("Key Points To Remember About Projections Of Planes:");
            stringArrayList.add("Projections of Solids");
            stringArrayList.add("Section Of Solids");
            stringArrayList.add("Development Of Surfaces");
        }
    }
}
