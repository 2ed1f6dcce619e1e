/*
 * Shows a screen with two swipeable tabs. The first tab lists fixed topic titles, and each title
 * opens a bundled HTML page in DetailActivity. The second tab is an expandable question-and-answer
 * list that can be shuffled or fully expanded and collapsed. SectionsPagerAdapter keeps the tab
 * fragments and their titles in two lists in the same order, and the TabLayout builds its tabs
 * from that adapter, so the adapter must be filled before the tabs are set up. A third fragment
 * class loads pages of posts for one category from a web API. Its scroll listener and its network
 * callbacks share pageNumber, isDataLoading and canLoadMore to decide when the next page is
 * requested.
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
 * Hosts the pager and its tab strip. Everything is wired once in onCreate through initComponent.
 */
public class ConstructionEngineeringActivity extends BaseActivity {
    /**
     * Kept as a field so the adapter lives as long as the activity that owns the pager.
     */
    private SectionsPagerAdapter viewPagerAdapter;
    private TabLayout tab_layout;
    private ViewPager view_pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain the view_pager and tab_layout ids that initComponent looks up.
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();
    }

    /**
     * The order matters here. setupViewPager gives the pager its adapter, and then
     * setupWithViewPager creates one tab per page from getPageTitle. getTabAt(0) and getTabAt(1)
     * only return tabs after that step, so the code expects at least two pages in the adapter.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        setupViewPager(view_pager);
        // Tabs are built here from the adapter's titles, "Concepts" and "Q & A". Later page
        // changes and tab clicks are kept in sync by the TabLayout.
        tab_layout.setupWithViewPager(view_pager);
        // Icons are added to tabs that already carry text, so each tab shows both.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // The selected first tab starts white, the other grey. The listener below turns a tab's
        // icon white when it is selected and grey again when it is deselected.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // SRC_IN replaces the drawable's colour with the filter colour while keeping its shape.
        // The grey comes from the grey_20 colour resource.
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

            // Reselecting the current tab changes nothing, so its icon stays white.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The order of addFragment calls sets the tab positions: Concepts is page 0 and Q & A is page
     * 1. The icons in initComponent are set by those same positions.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Holds one fragment and one title per page in two parallel lists. Index i in both lists
     * describes the same page.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Filled only through addFragment, so this list and the title list always have the same
         * size.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            // Uses the single-argument FragmentPagerAdapter constructor and its default behaviour
            // for offscreen pages.
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance that was stored earlier rather than creating a new one. The
            // pager asks for it when a page is first needed.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count is the number of fragments added. For this screen that is two.
            return mFragmentList.size();
        }

        /**
         * Must be called before the adapter is handed to the pager. Appending to both lists
         * together keeps titles aligned with their fragments.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same index as getItem, so position 1 gives "Q & A".
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Shows posts of one category from the web API in a vertical list. It loads page 1 on creation
     * and on swipe-to-refresh, and it loads the next page when the outer scroll view reaches its
     * bottom.
     */
    public static class OnlinePostsFragment extends Fragment {
        private FragmentCategoryPostLayoutBinding binding;
        /**
         * Fixed category passed to ApiRequests.buildCategoryPosts for every request.
         */
        private int categoryId = 9;
        /**
         * The last page asked for. The scroll listener increments it, a failed or offline later
         * page decrements it again, and refresh resets it to 1.
         */
        private int pageNumber = 1;
        private List<PostModel> postList;
        /**
         * True from the moment a next-page request starts until it ends. It stops repeated scroll
         * events from sending more requests.
         */
        private Boolean isDataLoading = false;
        /**
         * Becomes true after a non-empty page and false after an empty page or a 400 answer.
         * Paging by scroll only happens while it is true.
         */
        private Boolean canLoadMore = false;
        private Enum layoutType;
        private CategoryLinearPostListAdapter linearPostListAdapter;

        /**
         * Arguments are set to an empty Bundle. The fragment takes no parameters.
         */
        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The binding is inflated before anything else because the load call and the listeners
            // below all reach views through it.
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);
            // Requests page 1 as a first load, which shows the shimmer placeholder. The answer
            // arrives later through a callback, after the list and adapter below have been
            // created.
            loadCategoryPosts(1, true);
            initListener();
            // The adapter is given this same list instance. The callbacks fill it in place and
            // call notifyDataSetChanged so the rows appear.
            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // Nested scrolling is turned off so the recycler scrolls as part of the outer
            // NestedScrollView. The paging trigger watches that outer view.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {
                    // Only taps on the row's parent_view open the post. The post id and its
                    // rendered title are passed on in a Bundle.
                    if (view.getId() == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", postList.get(position).getId());
                        bundle.putString("page_title", postList.get(position).getTitle().getRendered());
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                    }
                }
            });
            // This scroll listener is what loads every page after the first.
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());
            return binding.getRoot();
        }

        /**
         * Swipe-to-refresh simply calls refreshData.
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
         * Resets paging and reloads page 1 as a first load, which clears the list when results
         * arrive. The swipe spinner is hidden at once, and the shimmer placeholder shows the
         * loading state instead.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * The pageNumber parameter shadows the field of the same name, so the callbacks use
         * OnlinePostsFragment.this.pageNumber to change the field. isFirstTimeLoad decides two
         * things: whether results replace or extend the list, and whether a failure rolls the page
         * number back.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            // When there is no network, no request is made and the else branch runs instead.
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // For page 1, the list and the empty view are hidden and the linear shimmer is
                // shown until an answer arrives. Later pages only show the progress bar set by the
                // scroll listener.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }
                // The query parameters are built from the fixed category and the requested page.
                HashMap<String, String> map = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                // The request runs asynchronously. Retrofit on Android delivers these callbacks on
                // the main thread, so they can change views directly.
                ApiClient.getInstance().getApiInterface().getPosts(map).enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A non-empty page allows further paging. On a first load the old
                                // rows are cleared before the new ones are appended. For example,
                                // refreshing after three pages were loaded replaces them with page
                                // 1 only.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;
                                    if (isFirstTimeLoad) postList.clear();
                                    postList.addAll(response.body());
                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
                                    // An empty page with nothing loaded at all shows the no_data
                                    // message instead of the list. For example, if page 4 comes
                                    // back empty after three full pages, the list stays visible
                                    // and only paging stops.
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
                                    // Nothing more is requested on scroll after an empty page,
                                    // until a refresh loads a non-empty page 1 again.
                                    canLoadMore = false;
                                }
                                // Loading ends here for both empty and non-empty pages. This
                                // re-arms the scroll trigger, which also needs canLoadMore to be
                                // true.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else if (response.code() == 400) {
                            canLoadMore = false;
                            isDataLoading = false;
                            binding.progressBar.setVisibility(View.GONE);
                        } else {
                            // Any other error rolls back the page that the scroll listener had
                            // added, so the next bottom scroll asks for the same page again. For
                            // example, a failed page 3 leaves pageNumber at 2, and the next
                            // trigger requests 3. A first load is never rolled back, because its
                            // page stays 1.
                            if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                            isDataLoading = false;
                            binding.progressBar.setVisibility(View.GONE);
                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.postRecycler.setVisibility(View.VISIBLE);
                            // Shows a failure message on the fragment's root view, and the list
                            // stays visible with what it already had.
                            AppHelper.failedWarning(getContext(), binding.getRoot());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        if (getActivity() == null) return;
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                        isDataLoading = false;
                        binding.progressBar.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
            } else {
                // Here this.pageNumber is the field, because the parameter shadows it. The
                // rollback matches the failure paths, and the no-internet layout is shown instead
                // of a warning.
                if (!isFirstTimeLoad) this.pageNumber--;
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                binding.noInternetLayout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Builds the listener that turns reaching the bottom of the outer scroll view into a
         * next-page request.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Events at the very top, scrollY 0, never trigger paging.
                    if (scrollY > 0) {
                        // A positive direction asks whether the view can still scroll down. When
                        // it cannot, the user is at the bottom. A request starts only if more
                        // pages may exist and none is already running.
                        if (!v.canScrollVertically(130) && canLoadMore && !isDataLoading) {
                            // The flag is set before the request goes out because scroll events
                            // keep arriving while the user stays at the bottom. Without it, each
                            // event would request another page. It is cleared once the request
                            // finishes, fails or cannot be made.
                            isDataLoading = true;
                            binding.progressBar.setVisibility(View.VISIBLE);
                            // The page is advanced before the request. For example, 2 becomes 3
                            // and page 3 is requested as a non-first load, so its rows are
                            // appended.
                            pageNumber++;
                            loadCategoryPosts(pageNumber, false);
                        }
                    }
                }
            };
        }
    }

    /**
     * Offline topic list: 21 fixed titles. Tapping a title opens DetailActivity with a bundled
     * HTML page from the app's assets.
     */
    public static class OfflinePostsFragment extends Fragment {
        /**
         * Holds the text of the row tapped most recently. It is compared against every title in
         * the click handler.
         */
        private String selected;
        private ListViewAdapter adapter;
        private ArrayList<String> stringArrayList;
        private ListView listView;

        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The fragment_gifts layout must contain the list_item ListView.
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);

            listView = view.findViewById(R.id.list_item);
            // setData must run before the adapter is built, because the adapter receives
            // stringArrayList.
            setData();
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The tapped row's text is matched exactly, and case-sensitively, against each
                    // title below. A title renamed in setData without also changing its branch
                    // here makes that row do nothing.
                    selected = listView.getItemAtPosition(position).toString();
                    // Each branch passes the row position as "id", an asset page as "url" and the
                    // row text as "value". The asset number is the title's place in setData
                    // counted from 1. For example, "Concrete" at position 10 opens 11.htm.
                    if (selected.equals("Construction")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/1.htm");

                        // The value sent is the adapter's string at the tapped position, which is
                        // the same text that was matched.
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // These are separate ifs, not else-ifs, so every comparison runs. Only one can
                    // match, because all 21 titles are different.
                    if (selected.equals("Industry")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/2.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Climate")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/3.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Shelter")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/4.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Igloo")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/5.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // Titles with several words must match including spaces and letter case, for
                    // example "Origins of agriculture".
                    if (selected.equals("Origins of agriculture")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/6.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Building material")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/7.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Uses")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/8.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Hide")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/9.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // "Brick and tile" is tenth in setData, at position 9, and so maps to 10.htm.
                    if (selected.equals("Brick and tile")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/10.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Concrete")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/11.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Environment")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/12.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Humidity")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/13.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Machine")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/14.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Architecture")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/15.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // The hyphen in "Hunter-gatherer" must match the text in setData exactly.
                    if (selected.equals("Hunter-gatherer")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/16.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Heat transfer")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/17.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Human skin")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/18.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Yurt")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/19.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Tepee")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/20.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // The last title, at position 20, maps to the highest asset number, 21.htm.
                    if (selected.equals("Wattle and daub")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/construction_engg/21.htm");

                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                }
            });
            return view;
        }

        /**
         * The order of these adds fixes each title's row position, and through that the asset file
         * its branch opens. Adding or moving a title means changing the matching branch in the
         * click handler too.
         */
        private void setData() {

            stringArrayList = new ArrayList<>();
            stringArrayList.add("Construction");
            stringArrayList.add("Industry");
            stringArrayList.add("Climate");
            stringArrayList.add("Shelter");
            stringArrayList.add("Igloo");
            stringArrayList.add("Origins of agriculture");
            stringArrayList.add("Building material");
            stringArrayList.add("Uses");
            stringArrayList.add("Hide");
            stringArrayList.add("Brick and tile");
            stringArrayList.add("Concrete");
            stringArrayList.add("Environment");
            stringArrayList.add("Humidity");
            stringArrayList.add("Machine");
            stringArrayList.add("Architecture");
            stringArrayList.add("Hunter-gatherer");
            stringArrayList.add("Heat transfer");
            stringArrayList.add("Human skin");
            stringArrayList.add("Yurt");
            stringArrayList.add("Tepee");
            stringArrayList.add("Wattle and daub");
        }
    }

    /**
     * Question-and-answer list. Each question is a group whose only child is its answer. One
     * button shuffles the questions, and another expands or collapses all of them.
     */
    public static class QAFragment extends Fragment {
        /**
         * Only valid between onCreateView and onDestroyView. It is cleared when the view is
         * destroyed.
         */
        private FragmentQaExpandListBinding binding;

        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Group order as shown. The shuffle button reorders this list in place.
         */
        List<String> listDataHeader;
        /**
         * Maps each question's text to a one-element list holding its answer. Because the key is
         * the text itself, shuffling the header list does not change which answer belongs to which
         * question.
         */
        HashMap<String, List<String>> listDataChild;


        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            LinearLayout view = binding.getRoot();
            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;
            // The data must be ready before the adapter is created below, because the adapter is
            // given these collections.
            prepareListData();
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            // The adapter is given the same list and map instances. That is why shuffling the list
            // and then calling notifyDataSetChanged is enough to reorder the screen.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);

            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group count comes from the adapter at the moment of the click, so it
                    // matches the current data.
                    int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();

                    // Only group 0 decides the action. If it is expanded, every group collapses;
                    // otherwise every group expands. For example, when only group 3 has been
                    // opened by hand, the tap expands all groups.
                    if (expandableListView.isGroupExpanded(0)){
                        for (int i = 0; i < groupCount; i++) {
                            expandableListView.collapseGroup(i);
                            // The button label is set on each pass of the loop to the same value,
                            // so after the loop it names the opposite action.
                            expandAllButton.setText("Expand All"); // Update button text
                        }
                    } else {
                        for (int i = 0; i < groupCount; i++) {
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All"); // Update button text
                        }
                    }
                    // Tells the list to redraw from the adapter after the bulk expand or collapse.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Drops the binding so the fragment holds no reference to the destroyed view tree. A
            // later onCreateView inflates a new one.
            binding = null;
        }

        private void shuffle() {
            // Collections.shuffle puts the questions in a random order in place. The answer map is
            // not touched, so each pair stays intact.
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Builds fresh collections each time the view is created. This means the order goes back
         * to the original after the view is recreated, even if it had been shuffled.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // There are 31 questions. A question's index is also the index of its answer in the
            // answers array.
            String[] questions = {
                    "What is construction engineering?",
                    "What are the primary responsibilities of a construction engineer?",
                    "What are the stages of a construction project?",
                    "How is project management used in construction engineering?",
                    "What is the role of a construction engineer in project planning?",
                    "What types of construction methods are commonly used?",
                    "How is construction site safety managed?",
                    "What are the key factors in selecting construction materials?",
                    "How is cost estimation performed in construction projects?",
                    "What is the importance of quality control in construction?",
                    "How are construction drawings and specifications developed?",
                    "What are the common challenges faced in construction projects?",
                    "How is construction project scheduling managed?",
                    "What is the significance of building codes and regulations?",
                    "How are environmental considerations integrated into construction engineering?",
                    "What role does technology play in modern construction engineering?",
                    "How is risk management handled in construction projects?",
                    "What are the methods for soil testing in construction?",
                    "How do construction engineers handle project delays?",
                    "What are the best practices for managing construction teams?",
                    "How are construction projects financed?",
                    "What are the types of construction contracts and their implications?",
                    "How is site preparation carried out before construction begins?",
                    "What are the techniques for managing construction waste?",
                    "How is structural integrity ensured in construction projects?",
                    "What is the role of inspections in construction engineering?",
                    "How are changes in construction projects managed?",
                    "What are the trends in sustainable construction practices?",
                    "How is construction site logistics planned and managed?",
                    "What are the common types of construction equipment used?",
                    "How do construction engineers ensure compliance with health and safety regulations?"
            };

            // answers[i] must be the answer to questions[i]. The loop below goes by
            // questions.length, so this array must be at least as long, or indexing past its end
            // throws.
            String[] answers = {
                    "Construction engineering involves the planning, design, construction, and management of infrastructure projects such as buildings, roads, and bridges.",
                    "Primary responsibilities include overseeing construction processes, ensuring project specifications are met, managing budgets and schedules, and coordinating with various stakeholders.",
                    "Stages include project initiation, planning, design, procurement, construction, and project closeout.",
                    "Project management involves planning, organizing, and overseeing construction activities to ensure projects are completed on time, within budget, and to required quality standards.",
                    "In project planning, construction engineers develop detailed plans, schedules, and resource allocations to guide the construction process and achieve project goals.",
                    "Common methods include traditional methods (e.g., masonry), modular construction, and advanced techniques such as prefabrication and 3D printing.",
                    "Construction site safety is managed through safety protocols, risk assessments, safety training, and ensuring compliance with safety regulations and standards.",
                    "Key factors include material strength, durability, cost, availability, and environmental impact.",
                    "Cost estimation is performed through detailed analysis of project scope, quantities, labor, materials, and overheads, often using cost estimation software and historical data.",
                    "Quality control ensures that construction work meets required standards and specifications through inspections, testing, and adherence to construction procedures.",
                    "Construction drawings and specifications are developed based on project requirements and involve detailed plans, elevations, sections, and construction methods.",
                    "Common challenges include managing project scope changes, dealing with unexpected site conditions, coordinating with multiple stakeholders, and adhering to schedules and budgets.",
                    "Project scheduling is managed using techniques such as Gantt charts, critical path method (CPM), and project management software to track progress and manage timelines.",
                    "Building codes and regulations ensure that construction meets safety, health, and environmental standards and are essential for compliance and obtaining necessary permits.",
                    "Environmental considerations include minimizing impact on ecosystems, managing waste, reducing energy consumption, and incorporating sustainable building practices.",
                    "Technology plays a role through innovations such as Building Information Modeling (BIM), construction management software, drones, and automated machinery.",
                    "Risk management involves identifying, assessing, and mitigating potential risks to ensure project success and avoid delays or cost overruns.",
                    "Soil testing methods include borehole drilling, soil sampling, and laboratory testing to assess soil properties and suitability for construction.",
                    "Project delays are handled through effective scheduling, communication, and contingency planning to address issues promptly and minimize impact.",
                    "Best practices include clear communication, setting expectations, providing adequate training, and fostering teamwork and motivation.",
                    "Construction projects are financed through various means including project financing, loans, investor funding, and sometimes government grants or subsidies.",
                    "Types of construction contracts include fixed-price, cost-plus, and time-and-materials contracts, each with different implications for risk and cost management.",
                    "Site preparation involves clearing the site, excavation, grading, and ensuring proper drainage and foundation conditions before construction begins.",
                    "Construction waste management techniques include recycling, reusing materials, and reducing waste through efficient planning and materials handling.",
                    "Structural integrity is ensured through proper design, quality materials, accurate construction techniques, and regular inspections and testing.",
                    "Inspections are crucial for verifying that construction meets design specifications, safety standards, and building codes, and for identifying any issues early.",
                    "Changes in construction projects are managed through change orders, updated plans, and clear communication with all stakeholders to address scope modifications.",
                    "Trends in sustainable construction include green building certifications, energy-efficient designs, use of renewable materials, and reducing carbon footprints.",
                    "Construction site logistics involve planning and managing the movement of materials, equipment, and personnel to optimize efficiency and minimize disruptions.",
                    "Common types of construction equipment include excavators, bulldozers, cranes, loaders, and concrete mixers, each serving specific functions in the construction process.",
                    "Compliance with health and safety regulations is ensured through safety training, adherence to safety standards, regular inspections, and promoting a safety culture on site."
            };

            // Each question becomes a group header and a map entry, in array order. Two identical
            // question texts would add two headers but share one map entry, and the later answer
            // would replace the earlier one.
            for (int i = 0; i < questions.length; i++) {
                listDataHeader.add(questions[i]);
                List<String> childList = new ArrayList<>();
                childList.add(answers[i]);
                // The map is keyed by the question text, the same string that was stored in the
                // header list.
                listDataChild.put(questions[i], childList);
            }
        }
    }


}
