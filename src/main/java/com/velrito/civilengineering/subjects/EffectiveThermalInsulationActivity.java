/*
 * Builds a two-tab screen about thermal insulation: a pager whose first page lists topic titles
 * that each open a detail screen, and whose second page shows an expandable, shuffleable
 * question-and-answer list. The activity fills the pager adapter first and only then binds the tab
 * bar to it, so tabs, titles and icons come from the adapter's page order. OnlinePostsFragment
 * loads posts of one category from a REST API through Retrofit one page at a time, with
 * pull-to-refresh and a next-page load when the scroll view reaches its bottom. Its scroll
 * listener and network callbacks share pageNumber, canLoadMore and isDataLoading to keep to one
 * request at a time and to stop at the last page.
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
 * Hosts the tab bar and pager; the views and adapter are kept in fields so the tab setup in
 * initComponent can reach them after onCreate has set the layout.
 */
public class EffectiveThermalInsulationActivity extends BaseActivity {

    private ViewPager view_pager;
    private SectionsPagerAdapter viewPagerAdapter;
    private TabLayout tab_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold the view_pager and tab_layout ids, because initComponent uses both
        // lookups without a null check.
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();
    }

    /**
     * Order matters here: the pager gets its adapter before setupWithViewPager, which creates one
     * tab per adapter page with the page titles. getTabAt(0) and getTabAt(1) assume exactly those
     * two pages; with fewer pages getTabAt returns null, and a third page would get no icon.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);
        // Icons are set only after setupWithViewPager, because that call clears the tab bar and
        // rebuilds its tabs from the adapter, so anything set on earlier tabs would be lost.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // The selected first tab starts white, the other grey; the listener handles later changes.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        // Keeps the icon tint in step with the selection: the tab that gains selection turns white
        // and the one that loses it turns grey_20. SRC_IN keeps each icon's shape and replaces its
        // colour. Reselecting does nothing because that icon is already white.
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
     * The order of addFragment calls sets tab positions: index 0 is "Concepts" and index 1 is "Q &
     * A", and these strings become the tab texts through getPageTitle.
     */
    private void setupViewPager(ViewPager viewPager) {

        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);

    }

    /**
     * Offline Posts fragment layout
     */
    public static class OfflinePostsFragment extends Fragment {
        /**
         * The adapter and the click handler both read stringArrayList, which setData fills before
         * the adapter is built.
         */
        private ListViewAdapter adapter;
        private ListView listView;
        private ArrayList<String> stringArrayList;
        /**
         * Holds the title of the last tapped row; each click overwrites it.
         */
        private String selected;

        /**
         * A static nested fragment with a factory and an empty argument Bundle, so the system can
         * rebuild it through its no-argument constructor.
         */
        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // Inflates fragment_gifts, which must contain the list_item ListView used below.
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);

            listView = view.findViewById(R.id.list_item);
            // setData must run before the adapter is created; otherwise the adapter would be
            // handed a null list.
            setData();
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);
            // Picks the page by matching the tapped title against fixed strings, and sends
            // DetailActivity the row position as "id", a numbered page address as "url" and the
            // title as "value". For example, tapping the second row ("Passive and Low Energy
            // Housing by Optimization", position 1) sends page 2. The strings here must match
            // setData character for character; a row whose text matches no branch does nothing
            // when tapped.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row's item is turned into text with toString, so the comparisons below
                    // work on the displayed title.
                    selected = listView.getItemAtPosition(position).toString();
                    if (selected.equals("Improvement of Thermal Insulation by Environmental Means")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://civil-notes.example/app/civil_engineering/7_effective_thermal_insulation/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Passive and Low Energy Housing by Optimization")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://civil-notes.example/app/civil_engineering/7_effective_thermal_insulation/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // This title contains two spaces before "Various", the same as in setData; a
                    // single space here would stop the match.
                    if (selected.equals("Traditional Houses with Stone Walls in Temperate Climates: The Impact of  Various Insulation Strategies")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://civil-notes.example/app/civil_engineering/7_effective_thermal_insulation/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("High Energy Performance with Transparent (Translucent) Envelopes")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://civil-notes.example/app/civil_engineering/7_effective_thermal_insulation/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // This title also contains a double space ("of  Heat"), which must stay the
                    // same as in setData.
                    if (selected.equals("A New Method for Numerical Modeling of  Heat Transfer in Thermal Insulations Products")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://civil-notes.example/app/civil_engineering/7_effective_thermal_insulation/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                }
            });
            return view;
        }

        /**
         * The insertion order sets both the row order and the positions 0 to 4 that the click
         * handler sends as "id".
         */
        private void setData() {
            stringArrayList = new ArrayList<>();
            stringArrayList.add("Improvement of Thermal Insulation by Environmental Means");
            stringArrayList.add("Passive and Low Energy Housing by Optimization");
            stringArrayList.add("Traditional Houses with Stone Walls in Temperate Climates: The Impact of  Various Insulation Strategies");
            stringArrayList.add("High Energy Performance with Transparent (Translucent) Envelopes");
            stringArrayList.add("A New Method for Numerical Modeling of  Heat Transfer in Thermal Insulations Products");
        }
    }

    /**
     * Keeps fragments and titles in two lists that grow together in addFragment, so index i in one
     * always belongs to index i in the other. FragmentPagerAdapter calls getItem only when its
     * FragmentManager holds no fragment yet for that position, so an existing fragment is reused
     * instead of being asked for again.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // position comes from the pager and stays within 0 to getCount() minus 1, so the
            // lookup stays in range.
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
     * Shows a paged list of posts for one category. A pull-to-refresh reloads page 1 and replaces
     * the list, and reaching the bottom of the scroll view appends the next page. canLoadMore
     * turns true after a non-empty page and false at an empty page or a 400 answer. isDataLoading
     * stays true while a scroll-triggered request is running.
     */
    public static class OnlinePostsFragment extends Fragment {

        private FragmentCategoryPostLayoutBinding binding;
        private List<PostModel> postList;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        /**
         * Passed to ApiRequests.buildCategoryPosts together with the page number on every request.
         */
        private int categoryId = 15;
        private Enum layoutType;
        /**
         * Page last requested; the scroll listener moves it up before a request, and endFailedLoad
         * moves it back when a scroll load fails.
         */
        private int pageNumber = 1;
        /**
         * Boxed Booleans that are unboxed wherever they are tested; both start false, so no
         * next-page load can run before the first page succeeds.
         */
        private Boolean canLoadMore = false, isDataLoading = false;

        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);
            // The request starts before postList and the adapter are created below. This works
            // because Retrofit's enqueue returns at once and delivers the answer on the main
            // thread, which cannot happen before onCreateView returns. In the offline branch, the
            // synchronous path touches only binding views.
            loadCategoryPosts(1, true);
            initListener();
            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // Nested scrolling is turned off so the outer NestedScrollView does the scrolling, and
            // its scroll changes are what trigger the next-page load.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            // position indexes postList, the same list the adapter shows, so the post id and
            // rendered title sent to PostDetailActivity belong to the tapped row; only taps on the
            // parent_view area open it.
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

        /**
         * Connects the swipe gesture to refreshData.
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
         * Puts pageNumber back to 1 and reloads the first page as a first-time load, so a
         * successful answer replaces the list instead of adding to it. The spinner is hidden right
         * after the request is queued, not when the answer arrives, because enqueue does not wait.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * The pageNumber parameter hides the field of the same name; callers pass the field's
         * current value. isFirstTimeLoad decides two things: on success it clears the list before
         * adding, and on failure it leaves pageNumber unchanged.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);

                // For the first page, the list and the empty view are hidden and the linear
                // shimmer stands in until the answer arrives.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                // Builds the query for this category and page, then sends it asynchronously; the
                // callback below runs later.
                HashMap<String, String> map = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                ApiClient.getInstance().getApiInterface()
                        .getPosts(map)
                        .enqueue(new Callback<List<PostModel>>() {
                            @Override
                            public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                                // An answer that comes after the screen was left has no screen to show on.
                                if (getActivity() == null) return;
                                // A successful answer with a null body changes nothing, so the
                                // shimmer and the loading flag stay as they were.
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        // A non-empty page means more may follow, so canLoadMore
                                        // turns on and the next bottom scroll asks for the
                                        // following page.
                                        if (response.body().size() > 0) {
                                            canLoadMore = true;
                                            if (isFirstTimeLoad) {
                                                // Only first-time loads (start and refresh) clear
                                                // the list; scroll loads append, so page 2 items
                                                // follow page 1 items.
                                                postList.clear();
                                            }
                                            postList.addAll(response.body());
                                            linearPostListAdapter.notifyDataSetChanged();
                                            binding.postRecycler.setVisibility(View.VISIBLE);
                                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                        } else {
                                            // An empty page with nothing loaded shows the no_data
                                            // layout. An empty page after earlier pages means the
                                            // end was reached: for example, with page 2 already
                                            // shown, an empty page 3 keeps the list visible and
                                            // sets canLoadMore to false, so further scrolling
                                            // requests nothing.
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
                                        // isDataLoading is cleared here, after a successful
                                        // response with a body, and by the failure paths.
                                        isDataLoading = false;
                                        binding.progressBar.setVisibility(View.GONE);
                                    }
                                } else {
                                    // A 400 answer also ends paging, without a warning and without
                                    // moving pageNumber back; since canLoadMore turns false, no
                                    // later scroll request uses that page number.
                                    if (response.code() == 400) {
                                        isDataLoading = false;
                                        canLoadMore = false;
                                        binding.progressBar.setVisibility(View.GONE);
                                    } else {
                                        // Any other error status hides both shimmers, shows
                                        // whatever list exists, rolls back a scroll load through
                                        // endFailedLoad and shows the failure warning.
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
                                // A failure that arrives after the screen was left is ignored, for
                                // the same reason as in onResponse.
                                if (getActivity() == null) return;
                                // Transport failures (no answer at all) get the same handling as
                                // error statuses other than 400.
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                endFailedLoad(isFirstTimeLoad);
                                AppHelper.failedWarning(getContext(), binding.getRoot());

                            }
                        });
            } else {
                // Offline, the no-internet layout appears and a scroll load ends. The list and
                // shimmer keep whatever state they had.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                // Clears the loading flag so a later bottom scroll can try again, and rolls back
                // the page number for scroll loads.
                endFailedLoad(isFirstTimeLoad);
            }

        }

        /**
         * Ends a load that produced nothing. For scroll loads it moves pageNumber back, so the
         * next bottom scroll asks for the same page again. Example: the listener raised pageNumber
         * from 2 to 3, the request failed, pageNumber returns to 2, and the next scroll raises it
         * to 3 once more. First-time loads always ask for page 1 and leave the field alone.
         */
        private void endFailedLoad(Boolean isFirstTimeLoad) {
            isDataLoading = false;
            binding.progressBar.setVisibility(View.GONE);
            if (!isFirstTimeLoad) {
                pageNumber--;
            }
        }

        /**
         * Starts a next-page load when the view has scrolled away from the top and can no longer
         * scroll down. For View.canScrollVertically, only the sign of the argument matters, and a
         * positive value asks about downward scrolling. A load starts only if more pages may exist
         * and no other scroll load is running.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > 0) {
                        if (!v.canScrollVertically(130) && canLoadMore && !isDataLoading) {
                            // The flag is set before the request, so further scroll events during
                            // the request cannot start a second one for the next page.
                            isDataLoading = true;
                            binding.progressBar.setVisibility(View.VISIBLE);
                            pageNumber = pageNumber + 1;
                            loadCategoryPosts(pageNumber, false);
                        }
                    }

                }
            };
        }
    }

    /**
     * Shows questions as group rows with their answers as children. The header list fixes the row
     * order, and the map keyed by question text holds a one-item answer list for each question.
     * The shuffle button reorders the header list in place; the expand-all button expands or
     * collapses every group.
     */
    public static class QAFragment extends Fragment {
        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        List<String> listDataHeader;
        /**
         * Keyed by the question string, not by position, so shuffling listDataHeader leaves every
         * question's own map entry unchanged.
         */
        HashMap<String, List<String>> listDataChild;

        /**
         * Factory with an empty argument Bundle, so the fragment can be rebuilt by the system like
         * the other pages.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View view = binding.getRoot();
            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;
            // The lists must exist before the adapter is built a few lines below, because they are
            // passed to its constructor.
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
            // Uses group 0 alone as the indicator: if it is expanded, every group collapses;
            // otherwise every group expands. Example: with only group 3 open, group 0 is closed,
            // so a press opens all groups. With only group 0 open, a press closes all groups. The
            // button text is set inside each loop, so with no groups it does not change.
            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            expandAllButton.setText("Expand All");
                        }
                    } else {
                        for (int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All");
                        }
                    }
                    // Tells the adapter to redraw after the groups have been expanded or
                    // collapsed.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        /**
         * Dropping the binding after the view is destroyed stops the fragment from holding the old
         * view tree while it lives without a view.
         */
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }

        /**
         * Reorders the shared header list at random in place and then tells the adapter to redraw.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Builds fresh containers on each call, so every new view starts from the original
         * question order. questions and answers are parallel arrays where answers[i] answers
         * questions[i]. The loop runs over questions.length, so answers must be at least as long;
         * extra answers are ignored.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // Questions
            String[] questions = {
                    "What is thermal insulation?",
                    "Why is thermal insulation important in buildings?",
                    "What are the common types of thermal insulation materials?",
                    "How does fiberglass insulation work?",
                    "What is the difference between batt and roll insulation?",
                    "What is spray foam insulation, and how is it applied?",
                    "What are the benefits of using cellulose insulation?",
                    "How does reflective or radiant barrier insulation function?",
                    "What is the R-value, and why is it important?",
                    "How can insulation contribute to energy efficiency?",
                    "What are the key factors to consider when choosing insulation material?",
                    "How does insulation impact indoor comfort?",
                    "What are the common mistakes to avoid in insulation installation?",
                    "How can you determine if your home needs more insulation?",
                    "What is the role of insulation in soundproofing?",
                    "How does insulation affect heating and cooling costs?",
                    "What are the environmental benefits of using insulation?",
                    "How can you insulate irregularly shaped spaces?",
                    "What is the lifespan of different insulation materials?",
                    "What are the safety considerations when handling insulation materials?",
                    "How does insulation help with moisture control?",
                    "What is the difference between thermal insulation and acoustic insulation?",
                    "How can you improve insulation in older buildings?",
                    "What are the best practices for installing insulation in attics?",
                    "How does insulation contribute to reducing carbon footprint?",
                    "What are the considerations for insulating walls in new construction?",
                    "What is the impact of insulation on building codes and regulations?",
                    "How can you use insulation to prevent ice dams in roofs?",
                    "What are some advanced technologies in thermal insulation?"
            };

            // Answers
            String[] answers = {
                    "Thermal insulation is a material or system used to reduce the transfer of heat between objects or environments, maintaining desired temperatures and improving energy efficiency.",
                    "Thermal insulation is important in buildings to enhance energy efficiency, reduce heating and cooling costs, improve indoor comfort, and minimize environmental impact.",
                    "Common types of thermal insulation materials include fiberglass, cellulose, spray foam, rigid foam boards, and reflective barriers.",
                    "Fiberglass insulation works by trapping air in tiny glass fibers, reducing heat transfer through conduction, convection, and radiation.",
                    "Batt insulation comes in pre-cut panels, while roll insulation is available in large rolls that can be cut to fit, both providing similar thermal performance.",
                    "Spray foam insulation is applied as a liquid that expands and hardens, creating an airtight seal and providing excellent thermal resistance and moisture control.",
                    "Cellulose insulation is made from recycled paper treated with fire retardants, offering good thermal performance and being eco-friendly.",
                    "Reflective or radiant barrier insulation works by reflecting radiant heat away from the surface, reducing heat transfer into the building.",
                    "The R-value measures the thermal resistance of insulation material; a higher R-value indicates better insulating performance and effectiveness in reducing heat flow.",
                    "Insulation contributes to energy efficiency by reducing the amount of heat lost in winter and heat gained in summer, leading to lower energy consumption and utility bills.",
                    "Key factors in choosing insulation material include R-value, moisture resistance, ease of installation, cost, and environmental impact.",
                    "Insulation impacts indoor comfort by maintaining consistent temperatures, reducing drafts, and preventing cold or hot spots in a building.",
                    "Common mistakes in insulation installation include poor sealing of gaps, incorrect installation thickness, and using inappropriate materials for the climate.",
                    "You can determine if your home needs more insulation by conducting an energy audit, checking for drafts, and evaluating the R-value of existing insulation.",
                    "Insulation can contribute to soundproofing by reducing the transmission of sound between rooms and from external sources, enhancing acoustic comfort.",
                    "Insulation affects heating and cooling costs by minimizing heat loss and gain, leading to more efficient HVAC system operation and lower energy bills.",
                    "The environmental benefits of using insulation include reducing energy consumption, lowering greenhouse gas emissions, and minimizing the environmental impact of energy production.",
                    "Irregularly shaped spaces can be insulated using spray foam, loose-fill insulation, or custom-cut insulation panels to fit the specific contours and gaps.",
                    "Different insulation materials have varying lifespans, but many last 20-50 years or more if properly maintained and protected from moisture and damage.",
                    "Safety considerations when handling insulation materials include wearing protective clothing, gloves, and masks to avoid irritation from fibers and dust.",
                    "Insulation helps with moisture control by reducing condensation and preventing water vapor from entering or escaping through walls and ceilings.",
                    "Thermal insulation reduces heat transfer, while acoustic insulation focuses on minimizing sound transmission; both types can be used together for enhanced comfort.",
                    "Improving insulation in older buildings may involve adding new layers, upgrading materials, and sealing gaps to meet modern energy efficiency standards.",
                    "Best practices for installing insulation in attics include ensuring proper ventilation, covering all gaps and seams, and using appropriate insulation thickness.",
                    "Insulation contributes to reducing carbon footprint by lowering energy consumption, which decreases the demand for fossil fuels and reduces greenhouse gas emissions.",
                    "Insulating walls in new construction involves selecting the right materials, ensuring proper installation techniques, and adhering to building codes and energy efficiency standards.",
                    "Insulation impacts building codes and regulations by requiring compliance with minimum R-values and performance criteria to meet energy efficiency standards.",
                    "Insulation can prevent ice dams by reducing heat loss through the roof, which prevents snow from melting and refreezing at the eaves, causing ice buildup.",
                    "Advanced technologies in thermal insulation include aerogel insulation, vacuum-insulated panels, and phase-change materials that offer enhanced performance and energy savings."
            };

            // Each question gets its own one-item child list. A duplicate question text would
            // appear twice in the headers but keep only the later answer in the map.
            for (int i = 0; i < questions.length; i++) {
                listDataHeader.add(questions[i]);
                List<String> answer = new ArrayList<>();
                answer.add(answers[i]);
                listDataChild.put(questions[i], answer);
            }
        }
    }
}
