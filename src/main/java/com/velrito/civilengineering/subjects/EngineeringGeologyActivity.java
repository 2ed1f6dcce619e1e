/*
 * Shows a two-tab screen for one subject: a tab of topic titles that open bundled or remote pages
 * in a detail screen, and a tab of question-and-answer pairs that can be expanded, collapsed and
 * shuffled. The activity builds a pager adapter holding both fragments, links the tab strip to the
 * pager, and tints tab icons by selection. Tapping a topic matches its text against fixed titles
 * to pick the page address handed to DetailActivity. A further fragment pages posts of one
 * category from a web API into a scrolling list. It fetches the next page when the user scrolls to
 * the bottom and rolls the page counter back when a fetch fails.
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
 * Hosts the two-page pager and its tab strip; initComponent relies on the layout set in onCreate
 * providing both views by id.
 */
public class EngineeringGeologyActivity extends BaseActivity {

    /**
     * Both views are looked up once in initComponent and kept for the activity's lifetime.
     */
    private ViewPager view_pager;
    private TabLayout tab_layout;
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initComponent, since that method finds its views by id in
        // this layout.
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();
    }

    /**
     * Order matters here: the pager gets its adapter first, then the tab strip is linked to it,
     * which creates one tab per adapter page titled by getPageTitle. Only after that do the tabs
     * exist to receive icons and tints.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);

        // Indexes 0 and 1 line up with the order of addFragment calls in setupViewPager, Concepts
        // then Q & A; with fewer pages getTabAt would return null and the icon calls would fail.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // The selected first tab starts white, the other grey. The listener below recolors them
        // only on later selection changes.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // SRC_IN tints each icon's opaque pixels with the given color, so the newly selected tab
        // turns white and the one just left turns grey.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Reselecting the current tab changes nothing, so its icon keeps its white tint.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * The order of addFragment calls fixes page order, and therefore tab order and the icon
     * indexes used in initComponent.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }
    /**
     * Keeps fragments and titles in two parallel lists that share indexes; addFragment is the only
     * writer and adds to both, so entry n of one always belongs with entry n of the other.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        /**
         * FragmentPagerAdapter asks for a page only when the fragment manager does not already
         * hold it, so after the activity is recreated a restored fragment is reused instead of the
         * one in this list.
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
         * Pages must be added before the adapter is set on the pager; the pager reads the count
         * when the adapter is attached, and later additions would need notifyDataSetChanged to
         * show.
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
     * Lists fixed topic titles; a tap is matched by its text to one page address, a bundled asset
     * file for most titles and a remote page for three, and opens DetailActivity with it.
     */
    public static class OfflinePostsFragment extends Fragment {
        /**
         * Rebuilt by setData on every onCreateView, so a recreated view starts from the same fixed
         * titles.
         */
        private ArrayList<String> stringArrayList;
        private ListView listView;
        /**
         * Text of the last tapped row, set in the click handler and compared against each known
         * title.
         */
        private String selected;
        private ListViewAdapter adapter;

        public OfflinePostsFragment() {

        }

        /**
         * The arguments Bundle is empty, so the fragment reads nothing from it.
         */
        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);
            listView = view.findViewById(R.id.list_item);

            // setData must run before the adapter is built, because the adapter is handed the list
            // that setData creates.
            setData();
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Each branch below compares this text with one literal title. The literals
                    // must match setData exactly, including case and punctuation, or the tap does
                    // nothing. The titles are distinct, so at most one branch starts an activity
                    // even though none is an else-if.
                    selected = listView.getItemAtPosition(position).toString();

                    if (selected.equals("Stones")) {
                        // Every branch sends the same three extras: id is the row position, url is
                        // the page to load, and value is the adapter's item at that row.
                        // Reordering setData changes the id sent for a title but not its url.
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Requirements Of Good Building Stones")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }

                    if (selected.equals("Tests On Stones")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }

                    if (selected.equals("Uses Of Stones")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/6.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }

                    if (selected.equals("Common Building Stones")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/7.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }

                    if (selected.equals("Bricks")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/8.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }

                    if (selected.equals("Properties Of Bricks")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/9.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }

                    if (selected.equals("Tests On Bricks")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/10.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }

                    if (selected.equals("Classification Of Bricks")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/11.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }

                    if (selected.equals("Uses Of Bricks")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/12.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }

                    if (selected.equals("Lime")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/13.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }
                    if (selected.equals("Mortars")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/21.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }
                    if (selected.equals("Sand")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/22.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }
                    if (selected.equals("Cement Mortar")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/23.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }
                    if (selected.equals("Lime Mortar")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/24.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }
                    if (selected.equals("Mud Mortar")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/25.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }
                    if (selected.equals("Tests On Mortar")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/26.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }


                    if (selected.equals("Tectonic Plates Shifts")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/76.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }

                    // This title and the next two point at remote pages; every other branch loads
                    // a file from the app's bundled android_asset folder.
                    if (selected.equals("What Is The Effect Of Tree Roots On Building?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/advanced_concepts/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }

                        if (selected.equals("6 Different Types Of Weathering Of Rock Mass")) {
                            Intent intent = new Intent(getActivity(), DetailActivity.class);
                            intent.putExtra("id", position);
                            intent.putExtra("url", "https://learning-site.example/app/civil_engineering/advanced_concepts/2.htm");
                            intent.putExtra("value", adapter.getItem(position));
                            startActivity((intent));
                    }

                    if (selected.equals("How To Determine Weight Volume Relationship Of Soil? [Step By Step]")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://learning-site.example/app/civil_engineering/advanced_concepts/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }

                    if (selected.equals("Urban Tunnelling")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/47.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity((intent));
                    }

                }
            });
            return view;
        }

        /**
         * Row order here is both the display order and the position sent as id. A title added here
         * also needs a matching branch in the click handler, or tapping it opens nothing.
         */
        private void setData() {
            stringArrayList = new ArrayList<>();
            stringArrayList.add("Stones");
            stringArrayList.add("Requirements Of Good Building Stones");
            stringArrayList.add("Tests On Stones");
            stringArrayList.add("Uses Of Stones");
            stringArrayList.add("Common Building Stones");
            stringArrayList.add("Bricks");
            stringArrayList.add("Properties Of Bricks");
            stringArrayList.add("Tests On Bricks");
            stringArrayList.add("Classification Of Bricks");
            stringArrayList.add("Uses Of Bricks");
            stringArrayList.add("Lime");
            stringArrayList.add("Mortars");
            stringArrayList.add("Sand");
            stringArrayList.add("Cement Mortar");
            stringArrayList.add("Lime Mortar");
            stringArrayList.add("Mud Mortar");
            stringArrayList.add("Tests On Mortar");
            stringArrayList.add("Tectonic Plates Shifts");
            stringArrayList.add("What Is The Effect Of Tree Roots On Building?");
            stringArrayList.add("6 Different Types Of Weathering Of Rock Mass");
            stringArrayList.add("How To Determine Weight Volume Relationship Of Soil? [Step By Step]");
            stringArrayList.add("Urban Tunnelling");
        }

    }

    /**
     * Pages the posts of one category from the web API into a vertical list. pageNumber is the
     * last page requested. isDataLoading blocks a second load-more while one is running.
     * canLoadMore stays true only while the latest page returned posts.
     */
    public static class OnlinePostsFragment extends Fragment {

        private FragmentCategoryPostLayoutBinding binding;
        /**
         * Passed unchanged to ApiRequests.buildCategoryPosts with every request.
         */
        private int categoryId = 17;
        private int pageNumber = 1;
        /**
         * Boxed Booleans, but only ever assigned true or false here, so the unboxing in the scroll
         * listener never meets null.
         */
        private Boolean isDataLoading = false, canLoadMore = false;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        /**
         * Backing list shared with linearPostListAdapter; responses add to it and item clicks
         * index into it, so the adapter is notified after each change.
         */
        private List<PostModel> postList;
        private Enum layoutType;

        public OnlinePostsFragment() {

        }

        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The binding must exist before loadCategoryPosts and initListener, since both touch
            // its views straight away.
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            // The first request is sent before postList and the adapter are created; its response
            // handler uses both, so they must be in place before that handler runs.
            loadCategoryPosts(1, true);
            initListener();

            postList = new ArrayList<>();

            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            // Only taps whose view id is parent_view open a post. position indexes postList, and
            // that post's id and rendered title go to PostDetailActivity as post_id and
            // page_title.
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
            // With nested scrolling turned off on the list, the outer NestedScrollView does the
            // scrolling, so its listener is where reaching the bottom of the list is detected.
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
         * Restarts from page 1 as a first-time load, so a non-empty answer replaces the list
         * instead of adding to it. The refresh spinner stops at once rather than when the answer
         * arrives; the shimmer shown for page 1 marks the wait instead.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(pageNumber, true);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * The pageNumber parameter shadows the field; the field is written through this or
         * OnlinePostsFragment.this when a failed load-more must be rolled back. isFirstTimeLoad
         * decides both whether a success clears the list and whether a failure rolls the page
         * back.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // Only page 1 swaps the list for the shimmer placeholder; later pages keep the
                // list visible and use the progress bar shown by the scroll listener.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }
                // The call is queued asynchronously, so this method returns before any answer
                // arrives and all result handling happens in the two callbacks.
                HashMap<String, String> params = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                ApiClient.getInstance().getApiInterface().getPosts(params).enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A non-empty page means more may follow, so load-more is enabled
                                // again. On a first-time load the old posts are cleared just
                                // before the new ones are added, so the list is never shown empty
                                // in between.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;
                                    if (isFirstTimeLoad) {
                                        postList.clear();
                                    }
                                    postList.addAll(response.body());
                                    // The whole list is redrawn, because on a first-time load
                                    // every existing row may have been replaced.
                                    linearPostListAdapter.notifyDataSetChanged();

                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
                                    // An empty page ends paging. If nothing has been loaded at
                                    // all, the empty-state view is rebuilt and shown, with old
                                    // children removed first so repeated empty answers don't
                                    // stack. Otherwise the posts already held stay on screen,
                                    // which also covers a refresh whose answer is empty.
                                    if (postList.size() == 0) {
                                        binding.emptyListLayout.removeAllViews();
                                        binding.emptyListLayout.addView(setEmptyLayout(getActivity(), getString(R.string.no_data)));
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
                                // Cleared for both the non-empty and the empty case, so the next
                                // scroll to the bottom can start another load whenever canLoadMore
                                // allows.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            // A 400 answer only stops paging: no warning is shown and the page
                            // counter is not rolled back.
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
                                // Rolls back the page the scroll listener advanced, so the next
                                // scroll to the bottom asks for the same page again. Example:
                                // after pages 1 and 2, a scroll sets pageNumber to 3; if that
                                // request fails it returns to 2, and the next scroll retries page
                                // 3. A first-time load is not rolled back, so it stays at 1.
                                if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        // Network errors are handled like a failed HTTP answer: placeholders
                        // hidden, list shown, loading flag cleared, page rolled back for a
                        // load-more, and a warning shown.
                        if (getActivity() == null) return;
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        isDataLoading = false;
                        binding.progressBar.setVisibility(View.GONE);

                        binding.postRecycler.setVisibility(View.VISIBLE);
                        if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
            } else {
                // With no connection no request is sent. The no-internet view is shown and the
                // loading state is undone as on failure, so a later scroll or refresh can try
                // again.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                if (!isFirstTimeLoad) {
                    this.pageNumber--;
                }
            }
        }

        /**
         * Starts the next page when the user reaches the bottom of the scroll view.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // scrollY above 0 skips events at the very top. canScrollVertically looks only
                    // at the sign of its argument, and a positive value asks whether the view can
                    // still scroll down.
                    if (scrollY > 0) {
                        if (!scrollView.canScrollVertically(130)) {
                            // Together these flags let the load start at most once per page.
                            // isDataLoading is set before the request and cleared only when it
                            // ends, so scroll events while it runs are ignored. pageNumber is
                            // advanced first, so the field names the page being fetched.
                            if (canLoadMore && !isDataLoading) {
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
     * Shows thirty questions, each expanding to its answer, with one button that expands or
     * collapses all groups and another that shuffles the question order.
     */
    public static class QAFragment extends Fragment{
        private FragmentQaExpandListBinding binding;
        ExpandableQAListAdapter expandableQAListAdapter;
        ExpandableListView expandableListView;
        /**
         * Question order as shown by the list; shuffle reorders only this list.
         */
        List<String> listDataHeader;
        /**
         * Maps each question's text to a one-item list holding its answer. Because it is keyed by
         * text and not by position, each question keeps its answer after shuffling.
         */
        HashMap<String, List<String>> listDataChild;

        public QAFragment() {
            // Required empty public constructor
        }

        /**
         * The arguments Bundle is empty, so nothing is read from it.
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

            // Initialize views
            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;


            // Prepare data for the ExpandableListView
            prepareListData();

            // The listener is attached before the adapter field is assigned; shuffle reads that
            // field only when clicked, after onCreateView has finished.
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shuffle();
                }
            });


            expandableListView = binding.expandableListView;
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);

            // Expand/Collapse All button click listener
            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The state of group 0 stands for the whole list: if it is open every group is
                    // collapsed, otherwise every group is expanded, even when other groups were
                    // already in the opposite state. The label names the action of the next click,
                    // and it changes only when there is at least one group, since it is set inside
                    // the loops.
                    int numberOfGroups = expandableListView.getExpandableListAdapter().getGroupCount();
                    if (expandableListView.isGroupExpanded(0)) {
                        // Collapse all
                        for (int i = 0; i < numberOfGroups; i++) {
                            expandableListView.collapseGroup(i);
                            expandAllButton.setText("Expand All");
                        }
                    } else {
                        // Expand all
                        for (int i = 0; i < numberOfGroups; i++) {
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All");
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
            // The binding holds the view tree; clearing it lets that tree be collected while the
            // fragment object itself is still kept, as a pager does with its pages.
            binding = null; // Avoid memory leaks
        }

        /**
         * Collections.shuffle reorders the header list in place. Answers stay with their questions
         * because listDataChild is looked up by question text, and the notify call asks the
         * adapter to redraw from its data.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();

        }

        /**
         * Builds new collections on every call, so a recreated view starts again in the original
         * question order, with question i paired with answer i.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            String[] question = {
                    "What is engineering geology?",
                    "How does engineering geology differ from traditional geology?",
                    "What are the main objectives of engineering geology?",
                    "How are geological surveys conducted in engineering projects?",
                    "What is the role of soil mechanics in engineering geology?",
                    "How does rock mechanics contribute to engineering geology?",
                    "What are the common types of soil and their engineering properties?",
                    "How do geological structures affect engineering projects?",
                    "What is the importance of understanding groundwater in engineering geology?",
                    "How are landslides assessed and mitigated in engineering geology?",
                    "What methods are used to evaluate soil stability?",
                    "How do geological maps assist in engineering geology?",
                    "What is the significance of geotechnical investigations?",
                    "How does engineering geology contribute to site selection for construction?",
                    "What role does remote sensing play in engineering geology?",
                    "How are seismic activities assessed in engineering geology?",
                    "What are the common geological hazards in construction sites?",
                    "How are geological risks managed in engineering projects?",
                    "What is the impact of rock weathering on engineering projects?",
                    "How does soil erosion affect construction sites?",
                    "What are the techniques for soil improvement in engineering geology?",
                    "How is engineering geology applied in tunnel and dam construction?",
                    "What is the importance of understanding soil-pore water pressure?",
                    "How are foundation designs influenced by geological conditions?",
                    "What is the role of geophysical methods in engineering geology?",
                    "How do engineers address challenges related to expansive soils?",
                    "What are the key considerations for excavations in engineering geology?",
                    "How are environmental impacts assessed in engineering geology?",
                    "What is the role of engineering geology in mitigating natural disasters?",
                    "How do geological surveys contribute to the safety of civil engineering projects?"
            };

            // Kept in the same order as question; here the shared index is the only link between a
            // question and its answer.
            String[] answer = {
                    "Engineering geology is the application of geological principles and methods to engineering practice, focusing on understanding and managing the geological factors that affect construction and infrastructure projects.",
                    "Engineering geology differs from traditional geology in that it specifically addresses the interaction between geological materials and engineering structures, focusing on practical issues related to construction and design.",
                    "The main objectives of engineering geology include assessing site conditions, managing geological risks, ensuring structural stability, and providing recommendations for safe and efficient construction.",
                    "Geological surveys are conducted by collecting field data, analyzing soil and rock samples, and interpreting geological maps to evaluate site conditions and potential hazards for engineering projects.",
                    "Soil mechanics studies the physical properties and behavior of soil, including its strength, compaction, and settlement characteristics, which are crucial for designing stable foundations and earthworks.",
                    "Rock mechanics involves analyzing the strength, deformation, and behavior of rock masses, which is essential for understanding stability and safety in tunnels, slopes, and foundations.",
                    "Common types of soil include clay, silt, sand, and gravel, each with unique engineering properties such as permeability, compressibility, and shear strength, which influence their suitability for construction.",
                    "Geological structures, such as faults, folds, and bedding planes, can impact the stability and design of engineering projects by affecting soil and rock behavior and introducing potential hazards.",
                    "Understanding groundwater is important for engineering geology as it influences soil stability, foundation design, and potential issues such as erosion, liquefaction, and flooding.",
                    "Landslides are assessed by analyzing slope stability, soil and rock properties, and hydrological conditions, and are mitigated through measures such as slope stabilization, drainage control, and monitoring.",
                    "Soil stability is evaluated using methods such as laboratory testing, slope stability analysis, and field monitoring to ensure that soil will adequately support structures and prevent failure.",
                    "Geological maps provide information on the distribution, composition, and structure of geological materials, aiding in the assessment of site conditions and the planning of engineering projects.",
                    "Geotechnical investigations involve testing and analyzing soil and rock samples to determine their properties and suitability for construction, guiding design and construction practices.",
                    "Engineering geology contributes to site selection by evaluating geological conditions, identifying potential hazards, and recommending suitable locations based on soil and rock stability.",
                    "Remote sensing techniques, such as aerial photography and satellite imagery, are used to gather geological data, monitor changes, and assess site conditions from a broad perspective.",
                    "Seismic activities are assessed by studying regional seismicity, ground motion characteristics, and site-specific response to earthquakes, guiding design to mitigate seismic risks.",
                    "Common geological hazards include landslides, earthquakes, soil liquefaction, and subsidence, which can affect construction sites and require careful assessment and management.",
                    "Geological risks are managed by conducting thorough site investigations, implementing risk mitigation measures, and designing structures to withstand identified hazards and uncertainties.",
                    "Rock weathering can impact engineering projects by weakening rock masses, increasing susceptibility to erosion, and affecting stability, necessitating appropriate design and construction techniques.",
                    "Soil erosion can undermine construction sites, leading to foundation instability and increased maintenance needs, requiring erosion control measures such as vegetation and grading.",
                    "Techniques for soil improvement include compaction, stabilization with additives, and ground reinforcement methods to enhance soil strength and stability for construction purposes.",
                    "Engineering geology is applied in tunnel and dam construction by assessing geological conditions, designing support systems, and managing risks associated with ground stability and water ingress.",
                    "Understanding soil-pore water pressure is important for assessing soil stability and predicting settlement or liquefaction potential, guiding foundation design and construction practices.",
                    "Foundation designs are influenced by geological conditions such as soil type, rock quality, groundwater levels, and load-bearing capacity, which affect the stability and performance of the foundation.",
                    "Geophysical methods, such as seismic and electrical resistivity surveys, are used to investigate subsurface conditions, detect geological features, and assess site suitability for engineering projects.",
                    "Engineers address challenges related to expansive soils by using techniques such as moisture control, soil stabilization, and designing foundations that accommodate soil movement and prevent damage.",
                    "Key considerations for excavations include assessing soil stability, managing groundwater, controlling erosion, and ensuring worker safety, guided by geological and engineering analysis.",
                    "Environmental impacts are assessed by evaluating how engineering projects affect natural systems, including soil, water, and ecosystems, and implementing measures to mitigate adverse effects.",
                    "Engineering geology plays a role in mitigating natural disasters by assessing hazards, designing resilient structures, and developing strategies to reduce risks and enhance safety in vulnerable areas.",
                    "Geological surveys contribute to the safety of civil engineering projects by providing essential data on site conditions, identifying potential risks, and guiding design and construction practices."
            };

            // The bound 30 must not exceed either array's length, or the loop throws
            // ArrayIndexOutOfBoundsException, and entries beyond it would be ignored. A repeated
            // question would appear twice in the list but share one map entry, with the later
            // answer replacing the earlier one.
            for (int i = 0; i < 30; i++) {
                listDataHeader.add(question[i]);
                List<String> list = new ArrayList<>();
                list.add(answer[i]);
                listDataChild.put(question[i], list);
            }
        }
    }
}
