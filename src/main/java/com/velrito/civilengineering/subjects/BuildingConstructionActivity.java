/*
 * Shows a two-tab reader for one subject, with a pager holding a list of bundled article titles
 * and an expandable question-and-answer list, and tints each tab icon white while its tab is
 * selected and grey otherwise. The activity fills a SectionsPagerAdapter with both fragments and
 * their titles, then links the TabLayout to the ViewPager so the tabs follow the adapter's page
 * order. OfflinePostsFragment matches each tapped title to an HTML file under the app assets and
 * opens it in DetailActivity. QAFragment pairs thirty built-in questions with their answers and
 * can shuffle them or expand and collapse them all at once. OnlinePostsFragment loads posts of one
 * category from the API through ApiClient, appends further pages as the user scrolls to the
 * bottom, and opens PostDetailActivity when a post is tapped.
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
import androidx.annotation.Nullable;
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
 * Hosts the pager and its tabs. All three fields are filled once, in initComponent, during
 * onCreate, and are kept for the life of the activity.
 */
public class BuildingConstructionActivity extends BaseActivity {
    private ViewPager view_pager;
    private TabLayout tab_layout;
    /**
     * Holds the page list that also supplies the tab titles, so its page order is the tab order.
     */
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain the view_pager and tab_layout ids that initComponent looks up.
        // setContentView has to run first, or findViewById has no view hierarchy to search and
        // returns null.
        setContentView(R.layout.activity_tabs_text_icon);

        initComponent();
    }

    /**
     * Wires the pager, the tabs and their icons in a fixed order. The adapter is set, then tabs
     * are created from it, and only then are icons assigned to tabs that now exist.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        // setupViewPager must run before setupWithViewPager, because the TabLayout builds one tab
        // per adapter page and labels it from getPageTitle. Without pages there would be no tab
        // for getTabAt to return below.
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);
        // Indexes 0 and 1 follow the order of the addFragment calls in setupViewPager, so Concepts
        // gets the book icon and Q & A gets the question-and-answer icon. Reordering or adding
        // pages means updating these indexes too.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // The selected first tab starts white, the other grey. From then on the selection listener
        // below switches an icon to white when its tab is selected and back to grey when it is
        // left.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // Keeps the tint in step with selection. Switching from tab 0 to tab 1 calls
        // onTabUnselected for tab 0, which turns it grey, and onTabSelected for tab 1, which turns
        // it white.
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
     * Builds the adapter on the activity's support fragment manager. The order of the addFragment
     * calls becomes both the page order and the tab order; OnlinePostsFragment is not added here.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Keeps two parallel lists in which index i of each describes the same page. The fragments are
     * created up front and handed in, and getItem just returns the one stored at the requested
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
            // The pager asks only for positions from 0 to getCount() minus 1, which always fall
            // inside the list once pages have been added.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The fragment list alone sets the page count. addFragment keeps the title list the
            // same length, so getPageTitle never reads past its end.
            return mFragmentList.size();
        }

        /**
         * Appends to both lists in one call so a page and its title share an index. For example,
         * the Q & A fragment and the title "Q & A" both sit at index 1.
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
     * An expandable list in which each group is a question and its only child is the answer.
     * Buttons either shuffle the question order or expand and collapse every group.
     */
    public static class QAFragment extends Fragment {
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * The question texts in display order. shuffle reorders this list in place.
         */
        List<String> listDataHeader;
        /**
         * Maps each question's text to its child list, so an answer is found by the question's
         * text and not by its position.
         */
        HashMap<String, List<String>> listDataChild;
        private FragmentQaExpandListBinding binding;


        /**
         * Attaches an empty argument Bundle. Nothing in this fragment reads arguments back.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflates without attaching to the container. The root is returned from this method
            // for the framework to attach.
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View root = binding.getRoot();

            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // The data has to exist before the adapter is built below, because the adapter
            // receives listDataHeader and listDataChild when it is constructed. This method runs
            // on every onCreateView, so a recreated view starts from the original unshuffled
            // order.
            prepareListData();

            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();

                }
            });
            expandableListView = binding.expandableListView;
            // The adapter gets the same header list and map that shuffle and prepareListData work
            // on.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            // setting list adapter
            expandableListView.setAdapter(expandableQAListAdapter);
            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state of group 0 alone decides the direction. If the first group is
                    // open, every group is collapsed; otherwise every group is expanded. With only
                    // group 3 open, for example, group 0 is closed, so all 30 groups expand and
                    // the label becomes "Collapse All".
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < count; i++) {
                            // The label is set on each pass of the loop; the value left after the
                            // loop is what the user sees.
                            expandableListView.collapseGroup(i);
                            expandAllButton.setText("Expand All");
                        }
                    } else {
                        for (int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All");

                        }
                    }
                    // Asks the adapter to redraw so the group rows reflect their new expanded or
                    // collapsed state.
                    expandableQAListAdapter.notifyDataSetChanged();
                }

            });

            return root;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // The fragment object can outlive its view, for example while the pager's fragment
            // manager keeps it. Dropping the binding stops the fragment from holding views that
            // have been destroyed.
            binding = null;
        }

        /**
         * Reorders only the question list. Answers are looked up by question text in
         * listDataChild, so each question keeps its own answer in any order. notifyDataSetChanged
         * makes the adapter redraw the rows in the new order.
         */
        private void shuffle() {
            Collections.shuffle(this.listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        // each question maps to a single-answer child list
        private void prepareListData() {
            // Fresh collections are built on every call. Any earlier shuffle is discarded when the
            // view is created again.
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // questions[i] is answered by answers[i]. Both arrays hold 30 entries in matching
            // order, so inserting or removing an entry in only one of them shifts every later
            // answer onto the wrong question.
            String[] questions = {
                    "What is Building Construction?",
                    "What are the phases of building construction?",
                    "What is a foundation in building construction?",
                    "What are the types of foundations used in buildings?",
                    "What is the purpose of a floor slab?",
                    "What is the difference between a column and a beam?",
                    "What is the role of a building contractor?",
                    "What are the types of building materials?",
                    "What is formwork in construction?",
                    "What is the function of a lintel?",
                    "What is the difference between load-bearing and framed structures?",
                    "What is scaffolding?",
                    "What are the different types of cement used in construction?",
                    "What is a damp-proof course (DPC)?",
                    "What is a plinth in building construction?",
                    "What are the different types of masonry?",
                    "What is the purpose of a roof in building construction?",
                    "What are the different types of roofing materials?",
                    "What is a building’s superstructure?",
                    "What is the role of insulation in buildings?",
                    "What is the difference between a door and a window lintel?",
                    "What is a shear wall?",
                    "What is a slab-on-grade foundation?",
                    "What is an expansion joint in construction?",
                    "What are construction joints in concrete?",
                    "What is a parapet wall?",
                    "What is cladding in building construction?",
                    "What are building codes?",
                    "What is the purpose of a retaining wall in building construction?",
                    "What is sustainable building construction?"
            };

            // Must keep the same length and order as questions above. Entry 0 answers "What is
            // Building Construction?" and entry 29 answers the question about sustainable
            // construction.
            String[] answers = {
                    "Building Construction refers to the process of assembling materials to create residential, commercial, or industrial structures.",
                    "The main phases are: design, site preparation, foundation, superstructure, and finishing.",
                    "A foundation is the lowest part of a building that transfers the load to the ground.",
                    "Common foundation types include shallow foundations (e.g., strip and pad) and deep foundations (e.g., piles).",
                    "A floor slab is a flat horizontal surface that forms the floor or roof of a building, supporting loads from occupants and equipment.",
                    "A column is a vertical structural member that carries compressive loads, while a beam is a horizontal member that resists bending.",
                    "A building contractor manages the construction process, including labor, materials, and scheduling.",
                    "Common building materials include concrete, steel, wood, glass, and bricks.",
                    "Formwork is a temporary structure used to shape and support concrete until it hardens.",
                    "A lintel is a horizontal support placed above doors or windows to bear the load of the structure above.",
                    "Load-bearing structures rely on walls to carry the weight, while framed structures use a skeleton of columns and beams.",
                    "Scaffolding is a temporary framework used to support workers and materials during construction.",
                    "Types of cement include Ordinary Portland Cement (OPC), Portland Pozzolana Cement (PPC), and Rapid Hardening Cement.",
                    "A damp-proof course is a barrier in the wall of a building to prevent moisture rising through the structure.",
                    "A plinth is the part of the building that forms the transition between the ground and the superstructure.",
                    "Masonry can be classified as brick masonry, stone masonry, and block masonry.",
                    "The roof protects the interior of a building from the elements such as rain, snow, and sunlight.",
                    "Roofing materials include asphalt shingles, metal sheets, clay tiles, and concrete tiles.",
                    "The superstructure refers to the part of the building above the ground, including walls, columns, and roofs.",
                    "Insulation helps to control the temperature and improve energy efficiency by reducing heat loss or gain.",
                    "A door lintel supports the load above a door opening, while a window lintel supports the load above a window.",
                    "A shear wall is a vertical structural element that resists lateral forces like wind and earthquakes.",
                    "A slab-on-grade foundation is a concrete slab poured directly on the ground, serving as both a foundation and floor.",
                    "An expansion joint allows for movement in buildings caused by thermal expansion and contraction.",
                    "Construction joints are placed between two successive concrete pours to allow for controlled cracking.",
                    "A parapet wall is a low wall built along the edge of a roof, terrace, or balcony.",
                    "Cladding is an outer layer of material that covers the external walls of a building to protect it and enhance its appearance.",
                    "Building codes are regulations that ensure the safety, health, and welfare of building occupants by standardizing construction practices.",
                    "A retaining wall supports soil laterally to prevent erosion or collapse of higher ground.",
                    "Sustainable building construction focuses on reducing environmental impact through energy efficiency, renewable resources, and waste reduction."
            };

            // The bound of 30 equals the length of both arrays. A shorter array would throw
            // ArrayIndexOutOfBoundsException, and entries past index 29 in a longer one would
            // never be shown. For example, at i = 2 the header "What is a foundation in building
            // construction?" is added and mapped to a one-element list holding the foundation
            // answer.
            for (int i = 0; i < 30; i++) {
                listDataHeader.add(questions[i]);
                List<String> answerList = new ArrayList<>();
                answerList.add(answers[i]);
                // Keyed by question text. If a question appeared twice, the later put would
                // replace the earlier answer list while the header list would still hold both
                // copies.
                listDataChild.put(questions[i], answerList);
            }
        }
    }


    /**
     * Loads posts of one category from the API page by page into a RecyclerView inside a
     * NestedScrollView. Reaching the bottom of the scroll view requests the next page, a
     * swipe-to-refresh starts again from page 1, and tapping a post opens PostDetailActivity.
     */
    public static class OnlinePostsFragment extends Fragment {
        private FragmentCategoryPostLayoutBinding binding;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        private Enum layoutType;
        /**
         * The fixed category sent with every request through ApiRequests.buildCategoryPosts.
         */
        private int categoryId = 7;
        /**
         * The last page requested by scrolling. It starts at 1, is reset to 1 by a refresh, goes
         * up by one per scroll load and goes back down by one when a scroll load fails.
         */
        private int pageNumber = 1;
        /**
         * The list handed to the adapter. Replies clear it or add to it, then notify the adapter;
         * clicks read posts from it by position.
         */
        private List<PostModel> postList;
        /**
         * isDataLoading blocks a second scroll load while one is outstanding. canLoadMore starts
         * false, so no scroll load happens until a reply has returned at least one post.
         */
        private Boolean isDataLoading = false, canLoadMore = false;

        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);
            // Requests page 1 as a first-time load, so a non-empty reply replaces whatever the
            // list holds.
            loadCategoryPosts(1, true);
            // Registers the swipe-to-refresh handler. It needs the binding, so it must come after
            // the inflate above.
            initListener();

            postList = new ArrayList<>();
            CategoryLinearPostListAdapter linearPostListAdaptor = new CategoryLinearPostListAdapter(getActivity(), postList);
            linearPostListAdapter = linearPostListAdaptor;

            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // With nested scrolling off, the outer NestedScrollView does the scrolling, so the
            // listener set on it below sees the scroll position used for paging.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            // Only a click reported for the view with id parent_view opens a post. The position
            // indexes postList, and the post's id and rendered title are passed to
            // PostDetailActivity as "post_id" and "page_title".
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
            // Attaches the listener that starts the next page request when the scroll view reaches
            // its bottom.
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
         * Starts the list over. The field goes back to page 1 and page 1 is requested as a
         * first-time load, which clears the old posts once a non-empty reply arrives.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            // The refresh spinner is stopped right after the request is queued, without waiting
            // for the reply. The page-1 shimmer shown by loadCategoryPosts covers the wait
            // instead.
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * The pageNumber parameter shadows the field of the same name. Requests use the value
         * passed in; the scroll listener advances the field, a refresh resets it and a failed
         * scroll load gives its page back. isFirstTimeLoad decides
         * whether a successful non-empty reply replaces the list or is appended to it.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            // With no network, no request is sent and the else branch below shows the no-internet
            // layout.
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // Only a page-1 request swaps the list for the linear shimmer. Later pages keep
                // the current posts on screen, with the progress bar shown by the scroll listener
                // as the only loading sign.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);

                }

                // Builds the query map from the fixed category and the page passed in, not from
                // the field.
                HashMap<String, String> buildCategoryPosts = ApiRequests.buildCategoryPosts(this.categoryId, pageNumber);

                // Retrofit runs the call in the background and, on Android, delivers these
                // callbacks on the main thread, so they can change views directly.
                ApiClient.getInstance().getApiInterface().getPosts(buildCategoryPosts).enqueue(new Callback<List<PostModel>>() {
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        // A successful reply with a null body changes nothing here, because every
                        // step below is inside the body check.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A non-empty page means more may follow, so canLoadMore opens
                                // scroll loading.
                                if (response.body().size() > 0) {
                                    OnlinePostsFragment.this.canLoadMore = true;
                                    // First-time loads replace the list and scroll loads append to
                                    // it. For example, page 1 with 10 posts and then page 2 with
                                    // 10 posts gives 20 rows, and a refresh that returns 10 posts
                                    // brings it back to 10.
                                    if (isFirstTimeLoad) {
                                        OnlinePostsFragment.this.postList.clear();
                                    }
                                    OnlinePostsFragment.this.postList.addAll(response.body());
                                    OnlinePostsFragment.this.linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);

                                    // Both shimmer views are hidden even though only the linear
                                    // one is shown at the start of a load.
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);

                                } else {
                                    // An empty page with nothing listed yet shows the empty state.
                                    // An empty page after earlier pages is treated as the end of
                                    // the data, and the posts already shown stay visible.
                                    if (postList.size() == 0) {
                                        // Old children are removed first, so a repeated empty
                                        // reply shows one empty-state view and not a stack of
                                        // them.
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
                                    // Set in both empty cases, so scrolling stops requesting pages
                                    // until a later non-empty reply, for example after a refresh,
                                    // sets it back to true.
                                    OnlinePostsFragment.this.canLoadMore = false;
                                }
                                // These are reset here when the reply has a body, and on the
                                // error paths below. They run after both the non-empty and the
                                // empty case, so the next scroll to the bottom can trigger a
                                // request if canLoadMore allows it.
                                OnlinePostsFragment.this.isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else if (response.code() == 400) {
                            OnlinePostsFragment.this.canLoadMore = false;
                            OnlinePostsFragment.this.isDataLoading = false;
                            binding.progressBar.setVisibility(View.GONE);
                        } else {
                            OnlinePostsFragment.this.isDataLoading = false;
                            binding.progressBar.setVisibility(View.GONE);
                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.postRecycler.setVisibility(View.VISIBLE);
                            // Gives back the page the scroll listener took. For example, if page 3
                            // fails, pageNumber drops from 3 to 2 and the next scroll to the
                            // bottom asks for page 3 again. First-time loads already use page 1
                            // and need no change.
                            if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                            AppHelper.failedWarning(getContext(), binding.getRoot());
                        }
                    }

                    // Called when no HTTP reply was received or the reply could not be read. It
                    // performs the same cleanup and page give-back as the error-status branch.
                    public void onFailure(Call<List<PostModel>> call, Throwable th) {
                        if (getActivity() == null) return;
                        OnlinePostsFragment.this.isDataLoading = false;
                        binding.progressBar.setVisibility(View.GONE);
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
            } else {
                // No request is sent. The loading flag is cleared and the progress bar hidden so a
                // later scroll can try again.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                // Uses this. because the parameter shadows the field; this undoes the increment
                // made by the scroll listener.
                if (!isFirstTimeLoad) this.pageNumber--;
            }
        }

        /**
         * Builds the listener that drives paging; it reads and writes the fragment's own fields.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // scrollY above zero rules out the top of the view. A false result from
                    // canScrollVertically with the positive direction argument used here means the
                    // view cannot move further down, so it is at its bottom.
                    if (scrollY > 0 && !v.canScrollVertically(130)) {
                        // isDataLoading is set here and cleared once the request ends, in
                        // onResponse or onFailure. The scroll events that keep firing while a
                        // request is outstanding therefore do not start a second request for the
                        // same page.
                        if (canLoadMore && !isDataLoading) {
                            isDataLoading = true;
                            binding.progressBar.setVisibility(View.VISIBLE);
                            // The field is raised first and then passed in, so the request is for
                            // the next page, for example page 2 after the first load.
                            pageNumber++;
                            loadCategoryPosts(pageNumber, false);
                        }
                    }
                }
            };
        }


    }

    /**
     * Lists 40 built-in article titles and opens the one tapped in DetailActivity. Each title is
     * matched to its own HTML file under the app's assets.
     */
    public static class OfflinePostsFragment extends Fragment {

        private ListView listView;
        private ListViewAdapter adapter;
        private ArrayList<String> stringArrayList;
        /**
         * The title of the last tapped row, kept between clicks only as this field.
         */
        private String selected;

        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        public View onCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {

            // The fragment_gifts layout must contain the list_item ListView found below.
            View v = inflater.inflate(R.layout.fragment_gifts, container, false);

            listView = v.findViewById(R.id.list_item);
            // Fills stringArrayList before the adapter is built from it on the next line.
            setData();

            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);

            // Chooses the asset file by comparing the tapped row's text with each known title.
            // Matching uses equals, which is case- and character-exact, so every title here must
            // match its setData text exactly, including capitals and the en dashes.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the row's text from the ListView at the tapped position; this text is
                    // what the branches below compare.
                    selected = listView.getItemAtPosition(position).toString();

                    if (selected.equals("Preventing Carpenter Bee Structural Damage")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Environmentally Safe Blasting & Cleaning")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Engineered and Natural Floor Coverings")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("All You Need To Know About Concrete Expansion")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Construction Ambassador Definition for Engineers")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("The Preventable Nature of Crane Accidents")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/6.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Safety Standards for Construction Equipment")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/7.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("What is a Lacquer Based Paint?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/8.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("CAD Packages for Architectural Landscape Design")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/9.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("A Non-stop Method for Building Concrete Structures")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/10.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // From this title on, files come from the BuildingConstruction1 folder and
                    // their numbering starts again at 1. This title is at position 10 and opens
                    // BuildingConstruction1/1.htm.
                    if (selected.equals("Best Practices in Construction")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // Matches only the all-capitals spelling used in setData.
                    if (selected.equals("MASONRY CONSTRUCTION")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Stone Masonry Construction")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Joints of Stone Masonry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Random Rubble Masonry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Coursed Rubble Masonry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/6.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Dry Rubble Masonry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/7.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Miscellaneous type rubble")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/8.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Ashlar masonry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/9.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Types of stone used in stone masonry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/10.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Requirements of stone")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/11.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Specification of stone masonry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/12.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Types of Ashlar Masonry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/13.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Elements of a building")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/14.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Basic requirements of a building")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/15.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Brick masonry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/16.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Various types of bonds used in brick masonry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/17.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // The dash in this title must be the same en dash as in setData, or this
                    // branch never matches.
                    if (selected.equals("Flemish Bond – Types of Flemish Bond")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/18.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("English Bond – Brick Masonry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/19.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Garden wall bonds")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/20.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("What Is Composite Masonry?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/21.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Type of Composite Masonry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/22.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Stone-Composite Masonry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/23.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Cement Concrete Masonry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/24.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Glass Block Masonry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/25.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("What is the Bed, Back, Face, Backing & Hearting in Stone Masonry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/26.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Types of Concrete Blocks or Concrete Masonry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/27.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Concrete Stretcher Blocks")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/28.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Partition Concrete Block")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/29.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // The last branch, at position 39, opens BuildingConstruction1/30.htm. A title
                    // added to setData without a branch here shows in the list but opens nothing
                    // when tapped.
                    if (selected.equals("Cavity Wall Construction – its Advantages, Disadvantages")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/building_construction/BuildingConstruction1/30.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                }
            });

            return v;
        }

        /**
         * Builds the titles in display order, and that order sets the position sent as "id". The
         * first ten titles open building_construction/1.htm to 10.htm and the next thirty open
         * BuildingConstruction1/1.htm to 30.htm. A new title needs a matching branch in the click
         * listener.
         */
        private void setData() {
            stringArrayList = new ArrayList<>();
            stringArrayList.add("Preventing Carpenter Bee Structural Damage");
            stringArrayList.add("Environmentally Safe Blasting & Cleaning");
            stringArrayList.add("Engineered and Natural Floor Coverings");
            stringArrayList.add("All You Need To Know About Concrete Expansion");
            stringArrayList.add("Construction Ambassador Definition for Engineers");
            stringArrayList.add("The Preventable Nature of Crane Accidents");
            stringArrayList.add("Safety Standards for Construction Equipment");
            stringArrayList.add("What is a Lacquer Based Paint?");
            stringArrayList.add("CAD Packages for Architectural Landscape Design");
            stringArrayList.add("A Non-stop Method for Building Concrete Structures");
            stringArrayList.add("Best Practices in Construction");
            stringArrayList.add("MASONRY CONSTRUCTION");
            stringArrayList.add("Stone Masonry Construction");
            stringArrayList.add("Joints of Stone Masonry");
            stringArrayList.add("Random Rubble Masonry");
            stringArrayList.add("Coursed Rubble Masonry");
            stringArrayList.add("Dry Rubble Masonry");
            stringArrayList.add("Miscellaneous type rubble");
            stringArrayList.add("Ashlar masonry");
            stringArrayList.add("Types of stone used in stone masonry");
            stringArrayList.add("Requirements of stone");
            stringArrayList.add("Specification of stone masonry");
            stringArrayList.add("Types of Ashlar Masonry");
            stringArrayList.add("Elements of a building");
            stringArrayList.add("Basic requirements of a building");
            stringArrayList.add("Brick masonry");
            stringArrayList.add("Various types of bonds used in brick masonry");
            stringArrayList.add("Flemish Bond – Types of Flemish Bond");
            stringArrayList.add("English Bond – Brick Masonry");
            stringArrayList.add("Garden wall bonds");
            stringArrayList.add("What Is Composite Masonry?");
            stringArrayList.add("Type of Composite Masonry");
            stringArrayList.add("Stone-Composite Masonry");
            stringArrayList.add("Cement Concrete Masonry");
            stringArrayList.add("Glass Block Masonry");
            stringArrayList.add("What is the Bed, Back, Face, Backing & Hearting in Stone Masonry");
            stringArrayList.add("Types of Concrete Blocks or Concrete Masonry");
            stringArrayList.add("Concrete Stretcher Blocks");
            stringArrayList.add("Partition Concrete Block");
            stringArrayList.add("Cavity Wall Construction – its Advantages, Disadvantages");
        }

    }



}
