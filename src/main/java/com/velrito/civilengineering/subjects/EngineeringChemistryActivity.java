/*
 * Shows engineering chemistry study material on two swipeable tabs: a list of bundled concept
 * articles and a question-and-answer list. The activity fills a SectionsPagerAdapter with
 * fragments in order and gives it to the ViewPager. The TabLayout then builds one tab per page,
 * and icons and tints are set on those tabs. OfflinePostsFragment maps a tapped title to an HTML
 * file in the app's assets and opens DetailActivity with it. OnlinePostsFragment loads one
 * category's posts from a Retrofit API a page at a time as the user scrolls; its scroll listener
 * and response callbacks share the pageNumber, canLoadMore and isDataLoading fields.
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

public class EngineeringChemistryActivity extends BaseActivity {

    private ViewPager view_pager;
    private TabLayout tab_layout;

    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain the view_pager and tab_layout ids that initComponent looks up.
        setContentView(R.layout.activity_tabs_text_icon);

        initComponent();
    }

    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        // The adapter must be attached before setupWithViewPager, because the tab layout builds
        // its tabs from the adapter's pages and titles; without it, getTabAt(0) and getTabAt(1)
        // below would return null.
        setupViewPager(view_pager);

        tab_layout.setupWithViewPager(view_pager);

        // Indexes 0 and 1 follow the order the fragments are added in setupViewPager: Concepts
        // first, then Q & A.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // The selected first tab starts white, the other grey. Later, the listener applies the
        // tints when a tab's selection changes.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        // onTabSelected and onTabUnselected keep the tints in step, so only the selected tab's
        // icon is white; reselecting a tab leaves its tint as it is.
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
     * The order of the addFragment calls fixes both page position and tab label, and the titles
     * given here become the tab texts.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Keeps two parallel lists indexed by page position; addFragment appends to both, so the
     * fragment and title for page n always share index n. Pages must be added before the adapter
     * is handed to the pager, since getCount is read from the list size.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Returns the instance built up front rather than making a new one; FragmentPagerAdapter
         * asks for it only when the fragment manager holds no fragment for that position yet.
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
            // A position outside 0 to getCount() minus 1 throws IndexOutOfBoundsException from the
            // list.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Shows a fixed list of titles and, on a tap, opens DetailActivity with the bundled HTML page
     * that matches the title.
     */
    public static class OfflinePostsFragment extends Fragment {
        private ListView listView;
        /**
         * Text of the last tapped row; only the click handler writes and reads it.
         */
        private String selected;
        private ArrayList<String> stringArrayList;
        private ListViewAdapter adapter;


        /**
         * The arguments Bundle is empty, so the fragment takes no parameters and its rows come
         * only from setData.
         */
        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.fragment_gifts, container, false);
            listView = view.findViewById(R.id.list_item);
            // setData must run before the adapter is built, because the adapter is created over
            // stringArrayList.
            setData();
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The row text, not its position, picks the page. Each title in setData must
                    // therefore match a branch below character for character, and a row whose text
                    // matches no branch opens nothing.
                    selected = listView.getItemAtPosition(position).toString();

                    if (selected.equals("Properties Of Ordinary Portland Cement")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/15.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Physical Tests On Cement")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/16.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // Example: tapping the third row, Uses Of Cement, sends id 2 and the
                    // civil1/17.htm asset.
                    if (selected.equals("Uses Of Cement")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/17.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Paints")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/44.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Properties of an Ideal Paint")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/45.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Distempers")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/46.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Varnishes")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/47.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("What Is The Effect Of Rusting On Steel Reinforcement?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/138.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Prevention Of Corrosion In RCC By Bacteria")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/139.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Carbonation")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/140.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Chloride attack")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/141.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Prevention of corrosion")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/142.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("What Is The Difference Between Carbonation And Carbon Dioxide Attack?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/143.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Does Autogenous Healing Make The Concrete Pipe Even Stronger Than Original?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/144.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // From here on, the titles point into the civil2 and civil3 asset folders
                    // instead of civil1.
                    if (selected.equals("What Are Paints")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/72.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Infrared Paint Strippers")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/83.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Lead Content in Paint")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/87.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Can Titanium Dioxide Reduces Air Pollutants?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil3/17.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                }
            });

            return view;
        }

        /**
         * Creates a new list on each call, so rebuilding the view recreates the rows instead of
         * adding duplicates. The order here is the on-screen order and gives the id extra sent on
         * a tap.
         */
        private void setData() {
            stringArrayList = new ArrayList<>();
            stringArrayList.add("Properties Of Ordinary Portland Cement");
            stringArrayList.add("Physical Tests On Cement");
            stringArrayList.add("Uses Of Cement");
            stringArrayList.add("Paints");
            stringArrayList.add("Properties of an Ideal Paint");
            stringArrayList.add("Distempers");
            stringArrayList.add("Varnishes");
            stringArrayList.add("What Is The Effect Of Rusting On Steel Reinforcement?");
            stringArrayList.add("Prevention Of Corrosion In RCC By Bacteria");
            stringArrayList.add("Carbonation");
            stringArrayList.add("Chloride attack");
            stringArrayList.add("Prevention of corrosion");
            stringArrayList.add("What Is The Difference Between Carbonation And Carbon Dioxide Attack?");
            stringArrayList.add("Does Autogenous Healing Make The Concrete Pipe Even Stronger Than Original?");
            stringArrayList.add("What Are Paints");
            stringArrayList.add("Infrared Paint Strippers");
            stringArrayList.add("Lead Content in Paint");
            stringArrayList.add("Can Titanium Dioxide Reduces Air Pollutants?");

        }

    }

    /**
     * Loads posts of category 16 into a RecyclerView one page at a time. It shows a shimmer while
     * the first page loads, an empty or no-internet layout when there is nothing to show, and a
     * progress bar while later pages load.
     */
    public static class OnlinePostsFragment extends Fragment {

        private FragmentCategoryPostLayoutBinding binding;
        /**
         * Filled in place by the load callbacks and read by the click handler; the adapter is
         * notified after each change.
         */
        private List<PostModel> postList;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        /**
         * pageNumber is the last page requested. The scroll listener raises it before a request,
         * and endFailedLoad lowers it again when a later page fails.
         */
        private int categoryId = 16, pageNumber = 1;
        private Enum layoutType;
        /**
         * canLoadMore becomes true only after a page comes back non-empty. isDataLoading blocks a
         * second scroll-triggered request while one is still running.
         */
        private Boolean isDataLoading = false, canLoadMore = false;


        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // Every view change in the load callbacks goes through this binding, so it is kept for
            // the fragment's lifetime.
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            // The request is enqueued, so its callback runs after this method returns, by which
            // time postList and the adapter below exist. Without a network, only binding views are
            // touched here.
            loadCategoryPosts(1, true);

            initListener();

            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            // Only clicks on the row's parent_view open a post; post_id and page_title are read
            // from postList at the clicked position.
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

            // This listener drives paging for every page after the first.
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
         * Pull-to-refresh restarts from page 1 with isFirstTimeLoad true, so a non-empty answer
         * replaces the list instead of adding to it. The spinner is turned off at once rather than
         * when the response arrives, and the page-1 shimmer serves as the loading indicator.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }


        /**
         * The pageNumber parameter shadows the field of the same name. isFirstTimeLoad decides
         * whether a non-empty page clears postList first and whether a failure rolls the field
         * back.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {

            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // Only the first page hides the list behind the shimmer; later pages keep the list
                // visible and use the progress bar the scroll listener showed.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                // The query parameters come from the fixed category id and the requested page.
                HashMap<String, String> map = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                ApiClient.getInstance().getApiInterface().getPosts(map).enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A non-empty page means more may follow, so scrolling to the
                                // bottom can load again.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;
                                    if (isFirstTimeLoad) {
                                        postList.clear();
                                    }

                                    postList.addAll(response.body());

                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    // Both shimmer variants are hidden, whichever one the layout
                                    // currently shows.
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);

                                } else {

                                    // On an empty page with nothing loaded yet, the no-data layout
                                    // is shown. With posts already on screen, it only means the
                                    // end was reached, so the list stays and paging stops.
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

                                // The non-empty and empty paths both end the load here, which
                                // frees the scroll listener to request again.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else if (response.code() == 400) {
                            isDataLoading = false;
                            canLoadMore = false;
                            binding.progressBar.setVisibility(View.GONE);
                        } else {
                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.postRecycler.setVisibility(View.VISIBLE);
                            endFailedLoad(isFirstTimeLoad);
                            AppHelper.failedWarning(getContext(), binding.getRoot());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        if (getActivity() == null) return;
                        // On a network failure the shimmer is hidden and a warning shown.
                        // canLoadMore is left as it was; endFailedLoad ends a scroll load.
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        endFailedLoad(isFirstTimeLoad);
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
            } else {
                // Offline, no request is made and the load ends at once, so a page number raised
                // by scrolling is taken back.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                endFailedLoad(isFirstTimeLoad);
            }

        }

        /**
         * Ends a load that brought no data. For a scroll load it undoes the listener's increment,
         * so the next scroll asks for the same page again: at page 3, a scroll raises it to 4, a
         * failure returns it to 3, and the retry requests 4. A first-time load has nothing to
         * undo.
         */
        private void endFailedLoad(Boolean isFirstTimeLoad) {
            isDataLoading = false;
            binding.progressBar.setVisibility(View.GONE);
            if (!isFirstTimeLoad) {
                pageNumber--;
            }
        }

        /**
         * Returns a listener that loads the next page each time the scroll view reaches its bottom
         * while more pages may exist.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {

            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // on scroll change we are checking when users scroll as bottom.
                    if (scrollY > 0 && !v.canScrollVertically(130)) {
                        // in this method we are incrementing page number,
                        // making progress bar visible and call get data method.

                        if (canLoadMore && !isDataLoading) {
                            // The flag is raised before the request so repeated scroll events at
                            // the bottom start only one page load. A response with a body or a
                            // failed load clears it again.
                            isDataLoading = true;
                            binding.progressBar.setVisibility(View.VISIBLE);
                            // The field is raised first and then passed in, so loadCategoryPosts
                            // requests the new page with isFirstTimeLoad false.
                            pageNumber++;
                            loadCategoryPosts(pageNumber, false);
                        }
                    }
                }
            };

        }
    }


    /**
     * Shows fixed questions as expandable groups, each with one answer as its only child, plus a
     * button that expands or collapses all groups and a button that shuffles their order.
     */
    public static class QAFragment extends Fragment {

        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * listDataHeader sets the group order, while listDataChild maps each question's text to
         * its answers, so the pairing does not depend on list position.
         */
        List<String> listDataHeader;
        HashMap<String, List<String>> listDataChild;

        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {


            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);

            // Final so the click listener below can change its label.
            final Button expandableListButton = binding.expandAllButton;
            final Button shuffle = binding.shuffle;

            // The data must be built before the adapter is created over these two collections.
            prepareListData();

            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });

            // get the listview
            expandableListView = binding.expandableListView;

            // creating the list adapter
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);

            // setting list adapter
            expandableListView.setAdapter(expandableQAListAdapter);

            expandableListButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Group 0 decides the direction for all groups: if the first group is open,
                    // every group collapses; otherwise every group expands, even when only some
                    // were open. The button label then names the next action.
                    int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < groupCount; i++) {
                            expandableListView.collapseGroup(i);
                            expandableListButton.setText("Expand All");
                        }
                    } else {
                        for (int i = 0; i < groupCount; i++) {
                            expandableListView.expandGroup(i);
                            expandableListButton.setText("Collapse All");
                        }
                    }
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });


            return binding.getRoot();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Clearing the binding after the view is destroyed keeps the fragment from holding the
            // old view tree while it stays in the fragment manager.
            binding = null;
        }

        /**
         * Only the header order changes. listDataChild is keyed by question text, so its
         * question-answer pairs are unaffected by the new order.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /*
         * Preparing the list data
         */
        private void prepareListData() {
            // Both collections are created fresh, so another call replaces the data instead of
            // adding to it.
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // Questions and their answers
            String[] questions = {
                    "What is engineering chemistry?",
                    "How does engineering chemistry differ from general chemistry?",
                    "What are the main applications of engineering chemistry?",
                    "How is chemical engineering related to engineering chemistry?",
                    "What role does engineering chemistry play in material science?",
                    "How are chemical reactions utilized in engineering processes?",
                    "What is the importance of catalysts in engineering chemistry?",
                    "How does engineering chemistry contribute to environmental protection?",
                    "What are the key principles of chemical kinetics in engineering?",
                    "How are polymers used in engineering chemistry?",
                    "What is the role of thermodynamics in engineering chemistry?",
                    "How is corrosion managed in engineering applications?",
                    "What are the applications of electrochemistry in engineering?",
                    "How are chemical equilibria important in industrial processes?",
                    "What is the significance of spectroscopy in engineering chemistry?",
                    "How do separation techniques contribute to engineering chemistry?",
                    "What are the challenges in chemical process design?",
                    "How is chemical safety managed in engineering projects?",
                    "What are the key considerations in chemical reaction engineering?",
                    "How does materials chemistry impact the development of new technologies?",
                    "What role does chemical analysis play in quality control?",
                    "How are nanomaterials utilized in engineering chemistry?",
                    "What are the principles of chemical process optimization?",
                    "How does engineering chemistry contribute to energy production?",
                    "What are the environmental impacts of chemical processes?",
                    "How are chemical hazards assessed and controlled in engineering?",
                    "What are the methods for analyzing chemical reaction mechanisms?",
                    "How does chemical engineering integrate with other engineering disciplines?",
                    "What are the latest trends in engineering chemistry research?",
                    "How is data analysis used in chemical engineering applications?"
            };

            // answers[i] answers questions[i], so the two arrays must keep the same order and
            // length.
            String[] answers = {
                    "Engineering chemistry is the branch of chemistry that applies chemical principles and techniques to solve problems and develop processes in various engineering fields.",
                    "Engineering chemistry focuses on applying chemical knowledge to engineering problems and processes, while general chemistry covers fundamental chemical principles and reactions.",
                    "Main applications of engineering chemistry include material development, environmental management, process optimization, and product design in various industries.",
                    "Chemical engineering involves designing and operating chemical processes, while engineering chemistry provides the underlying chemical knowledge and techniques used in these processes.",
                    "Engineering chemistry plays a role in material science by developing and optimizing materials with desired properties for specific engineering applications.",
                    "Chemical reactions are utilized in engineering processes to synthesize products, optimize processes, and develop new materials, using principles of reaction kinetics and thermodynamics.",
                    "Catalysts are substances that increase the rate of chemical reactions without being consumed, playing a crucial role in improving efficiency and selectivity in engineering processes.",
                    "Engineering chemistry contributes to environmental protection by developing processes and materials that minimize pollution, improve waste management, and enhance sustainability.",
                    "Chemical kinetics involves studying the rates and mechanisms of chemical reactions, which is important for designing and optimizing industrial processes and understanding reaction behavior.",
                    "Polymers are large molecules used in engineering chemistry for creating materials with specific properties, such as strength, flexibility, and resistance to environmental factors.",
                    "Thermodynamics provides the principles governing energy changes and equilibrium in chemical processes, essential for optimizing reaction conditions and designing efficient processes.",
                    "Corrosion is managed through material selection, protective coatings, and corrosion inhibitors to prevent degradation of metals and structures in engineering applications.",
                    "Electrochemistry involves studying chemical reactions that involve electron transfer, with applications in energy storage, sensors, and corrosion control in engineering.",
                    "Chemical equilibria are important for understanding and controlling the composition and efficiency of chemical processes, affecting yield and product quality.",
                    "Spectroscopy is used to analyze the interaction of light with matter, providing information on the composition, structure, and concentration of chemical substances in engineering applications.",
                    "Separation techniques, such as distillation, filtration, and chromatography, are used to isolate and purify chemical substances, essential for product development and process optimization.",
                    "Challenges in chemical process design include ensuring safety, optimizing efficiency, managing costs, and scaling up from laboratory to industrial production.",
                    "Chemical safety is managed through proper handling procedures, risk assessments, safety equipment, and adherence to regulations to prevent accidents and ensure safe operations.",
                    "Key considerations in chemical reaction engineering include reaction kinetics, thermodynamics, reactor design, and process control to optimize reaction performance and product yield.",
                    "Materials chemistry impacts technology development by creating advanced materials with tailored properties for applications in electronics, energy, and manufacturing.",
                    "Chemical analysis in quality control ensures that products meet specified standards by analyzing composition, purity, and performance, using techniques such as spectroscopy and chromatography.",
                    "Nanomaterials are utilized for their unique properties at the nanoscale, including improved strength, reactivity, and functionality, in applications such as electronics and medicine.",
                    "Chemical process optimization involves improving process efficiency, reducing costs, and enhancing product quality by analyzing and adjusting process parameters and conditions.",
                    "Engineering chemistry contributes to energy production through the development of efficient processes for converting and utilizing energy sources, such as fuels and batteries.",
                    "Environmental impacts of chemical processes include pollution, waste generation, and resource consumption, which are managed through cleaner technologies and sustainable practices.",
                    "Chemical hazards are assessed through risk analysis, safety protocols, and protective measures, and controlled through regulations and safe handling practices to prevent accidents and exposure.",
                    "Methods for analyzing chemical reaction mechanisms include kinetic studies, spectroscopic techniques, and computational modeling to understand how reactions proceed and optimize conditions.",
                    "Chemical engineering integrates with other engineering disciplines by applying chemical principles to solve problems in fields such as mechanical, civil, and environmental engineering.",
                    "Latest trends in engineering chemistry research include advancements in green chemistry, nanotechnology, and sustainable processes, focusing on reducing environmental impact and improving efficiency.",
                    "Data analysis in chemical engineering applications involves interpreting experimental and operational data to optimize processes, improve product quality, and enhance decision-making."
            };


            // Adding child data
            for (int i = 0; i < 30; i++) {
                // The loop bound is fixed at 30, matching the 30 entries in each array. A question
                // added without raising it is left out, and fewer than 30 entries would throw
                // ArrayIndexOutOfBoundsException.
                listDataHeader.add(questions[i]);

                List<String> ques = new ArrayList<>();
                ques.add(answers[i]);
                // Each question gets a one-element child list. Keys are question texts, so two
                // identical questions would leave a single map entry holding the later answer.
                listDataChild.put(listDataHeader.get(i), ques); // Header, Child data
            }
        }
    }
}
