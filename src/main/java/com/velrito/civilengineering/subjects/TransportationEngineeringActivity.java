/*
 * Shows a two-tab pager of study material: the first tab lists fixed topic titles that each open a
 * bundled HTML page, and the second lists questions whose answers expand beneath them. The
 * activity builds the pager adapter, fills it with the two fragments in tab order, and then lets
 * the tab strip read its tabs from that adapter. OnlinePostsFragment is declared here, but
 * setupViewPager does not place it in the pager. It loads one category's posts over the network a
 * page at a time. Its flags canLoadMore and isDataLoading and its pageNumber are shared between
 * the scroll listener that starts each next-page request and the callbacks that finish it.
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
 * Holds the pager and the tab strip so that initComponent can link them. Both views come from
 * activity_tabs_text_icon, so that layout has to contain the view_pager and tab_layout ids.
 */
public class TransportationEngineeringActivity extends BaseActivity {

    private ViewPager view_pager;
    private TabLayout tab_layout;
    /**
     * Owns the page order that the icon code in initComponent relies on when it addresses tabs 0
     * and 1.
     */
    private SectionsPagerAdapter viewPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before initComponent runs, because each findViewById
        // there searches this layout.
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();
    }

    /**
     * Order matters here. setupViewPager gives the pager its adapter before setupWithViewPager
     * runs, so the tab strip can build one tab per page and take each label from getPageTitle.
     * Only after that do tabs 0 and 1 exist to receive icons and tints.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);

        tab_layout = findViewById(R.id.tab_layout);

        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);
        // getTabAt(0) and getTabAt(1) exist only because setupViewPager added exactly two pages;
        // with fewer pages getTabAt returns null and these calls would throw. Icons are set by
        // position, so the book icon belongs to the first page added and the Q&A icon to the
        // second.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // The selected first tab starts white, the other grey. The listener below turns the
        // selected tab's icon white and returns deselected icons to grey.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // Resources.getColor resolves the colour resource to an ARGB int for the filter, and
        // SRC_IN keeps the icon's shape while replacing its colour.
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // On each switch, the tab strip calls onTabUnselected for the old tab and onTabSelected
        // for the new one. This happens whether the user taps a tab or swipes the linked pager, so
        // the white icon follows the current page.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Reselecting the current tab changes nothing, since its icon is already white.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The order of the addFragment calls fixes page and tab order: index 0 is "Concepts" and index
     * 1 is "Q & A", which matches the icons set by position in initComponent. Every page is added
     * before setAdapter, because this adapter never tells the pager about later additions.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Backs the pager with two parallel lists, where index i of mFragmentList and index i of
     * mFragmentTitleList describe the same page. FragmentPagerAdapter calls getItem when it needs
     * to create the fragment for a position, and getCount bounds the positions it asks for.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than building a new one. Position runs from 0 to
            // getCount() - 1; any other value makes the list throw IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Adds to both lists together, which keeps them the same length, so getItem and
         * getPageTitle agree for every position.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * setupWithViewPager reads this text as the label of the tab at the same position.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Static, so the framework can recreate it through its no-argument constructor. It holds no
     * reference to the enclosing activity and reaches its host only through getActivity().
     */
    public static class OfflinePostsFragment extends Fragment {

        private ListViewAdapter adapter;
        /**
         * Title of the most recently tapped row. Each tap overwrites it before the comparisons in
         * the click listener run.
         */
        private String selected;
        private ArrayList<String> stringArrayList;
        private ListView listView;

        public OfflinePostsFragment() {
        }

        /**
         * The bundle is empty; the row titles come from setData when the view is created.
         */
        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // A fresh list view and adapter are built each time the view is created, so returning
            // to the tab after its view was destroyed runs setData again and rebuilds the list
            // from the same 26 titles.
            View rootView = inflater.inflate(R.layout.fragment_gifts, container, false);
            listView = rootView.findViewById(R.id.list_item);
            // setData must run first. It creates stringArrayList, which is still null until then
            // and is handed to the adapter on the next line.
            setData();
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                    // Dispatch goes by the row's text, not its position: getItemAtPosition asks
                    // the list's adapter for the item, and toString turns it into text that is
                    // compared with each title below. Because the titles are distinct, at most one
                    // branch matches a tap, and a title with no branch opens nothing.
                    selected = listView.getItemAtPosition(position).toString();
                    // Every branch sends the same three extras: the tapped position as id, the
                    // asset page as url and the adapter's item as value. Title k in setData,
                    // counting from 0, maps to page k+1.htm, so "Transportation" at index 0 opens
                    // 1.htm.
                    if (selected.equals("Transportation")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Wound")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Manufacturing")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Energy conversion")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Energy")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Bow and arrow")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/6.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Military technology")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/7.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // "Roads and highways" is index 7 in setData, so the id extra is 7 and the
                    // page is 8.htm. Reordering setData would change the id sent for a title but
                    // not the page it opens, since the page is chosen by text.
                    if (selected.equals("Roads and highways")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/8.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Ancient roads of Europe")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/9.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Ancient roads of South and East Asia")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/10.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("The Middle Ages")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/11.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("The birth of the modern road")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/12.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Early U.S. road systems")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/13.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Roads in the age of the automobile")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/14.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("New paving materials")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/15.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Changes in finance")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/16.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("New highways")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/17.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("National and international highway systems")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/18.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // "Bridge" sits at index 18, so a tap sends id 18 together with 19.htm.
                    if (selected.equals("Bridge")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/19.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Canals and inland waterways")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/20.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Harbours and sea works")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/21.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Lighthouse")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/22.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Tunnels and underground excavations")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/23.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Air law")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/24.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Carriage of goods")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/25.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // The last entry: "Maritime law" is index 25 of 26, so it opens 26.htm, the
                    // highest page number used.
                    if (selected.equals("Maritime law")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Transportation_engg/26.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                }
            });

            // The listener reads the adapter field when a row is tapped, so it uses the adapter
            // created by this call.
            return rootView;
        }

        /**
         * populating listview
         */
        private void setData() {
            // Builds a new list on each call, so a rebuilt view starts from these 26 titles rather
            // than adding to an old list. Row order here is the position passed as the id extra.
            // Each title must match a branch in the click listener character for character,
            // including case and spacing, or tapping it does nothing.
            stringArrayList = new ArrayList<>();
            stringArrayList.add("Transportation");
            stringArrayList.add("Wound");
            stringArrayList.add("Manufacturing");
            stringArrayList.add("Energy conversion");
            stringArrayList.add("Energy");
            stringArrayList.add("Bow and arrow");
            stringArrayList.add("Military technology");
            stringArrayList.add("Roads and highways");
            stringArrayList.add("Ancient roads of Europe");
            stringArrayList.add("Ancient roads of South and East Asia");
            stringArrayList.add("The Middle Ages");
            stringArrayList.add("The birth of the modern road");
            stringArrayList.add("Early U.S. road systems");
            stringArrayList.add("Roads in the age of the automobile");
            stringArrayList.add("New paving materials");
            stringArrayList.add("Changes in finance");
            stringArrayList.add("New highways");
            stringArrayList.add("National and international highway systems");
            stringArrayList.add("Bridge");
            stringArrayList.add("Canals and inland waterways");
            stringArrayList.add("Harbours and sea works");
            stringArrayList.add("Lighthouse");
            stringArrayList.add("Tunnels and underground excavations");
            stringArrayList.add("Air law");
            stringArrayList.add("Carriage of goods");
            stringArrayList.add("Maritime law");


        }

    }

    /**
     * Lists the posts of one category, a page at a time. onCreateView sends the first request, the
     * scroll listener sends each later one once the bottom is reached, and a pull to refresh
     * starts over from page 1. Replies arrive asynchronously through Retrofit callbacks, which
     * update postList, the flags and the visible layouts.
     */
    public static class OnlinePostsFragment extends Fragment {

        private FragmentCategoryPostLayoutBinding binding;
        /**
         * Rows shown by the adapter. The click listener indexes this list by the clicked position
         * to find the post to open.
         */
        private List<PostModel> postList;
        private CategoryLinearPostListAdapter linearPostListAdapter;

        /**
         * Category sent with every request through ApiRequests.buildCategoryPosts.
         */
        private int categoryId = 39;
        /**
         * Page of the most recent scroll load. The scroll listener raises it before requesting,
         * endFailedLoad steps it back when that request fails, and refreshData resets it to 1.
         */
        private int pageNumber = 1;

        /**
         * True only after a page came back non-empty. It starts false, so scrolling cannot request
         * page 2 before page 1 has arrived. It becomes false again on an empty page or a 400
         * reply, which ends paging until a refresh.
         */
        private Boolean canLoadMore = false;
        /**
         * Blocks overlapping scroll loads. The scroll listener sets it before each request, and
         * the response handling or endFailedLoad clears it.
         */
        private Boolean isDataLoading = false;
        private Enum layoutType;

        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            // This call comes before postList and the adapter are created, but it touches them
            // only inside the enqueued callbacks. The no-network path touches only binding views,
            // which already exist after inflation.
            loadCategoryPosts(1, true);

            // initListener uses binding.swipeRefresh, so it has to run after inflation.
            initListener();

            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // With nested scrolling off, scroll gestures are handled by the enclosing
            // NestedScrollView, and the listener set below on that view triggers the next page.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            // Only clicks whose view id is parent_view open a post. The post's id and rendered
            // title go to PostDetailActivity as post_id and page_title.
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

            // Paging is driven from this listener; onNestedScrollChange decides when the next page
            // is requested.
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());

            return binding.getRoot();
        }

        private void initListener() {
            // A pull gesture calls refreshData, which restarts from page 1.
            binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        }

        /**
         * Resets to page 1 and reloads with isFirstTimeLoad true, so the success callback clears
         * postList before adding the new page instead of appending to the old rows. The refresh
         * spinner is stopped straight away rather than when the reply arrives; the page-1 shimmer
         * shown by loadCategoryPosts covers the wait.
         */
        private void refreshData() {

            pageNumber = 1;
            loadCategoryPosts(1, true);

            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }

        }

        /**
         * The pageNumber parameter shadows the field, and requests use the parameter.
         * isFirstTimeLoad separates a fresh load (first view or refresh), which replaces the rows,
         * from a scroll load, which appends and whose page number is rolled back on failure.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // Only page 1 hides the list and shows the linear shimmer. Later pages keep the
                // current rows on screen and show only the progress bar that the scroll listener
                // turned on.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }
                // The query parameters are built from the category and the requested page.
                HashMap<String, String> map = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                // enqueue returns at once, and one of the two callbacks below runs when the
                // request finishes.
                ApiClient.getInstance().getApiInterface().getPosts(map)
                .enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        // A successful reply has three cases: a non-empty page, an empty page and
                        // a null body.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // Example: page 1 returns 10 posts, canLoadMore becomes true and
                                // the rows appear. Reaching the bottom then requests page 2, and
                                // so on, until a page returns an empty list; that sets canLoadMore
                                // to false and keeps the rows already shown.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;
                                    // A fresh load replaces the rows; a scroll load appends to
                                    // them.
                                    if (isFirstTimeLoad) {
                                        postList.clear();
                                    }
                                    postList.addAll(response.body());
                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
                                    // An empty first page has no rows to keep, so the no-data
                                    // layout replaces the list. removeAllViews runs first so that
                                    // repeated empty loads, such as one on each refresh, leave a
                                    // single message rather than a stack of them.
                                    if (postList.size() == 0) {
                                        binding.emptyListLayout.removeAllViews();
                                        binding.emptyListLayout.addView(BaseActivity.setEmptyLayout(getActivity(), getString(R.string.no_data)));
                                        binding.emptyListLayout.setVisibility(View.VISIBLE);
                                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.postRecycler.setVisibility(View.GONE);
                                    } else {
                                        // An empty later page only marks the end; the rows loaded
                                        // so far stay visible.
                                        binding.postRecycler.setVisibility(View.VISIBLE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                    }
                                    // With canLoadMore false, the scroll listener requests nothing
                                    // more until a non-empty page sets it again.
                                    canLoadMore = false;
                                }
                                // These two lines run when the body is non-null, and
                                // endFailedLoad does the same on failure. A successful response
                                // with a null body leaves both the flag and the progress bar as
                                // they were.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else if (response.code() == 400) {
                            // A 400 reply is treated as the end of the pages: loading stops, no
                            // warning is shown and pageNumber is not rolled back.
                            isDataLoading = false;
                            canLoadMore = false;
                            binding.progressBar.setVisibility(View.GONE);
                        } else {
                            // Any other unsuccessful status shows a warning, leaves canLoadMore
                            // unchanged and ends a scroll load.
                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.postRecycler.setVisibility(View.VISIBLE);
                            // For a scroll load this rolls pageNumber back, so the next scroll to
                            // the bottom asks for the same page again.
                            endFailedLoad(isFirstTimeLoad);
                            AppHelper.failedWarning(getContext(), binding.getRoot());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        if (getActivity() == null) return;
                        // A transport failure hides the shimmer and warns. canLoadMore is left as
                        // it was and a scroll load ends.
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        endFailedLoad(isFirstTimeLoad);
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
        } else {
            // Without a connection no request is sent, a scroll load ends and the no-internet
            // layout is shown.
            binding.noInternetLayout.setVisibility(View.VISIBLE);
            // Called for both fresh loads and scroll loads; only a scroll load has a page number
            // to roll back.
            endFailedLoad(isFirstTimeLoad);
        }
}

        /**
         * Clears the loading state after a failed or skipped request. Example: pages 1 and 2 are
         * shown, the scroll listener raises pageNumber to 3 and that request fails, so pageNumber
         * returns to 2 and the next scroll to the bottom requests 3 again. A fresh load never
         * raised pageNumber, so it is left alone.
         */
        private void endFailedLoad(Boolean isFirstTimeLoad) {
            isDataLoading = false;
            binding.progressBar.setVisibility(View.GONE);
            if (!isFirstTimeLoad) {
                pageNumber--;
            }
        }

        /**
         * Starts the next page when the user scrolls to the end of the content.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // scrollY > 0 skips the unscrolled position. canScrollVertically with a
                    // positive direction is false only when nothing is left below, so the test
                    // holds at the bottom. Only the sign of 130 matters: a positive value asks
                    // about scrolling down.
                    if (scrollY > 0 && !v.canScrollVertically(130)) {
                        // The listener fires on every scroll step, so several events can arrive at
                        // the bottom. isDataLoading lets only the first of them start a request,
                        // and canLoadMore blocks requests before the first page and after the last
                        // one.
                        if (canLoadMore && !isDataLoading) {
                            isDataLoading = true;
                            binding.progressBar.setVisibility(View.VISIBLE);
                            // The field is raised before the call so the request asks for the next
                            // page; endFailedLoad lowers it again if that request fails.
                            pageNumber++;
                            loadCategoryPosts(pageNumber, false);
                        }
                    }
                }
            };
        }
    }

    /**
     * Shows each question as a group with its answer as the single child. The question order can
     * be shuffled, and one button expands or collapses every group.
     */
    public static class QAFragment extends Fragment {
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Group order. The adapter receives this list, and shuffle reorders it in place.
         */
        List<String> listDataHeader;
        /**
         * Maps each question's text to a one-element list holding its answer. The keys are the
         * question strings, so reordering listDataHeader leaves every question-answer pair in the
         * map unchanged.
         */
        HashMap<String, List<String>> listDataChild;

        /**
         * Valid only between onCreateView and onDestroyView, where it is set back to null.
         */
        private FragmentQaExpandListBinding binding;

        public QAFragment() {
        }

        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View rootView = binding.getRoot();
            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;
            // prepareListData fills listDataHeader and listDataChild before the adapter is built
            // from them below.
            prepareListData();

            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // shuffle reorders listDataHeader in place rather than replacing it, then
                    // notifies the adapter.
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
                expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
                expandableListView.setAdapter(expandableQAListAdapter);

            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Counts the groups through the list's adapter at click time: 30 for the data
                    // built in prepareListData.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();

                    // The whole toggle is decided by group 0 alone: if it is expanded every group
                    // is collapsed, otherwise every group is expanded. Example: with only group 3
                    // open, group 0 is closed, so the click expands all 30 groups and the label
                    // becomes "Collapse All".
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            // The label is set on every pass of the loop and ends up naming the
                            // action the next click will take.
                            expandAllButton.setText("Expand All");
                        }
                    } else {
                        for (int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All");
                        }
                    }
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            return rootView;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Dropping the binding lets the view hierarchy be released while the fragment instance
            // itself may live on.
            binding = null;
        }

        /**
         * Only the question order changes; each answer stays in the map under its question text.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Creates fresh collections on each call, so a recreated view starts from the original
         * question order rather than a shuffled one.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<String>();
            listDataChild = new HashMap<String, List<String>>();

            // Question Answers
            String q[] = {
                    "What is transportation engineering?", // 1
                    "What are the primary goals of transportation engineering?", // 2
                    "What are the key components of transportation systems?", // 3
                    "How are transportation networks designed?", // 4
                    "What is traffic flow theory?", // 5
                    "What are the methods for traffic volume measurement?", // 6
                    "How is road safety analyzed and improved?", // 7
                    "What are the different types of transportation modes?", // 8
                    "How is transportation demand forecasting performed?", // 9
                    "What role does transportation planning play in urban development?", // 10
                    "How are traffic signals and control systems designed?", // 11
                    "What are the principles of geometric design in roadways?", // 12
                    "How do transportation engineers address congestion issues?", // 13
                    "What is the significance of public transportation systems?", // 14
                    "How are transportation projects funded and financed?", // 15
                    "What is the role of transportation modeling and simulation?", // 16
                    "How are environmental impacts assessed in transportation projects?", // 17
                    "What are the considerations for designing pedestrian facilities?", // 18
                    "How is transportation infrastructure maintained?", // 19
                    "What are the challenges in designing highway interchanges?", // 20
                    "How does intelligent transportation systems (ITS) enhance traffic management?", // 21
                    "What are the criteria for selecting highway pavement materials?", // 22
                    "How are traffic accidents analyzed and used for improvements?", // 23
                    "What is the importance of transportation equity and accessibility?", // 24
                    "How are toll roads and pricing strategies implemented?", // 25
                    "What are the key factors in planning bicycle facilities?", // 26
                    "How do transportation engineers handle freight and logistics?", // 27
                    "What are the methods for evaluating transportation system performance?", // 28
                    "How is the integration of land use and transportation planning achieved?", // 29
                    "What is the impact of emerging technologies on transportation engineering?" // 30
            };

            // The a array runs parallel to q: a[i] answers q[i], and both hold 30 entries.
            String a[] = {
                    "Transportation engineering is a branch of civil engineering that focuses on the design, construction, and management of transportation systems to ensure safe, efficient, and sustainable movement of people and goods.", // 1
                    "The primary goals include improving transportation safety, reducing congestion, enhancing mobility, and promoting sustainable and efficient transportation systems.", // 2
                    "Key components include roadways, transit systems, traffic control devices, pedestrian facilities, and transportation planning and management systems.", // 3
                    "Transportation networks are designed by analyzing traffic patterns, land use, and future demand to create efficient and safe routes for all modes of transportation.", // 4
                    "Traffic flow theory studies how vehicles move on roadways, including factors like speed, density, and traffic capacity, to improve roadway design and traffic management.", // 5
                    "Traffic volume measurement methods include manual counts, automatic traffic recorders, and video surveillance systems.", // 6
                    "Road safety is analyzed through accident data, safety audits, and hazard identification to implement measures such as improved signage, road design changes, and enforcement strategies.", // 7
                    "Transportation modes include automobiles, buses, trains, bicycles, walking, and air travel, each with its own design and operational considerations.", // 8
                    "Transportation demand forecasting uses statistical models, historical data, and travel surveys to predict future transportation needs and plan infrastructure accordingly.", // 9
                    "Transportation planning involves integrating transportation systems with urban development to ensure efficient movement, accessibility, and connectivity within cities.", // 10
                    "Traffic signals and control systems are designed using principles of signal timing, coordination, and control algorithms to manage traffic flow and minimize delays.", // 11
                    "Principles of geometric design include designing roadways to accommodate safe vehicle speeds, sight distances, lane widths, and intersection layouts.", // 12
                    "Congestion issues are addressed through measures such as traffic signal optimization, roadway expansions, public transportation enhancements, and demand management strategies.", // 13
                    "Public transportation systems provide efficient and sustainable alternatives to private vehicles, reducing congestion, pollution, and reliance on personal cars.", // 14
                    "Transportation projects are funded through various sources including government grants, user fees, public-private partnerships, and toll revenues.", // 15
                    "Transportation modeling and simulation use software tools to predict traffic patterns, assess infrastructure performance, and evaluate the impact of changes before implementation.", // 16
                    "Environmental impacts are assessed through studies evaluating effects on air quality, noise, ecosystems, and community health, and by implementing mitigation measures.", // 17
                    "Considerations for designing pedestrian facilities include safety, accessibility, comfort, and connectivity to other transportation modes and destinations.", // 18
                    "Transportation infrastructure is maintained through regular inspections, preventive maintenance, repairs, and upgrades to ensure safety and extend the lifespan of facilities.", // 19
                    "Designing highway interchanges involves addressing challenges such as traffic flow, safety, space constraints, and minimizing delays through effective layout and control measures.", // 20
                    "Intelligent Transportation Systems (ITS) enhance traffic management through technologies such as traffic cameras, real-time data analytics, and automated traffic control systems.", // 21
                    "Criteria for selecting highway pavement materials include durability, cost, load-bearing capacity, climate suitability, and maintenance requirements.", // 22
                    "Traffic accidents are analyzed to identify common causes, patterns, and locations, and to develop strategies for reducing accidents and improving safety.", // 23
                    "Transportation equity and accessibility ensure that all individuals, including those with disabilities and low-income populations, have access to transportation services and infrastructure.", // 24
                    "Toll roads and pricing strategies are implemented to manage demand, fund infrastructure, and encourage the use of alternative transportation modes or routes.", // 25
                    "Key factors in planning bicycle facilities include safety, connectivity, route design, and integration with other transportation systems.", // 26
                    "Transportation engineers handle freight and logistics by designing efficient routes, managing cargo flow, and coordinating with supply chain stakeholders.", // 27
                    "Transportation system performance is evaluated through metrics such as travel time, congestion levels, safety records, and user satisfaction.", // 28
                    "The integration of land use and transportation planning ensures that development is coordinated with transportation infrastructure to enhance accessibility and reduce congestion.", // 29
                    "Emerging technologies, such as autonomous vehicles, electric vehicles, and smart infrastructure, impact transportation engineering by introducing new design and operational considerations." // 30
            };

            // The loop runs over q.length and reads a[i], so a must have at least as many entries
            // as q. Each question is added to the header list and mapped to its own one-element
            // answer list. If two questions had the same text, the header list would hold both
            // while the map kept only the later answer, so question texts need to stay distinct.
            for (int i = 0; i < q.length; i++) {
                listDataHeader.add(q[i]);
                List<String> answer = new ArrayList<>();
                answer.add(a[i]);
                listDataChild.put(q[i], answer);
            }


        }

    }
}
