/*
 * Shows a two-tab screen for an architecture engineering subject. The first tab lists article
 * titles that each open a bundled HTML page, and the second is a question-and-answer list that can
 * be shuffled. The activity builds a pager adapter from two fragment instances and their titles,
 * links the tab strip to it, and tints the selected tab's icon white and the others grey. A
 * further fragment loads one remote category of posts page by page as its scroll view reaches the
 * bottom. Its page number and loading flags are shared between the scroll listener and the request
 * callbacks. Each fragment builds its data when its view is created.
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
 * Host activity. Its layout must contain the view_pager and tab_layout ids looked up in
 * initComponent, or those lookups return null and the setup calls that follow fail.
 */
public class ArchitectureEngineeringActivity extends BaseActivity {

    private ViewPager view_pager;
    private TabLayout tab_layout;
    /**
     * Kept as a field so the pages added in setupViewPager stay reachable. Its page order decides
     * which tab index gets which icon.
     */
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_text_icon);

        // Runs after setContentView because its view lookups search the layout that was just set.
        initComponent();
    }

    /**
     * Wires pager, tabs and icon tints in a fixed order: pages are added first, then tabs are made
     * from them, then icons are set on the tabs that now exist.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        // add fragments
        setupViewPager(view_pager);
        // setupWithViewPager creates one tab per adapter page and labels it from getPageTitle, so
        // the adapter must already be set. The getTabAt calls below rely on pages existing at
        // indexes 0 and 1; with fewer pages getTabAt returns null for the missing index.
        tab_layout.setupWithViewPager(view_pager);

        // set icon tab
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        // Index 0 gets the book icon for Concepts and index 1 the question icon for Q & A,
        // following the order of the addFragment calls. Reordering those calls would put each icon
        // on the other page.
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);


        // change color
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // The pager starts on page 0, so its icon starts white and the other grey. The listener
        // below fires only on later selection changes, so these starting tints are what make the
        // first view match the selection.
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);


        // Keeps tints in step with selection: the newly selected tab turns white and the tab just
        // left turns grey. Tapping the current tab again changes nothing.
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
     * The order of addFragment calls sets page positions: Concepts is position 0 and Q & A is
     * position 1. Both fragment instances are built here once and kept in the adapter's list.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Pages and titles sit in two lists that only addFragment writes, one entry to each per call.
     * Index n in the fragment list therefore lines up with index n in the title list.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance stored at addFragment time rather than building a new one. The
            // position must be below getCount, or the list throws IndexOutOfBoundsException.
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
            // Read by setupWithViewPager to label each tab, in the same order as the pages.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Static, as a nested fragment must be for the system to recreate it. Shows a fixed list of
     * titles; each tap opens DetailActivity on a bundled asset page chosen by the tapped title.
     */
    public static class OfflinePostsFragment extends Fragment {

        private ListViewAdapter adapter;
        private ListView listView;
        /**
         * Text of the most recently tapped row, overwritten on every tap.
         */
        private String selected;
        /**
         * Built by setData and handed to the adapter. The click handler's indexOf and lastIndexOf
         * calls search this list to tell apart the repeated title.
         */
        private ArrayList<String> stringArrayList;

        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            // Gives an empty arguments bundle; this fragment reads no arguments.
            fragment.setArguments(new Bundle());

            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);
            listView = view.findViewById(R.id.list_item);
            // Must run before the adapter is made, because setData assigns a new list to
            // stringArrayList and the adapter is given that field's value.
            setData();
            adapter  = new ListViewAdapter(getActivity(),R.layout.item_listview,stringArrayList);
            listView.setAdapter(adapter);
            // A tap is routed by the displayed text; position only tells apart the two entries
            // that share a title. If a title is edited in setData, the same edit must be made
            // here, or tapping it does nothing. Each branch is a separate if rather than else-if,
            // so every branch whose condition matches the tapped item runs and starts its own
            // activity.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Read back through the list view, so the text matched below is the toString
                    // of the adapter's item at that row.
                    selected = listView.getItemAtPosition(i).toString();

                    if (selected.equals("Architecture in Civil Engineering")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        // Example of the mapping: row 0 opens civil2/5.htm, and rows 0 to 21 each
                        // open the page numbered row plus 5. Row 21, The Architecture of Arches,
                        // therefore opens 26.htm.
                        intent.putExtra("url", "file:///android_asset/civil2/5.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("What is Architecture?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/6.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("What Does an Architect Do?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/7.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("About Ancient Egyptian Architecture")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/8.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Overview of Ancient Mayan Architecture")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/9.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Characteristics of Tudorbethan Architecture")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/10.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("What is Modern Architecture?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/11.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("What is Earth Architecture?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/12.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("The Building as a Machine")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/13.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("The International Style of Architecture")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/14.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Living Buildings")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/15.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Human and Building Synergy")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/16.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    // This title appears twice in setData, at rows 12 and 25. indexOf returns the
                    // first match, 12, so only a tap on row 12 opens 17.htm here. Without the
                    // position check, a tap on row 25 would start this activity as well as the one
                    // from the later branch.
                    if (selected.equals("Notes on Conceptual Architecture") && i == stringArrayList.indexOf(selected)) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/17.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("CAD Packages for Architectural Landscape Design")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/18.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Building Structures to Minimize Blast Injuries")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/19.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Building Dream Structures: Castle Architecture")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/20.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("How to Build a Roman Hypocaust")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/21.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Interesting Information About Mount Rushmore")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/22.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Understanding Cathedral Architecture")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/23.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Methods of Dome Construction")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/24.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("What is a Barrel Vault?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/25.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("The Architecture of Arches")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/26.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("How a Hydroelectric Dam Works")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        // From row 22 on, page numbers are no longer row plus 5: row 22 opens
                        // 40.htm, row 23 opens 59.htm and row 24 opens 68.htm.
                        intent.putExtra("url", "file:///android_asset/civil2/40.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Architecture: from Static to Dynamic")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/59.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Andrea Palladio - Renaissance Architect")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/68.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    // lastIndexOf returns 25 for the repeated title, so this branch takes only the
                    // second copy and opens 109.htm. A third copy of the title would sit between
                    // rows 12 and 25 and match neither branch.
                    if (selected.equals("Notes on Conceptual Architecture") && i == stringArrayList.lastIndexOf(selected)) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/civil2/109.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                }
            });
            return view;
        }

        /**
         * Row order here is the position the click handler sees, and each string must match a
         * branch in the handler character for character. It holds 26 entries, positions 0 to 25.
         */
        private void setData() {
            stringArrayList = new ArrayList<>();
            stringArrayList.add("Architecture in Civil Engineering");
            stringArrayList.add("What is Architecture?");
            stringArrayList.add("What Does an Architect Do?");
            stringArrayList.add("About Ancient Egyptian Architecture");
            stringArrayList.add("Overview of Ancient Mayan Architecture");
            stringArrayList.add("Characteristics of Tudorbethan Architecture");
            stringArrayList.add("What is Modern Architecture?");
            stringArrayList.add("What is Earth Architecture?");
            stringArrayList.add("The Building as a Machine");
            stringArrayList.add("The International Style of Architecture");
            stringArrayList.add("Living Buildings");
            stringArrayList.add("Human and Building Synergy");
            // First of the two copies of this title, at row 12.
            stringArrayList.add("Notes on Conceptual Architecture");
            stringArrayList.add("CAD Packages for Architectural Landscape Design");
            stringArrayList.add("Building Structures to Minimize Blast Injuries");
            stringArrayList.add("Building Dream Structures: Castle Architecture");
            stringArrayList.add("How to Build a Roman Hypocaust");
            stringArrayList.add("Interesting Information About Mount Rushmore");
            stringArrayList.add("Understanding Cathedral Architecture");
            stringArrayList.add("Methods of Dome Construction");
            stringArrayList.add("What is a Barrel Vault?");
            stringArrayList.add("The Architecture of Arches");
            stringArrayList.add("How a Hydroelectric Dam Works");
            stringArrayList.add("Architecture: from Static to Dynamic");
            stringArrayList.add("Andrea Palladio - Renaissance Architect");
            // Second copy, at row 25; the handler tells it apart from row 12 by position.
            stringArrayList.add("Notes on Conceptual Architecture");
        }
    }

    /**
     * Lists posts of one remote category in a recycler inside a nested scroll view, fetching the
     * next page when the scroll view reaches its bottom. The page number and the two loading flags
     * are read and written by the scroll listener and the Retrofit callbacks, which run on the
     * main thread.
     */
    public static class OnlinePostsFragment extends Fragment {

        private FragmentCategoryPostLayoutBinding binding;

        private CategoryLinearPostListAdapter linearPostListAdapter;
        private List<PostModel> postList;
        private Enum layoutType;
        /**
         * Category id passed to every request built by ApiRequests.buildCategoryPosts.
         */
        private int categoryId = 4;
        /**
         * Last page asked for. The scroll listener raises it before each further load, and the
         * failure paths lower it again so the same page is retried.
         */
        private int pageNumber = 1;

        /**
         * True from the moment the scroll listener starts a further load until its answer or
         * failure is handled. It stops a second bottom-of-scroll event from sending the same page
         * twice.
         */
        private Boolean isDataLoading = false;
        /**
         * False until a page comes back non-empty, so no further page is asked for before the
         * first one has loaded. An empty page or a 400 answer sets it false again, which ends
         * paging.
         */
        private Boolean canLoadMore = false;

        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            fragment.setArguments(new Bundle());

            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            // The request is sent before postList and the adapter exist. This works because
            // enqueue returns at once and its callback runs later on the main thread, after this
            // method has assigned both; the offline branch touches neither. Any use of postList
            // that ran synchronously inside loadCategoryPosts would hit a null list here.
            loadCategoryPosts(1, true);
            // Only wires pull-to-refresh; the views it needs already exist in the binding.
            initListener();

            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);

            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);
            // Only a click on the view with id parent_view opens the post; clicks reported from
            // other child views are ignored.
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {
                    if (view.getId() == R.id.parent_view) {

                        Bundle bundle = new Bundle();
                        // The position is used directly as an index into postList, so postList
                        // must stay in step with the adapter's rows. That is why every change to
                        // postList below is followed by notifyDataSetChanged.
                        bundle.putInt("post_id", postList.get(position).getId());
                        bundle.putString("page_title", postList.get(position).getTitle().getRendered());

                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                    }
                }
            });

            // Paging is driven by the outer nested scroll view, not the recycler, since the
            // recycler's own nested scrolling is turned off above.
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
         * Starts over from page 1 and replaces the list when the answer arrives. The swipe spinner
         * is stopped straight away, not when the answer comes; when online, the shimmer shown for
         * page 1 stands for the wait instead.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);

            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * The pageNumber parameter shadows the field of the same name, and the request uses the
         * parameter. Without a network, nothing is requested, the no-internet layout is shown and
         * a scroll load ends.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // Page 1 hides the list and the empty view and shows the linear shimmer. Later
                // pages keep the list visible and rely on the progress bar that the scroll
                // listener turned on.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                // Request parameters come from the fixed category id and the page number passed
                // in, not the field.
                HashMap<String, String> map = ApiRequests.buildCategoryPosts(categoryId, pageNumber);

                Call<List<PostModel>> call = ApiClient.getInstance().getApiInterface().getPosts(map);
                call.enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {

                                if (response.body().size() > 0) {
                                    // Any non-empty page allows one more page to be asked for on
                                    // the next bottom scroll.
                                    canLoadMore = true;

                                    if (isFirstTimeLoad) {
                                        // Only a first-time load replaces the list; a scroll load
                                        // appends. Example: a refresh returning 10 posts while 30
                                        // are shown leaves 10, and a later page returning 10 more
                                        // leaves 20.
                                        postList.clear();
                                    }

                                    postList.addAll(response.body());
                                    linearPostListAdapter.notifyDataSetChanged();

                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);

                                } else {
                                    // An empty page with nothing loaded yet shows the no-data
                                    // view. An empty page after earlier pages means the end was
                                    // reached, so the list stays as it is.
                                    if (postList.size() == 0) {
                                        // Cleared first so that repeated empty answers do not
                                        // stack several empty views.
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

                                    // In both cases an empty page stops further scroll loads until
                                    // a later non-empty page, such as after a refresh, turns
                                    // paging back on.
                                    canLoadMore = false;
                                }

                                isDataLoading = false;

                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else if (response.code() == 400) {
                            // A 400 answer is treated like the end of the list: paging stops, the
                            // page number is left as it was, and no warning is shown.
                            canLoadMore = false;
                            isDataLoading = false;

                            binding.progressBar.setVisibility(View.GONE);
                        } else {
                            // Other error codes leave paging allowed, clear the loading state,
                            // show the list again and show a failure warning.
                            isDataLoading = false;
                            binding.progressBar.setVisibility(View.GONE);
                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.postRecycler.setVisibility(View.VISIBLE);
                            // OnlinePostsFragment.this is needed because the parameter pageNumber
                            // hides the field. Example: a scroll load of page 3 that fails lowers
                            // the field back to 2, so the next bottom scroll asks for page 3
                            // again. A first-time load leaves the field untouched.
                            if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                            AppHelper.failedWarning(getContext(), binding.getRoot());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        // A failed call ends the load the same way as an error code, including the
                        // page roll-back for scroll loads and the warning.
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
                // Shown whatever else is on screen; for a first load, the list and shimmer are
                // left as they were.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                if (!isFirstTimeLoad) {
                    // Same effect as the roll-back in the callbacks: after the scroll listener's
                    // increment the parameter equals the field, so the field goes back one page.
                    this.pageNumber = pageNumber - 1;
                }
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
            }
        }

        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // A scrollY above 0 skips events at the very top of the content.
                    if (scrollY > 0) {
                        // A positive direction asks whether the view can still scroll down; false
                        // means the bottom has been reached.
                        if (!v.canScrollVertically(130)) {
                            if (canLoadMore && !isDataLoading) {
                                // Set before the request so that further scroll events during it
                                // are ignored; the callbacks and the offline branch clear it.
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
     * Shows 30 questions as groups of an expandable list, each with its answer as the only child.
     * It adds a button that expands or collapses every group and a button that shuffles the
     * question order.
     */
    public static class QAFragment extends Fragment {

        private FragmentQaExpandListBinding binding;

        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Holds the group order shown by the adapter; shuffle reorders it in place.
         */
        List<String> listDataHeader;
        /**
         * Maps each question text to a one-item list holding its answer, so the pairing does not
         * depend on a question's position.
         */
        HashMap<String, List<String>> listDataChild;

        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            fragment.setArguments(new Bundle());

            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);

            Button button = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // Lists are filled before the adapter is built from them below.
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
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole choice rests on group 0: if it is open, every group is collapsed,
                    // otherwise every group is opened. Example: with only group 5 open, group 0 is
                    // closed, so a press opens all 30 and the label becomes Collapse All. The
                    // label is set inside the loops, so it changes only when there is at least one
                    // group.
                    int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < groupCount; i++) {
                            expandableListView.collapseGroup(i);
                            button.setText("Expand All");
                        }
                    } else {
                        for (int i = 0; i < groupCount; i++) {
                            expandableListView.expandGroup(i);
                            button.setText("Collapse All");
                        }
                    }
                    //  update your view

                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            return binding.getRoot();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();

            // Drops the binding once the view is gone so the fragment does not hold destroyed
            // views. The listeners set in onCreateView use a local button and other fields, not
            // binding.
            binding = null;
        }

        private void shuffle() {
            // Reorders the headers in place. listDataChild is keyed by question text rather than
            // position, so the map needs no change. After a shuffle, the expand button tests
            // whichever question is now first.
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        private void prepareListData() {

            // Fresh collections on each call, so a rebuild never appends to an old list.
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();


            // questions[i] pairs with answers[i]; the two arrays must stay in the same order.
            String[] questions = {
                    "What is Architecture Engineering?",
                    "How does Architecture Engineering differ from Architecture?",
                    "What are the main responsibilities of an Architecture Engineer?",
                    "What skills are essential for an Architecture Engineer?",
                    "How do Architecture Engineers contribute to building design?",
                    "What is the role of structural analysis in Architecture Engineering?",
                    "How do Architecture Engineers address building codes and regulations?",
                    "What software tools are commonly used in Architecture Engineering?",
                    "How does sustainable design play a role in Architecture Engineering?",
                    "What are the key phases of a building project that involve Architecture Engineers?",
                    "How do Architecture Engineers collaborate with architects and contractors?",
                    "What is the importance of Building Information Modeling (BIM) in Architecture Engineering?",
                    "How do Architecture Engineers handle environmental impact assessments?",
                    "What are the challenges in designing energy-efficient buildings?",
                    "How do Architecture Engineers ensure the safety and stability of structures?",
                    "What is the significance of load calculations in Architecture Engineering?",
                    "How do Architecture Engineers approach materials selection?",
                    "What is the impact of technological advancements on Architecture Engineering?",
                    "How do Architecture Engineers address acoustics in building design?",
                    "What are the typical career paths for Architecture Engineers?",
                    "How does an Architecture Engineer contribute to project budgeting and cost estimation?",
                    "What role does site analysis play in Architecture Engineering?",
                    "How do Architecture Engineers incorporate accessibility into their designs?",
                    "What are the principles of green building in Architecture Engineering?",
                    "How do Architecture Engineers manage construction risks and challenges?",
                    "What are the emerging trends in Architecture Engineering?",
                    "How do Architecture Engineers ensure compliance with health and safety standards?",
                    "What is the role of innovation in Architecture Engineering?",
                    "How do Architecture Engineers integrate mechanical and electrical systems into building designs?",
                    "What is the process of quality control in Architecture Engineering?"
            };

            String[] answers = {
                    "Architecture Engineering is a branch of engineering that focuses on the design and construction of buildings, integrating architectural design with structural and systems engineering.",
                    "Architecture focuses on the aesthetic and functional aspects of building design, while Architecture Engineering emphasizes the technical and engineering aspects, including structural integrity and systems integration.",
                    "Architecture Engineers are responsible for ensuring that building designs are structurally sound, meet regulatory requirements, and integrate mechanical, electrical, and plumbing systems.",
                    "Essential skills for an Architecture Engineer include strong analytical abilities, proficiency in engineering software, knowledge of building codes, and excellent communication and problem-solving skills.",
                    "Architecture Engineers contribute to building design by ensuring structural stability, integrating systems, and ensuring compliance with codes and regulations.",
                    "Structural analysis is crucial for Architecture Engineers to assess the loads, stresses, and forces acting on a structure and ensure its stability and safety.",
                    "Architecture Engineers address building codes and regulations by ensuring designs comply with legal standards and safety requirements throughout the design and construction phases.",
                    "Common software tools used in Architecture Engineering include AutoCAD, Revit, SAP2000, ETABS, and other Building Information Modeling (BIM) software.",
                    "Sustainable design in Architecture Engineering involves incorporating energy-efficient systems, using sustainable materials, and designing buildings that minimize environmental impact.",
                    "Key phases of a building project involving Architecture Engineers include conceptual design, detailed design, construction documentation, and construction administration.",
                    "Architecture Engineers collaborate with architects and contractors to ensure that designs are feasible, meet technical requirements, and address any construction challenges.",
                    "Building Information Modeling (BIM) allows Architecture Engineers to create detailed 3D models of buildings, facilitating better design, coordination, and project management.",
                    "Architecture Engineers handle environmental impact assessments by evaluating how building designs affect the environment and implementing measures to mitigate negative impacts.",
                    "Challenges in designing energy-efficient buildings include optimizing energy use, integrating renewable energy sources, and ensuring efficient building envelope performance.",
                    "Architecture Engineers ensure safety and stability by conducting thorough structural analyses, selecting appropriate materials, and adhering to safety standards and codes.",
                    "Load calculations are significant for Architecture Engineers to determine the capacity and strength required for structural elements to safely support loads and forces.",
                    "Architecture Engineers approach materials selection by considering factors such as durability, cost, aesthetics, and environmental impact to ensure suitable and effective material choices.",
                    "Technological advancements impact Architecture Engineering by introducing new materials, construction methods, and software tools that improve design accuracy and efficiency.",
                    "Architecture Engineers address acoustics by designing spaces to control sound transmission and absorption, ensuring appropriate acoustic performance for various building functions.",
                    "Typical career paths for Architecture Engineers include roles in design firms, construction companies, government agencies, and consulting firms specializing in building design and engineering.",
                    "Architecture Engineers contribute to project budgeting and cost estimation by providing accurate cost estimates for materials, systems, and construction processes.",
                    "Site analysis involves evaluating the physical characteristics of a site, including topography, soil conditions, and climate, to inform building design and ensure suitability.",
                    "Architecture Engineers incorporate accessibility into their designs by adhering to standards and guidelines that ensure buildings are usable by people with disabilities.",
                    "Principles of green building in Architecture Engineering include sustainable design, energy efficiency, water conservation, and minimizing the overall environmental footprint.",
                    "Architecture Engineers manage construction risks by identifying potential issues, implementing risk mitigation strategies, and ensuring adherence to safety protocols.",
                    "Emerging trends in Architecture Engineering include the use of advanced materials, smart building technologies, and increased focus on sustainability and resilience.",
                    "Architecture Engineers ensure compliance with health and safety standards by following regulations, conducting safety assessments, and incorporating safety features into designs.",
                    "Innovation in Architecture Engineering involves adopting new technologies, materials, and design approaches to improve building performance and address contemporary challenges.",
                    "Architecture Engineers integrate mechanical and electrical systems by coordinating the design and installation of HVAC, lighting, and plumbing systems within the building's structure.",
                    "Quality control in Architecture Engineering involves reviewing designs, conducting inspections, and ensuring that construction work meets specified standards and requirements."
            };

            // The bound is fixed at 30, matching the length of both arrays. A shorter array would
            // throw ArrayIndexOutOfBoundsException, and entries past 30 would be left out.
            // Repeating a question text would overwrite the first answer in the map while both
            // headers stayed in the list.
            for (int i = 0; i < 30; i++) {
                listDataHeader.add(questions[i]);

                List<String> answer = new ArrayList<>();
                answer.add(answers[i]);

                listDataChild.put(questions[i], answer);
            }
        }
    }
}
