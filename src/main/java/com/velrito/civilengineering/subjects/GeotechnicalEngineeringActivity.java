/*
 * Shows a two-tab screen in which a ViewPager holds a "Concepts" list and a "Q & A" list, with the
 * selected tab's icon tinted white and the other grey. The Concepts fragment builds a fixed list
 * of article titles and, on a tap, opens DetailActivity with the bundled HTML page that belongs to
 * that title. The Q & A fragment fills an expandable list from two parallel arrays of questions
 * and answers, with buttons to expand or collapse every group and to shuffle the question order. A
 * further fragment loads one post category page by page from a remote API through Retrofit, with
 * pull-to-refresh and loading of the next page at the scroll bottom, and opens PostDetailActivity
 * for a tapped post. Each fragment keeps its own state in its own fields; nothing is shared
 * between them.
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
 * Hosts the tabs; all of the wiring happens once, in onCreate through initComponent.
 */
public class GeotechnicalEngineeringActivity extends BaseActivity {

    private TabLayout tab_layout;
    private ViewPager view_pager;

    /**
     * Holds the pages in the order setupViewPager adds them, so tab index 0 is Concepts and index
     * 1 is Q & A.
     */
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_text_icon);
        // Runs after setContentView because findViewById needs the inflated layout, which must
        // provide the view_pager and tab_layout views.
        initComponent();
    }

    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        // The adapter has to be set before setupWithViewPager, because TabLayout creates one tab
        // per adapter page and takes each tab's text from getPageTitle. getTabAt(0) and
        // getTabAt(1) below return null unless both pages exist.
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // Both icons first get the grey tint and the current page's icon is then overwritten with
        // white, so exactly one tab starts out highlighted.
        tab_layout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        // The tab already selected by setupWithViewPager is shown white.
        tab_layout.getTabAt(view_pager.getCurrentItem()).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        // From here on the listener keeps the tint in step with the selection. The newly selected
        // tab turns white, the tab left behind turns grey, and reselecting leaves the colours as
        // they are.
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
     * The order of the addFragment calls decides the tab positions that initComponent colours by
     * index.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Pager adapter over fragments built up front. getItem hands back the stored instance for a
     * position rather than creating a new one, and getCount and getPageTitle read from two lists
     * kept at the same length.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        /**
         * mFragmentList and mFragmentTitleList are parallel: index i of each describes the same
         * page. addFragment keeps this true by appending to both together.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Throws IndexOutOfBoundsException for a position that was not added through addFragment;
         * the pager only asks for positions below getCount.
         */
        @Override
        public Fragment getItem(int position) {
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


    // Recent Post Tab Fragment
    public static class OnlinePostsFragment extends Fragment {

        /**
         * Set in onCreateView and used by every method below, including the network callbacks that
         * run after the request completes.
         */
        private FragmentCategoryPostLayoutBinding binding;

        /**
         * Backing list handed to linearPostListAdapter. Pages are appended to it, and it is
         * cleared only when a first-time load returns posts.
         */
        private List<PostModel> postList;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        private Enum layoutType;

        /**
         * Category whose posts are requested; it is passed together with the page number to
         * ApiRequests.buildCategoryPosts.
         */
        private int categoryId = 23;
        /**
         * Page last requested, starting at 1. It is raised before a scroll load and lowered again
         * when that load fails or cannot start, so the next scroll asks for the same page.
         */
        private int pageNumber = 1;
        /**
         * True while a scroll-started page request is running; the scroll listener starts no other
         * load while it is set.
         */
        private Boolean isDataLoading = false;
        /**
         * Set true when a page returns posts and false when a page comes back empty or the server
         * answers 400. Until the first non-empty page arrives, scrolling loads nothing.
         */
        private Boolean canLoadMore = false;


        /**
         * Creates the fragment with an empty argument bundle; no arguments are read from it.
         */
        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated first, because loadCategoryPosts and initListener both use binding straight
            // away.
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            // loading categories post
            loadCategoryPosts(1, true);

            // initializing listener
            initListener();

            // initializing and setting adapter
            postList = new ArrayList<>();
            // postList is created after loadCategoryPosts was called above. That method touches
            // postList only inside the request callbacks, and enqueue delivers those after the
            // request completes, so the list exists by then.
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {
                    // Only taps on the row's parent_view open the post; clicks the adapter reports
                    // for other views are ignored.
                    if (view.getId() == R.id.parent_view) {
                        // creating bundle object
                        Bundle bundle = new Bundle();
                        // The post id and rendered title are passed to PostDetailActivity under
                        // the keys post_id and page_title.
                        bundle.putInt("post_id", postList.get(position).getId());
                        bundle.putString("page_title", postList.get(position).getTitle().getRendered());
                        // send into the PostDetailActivity
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                    }
                }
            });

            // Paging is driven by the outer nestedscrollView, since nested scrolling is turned off
            // on the recycler and the recycler scrolls along with that view.
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());

            return binding.getRoot();
        }

        // initializing listener
        private void initListener() {

            // A pull on swipeRefresh restarts the list from page 1 through refreshData.
            binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        }

        // populate data
        private void refreshData() {
            // The field is reset so the next scroll asks for page 2. The load passes
            // isFirstTimeLoad true, so a non-empty answer replaces the list rather than extending
            // it, while an empty answer leaves the old items in place. The refresh spinner is
            // hidden right after the request is queued, not when its answer arrives.
            pageNumber = 1;
            // loading Posts on Particular Category
            loadCategoryPosts(1, true);
            // hide the refresh indicator
            if (binding.swipeRefresh.isRefreshing()) binding.swipeRefresh.setRefreshing(false);
        }


        /**
         * GET POST TASK BY CATEGORY *
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            // checking for network connections
            if (NetworkChangeReceiver.isNetworkConnected()) {
                // With a connection, any earlier no-internet message is hidden and the request is
                // queued. Without one, the else branch shows that message and undoes the page step
                // that a scroll load made.
                binding.noInternetLayout.setVisibility(View.GONE);

                // Only a page-1 load swaps the list and empty view for the linear shimmer. Later
                // pages keep the list visible and rely on the progress bar that the scroll
                // listener showed.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                // The parameter pageNumber shadows the field here, so the page sent is the one the
                // caller passed.
                HashMap<String, String> params = ApiRequests.buildCategoryPosts(categoryId, pageNumber);

                // enqueue sends the request off the main thread and calls onResponse or onFailure
                // later. Resetting isDataLoading in a branch is what lets the scroll listener
                // start the next load.
                ApiClient.getInstance().getApiInterface().getPosts(params)
                        .enqueue(new Callback<List<PostModel>>() {
                            @Override
                            public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                                // An answer that comes after the screen was left has no screen to show on.
                                if (getActivity() == null) return;
                                if (response.isSuccessful()) {
                                    // checking response is null or not
                                    if (response.body() != null) {
                                        // A non-empty page means more may follow, so paging stays
                                        // enabled. The list is cleared only on a first-time load,
                                        // so later pages append: if page 1 brings 10 posts and
                                        // page 2 brings 10 more, postList holds 20.
                                        if (response.body().size() > 0) {

                                            canLoadMore = true;
                                            if (isFirstTimeLoad) postList.clear();
                                            postList.addAll(response.body());
                                            linearPostListAdapter.notifyDataSetChanged();

                                            binding.postRecycler.setVisibility(View.VISIBLE);
                                            // disable shimmer animation
                                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);

                                        } else {
                                            // An empty page on an empty list shows the no_data
                                            // view built by BaseActivity.setEmptyLayout, removing
                                            // any earlier copy first so the view is not added
                                            // twice. An empty page after earlier posts simply
                                            // keeps those posts visible.
                                            if (postList.size() == 0) {
                                                binding.emptyListLayout.removeAllViews();
                                                binding.emptyListLayout.addView(BaseActivity.setEmptyLayout(getActivity(), getString(R.string.no_data)));
                                                binding.emptyListLayout.setVisibility(View.VISIBLE);

                                                // disable shimmer animation
                                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);

                                                binding.postRecycler.setVisibility(View.GONE);
                                            } else {
                                                binding.postRecycler.setVisibility(View.VISIBLE);
                                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                            }
                                            // Any empty page stops scroll loading until a later
                                            // load returns posts again, for example after a
                                            // refresh.
                                            canLoadMore = false;
                                        }
                                        isDataLoading = false;
                                        binding.progressBar.setVisibility(View.GONE);
                                    }

                                } else {
                                    // A 400 answer also stops paging and leaves the page field as
                                    // it is.
                                    if (response.code() == 400) {
                                        isDataLoading = false;
                                        canLoadMore = false;
                                        binding.progressBar.setVisibility(View.GONE);
                                    } else {
                                        isDataLoading = false;
                                        binding.progressBar.setVisibility(View.GONE);
                                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.postRecycler.setVisibility(View.VISIBLE);
                                        // OnlinePostsFragment.this names the field that the
                                        // parameter shadows. Example: a failed request for page 3
                                        // returns the field to 2, so the next scroll at the bottom
                                        // asks for page 3 again. A first-time load leaves the
                                        // field untouched.
                                        if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                                        AppHelper.failedWarning(getContext(), binding.getRoot());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<List<PostModel>> call, Throwable t) {
                                if (getActivity() == null) return;
                                // disable shimmer animation
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                                // show failed message
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                // Same step back as for an error code; after a failed first load
                                // the field stays at 1.
                                if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                            }
                        });

            } else {
                // show the no-internet layout
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                // this.pageNumber is the field. The scroll listener already raised it before
                // calling, so it is lowered to keep the page for the next attempt.
                if (!isFirstTimeLoad) this.pageNumber--;
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
            }
        }


        /**
         * Builds the listener that requests the next page when the scroll view reaches its bottom.
         */
        private androidx.core.widget.NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new androidx.core.widget.NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(androidx.core.widget.NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Requiring scrollY above 0 keeps a view at its resting top position from
                    // triggering a load, such as when the content is shorter than the view and
                    // cannot scroll at all.
                    if (scrollY > 0) {
                        // A positive direction asks whether the view can still scroll down; false
                        // means the bottom has been reached.
                        if (!v.canScrollVertically(130)) {
                            if (canLoadMore && !isDataLoading) {
                                // The flag is raised before the request starts, so further scroll
                                // events at the bottom don't start duplicate page requests. It is
                                // cleared again when the load finishes or cannot start.
                                isDataLoading = true;
                                binding.progressBar.setVisibility(View.VISIBLE);
                                // The field is raised before the call, and loadCategoryPosts steps
                                // it back if the load fails or cannot start.
                                pageNumber = pageNumber + 1;
                                loadCategoryPosts(pageNumber, false);
                            }
                        }
                    }
                }
            };
        }
    }


    // Offline concepts list fragment
    public static class OfflinePostsFragment extends Fragment {
        private ListView listView;

        /**
         * Titles shown in the list, filled by setData. The click handler compares against these
         * exact strings, so a title changed here must be changed there as well, typographic
         * apostrophes included.
         */
        private ArrayList<String> stringArrayList;
        /**
         * Text of the last tapped row, compared with each known title.
         */
        private String selected;

        private ListViewAdapter adapter;

        /**
         * Creates the fragment with an empty argument bundle; nothing is read from it.
         */
        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);
            listView = view.findViewById(R.id.list_item);
            // setData must run before the adapter is built, since it creates stringArrayList.
            setData();
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getItemAtPosition reads the row's item from the adapter, and toString turns
                    // it into the text compared below.
                    selected = listView.getItemAtPosition(position).toString();

                    // Example: tapping the first row, position 0, sends id 0, the url of 1.htm,
                    // and that row's item as value.
                    if (selected.equals("Geotechnical engineering")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        // Every branch sends the same three extras: id is the list position, url
                        // the asset page and value the adapter's item for the row.
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Identifying and Leveraging Your Organization’s Meta-Skills")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Atlas Geotechnical’s Meta-Skills")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("How will you invest your lull?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("The Future of Utility Protection")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // Example: Neat and Square is the sixth title, at position 5, so it opens
                    // 6.htm with id 5.
                    if (selected.equals("Neat and Square")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/6.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("DON’T GET SUNK: EVERYTHING YOU NEED TO KNOW ABOUT SINKHOLES (PART ONE)")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/7.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("What is Geotechnical Engineering Anyway?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/8.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("DON’T GET SUNK: EVERYTHING YOU NEED TO KNOW ABOUT SINKHOLES (PART TWO)")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/9.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("SEDIMENT TESTING ON THE ST. LAWRENCE SEAWAY")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/10.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("A DAY IN THE LIFE OF A STORMWATER INSPECTOR")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/11.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Part One: Damned If You Do, Dammed If You Don’t: Making Decisions and Resolving Conflicts On Dam Removal")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/12.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Study Data Leads to Healthier Wreck Pond Ecosystem")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/13.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Part Two: Reducing Flood Risk In Moodna Creek Watershed")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/14.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Conservation Spotlight: Reducing Flood Risk And Restoring Wetlands In Jamaica Bay")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/15.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Levee Inspections Along the Elizabeth River")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/16.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("The Leaning Tower of San Francisco")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/17.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("How often do water supply lines or sanitary sewer lines leak?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/18.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Eagle Ford Clay Wrecks House in Mansfield")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/19.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Solar Foundation Risk Assessment and Mitigation")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/20.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Integrated Solar Ground Component Management")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/21.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("A slow-moving landslide may lead to a massive tsunami in Alaska")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/22.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Two Michigan dams breached causing extensive flooding and massive evacuations")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/23.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Making geotechnical engineering more sustainable")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/24.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("East Africa devastated by floods and landslides")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Geotechnical_engg/25.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                }
            });

            return view;
        }

        /**
         * Builds a new list on every call, so a re-created view still holds each title exactly
         * once.
         */
        private void setData() {
            stringArrayList = new ArrayList<>();
            stringArrayList.add("Geotechnical engineering");
            stringArrayList.add("Identifying and Leveraging Your Organization’s Meta-Skills");
            stringArrayList.add("Atlas Geotechnical’s Meta-Skills");
            stringArrayList.add("How will you invest your lull?");
            stringArrayList.add("The Future of Utility Protection");
            stringArrayList.add("Neat and Square");
            stringArrayList.add("DON’T GET SUNK: EVERYTHING YOU NEED TO KNOW ABOUT SINKHOLES (PART ONE)");
            stringArrayList.add("What is Geotechnical Engineering Anyway?");
            stringArrayList.add("DON’T GET SUNK: EVERYTHING YOU NEED TO KNOW ABOUT SINKHOLES (PART TWO)");
            stringArrayList.add("SEDIMENT TESTING ON THE ST. LAWRENCE SEAWAY");
            stringArrayList.add("A DAY IN THE LIFE OF A STORMWATER INSPECTOR");
            stringArrayList.add("Part One: Damned If You Do, Dammed If You Don’t: Making Decisions and Resolving Conflicts On Dam Removal");
            stringArrayList.add("Study Data Leads to Healthier Wreck Pond Ecosystem");
            stringArrayList.add("Part Two: Reducing Flood Risk In Moodna Creek Watershed");
            stringArrayList.add("Conservation Spotlight: Reducing Flood Risk And Restoring Wetlands In Jamaica Bay");
            stringArrayList.add("Levee Inspections Along the Elizabeth River");
            stringArrayList.add("The Leaning Tower of San Francisco");
            stringArrayList.add("How often do water supply lines or sanitary sewer lines leak?");
            stringArrayList.add("Eagle Ford Clay Wrecks House in Mansfield");
            stringArrayList.add("Solar Foundation Risk Assessment and Mitigation");
            stringArrayList.add("Integrated Solar Ground Component Management");
            stringArrayList.add("A slow-moving landslide may lead to a massive tsunami in Alaska");
            stringArrayList.add("Two Michigan dams breached causing extensive flooding and massive evacuations");
            stringArrayList.add("Making geotechnical engineering more sustainable");
            stringArrayList.add("East Africa devastated by floods and landslides");
        }
    }

    public static class QAFragment extends Fragment {

        /**
         * Set again each time onCreateView runs and released in onDestroyView.
         */
        private FragmentQaExpandListBinding binding;

        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Questions in display order; shuffle reorders this list in place.
         */
        List<String> listDataHeader;
        /**
         * Maps each question's text to a one-item list holding its answer. Because the map is
         * keyed by text rather than position, reordering listDataHeader leaves every pairing in
         * the map unchanged.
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
            View root = binding.getRoot();

            Button expand_all_button = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // Must run before the adapter is built, since it creates listDataHeader and
            // listDataChild. Each view creation rebuilds both in their original order.
            prepareListData();

            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });


            expandableListView = binding.expandableListView;
            // The adapter is given the header list and the answer map that prepareListData built.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);

            expand_all_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // count comes from the adapter, so the loops cover every group.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();

                    // Group 0 alone decides the direction: if it is open, every group is closed,
                    // otherwise every group is opened. Example: with only the third group open,
                    // group 0 is closed, so the tap opens all groups and the label becomes
                    // Collapse All. With no groups the loops do nothing and the label stays as it
                    // is.
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            expand_all_button.setText("Expand All");
                        }
                    } else {
                        for (int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            expand_all_button.setText("Collapse All");
                        }
                    }
                    // Asks the list to redraw after the expand or collapse calls.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            return root;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
            // instance lives on.
            binding = null;
        }

        private void shuffle() {
            // Only the question order changes. Answers are stored by question text in
            // listDataChild, so each question keeps its own answer, and notifyDataSetChanged
            // redraws the list in the new order.
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /*
         * Preparing the list data
         */
        private void prepareListData() {
            // Fresh collections on each call, so a re-created view starts again from the
            // unshuffled order.
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // questions and answers are parallel: answers[i] answers questions[i]. The loop runs
            // over questions.length, so answers needs at least as many entries, or answers[i]
            // throws ArrayIndexOutOfBoundsException.
            String[] questions = {
                    "What is geotechnical engineering?",
                    "What are the main objectives of geotechnical engineering?",
                    "What are the types of soil classifications in geotechnical engineering?",
                    "How are soil samples collected for geotechnical analysis?",
                    "What is soil compaction and why is it important?",
                    "How is soil permeability measured?",
                    "What are the common methods for soil stabilization?",
                    "What is the significance of the soil-bearing capacity?",
                    "How does geotechnical engineering address slope stability?",
                    "What is a soil test, and why is it conducted?",
                    "What are the common geotechnical investigations?",
                    "How are foundation designs influenced by soil conditions?",
                    "What role does groundwater play in geotechnical engineering?",
                    "What are the different types of foundations used in construction?",
                    "How is soil shear strength determined?",
                    "What is the importance of geotechnical engineering in earthquake-resistant design?",
                    "How are retaining walls designed and constructed?",
                    "What is a geotechnical report, and what does it include?",
                    "How does soil settlement affect construction projects?",
                    "What methods are used to mitigate soil erosion?",
                    "How are pile foundations used in geotechnical engineering?",
                    "What is the role of geosynthetics in soil reinforcement?",
                    "How is soil liquefaction assessed and managed?",
                    "What are the typical challenges in geotechnical engineering?",
                    "How do engineers deal with expansive soils?",
                    "What is the process of site investigation in geotechnical engineering?",
                    "How do soil-structure interactions impact construction?",
                    "What are the methods for assessing soil contamination?",
                    "How are soil boring logs interpreted in geotechnical engineering?"
            };

            String[] answers = {
                    "Geotechnical engineering is a branch of civil engineering that focuses on the behavior of soil and rock in relation to construction and design.",
                    "The main objectives include assessing soil properties, ensuring stability, designing foundations, and mitigating geotechnical risks.",
                    "Soil classifications include coarse-grained soils (sand, gravel), fine-grained soils (clay, silt), and organic soils.",
                    "Soil samples are collected using methods such as augering, drilling, and sampling tubes, and are then analyzed in a laboratory.",
                    "Soil compaction increases soil density and strength, reducing settlement and improving load-bearing capacity.",
                    "Soil permeability is measured using tests such as constant head or falling head permeability tests, which assess how easily water flows through soil.",
                    "Common methods for soil stabilization include compaction, chemical stabilization, and the use of geosynthetics.",
                    "Soil-bearing capacity is the ability of soil to support loads from structures without excessive settlement or failure.",
                    "Geotechnical engineering addresses slope stability by analyzing soil properties, slope geometry, and drainage conditions to prevent landslides or failures.",
                    "A soil test involves laboratory analysis of soil samples to determine properties like strength, compaction, and moisture content.",
                    "Common geotechnical investigations include soil sampling, borehole drilling, and in-situ testing such as Standard Penetration Test (SPT).",
                    "Foundation designs are influenced by soil conditions by evaluating factors like load-bearing capacity, soil type, and settlement characteristics.",
                    "Groundwater affects geotechnical engineering by influencing soil strength, stability, and excavation conditions, and may require dewatering measures.",
                    "Different types of foundations include shallow foundations (e.g., spread footings) and deep foundations (e.g., piles, caissons).",
                    "Soil shear strength is determined through tests like direct shear tests, triaxial compression tests, and vane shear tests.",
                    "Geotechnical engineering plays a crucial role in earthquake-resistant design by analyzing soil properties and incorporating seismic design criteria.",
                    "Retaining walls are designed to hold back soil or rock and are constructed using materials such as concrete, masonry, or reinforced earth.",
                    "A geotechnical report includes findings from soil investigations, recommendations for foundation design, and potential geotechnical risks.",
                    "Soil settlement affects construction projects by causing differential settlement, which can lead to structural issues or damage.",
                    "Methods to mitigate soil erosion include vegetation, erosion control blankets, and proper drainage systems.",
                    "Pile foundations are used to transfer loads through weak or compressible soils to deeper, more stable layers.",
                    "Geosynthetics are materials used to reinforce soil, improve drainage, and stabilize slopes and embankments.",
                    "Soil liquefaction is assessed through laboratory testing and field investigations and is managed through soil improvement and foundation design.",
                    "Typical challenges include dealing with variable soil conditions, groundwater issues, and ensuring stability and safety.",
                    "Expansive soils are managed through methods such as moisture control, chemical stabilization, and proper foundation design.",
                    "Site investigation involves collecting and analyzing soil data to assess subsurface conditions and guide design and construction decisions.",
                    "Soil-structure interactions impact construction by influencing load distribution, settlement, and structural performance.",
                    "Soil contamination is assessed using soil sampling, chemical analysis, and site surveys to identify and address potential environmental hazards.",
                    "Soil boring logs provide detailed information on soil layers, properties, and depth, which is used to guide foundation design and construction."

            };

            // Each question becomes a group header and its answer the single child of that group.
            for (int i = 0; i < questions.length; i++) {
                listDataHeader.add(questions[i]);
                List<String> answerList = new ArrayList<>();
                answerList.add(answers[i]);
                // Question texts must be distinct: a repeated text would appear twice in the
                // header list but keep only the later answer in the map.
                listDataChild.put(questions[i], answerList);
            }
        }
    }
}
