/*
 * Shows a two-page tabbed screen for one subject. One page lists lesson titles, and each title
 * opens a detail screen with a fixed page address. The other page lists question-and-answer pairs
 * that can be expanded, collapsed and shuffled. The activity builds a pager adapter holding both
 * fragments with their titles, binds the tab strip to it, and recolours the tab icons when the
 * selection changes. A third fragment, defined alongside, fetches the posts of one category from
 * the network a page at a time as the user scrolls to the bottom, tracking the page number, an
 * in-flight flag and whether more pages may exist.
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
 * Hosts the pager and its tab strip. Its content layout must contain views with ids view_pager and
 * tab_layout, because initComponent looks both up by id and uses them without a null check.
 */
public class StructuralAnalysisActivity extends BaseActivity {

    private TabLayout tab_layout;
    private ViewPager view_pager;
    /**
     * Built once by setupViewPager and kept here. The tab strip reads the page count and page
     * titles from it.
     */
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before initComponent runs, because findViewById only searches
        // the hierarchy that setContentView installed.
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();
    }

    /**
     * Wires the pager before the tabs. setupViewPager must give the pager its adapter first,
     * because setupWithViewPager creates one tab per adapter page and titles each tab with
     * getPageTitle.
     */
    private void initComponent() {

        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);

        // getTabAt(0) and getTabAt(1) rely on the adapter holding at least two pages. With fewer
        // pages, getTabAt returns null and these chained calls throw.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // The first tab starts selected, so its icon starts white and the other grey. The listener
        // is attached afterwards, so only later selection changes recolour them.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // From here on, only selection changes recolour the icons. The chosen tab turns white and
        // the tab being left turns grey, so with two tabs one icon is always white and the other
        // grey.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Choosing the tab that is already selected leaves both icons as they are.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Page order follows the order of the addFragment calls. "Concepts" becomes page 0 and "Q & A"
     * page 1, which matches the icons that initComponent sets on tabs 0 and 1.
     */
    private void setupViewPager(ViewPager viewPager) {

        // The fragments are attached through this activity's support fragment manager.
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists, so index i in each list describes page i.
     * addFragment is the only method that grows them, and it always grows both together.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance stored by addFragment instead of creating a new one. A position
            // outside 0 to getCount() minus one throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count is the number of fragments added, which is two after setupViewPager.
            return mFragmentList.size();
        }

        /**
         * Called only from setupViewPager, before the adapter is handed to the pager. Fragment and
         * title are appended in the same call, so the two lists never differ in length.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title at position i was appended in the same addFragment call as the fragment at
            // position i, so each title matches its page.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Lists the posts of one category fetched from the network. It loads further pages as the user
     * scrolls to the bottom and reloads from the first page on swipe-to-refresh.
     */
    public static class OnlinePostsFragment extends Fragment {

        /**
         * Assigned in onCreateView. Every listener and network callback below reaches the views
         * through it.
         */
        private FragmentCategoryPostLayoutBinding binding;

        private Enum layoutType;
        /**
         * Category id sent with every request through ApiRequests.buildCategoryPosts.
         */
        private int categoryId = 35;
        /**
         * The page last requested. It starts at 1, rises by one for each scroll-triggered load,
         * and falls back by one when such a load fails, so the next attempt asks for the same
         * page.
         */
        private int pageNumber = 1;
        /**
         * isDataLoading blocks new scroll-triggered requests while one is in flight. canLoadMore
         * turns true after a non-empty page and false after an empty page or a 400 response.
         */
        private Boolean isDataLoading = false, canLoadMore = false;
        /**
         * Handed to linearPostListAdapter below. The response handler clears or extends this list
         * and then calls notifyDataSetChanged.
         */
        private List<PostModel> postList;
        private CategoryLinearPostListAdapter linearPostListAdapter;

        /**
         * Creates the fragment with an empty arguments bundle, so getArguments() returns that
         * bundle instead of null.
         */
        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);
            // Starts the first-page load right after inflation. isFirstTimeLoad is true, so the
            // result replaces the list instead of extending it.
            loadCategoryPosts(1, true);
            initListener();

            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // Nested scrolling is off on the recycler, so the enclosing NestedScrollView moves the
            // content. That view's scroll listener is what notices the end of the list.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);
            // Only a click on the row's parent_view opens a post. The post's id and rendered title
            // are looked up in postList at the clicked position and passed as "post_id" and
            // "page_title" to PostDetailActivity.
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
            // Paging is driven by this listener; see onNestedScrollChange for the conditions.
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());
            return binding.getRoot();
        }

        /**
         * Pull-to-refresh calls refreshData, which restarts paging from page 1.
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
         * Resets the field to page 1 and requests that page as a first load. The swipe indicator
         * is stopped at once; while online, the shimmer placeholder that loadCategoryPosts shows
         * for page 1 covers the list until the response replaces it.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * Requests one page of the category and updates the views from the result. The pageNumber
         * parameter shadows the field, which is why the failure paths write
         * OnlinePostsFragment.this.pageNumber and this.pageNumber to roll back the field.
         * isFirstTimeLoad is true for the initial and refreshed loads and false for
         * scroll-triggered ones.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            // With no connection, no request is made and the no-internet layout is shown.
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // Page 1 replaces the whole view. The list and the empty state are hidden, and the
                // linear shimmer placeholder is shown until an answer arrives.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }
                // buildCategoryPosts turns the category id and page number into the map of values
                // passed to getPosts.
                HashMap<String, String> data = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                Call<List<PostModel>> callback = ApiClient.getInstance().getApiInterface().getPosts(data);
                // enqueue sends the request in the background. Retrofit on Android reports back
                // through onResponse or onFailure on the main thread, so the callbacks can change
                // views directly.
                callback.enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<PostModel>> call, @NonNull Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;

                        // Only a successful status with a body reaches the list-updating code
                        // below.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A non-empty page means more may follow, so canLoadMore is set.
                                // On a first load the old posts are cleared first, so a refresh
                                // replaces them; later pages append. Example: 10 posts are shown
                                // and page 2 returns 10 more, so postList ends with 20.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;
                                    if (isFirstTimeLoad) {
                                        postList.clear();
                                    }
                                    postList.addAll(response.body());
                                    linearPostListAdapter.notifyDataSetChanged();
                                    // The list is revealed and both shimmer placeholders are
                                    // hidden, whichever of them was showing.
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
                                    if (postList.size() == 0) {
                                        // Old children are removed first, so repeated empty
                                        // results show one no-data view rather than a growing
                                        // stack of them.
                                        binding.emptyListLayout.removeAllViews();
                                        binding.emptyListLayout.addView(BaseActivity.setEmptyLayout(getActivity(), getString(R.string.no_data)));
                                        binding.emptyListLayout.setVisibility(View.VISIBLE);
                                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.postRecycler.setVisibility(View.GONE);
                                    } else {
                                        // Posts from earlier pages remain on screen, and only the
                                        // linear shimmer is hidden.
                                        binding.postRecycler.setVisibility(View.VISIBLE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                    }
                                    canLoadMore = false;
                                }
                                // Cleared when a body arrives or the load fails; this is what
                                // lets the scroll listener request the next page.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else if (response.code() == 400) {
                            isDataLoading = false;
                            canLoadMore = false;
                            binding.progressBar.setVisibility(View.GONE);
                        } else {
                            // Any other error status shows the failure warning and lets the
                            // same page be requested again.
                            if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                            isDataLoading = false;
                            binding.progressBar.setVisibility(View.GONE);
                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.postRecycler.setVisibility(View.VISIBLE);
                            // The recycler is shown again, so posts loaded earlier stay visible
                            // under the failure warning.
                            AppHelper.failedWarning(getContext(), binding.getRoot());
                        }
                    }

                    // Runs when no HTTP response arrived at all. It follows the same steps as the
                    // error-status branch above.
                    @Override
                    public void onFailure(@NonNull Call<List<PostModel>> call, @NonNull Throwable t) {
                        if (getActivity() == null) return;
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        // Example: a scroll moved pageNumber from 2 to 3 and this request failed.
                        // pageNumber goes back to 2, so the next scroll to the bottom asks for
                        // page 3 again. First loads keep pageNumber unchanged.
                        if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                        isDataLoading = false;
                        binding.progressBar.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
            } else {
                // The rollback below mirrors the failure branches. canLoadMore keeps its value and
                // isDataLoading is cleared, so scrolling to the bottom again retries the same page
                // once a connection is back.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                if (!isFirstTimeLoad) this.pageNumber--;
            }

        }

        /**
         * Builds the listener that asks for the next page when the scroll view reaches its end.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return ((NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
                // canScrollVertically reads only the sign of its argument, so any positive value
                // asks whether the view can still scroll down. Because of the scrollY > 0 check,
                // content that never scrolls stays at position 0 and triggers nothing here.
                int offset = 130;
                // load the next page once the bottom of the list is reached
                if (scrollY > 0 && !v.canScrollVertically(offset)) {
                    // The two flags limit this to one request per page. isDataLoading turns true
                    // before the request and is cleared only by its outcome, so repeated scroll
                    // events at the bottom are ignored meanwhile, and canLoadMore stops paging
                    // after an empty page. Example: pageNumber is 2 and the bottom is reached with
                    // both flags allowing it, so pageNumber becomes 3 and page 3 is requested with
                    // isFirstTimeLoad false.
                    if (canLoadMore && !isDataLoading) {
                        isDataLoading = true;
                        binding.progressBar.setVisibility(View.VISIBLE);
                        pageNumber++;
                        loadCategoryPosts(pageNumber, false);
                    }
                }
            });
        }


    }

    /**
     * Shows a fixed list of lesson titles. Tapping a title opens DetailActivity with that lesson's
     * page address.
     */
    public static class OfflinePostsFragment extends Fragment {
        private ListView listView;
        /**
         * Title of the most recently clicked row, set afresh on each click.
         */
        private String selected;
        /**
         * Filled by setData. A row opens something only if its string also appears in one of the
         * click handler's comparisons.
         */
        private ArrayList<String> stringArrayList;
        private ListViewAdapter adapter;

        /**
         * Gives the fragment an empty arguments bundle, the same way the other two fragments are
         * created.
         */
        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The inflated layout must contain a ListView with id list_item, which is looked up
            // below.
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);

            listView = view.findViewById(R.id.list_item);
            // setData must run before the adapter is built, because the adapter receives
            // stringArrayList and setData is what creates it.
            setData();
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);

            // Compares the clicked title with each known title in turn. The ifs are separate
            // rather than chained, but the 22 titles are distinct and each has its own branch, so
            // one click starts exactly one DetailActivity.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getItemAtPosition asks the list's adapter for the row's item, and toString
                    // gives the text compared below.
                    selected = listView.getItemAtPosition(position).toString();
                    // Each branch sends three extras: "id" is the row position, "url" is the page
                    // to load, and "value" is the adapter's item at that position. Example:
                    // "Introduction" is row 0, so it sends id 0 with the first numbered lesson
                    // page.
                    if (selected.equals("Introduction")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Kinematical Analysis of Structures")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Generation of Geometrically Unchangeable Structures")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Analytical Criteria of the Instantaneously Changeable Structures")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // For the first twenty rows, the page number in the address is the row
                    // position plus one. For example, "Degrees of Freedom" is row 4 and loads page
                    // 5. Reordering setData changes only the "id" extra, because the address is
                    // chosen by title, not by position.
                    if (selected.equals("Degrees of Freedom")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("General Theory of Influence Lines")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/6.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Influence Lines for Reactions")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/7.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Influence Lines for Internal Forces")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/8.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Influence Line Qk")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/9.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Application of Influence Lines for Fixed and Moving Loads")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/10.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Moving Loads")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/11.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Indirect Load Application")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/12.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Multispan Beams and Trusses")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/13.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Interaction Schemes and Load Path")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/14.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Influence Lines for Multispan Hinged Beams")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/15.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("The Generation of Statically Determinate Trusses")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/16.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Trusses with Subdivided Panels")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/17.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Baltimore and Subdivided Warren Trusses")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/18.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Special Types of Trusses")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/19.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Three-Hinged Arches")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/structural_analysis/20.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // This row's address uses the Android asset scheme, so it names a page
                    // packaged inside the app rather than a remote one.
                    if (selected.equals("Beam Load Calculations Explained")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","file:///android_asset/civil2/126.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // The last row, at position 21, points to page 17 of a different lesson path,
                    // so the position-plus-one rule of the rows above does not hold here.
                    if (selected.equals("15 Different Types Of Loads On Building (In Short)")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url","https://lessons.example/app/civil_engineering/advanced_concepts/17.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                }
            });
            return view;
        }

        /**
         * Builds the 22 titles in display order. The position of each title here is the "id" sent
         * when that row is clicked.
         */
        private void setData() {
            stringArrayList = new ArrayList<>();
            stringArrayList.add("Introduction");
            stringArrayList.add("Kinematical Analysis of Structures");
            stringArrayList.add("Generation of Geometrically Unchangeable Structures");
            stringArrayList.add("Analytical Criteria of the Instantaneously Changeable Structures");
            stringArrayList.add("Degrees of Freedom");
            stringArrayList.add("General Theory of Influence Lines");
            stringArrayList.add("Influence Lines for Reactions");
            stringArrayList.add("Influence Lines for Internal Forces");
            stringArrayList.add("Influence Line Qk");
            stringArrayList.add("Application of Influence Lines for Fixed and Moving Loads");
            stringArrayList.add("Moving Loads");
            stringArrayList.add("Indirect Load Application");
            stringArrayList.add("Multispan Beams and Trusses");
            stringArrayList.add("Interaction Schemes and Load Path");
            stringArrayList.add("Influence Lines for Multispan Hinged Beams");
            stringArrayList.add("The Generation of Statically Determinate Trusses");
            stringArrayList.add("Trusses with Subdivided Panels");
            stringArrayList.add("Baltimore and Subdivided Warren Trusses");
            stringArrayList.add("Special Types of Trusses");
            stringArrayList.add("Three-Hinged Arches");
            stringArrayList.add("Beam Load Calculations Explained");
            stringArrayList.add("15 Different Types Of Loads On Building (In Short)");
        }
    }

    /**
     * Shows each question as an expandable group whose single child is its answer. Buttons expand
     * or collapse all groups at once and shuffle the question order.
     */
    public static class QAFragment extends Fragment{
        /**
         * Nullable because onDestroyView clears it. It is valid only between onCreateView and
         * onDestroyView.
         */
        private @Nullable FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * The question order currently shown, and the list that shuffle reorders.
         */
        List<String> listDataHeader;
        /**
         * Maps each question's text to a one-element list holding its answer, so the lookup does
         * not depend on the question's position.
         */
        HashMap<String, List<String>> listDataChild;

        /**
         * Creates the fragment with an empty arguments bundle, so getArguments() is never null for
         * it.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View view = binding.getRoot();
            final Button expandButton = binding.expandAllButton;
            final Button shuffle = binding.shuffle;

            // prepareListData must run before the adapter is created, because the adapter receives
            // listDataHeader and listDataChild.
            prepareListData();
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);
            expandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state of group 0 decides the action for all groups: if it is open
                    // everything collapses, otherwise everything expands. Example: with group 0
                    // open and groups 1 to 29 closed, a press collapses all 30; with group 0
                    // closed and the rest open, a press expands all 30. The label then names the
                    // next action.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            expandButton.setText("Expand All");
                        }
                    } else {
                        for (int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            expandButton.setText("Collapse All");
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
            // The view hierarchy is destroyed here while the fragment object can live on, so the
            // binding is dropped and no longer holds the old views.
            binding = null;
        }

        // answers are keyed by question, so only the header order needs shuffling
        private void shuffle() {
            // Collections.shuffle permutes listDataHeader in place, keeping the same list object.
            // notifyDataSetChanged then makes the list view redraw its groups in the new order.
            Collections.shuffle(this.listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Creates both structures anew on each call, so a view recreated later gets 30 questions
         * again rather than duplicates appended to the old ones.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // questions[i] pairs with answers[i]. Both arrays hold 30 entries and must keep the
            // same length and order for the pairing to hold.
            String[] questions = {
                    "What is structural analysis?",
                    "What are the types of structural analysis?",
                    "What is the purpose of structural analysis?",
                    "What is the difference between statically determinate and indeterminate structures?",
                    "What is the method of joints?",
                    "What is the method of sections?",
                    "What is a fixed support in structural analysis?",
                    "What is a simply supported beam?",
                    "What is a moment in structural analysis?",
                    "What is a shear force diagram?",
                    "What is a bending moment diagram?",
                    "What is deflection in a beam?",
                    "What are the assumptions made in structural analysis?",
                    "What is the principle of superposition?",
                    "What is the difference between a truss and a frame?",
                    "What is a continuous beam?",
                    "What is virtual work method in structural analysis?",
                    "What is influence line in structural analysis?",
                    "What is the moment distribution method?",
                    "What is a portal frame?",
                    "What is a degree of freedom in structural analysis?",
                    "What is Euler's buckling theory?",
                    "What is the plastic hinge?",
                    "What is torsion in structural analysis?",
                    "What is the stiffness matrix method?",
                    "What is the flexibility method in structural analysis?",
                    "What are internal forces in a structure?",
                    "What is strain energy in structural analysis?",
                    "What is the difference between elastic and plastic analysis?",
                    "What is the purpose of finite element analysis in structural engineering?"
            };

            String[] answers = {
                    "Structural analysis is the process of determining the effects of loads and internal forces on a structure.",
                    "Types of structural analysis include static analysis, dynamic analysis, linear and non-linear analysis.",
                    "The purpose of structural analysis is to ensure that structures can withstand loads and forces without failure.",
                    "A statically determinate structure can be analyzed using only the equations of equilibrium, while an indeterminate structure requires additional methods.",
                    "The method of joints is a technique used to analyze trusses by isolating joints to solve for unknown forces.",
                    "The method of sections involves cutting through a truss and solving for forces using equilibrium equations.",
                    "A fixed support can resist vertical, horizontal, and rotational movements, making the structure stable.",
                    "A simply supported beam is supported at both ends, with no resistance to rotation at the supports.",
                    "A moment is the rotational force acting on a structure, calculated as force multiplied by distance.",
                    "A shear force diagram shows how shear force varies along the length of a beam.",
                    "A bending moment diagram shows how bending moment varies along the length of a beam.",
                    "Deflection is the displacement of a point on a beam or structure under load.",
                    "Assumptions include linear elasticity, small deformations, and homogeneous materials.",
                    "The principle of superposition states that the response caused by multiple loads is the sum of responses due to each load acting independently.",
                    "A truss is made of straight members joined at their ends, while a frame has members that can resist bending.",
                    "A continuous beam has more than two supports, making it statically indeterminate.",
                    "The virtual work method involves using hypothetical forces or displacements to calculate deflections.",
                    "An influence line shows the variation of a structural response (like moment or shear) at a specific point as a moving load crosses the structure.",
                    "The moment distribution method is an iterative technique used to analyze indeterminate structures.",
                    "A portal frame is a rigid structure designed to support loads over large spans with minimal deflection.",
                    "Degree of freedom refers to the number of independent movements possible in a structure.",
                    "Euler's buckling theory predicts the load at which a slender column will buckle.",
                    "A plastic hinge is a point in a structure where plastic deformation occurs, allowing rotation without additional moment.",
                    "Torsion is the twisting of an object due to an applied torque.",
                    "The stiffness matrix method is a matrix-based approach for analyzing structures, focusing on displacements and forces.",
                    "The flexibility method involves calculating displacements using flexibility coefficients and the forces in the structure.",
                    "Internal forces are forces within a structure that arise in response to external loads, including axial, shear, and bending forces.",
                    "Strain energy is the energy stored in a structure due to deformation under load.",
                    "Elastic analysis assumes the structure returns to its original shape after unloading, while plastic analysis considers permanent deformations.",
                    "Finite element analysis (FEA) divides a structure into smaller elements to approximate responses to loads, allowing for detailed analysis of complex geometries."
            };


            // The bound of 30 equals both array lengths. If either array shrank, the loop would
            // throw ArrayIndexOutOfBoundsException; if both grew, the extra entries would be
            // skipped. A repeated question text would appear twice as a header but keep only the
            // later answer in the map.
            for (int i = 0; i < 30; i++) {
                listDataHeader.add(questions[i]);
                List<String> answerList = new ArrayList<>();
                answerList.add(answers[i]);
                listDataChild.put(questions[i], answerList);
            }
        }
    }
}
