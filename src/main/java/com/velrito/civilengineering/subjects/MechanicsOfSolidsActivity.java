/*
 * Shows a two-tab subject screen for mechanics of solids. A ViewPager is fed by an inner
 * FragmentPagerAdapter, and the TabLayout mirrors it with tinted icons. The first page lists topic
 * titles; tapping one matches its text against a fixed set of branches and starts DetailActivity
 * with the row position, a page address and the item. The second page builds thirty
 * question-answer pairs as an expandable list that can be shuffled and expanded or collapsed all
 * at once. A further fragment pages through posts of one category from a web API with Retrofit: it
 * appends a page when the user scrolls to the bottom and reloads from page one on pull-to-refresh,
 * keeping its page number and loading flags in fields shared by the callbacks and the scroll
 * listener.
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
 * Activity that holds the pager and its tabs. The fields are filled once in initComponent, and the
 * order in which viewPagerAdapter receives pages sets the tab order that the icon setup relies on.
 */
public class MechanicsOfSolidsActivity extends BaseActivity {

    private ViewPager view_pager;
    private TabLayout tab_layout;
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class runs first. The layout must be set before initComponent, because
        // initComponent finds view_pager and tab_layout by id inside it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();

    }

    /**
     * Wires the pager to the tab strip. setupViewPager must run before setupWithViewPager, since
     * the tab strip builds one tab per page from the adapter's count and titles. With no adapter
     * there would be no tabs, getTabAt would return null, and the icon calls below would fail.
     */
    private void initComponent() {

        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);

        // Tab indices follow the order of the addFragment calls in setupViewPager: index 0 is the
        // concepts list and index 1 the Q & A page. Adding, removing or reordering pages means
        // changing these icon and tint lines as well.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // SRC_IN keeps the icon's shape and alpha but replaces its colour with the tint. The
        // selected first tab starts white here, the other grey.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // Keeps the tint in step with selection. The tab that gains selection turns white and the
        // one that loses it turns grey, so together with the starting tints above only the
        // selected icon is white. Reselecting a tab changes nothing.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Runs for a tap on a tab and also for a swipe of the pager, since
                // setupWithViewPager links the two.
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
     * Registers the pages in display order, and each title becomes its tab's label. Both fragments
     * are created here once and then kept by the adapter.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Pager adapter backed by two parallel lists that addFragment fills together. A page's
     * fragment and its title share one index, so getItem(1) and getPageTitle(1) both refer to the
     * second page added: the Q & A fragment and the text "Q & A".
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment built in setupViewPager rather than creating a new one. A
            // position outside 0 to getCount()-1 throws IndexOutOfBoundsException from the list.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Both lists grow together, which keeps getItem and getPageTitle aligned. Pages are only
         * added here before setAdapter; adding one later would also need notifyDataSetChanged so
         * the pager learns the new count.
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
     * Fragment showing the fixed list of topic titles. A tap opens DetailActivity for the tapped
     * title, which is found by comparing its text with each known title.
     */
    public static class OfflinePostsFragment extends Fragment {

        private String selected;
        private ListView listView;
        private ArrayList<String> stringArrayList;
        private ListViewAdapter adapter;

        /**
         * The arguments bundle is empty; the fragment reads nothing from it and builds its rows in
         * setData instead.
         */
        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_gifts, container, false);

            // listView must be set here before the click listener below, which reads the tapped
            // row from it.
            listView = rootView.findViewById(R.id.list_item);

            // setData has to run before the adapter is created, because the adapter is given
            // stringArrayList. Calling setData later would hand the adapter a null list.
            setData();

            adapter = new ListViewAdapter(this.getActivity(), R.layout.item_listview, stringArrayList);

            listView.setAdapter(adapter);

            // Each branch tests the tapped title against one topic. On a match it sends
            // DetailActivity three extras: the list position as "id", that topic's page address as
            // "url", and the adapter item at that position as "value". The titles are distinct, so
            // at most one branch fires, and a title with no branch opens nothing.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The text comes from the list's adapter for the tapped row, so the comparison
                    // sees what is actually shown in that row.
                    selected = listView.getItemAtPosition(position).toString();

                    // Matching uses equals, so it is exact and case-sensitive. These strings must
                    // stay identical to those in setData; a changed spelling in one place leaves
                    // that topic opening nothing.
                    if (selected.equals("Introduction to Mechanics of Solids")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Composition And Resolution Of Vectors")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Fundamentals of Statics")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("System Of Forces")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Composition Of Concurrent Coplanar Forces")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Composition Of Coplanar Non-Concurrent Force System")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/6.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Types Of Forces On A Body")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/7.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Free Body Diagram")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/8.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Equilibrium Of Non-Concurrent Force Systems")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/9.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // Positions and page numbers are offset by one throughout. For example,
                    // "Trusses" is at index 9 in setData, so it sends id 9 with the address of
                    // page 10, just as the first title at index 0 gets page 1.
                    if (selected.equals("Trusses")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/10.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Second Moments Of Plane Area")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/11.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Theorems of Moments of Inertia")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/12.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Moment Of Inertia From First Principles")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/13.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Friction")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/14.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Angle Of Friction, Angle Of Repose And Cone Of Friction")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/15.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Belt Friction")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/16.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Simple Machines")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/17.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Physical and Mechanical Properties of Structural Materials")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/18.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Mechanical Properties")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/19.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Simple Stresses and Strains")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/20.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // The last branch covers the final title in setData, index 20, which gets page
                    // 21.
                    if (selected.equals("Stress-Strain Relation")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://courses.example/app/civil_engineering/mechanics_of_solids/21.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                }
            });

            return rootView;
        }

        /**
         * Builds the titles in display order. Each title's list index becomes the row position
         * that the click handler passes as "id" and that fixes which page it opens.
         */
        private void setData() {
            stringArrayList = new ArrayList<>();
            stringArrayList.add("Introduction to Mechanics of Solids");
            stringArrayList.add("Composition And Resolution Of Vectors");
            stringArrayList.add("Fundamentals of Statics");
            stringArrayList.add("System Of Forces");
            stringArrayList.add("Composition Of Concurrent Coplanar Forces");
            stringArrayList.add("Composition Of Coplanar Non-Concurrent Force System");
            stringArrayList.add("Types Of Forces On A Body");
            stringArrayList.add("Free Body Diagram");
            stringArrayList.add("Equilibrium Of Non-Concurrent Force Systems");
            stringArrayList.add("Trusses");
            stringArrayList.add("Second Moments Of Plane Area");
            stringArrayList.add("Theorems of Moments of Inertia");
            stringArrayList.add("Moment Of Inertia From First Principles");
            stringArrayList.add("Friction");
            stringArrayList.add("Angle Of Friction, Angle Of Repose And Cone Of Friction");
            stringArrayList.add("Belt Friction");
            stringArrayList.add("Simple Machines");
            stringArrayList.add("Physical and Mechanical Properties of Structural Materials");
            stringArrayList.add("Mechanical Properties");
            stringArrayList.add("Simple Stresses and Strains");
            stringArrayList.add("Stress-Strain Relation");
        }
    }

    /**
     * Fragment that loads posts of one category page by page and shows them in a RecyclerView
     * inside a NestedScrollView. Its fields are shared by onCreateView, the Retrofit callbacks,
     * the refresh listener and the scroll listener.
     */
    public static class OnlinePostsFragment extends Fragment {
        private FragmentCategoryPostLayoutBinding binding;

        /**
         * Category whose posts are requested; it is passed with the page number to
         * ApiRequests.buildCategoryPosts.
         */
        private int categoryId = 30;
        /**
         * Last page requested. A scroll load raises it before the request and endFailedLoad steps
         * it back if that load fails; a refresh resets it to 1.
         */
        private int pageNumber = 1;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        private List<PostModel> postList;

        private Enum layoutType;
        /**
         * Set just before a scroll load starts and cleared when that load ends, so the
         * bottom-of-scroll check sends at most one page request at a time.
         */
        private Boolean isDataLoading = false;
        /**
         * Starts false, so no scroll load can begin until a non-empty page has arrived. An empty
         * page or a 400 answer sets it false again, which ends paging until a refresh brings back
         * a non-empty page.
         */
        private Boolean canLoadMore = false;

        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            //Load data from api call
            loadCategoryPosts(1, true);

            initListener();

            // The request above is queued, so its callback runs after this method has returned, by
            // which time postList and the adapter created here exist. A first-load answer clears
            // postList and then fills it.
            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // Turning off nested scrolling leaves the scrolling to the outer NestedScrollView.
            // That is why paging listens to the scroll view at the end of this method, not to the
            // RecyclerView.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            // Only clicks on a row's parent_view open a post; any other view reported to this
            // listener is ignored. The post's id and rendered title go to PostDetailActivity as
            // "post_id" and "page_title".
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
         * Pull-to-refresh reloads the list from the first page.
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
         * Resets paging and asks for page 1 with isFirstTimeLoad true, so the answer replaces the
         * list instead of being appended. The swipe spinner is stopped right away rather than when
         * the answer comes; on page 1 the shimmer view shows progress instead.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * Requests one page and updates the views from the answer. The pageNumber parameter
         * shadows the field: the request uses the value passed in, while endFailedLoad adjusts the
         * field. isFirstTimeLoad true means clear the list before adding and keep the page counter
         * on failure; false means append and step the counter back on failure.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            if (NetworkChangeReceiver.isNetworkConnected()) {      // Check internet connection
                binding.noInternetLayout.setVisibility(View.GONE);

                // Only page 1 hides the list and the empty layout. Later pages keep the list
                // visible and rely on the progress bar that the scroll listener shows.
                if (pageNumber == 1) {      // Showing shimmer effect while loading data
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                // The query is built from the category and page number. enqueue runs the request
                // in the background, and Retrofit on Android delivers the callback on the main
                // thread, where the views can be changed.
                HashMap<String, String> parameters = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                Call<List<PostModel>> postCall = ApiClient.getInstance().getApiInterface().getPosts(parameters);
                postCall.enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().size() > 0) {       // Check data
                                    // A non-empty page means more may follow, so scroll loading
                                    // stays enabled.
                                    canLoadMore = true;

                                    // A first load or refresh clears the old posts only once the
                                    // new page has arrived, so the old list stays on screen while
                                    // the request runs.
                                    if (isFirstTimeLoad)
                                        postList.clear();

                                    postList.addAll(response.body());
                                    // Redraws all rows. Both shimmer views are hidden once posts
                                    // are in.
                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);

                                } else {

                                    // An empty page with nothing loaded yet shows the no-data
                                    // layout. That layout is emptied first so repeated empty
                                    // answers do not stack copies of the message. An empty page
                                    // after earlier pages means the end was reached, and the list
                                    // stays as it is.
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
                                    // In both cases no further pages are requested by scrolling.
                                    canLoadMore = false;
                                }
                                // Reached only with a non-null body; this ends a scroll load and
                                // hides its progress bar.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);

                            }
                        } else if (response.code() == 400) {        // Check response code
                            // A 400 answer ends paging without a warning. pageNumber is not
                            // stepped back here, but with canLoadMore false no further scroll load
                            // starts until a refresh.
                            isDataLoading = false;
                            canLoadMore = false;
                            binding.progressBar.setVisibility(View.GONE);

                        } else {
                            // Any other error code counts as a failed load: placeholders are
                            // hidden, the list is shown as it was, the page counter is stepped
                            // back for a scroll load, and a warning is shown.
                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.postRecycler.setVisibility(View.VISIBLE);
                            endFailedLoad(isFirstTimeLoad);
                            AppHelper.failedWarning(getContext(), binding.getRoot());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {        // Network connection failed
                        // Same guard as in onResponse: once the fragment is detached, getActivity
                        // is null and the views and context are no longer usable.
                        if (getActivity() == null) return;
                        // A transport failure is treated like an error code, with the same view
                        // reset, counter step-back and warning.
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        endFailedLoad(isFirstTimeLoad);
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
            } else {
                // Without a connection, no request is made and the no-internet layout is shown.
                // The list is left as it is; a scroll load ends.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                endFailedLoad(isFirstTimeLoad);
            }
        }

        /**
         * Ends a load that produced no data. For a scroll load the counter is stepped back so the
         * next bottom-of-scroll asks for the same page again. For example, at page 2 a scroll
         * raises it to 3; if that load fails it returns to 2, and the next scroll requests 3
         * again. A first load leaves pageNumber unchanged.
         */
        private void endFailedLoad(Boolean isFirstTimeLoad) {
            isDataLoading = false;
            binding.progressBar.setVisibility(View.GONE);
            if (!isFirstTimeLoad) {
                pageNumber--;
            }
        }

        /**
         * Builds the listener that drives paging. Reaching the bottom of the scroll view requests
         * the next page, but only while more pages may exist and no load is running.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    if (scrollY > 0) {      // for detect down scrolling

                        // canScrollVertically with a positive direction asks whether the view can
                        // move further down. FOCUS_DOWN is positive, so a false result means the
                        // bottom has been reached.
                        if (!v.canScrollVertically(View.FOCUS_DOWN)) {     // bottom of scroll view
                            if (canLoadMore) {      // can load more check

                                // isDataLoading stops repeated scroll events at the bottom from
                                // sending several requests for the next page at once. It is
                                // cleared when a non-null body arrives or the load fails.
                                if (!isDataLoading) {
                                    isDataLoading = true;
                                    binding.progressBar.setVisibility(View.VISIBLE);
                                    // The field is raised first and its new value is passed in; if
                                    // that load fails, endFailedLoad steps it back.
                                    pageNumber++;
                                    loadCategoryPosts(pageNumber, false);
                                }
                            }
                        }
                    }
                }
            };
        }

    }

    /**
     * Fragment of question-and-answer pairs shown as an expandable list, one group per question
     * with its answer as the only child. Two buttons shuffle the question order and expand or
     * collapse every group.
     */
    public static class QAFragment extends Fragment {

        private FragmentQaExpandListBinding binding;
        /**
         * Set in onCreateView and prepareListData, and read by the button listeners and shuffle.
         */
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        List<String> listDataHeader;
        HashMap<String, List<String>> listDataChild;

        /**
         * The arguments bundle is empty; the content comes from prepareListData.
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

            // The listeners below use these local buttons and the fields, not binding.
            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // The data must be built before the adapter is created below, because the adapter is
            // given listDataHeader and listDataChild.
            prepareListData();

            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);

            // setting list adapter
            expandableListView.setAdapter(expandableQAListAdapter);

            // Expand / collapse all button click listener
            expandAllButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The count comes from the adapter attached to the list, so it matches the
                    // prepared data: 30 groups.
                    int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();

                    // If the first group is expanded, collapse all groups; otherwise expand all
                    if (expandableListView.isGroupExpanded(0)) {
                        // Group 0 stands for the state of all groups. After either loop every
                        // group shares one state, so the first is enough to check. If the user
                        // opened or closed single groups by hand, one press brings them all to the
                        // same state, judged by group 0.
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
                    // Refreshes the rows after the bulk change.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            return binding.getRoot();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // The binding holds the view tree, which is valid only between onCreateView and
            // onDestroyView. Clearing it here stops the fragment from holding views that have been
            // destroyed.
            binding = null;
        }

        /**
         * Reorders the questions in place. The answers are stored by question text, not by index,
         * so each question's entry in listDataChild stays the same after the shuffle.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        // Preparing the list data
        private void prepareListData() {
            // Fresh collections on each call; groups appear in the order they are added below.
            listDataHeader = new ArrayList<String>();
            listDataChild = new HashMap<String, List<String>>();

            // Questions (group headers) and their answers (child data)
            String [] question = {"What is mechanics of solids?",
                    "What are the main objectives of mechanics of solids?",
                    "What are the fundamental concepts in mechanics of solids?",
                    "How is stress defined in mechanics of solids?",
                    "What is strain and how is it measured?",
                    "What is Hooke's Law?",
                    "What are the different types of stresses?",
                    "How are tensile and compressive stresses different?",
                    "What is the significance of the modulus of elasticity?",
                    "How is shear stress calculated?",
                    "What is the difference between normal and shear strains?",
                    "What are the types of deformation in solids?",
                    "How is the concept of Poisson's ratio used in mechanics?",
                    "What is a stress-strain curve and what does it represent?",
                    "How are internal forces and moments analyzed in structural members?",
                    "What is the theory of elasticity?",
                    "How is the bending of beams analyzed?",
                    "What are the different types of beam supports?",
                    "What is the significance of the moment of inertia in beam design?",
                    "How is the principle of superposition used in mechanics of solids?",
                    "What is the significance of the yield point in materials?",
                    "How is thermal expansion accounted for in mechanics of solids?",
                    "What are the common methods for solving problems in mechanics of solids?",
                    "How are complex loadings analyzed using superposition and transformations?",
                    "What is the importance of factor of safety in structural design?",
                    "How does fatigue affect materials and structures?",
                    "What is fracture mechanics and its importance in engineering?",
                    "How are stress concentrations and their effects analyzed?",
                    "What is the role of strain energy in mechanics of solids?",
                    "How are real-world applications of mechanics of solids evaluated?"};

            // Answers pair with questions by index: answer[i] belongs to question[i], so both
            // arrays must keep the same order and length.
            String[] answer = {
                    "Mechanics of solids is a branch of mechanics that deals with the behavior of solid materials under various types of loads and environmental conditions.",
                    "The main objectives are to understand how materials deform under loads, predict failure modes, and design structures to withstand applied forces.",
                    "Fundamental concepts include stress, strain, elasticity, deformation, and the relationships between them.",
                    "Stress is defined as the internal resistance of a material to deformation, calculated as force per unit area (σ = F/A).",
                    "Strain is the measure of deformation representing the displacement between particles in a material, and is measured as the ratio of deformation to original length (ε = ΔL/L0).",
                    "Hooke's Law states that the stress applied to a material is directly proportional to the strain, within the elastic limit of that material (σ = Eε).",
                    "Different types of stresses include tensile stress, compressive stress, shear stress, and torsional stress.",
                    "Tensile stress stretches the material, while compressive stress compresses it.",
                    "The modulus of elasticity (E) is a measure of a material's ability to resist deformation under stress, indicating its stiffness.",
                    "Shear stress is calculated as the force parallel to the surface divided by the area (τ = F/A).",
                    "Normal strains are due to axial loads, while shear strains occur due to shear forces.",
                    "Types of deformation include elastic deformation (recoverable) and plastic deformation (permanent).",
                    "Poisson's ratio (ν) describes the ratio of transverse strain to axial strain in a material under load.",
                    "A stress-strain curve represents the relationship between stress and strain for a material and helps in determining material properties such as yield strength and ultimate strength.",
                    "Internal forces and moments in structural members are analyzed using equilibrium equations and principles of mechanics to determine stress distributions.",
                    "The theory of elasticity describes how materials deform and recover when subjected to external forces, based on their elastic properties.",
                    "Bending of beams is analyzed using principles of moment-curvature relationship, and by calculating bending moments and shear forces.",
                    "Types of beam supports include fixed supports, simple supports, and roller supports, each providing different constraints and reactions.",
                    "The moment of inertia is a geometric property that measures a beam's resistance to bending, affecting its deflection and stress distribution.",
                    "The principle of superposition allows for the analysis of complex loading conditions by breaking them into simpler, individual effects.",
                    "The yield point is the stress at which a material begins to deform plastically, indicating the limit of elastic behavior.",
                    "Thermal expansion is accounted for by considering temperature changes in materials, which can affect dimensions and stresses in structures.",
                    "Common methods include analytical solutions, numerical methods, and computational tools for solving mechanics problems.",
                    "Complex loadings are analyzed using superposition to combine effects from different loads, and transformations to convert loadings into simpler forms.",
                    "The factor of safety is used to provide a margin of safety in design, ensuring that structures can withstand loads beyond the maximum expected.",
                    "Fatigue affects materials through repeated loading, leading to the gradual accumulation of damage and eventual failure.",
                    "Fracture mechanics studies the behavior of cracks in materials and is crucial for predicting failure and designing reliable structures.",
                    "Stress concentrations are areas where stress is significantly higher than the surrounding material, and their effects are analyzed to prevent failure at these points.",
                    "Strain energy is the energy stored in a material due to deformation, and is used in analysis to understand material behavior under loads.",
                    "Real-world applications are evaluated by testing materials, analyzing structures, and using theoretical models to ensure safety and performance in practical scenarios."
            };
            // The bound of 30 matches the length of both arrays. Each question becomes a header
            // and a one-item child list stored under its text. The questions must be distinct,
            // because a repeated text would overwrite the earlier entry in listDataChild.
            for (int i = 0; i < 30; i++) {
                listDataHeader.add(question[i]);

                List<String> childItem = new ArrayList<>();
                childItem.add(answer[i]);

                listDataChild.put(question[i], childItem);
            }
        }
    }
}
