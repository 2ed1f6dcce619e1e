/*
 * Builds a two-tab screen for one subject. A ViewPager, backed by a fixed list of fragments, is
 * bound to a TabLayout, and each tab icon is tinted white when selected and grey otherwise. The
 * first page lists seven in-memory article titles and opens DetailActivity with a fixed page
 * address for the tapped title. The second page shows thirty question and answer pairs in an
 * expandable list that can be expanded, collapsed or shuffled. A third fragment loads one
 * category's posts from a web API page by page, appending each page as the user scrolls to the
 * bottom, and restarts from page one on pull-to-refresh; its page number and loading flags are
 * shared between the scroll listener and the asynchronous Retrofit callbacks.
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
 * The activity keeps the pager, tabs and adapter as fields, but after onCreate they are only used
 * during initComponent and setupViewPager.
 */
public class StructuralBridgeEngineeringActivity extends BaseActivity {

    private ViewPager view_pager;
    private TabLayout tab_layout;
    /**
     * Built once in setupViewPager, where both pages are added before the adapter is attached, so
     * the pager sees a count of 2 from its first query.
     */
    private SectionsPagerAdapter viewPagerAdapter;

    //region OnCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold views with the ids view_pager and tab_layout, because initComponent
        // looks them up and uses them without null checks.
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();
    }
    //endregion

    /**
     * Init all views
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        // The adapter has to be set before setupWithViewPager, because the tabs are created from
        // the adapter's page count and titles; without it there would be no tabs and getTabAt(0)
        // below would return null.
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);

        // Index 0 is the Concepts page and index 1 the Q & A page, matching the order of the
        // addFragment calls in setupViewPager.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // The selected first icon starts white and the other grey. The listener below is attached
        // after the tabs are created and the first one selected, so it recolours only on later
        // selection changes.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // grey_20 is resolved from the app resources here and again in onTabUnselected, so the
        // start-up tint and the tint after deselection are the same colour.
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // SRC_IN keeps the icon's shape and alpha and replaces only its colour, so the
                // same drawable can be switched between white and grey.
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The tab losing selection returns to the grey given to tab 1 at start-up, so
                // exactly one icon is white at any time.
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Reselecting the current tab needs no change, because its icon is already white from
            // onTabSelected or from start-up.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Setup view pager
     */
    private void setupViewPager(ViewPager viewPager) {
        // FragmentPagerAdapter keeps each page's fragment in this manager once created and only
        // detaches it when it leaves view, so the two tabs keep their fragments while the activity
        // lives.
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Call order fixes tab order: Concepts becomes index 0 and Q & A index 1, which the icon
        // code in initComponent relies on.
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Setup view pager adapter
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        /**
         * The two lists are parallel: addFragment appends to both at once, so index i in each
         * refers to the same page and getPageTitle(i) always matches getItem(i).
         */
        private final List<Fragment> mFragmentList = new ArrayList<Fragment>();
        private final List<String> mFragmentTitleList = new ArrayList<String>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than building a new one, so each page is the
            // fragment made in setupViewPager; a position outside 0 to size minus 1 throws
            // IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count is the number of added fragments, 2 for this screen.
            return mFragmentList.size();
        }

        /**
         * Pages are meant to be added before the adapter is attached to the pager; ViewPager
         * expects notifyDataSetChanged when the count changes after that.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab text comes from here when setupWithViewPager builds the tabs; position 1, for
            // example, yields "Q & A".
            return mFragmentTitleList.get(position);
        }
    }

    // Offline concepts fragment
    public static class OfflinePostsFragment extends Fragment {

        /**
         * stringArrayList is filled by setData and handed to the adapter; selected holds the text
         * of the most recently tapped row.
         */
        private ArrayList<String> stringArrayList;
        private ListViewAdapter adapter;
        private ListView listView;
        private String selected;

        /**
         * The bundle is empty and the fragment never reads it; all of its content comes from
         * setData.
         */
        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            final View view = inflater.inflate(R.layout.fragment_gifts, container, false);
            listView= view.findViewById(R.id.list_item);
            // setData must run before the adapter is constructed, since the adapter is given
            // stringArrayList and would otherwise receive null on the first view creation.
            setData();
            adapter=new ListViewAdapter(getActivity(),R.layout.item_listview,stringArrayList);
            listView.setAdapter(adapter);

            // Each tap compares the row text with the seven titles from setData and opens
            // DetailActivity with the page address paired with that title. The checks are separate
            // ifs, but the titles are distinct, so at most one branch starts an activity per tap;
            // text matching none of them opens nothing.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    // getItemAtPosition asks the list's adapter for row i, and its toString is
                    // what gets compared; tapping row 1, for example, gives "Highway Bridge
                    // Traffic Loading" and selects the second branch.
                    selected=listView.getItemAtPosition(i).toString();
                    if(selected.equals("History of Sustainable Bridge Solutions")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        // Every branch sets the same three keys: id is the row position, url the
                        // page for that title, and value the adapter's item for that row.
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/1_structural_bridge_engg/1.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if(selected.equals("Highway Bridge Traffic Loading")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/1_structural_bridge_engg/2.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if(selected.equals("3D and 4D Models Used in Bridge Design and Education")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/1_structural_bridge_engg/3.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if(selected.equals("The Structural Performance of Stone-Masonry Bridges")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/1_structural_bridge_engg/4.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    // The branches differ only in the title compared and the numbered page sent; a
                    // title must match setData character for character for its row to respond.
                    if(selected.equals("Different Solutions for Dissipation of Seismic Energy on Multi-Span Bridges")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/1_structural_bridge_engg/5.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    // This text includes the trailing full stop exactly as added in setData;
                    // removing it in only one of the two places would make the sixth row do
                    // nothing.
                    if(selected.equals("Fluid Viscous Dampers and Shock Transmitters in Realization of Multi-Span Steel-Concrete Viaducts.")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/1_structural_bridge_engg/6.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if(selected.equals("Non-destructive Testing Structural Bridge Identification")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "https://app-content.example/app/civil_engineering/1_structural_bridge_engg/7.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                }
            });

            return view;
        }

        /**
         * Insertion order is the order rows are shown. The click listener picks the page by title
         * text, not by position, so reordering rows keeps each title with its page, although the
         * id extra follows the new position.
         */
        private void setData() {
            stringArrayList = new ArrayList<String>();

            stringArrayList.add("History of Sustainable Bridge Solutions");
            stringArrayList.add("Highway Bridge Traffic Loading");
            stringArrayList.add("3D and 4D Models Used in Bridge Design and Education");
            stringArrayList.add("The Structural Performance of Stone-Masonry Bridges");
            stringArrayList.add("Different Solutions for Dissipation of Seismic Energy on Multi-Span Bridges");
            stringArrayList.add("Fluid Viscous Dampers and Shock Transmitters in Realization of Multi-Span Steel-Concrete Viaducts.");
            stringArrayList.add("Non-destructive Testing Structural Bridge Identification");
        }
    }

    // Online articles fragment
    public static class OnlinePostsFragment extends Fragment {

        /**
         * Created in onCreateView and used by the network callbacks and the scroll listener to
         * reach every view they change.
         */
        private FragmentCategoryPostLayoutBinding binding;

        /**
         * Fixed category sent with the page number to ApiRequests.buildCategoryPosts for every
         * request this fragment makes.
         */
        private int categoryId = 36;
        /**
         * Tracks the last page requested by scrolling. The scroll listener raises it before
         * requesting, and the failure paths for later pages lower it again so the same page is
         * asked for on the next scroll. For example, with pages 1 and 2 loaded, a scroll sets 3, a
         * failed request returns it to 2, and the next scroll asks for 3 again.
         */
        private int pageNumber = 1;
        /**
         * Set true only by the scroll listener and cleared when a successful response has a body
         * or when the request ends in an error.
         * It blocks a second page request while one is in flight.
         */
        private Boolean isDataLoading = false;
        /**
         * Set true when a page arrives with posts and false when a page comes back empty or with
         * HTTP 400, so paging stops at the first empty page.
         */
        private Boolean canLoadMore = false;
        private CategoryLinearPostListAdapter linearPostListAdapter;

        /**
         * Given to the adapter when it is created; the callbacks clear it or add to it and then
         * call notifyDataSetChanged so the rows follow.
         */
        private List<PostModel> postList;
        private Enum layoutType;

        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false; binding.getRoot() is returned at the end for the fragment
            // manager to add.
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            // The request is asynchronous and its callback runs later on the main thread, so
            // postList and the adapter created below exist before the answer is handled. Passing
            // true makes a successful first page replace the list instead of appending.
            loadCategoryPosts(1, true);
            initListener();

            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // Nested scrolling is off so the outer NestedScrollView does the scrolling; that outer
            // scroll is what the paging listener watches.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {
                    // Only taps on the row's parent_view open a post; the tapped post's id and
                    // rendered title travel in the bundle under post_id and page_title.
                    if (view.getId() == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", postList.get(position).getId());
                        bundle.putString("page_title", postList.get(position).getTitle().getRendered());
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                    }
                }
            });

            // Paging is driven by the outer scroll view's position, not by the RecyclerView, since
            // the recycler does not scroll on its own here.
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());
            return binding.getRoot();
        }

        /**
         * Init components listener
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
         * Manages when view swiped
         */
        private void refreshData() {
            // Resets paging and asks again for page 1 with isFirstTimeLoad true, so the list is
            // cleared and refilled when the answer arrives. The refresh spinner is hidden at once
            // rather than when the request ends; while online, the shimmer shown for page 1 marks
            // the load instead.
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * Load all posts of this category
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            // The pageNumber parameter shadows the field of the same name, which is why the
            // callbacks write OnlinePostsFragment.this.pageNumber when they roll the field back.
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // For page 1 the list and the empty view are hidden and the linear shimmer is
                // shown until the answer arrives; later pages keep the list on screen and use the
                // progress bar shown by the scroll listener.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }
                HashMap<String, String> map = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                // enqueue runs the call off the main thread, and Retrofit on Android delivers
                // onResponse and onFailure back on the main thread, where the views may be
                // changed.
                Call<List<PostModel>> call = ApiClient.getInstance().getApiInterface().getPosts(map);
                call.enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A non-empty page allows further paging. On a first load the old
                                // posts are cleared before the new ones are added, so a refresh
                                // replaces instead of duplicating: with 10 posts shown and 10
                                // returned, the list ends with 10, not 20.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;
                                    if (isFirstTimeLoad) {
                                        postList.clear();
                                    }
                                    postList.addAll(response.body());
                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
                                    // An empty page ends paging. If nothing has ever been loaded,
                                    // the empty-state view is built and shown, with removeAllViews
                                    // stopping repeated refreshes from stacking copies; otherwise
                                    // the posts already loaded stay visible.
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

                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            // A 400 answer stops paging quietly: no warning is shown and the page
                            // number is kept, and since canLoadMore is now false the next scroll
                            // sends no request.
                            if (response.code() == 400) {
                                isDataLoading = false;
                                canLoadMore = false;
                                binding.progressBar.setVisibility(View.GONE);
                            } else {
                                // Any other error code hides the shimmer, shows whatever list
                                // exists, moves the page number back for a scroll load so that
                                // page is tried again, and shows the failure warning.
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        if (getActivity() == null) return;
                        // A transport failure is handled like a non-400 error code, but
                        // canLoadMore keeps its value, so a later scroll to the bottom retries the
                        // same page.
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
                // When offline, the no-internet layout is shown and a scroll load ends. No request
                // is made and the list and shimmer are left as they are.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                // This rollback pairs with the increment in the scroll listener; a first load or a
                // refresh passes true and leaves the field as it was.
                if (!isFirstTimeLoad) this.pageNumber--;
            }
        }

        /**
         * Load more posts on page scroll
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // scrollY greater than 0 skips events at the very top, so a list short enough
                    // to fit on screen never starts a page load on its own.
                    if (scrollY > 0) {
                        // canScrollVertically with a positive argument asks whether the view can
                        // still move downward; only the sign of 130 matters, and false means the
                        // bottom has been reached.
                        if (!v.canScrollVertically(130)) {
                            // canLoadMore turns false once a page comes back empty or with 400,
                            // and isDataLoading is set before the call, so repeated scroll events
                            // at the bottom send only one request at a time.
                            if (canLoadMore && !isDataLoading) {
                                isDataLoading = true;
                                binding.progressBar.setVisibility(View.VISIBLE);
                                // The field is advanced before the call and passed in; if the
                                // request fails or the device is offline, loadCategoryPosts moves
                                // it back.
                                pageNumber++;
                                loadCategoryPosts(pageNumber, false);
                            }
                        }
                    }
                }
            };
        }
    }

    // Q & A fragment
    public static class QAFragment extends Fragment {

        /**
         * Set to null in onDestroyView; each onCreateView inflates a new binding and rebuilds the
         * question data with prepareListData.
         */
        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        List<String> listDataHeader;
        /**
         * Keyed by question text rather than by position; shuffle reorders only listDataHeader and
         * leaves this map unchanged, so each question keeps its answer entry.
         */
        HashMap<String, List<String>> listDataChild;

        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View root = binding.getRoot();

            final Button button_exp = binding.expandAllButton;
            final Button shuffle = binding.shuffle;
            // prepareListData must run before the adapter is built below, because the adapter
            // receives both collections.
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

            button_exp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group count is read from the adapter at click time, 30 with the data
                    // from prepareListData.
                    int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();
                    // Only group 0's state decides the action: if it is open, every group is
                    // collapsed, otherwise every group is expanded. For example, with group 0
                    // closed and a few others opened by hand, one tap expands all 30.
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < groupCount; i++)
                            {
                            expandableListView.collapseGroup(i);
                            // The label names the action the next tap will perform.
                            button_exp.setText("Expand All");

                        }
                    } else {
                        for (int i = 0; i < groupCount; i++)
                            {
                            expandableListView.expandGroup(i);
                            button_exp.setText("Collapse All");

                        }
                    }
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });
            return root;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Clearing the binding drops its reference to the destroyed views; the pager can
            // destroy this view and later recreate it, and onCreateView then inflates a new
            // binding.
            binding = null;
        }


        private void shuffle()
            {
            // Shuffles the header list in place, then asks the adapter to redraw the groups in
            // their new order.
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        private void prepareListData()
            {
            // Both collections are recreated on each call, so a recreated view starts from the
            // original question order even after a shuffle.
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // questions and answers are parallel arrays: entry i of each belongs together.
            String[] questions = {
                    "What is bridge engineering?",
                    "What are the main types of bridges?",
                    "What is the difference between a beam bridge and a truss bridge?",
                    "What is a cable-stayed bridge?",
                    "What is a suspension bridge?",
                    "What are the components of a bridge?",
                    "What is a bridge span?",
                    "What is the importance of load distribution in bridges?",
                    "What is a bridge deck?",
                    "What is a pier in bridge construction?",
                    "What is a girder?",
                    "What is a cantilever bridge?",
                    "What is the function of an abutment in bridge construction?",
                    "What is the difference between a tied-arch and an arch bridge?",
                    "What are bridge bearings?",
                    "What are expansion joints in bridges?",
                    "What is a multi-span bridge?",
                    "What is the role of damping in bridge design?",
                    "What is bridge fatigue?",
                    "What are the design considerations for seismic loads in bridges?",
                    "What is the live load in bridge engineering?",
                    "What is dead load in bridge engineering?",
                    "What is bridge scour?",
                    "What is the significance of aerodynamic stability in bridges?",
                    "What is pre-stressed concrete used for in bridge construction?",
                    "What is a box girder bridge?",
                    "What are cable anchorages in suspension bridges?",
                    "What is the function of a bridge foundation?",
                    "What are the materials used in modern bridge construction?",
                    "What is the importance of bridge inspection and maintenance?"
            };

            String[] answers = {
                    "Bridge engineering is the field of civil engineering that focuses on designing and constructing bridges to safely carry loads across obstacles such as rivers, roads, or valleys.",
                    "The main types of bridges include beam bridges, truss bridges, arch bridges, suspension bridges, cable-stayed bridges, and cantilever bridges.",
                    "A beam bridge is the simplest form of bridge supported by a horizontal beam, while a truss bridge uses triangular units to distribute forces.",
                    "A cable-stayed bridge is supported by cables attached directly from the bridge deck to towers (pylons) that bear the load.",
                    "A suspension bridge is a type of bridge where the deck is hung below suspension cables on vertical suspenders.",
                    "The main components of a bridge are the deck, piers, abutments, girders, bearings, and foundations.",
                    "The bridge span is the horizontal distance between two supports, such as piers or abutments.",
                    "Load distribution in bridges ensures that the weight of vehicles and other forces is evenly spread across the structure to prevent collapse.",
                    "A bridge deck is the surface of the bridge on which vehicles and pedestrians travel.",
                    "A pier is a vertical structure that supports the bridge deck between abutments or between spans.",
                    "A girder is a large beam that supports the bridge deck and distributes loads to the piers.",
                    "A cantilever bridge extends outward from supports without additional bracing, using cantilevered beams.",
                    "An abutment is a structure that supports the ends of a bridge and holds back the earth on the approach to the bridge.",
                    "A tied-arch bridge has a horizontal tie between the two ends of the arch to resist the horizontal thrust, while an arch bridge relies on vertical supports or abutments to handle the thrust.",
                    "Bridge bearings are components that allow controlled movement between the bridge deck and its supports, accommodating expansion and contraction.",
                    "Expansion joints are gaps in bridges designed to allow for thermal expansion and contraction of the bridge materials.",
                    "A multi-span bridge is a bridge that consists of more than one span, with intermediate supports like piers between the end abutments.",
                    "Damping is used in bridge design to reduce vibrations caused by dynamic forces like traffic, wind, or earthquakes.",
                    "Bridge fatigue refers to the weakening of materials over time due to repeated loading and unloading, which can lead to structural failure.",
                    "Seismic load design in bridges ensures that the structure can withstand the forces generated by earthquakes through flexible designs and base isolation.",
                    "Live load in bridge engineering refers to the weight of vehicles, pedestrians, and other temporary loads that the bridge carries during its use.",
                    "Dead load in bridge engineering is the permanent weight of the structure itself, including the deck, girders, and other components.",
                    "Bridge scour refers to the removal of sediment around bridge foundations due to water flow, which can compromise the stability of the bridge.",
                    "Aerodynamic stability in bridges is crucial to prevent the structure from oscillating or twisting under wind loads, which could lead to failure.",
                    "Pre-stressed concrete is used in bridges to provide greater tensile strength by inducing internal stresses in the concrete, allowing it to handle heavier loads.",
                    "A box girder bridge uses hollow, box-shaped girders to support the bridge deck, providing strength with less material.",
                    "Cable anchorages in suspension bridges are structures that secure the ends of the suspension cables to the ground or other strong elements.",
                    "The foundation of a bridge transfers loads from the structure to the ground, ensuring stability and support for the entire bridge.",
                    "Modern bridges are constructed using materials like steel, reinforced concrete, pre-stressed concrete, and sometimes advanced composites.",
                    "Regular bridge inspection and maintenance are vital to detect early signs of wear, damage, or failure, ensuring the bridge remains safe and functional."
            };



            // The loop runs over questions.length, so answers needs at least as many entries; with
            // 30 of each, every question gets exactly one answer. If two questions had the same
            // text, put would overwrite the earlier answer while the header would still appear
            // twice.
            for (int i = 0; i < questions.length; i++) {
                listDataHeader.add(questions[i]);
                List<String> answer = new ArrayList<>();
                answer.add(answers[i]); // Add the answer to the respective question

                listDataChild.put(questions[i], answer);
            }
            }
      }
}
