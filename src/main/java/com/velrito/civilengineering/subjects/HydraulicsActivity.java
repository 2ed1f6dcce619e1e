/*
 * Builds a two-tab hydraulics study screen: a "Concepts" tab listing fixed article titles that
 * open bundled HTML pages, and a "Q & A" tab of expandable question groups with shuffle and
 * expand-all controls. The activity inflates its layout, fills a pager adapter with the two
 * fragments, then binds the tab strip to the pager and colours the tab icons by selection. A third
 * fragment, OnlinePostsFragment, loads a post category page by page over Retrofit. It coordinates
 * swipe-to-refresh and end-of-scroll loading through three fields, pageNumber, canLoadMore and
 * isDataLoading, which the network callbacks update on success, error and failure.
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
 * Hosts the pager of subject tabs; all wiring happens once in onCreate through initComponent.
 */
public class HydraulicsActivity extends BaseActivity {

    private ViewPager view_pager;
    private TabLayout tab_layout;
    /**
     * Holds the fragments in tab order; it is created in setupViewPager and must exist before the
     * tab layout is bound to the pager.
     */
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must provide view_pager and tab_layout, because initComponent looks both up
        // right after this call.
        setContentView(R.layout.activity_tabs_text_icon);

        // Runs after setContentView so the view lookups find the inflated views.
        initComponent();
    }

    /**
     * The order matters: setupViewPager has to give the pager its adapter before
     * setupWithViewPager, since the tabs are built from the adapter's pages and titles.
     * getTabAt(0) and getTabAt(1) return tabs only because exactly two fragments were added; with
     * fewer pages the chained calls below would throw a NullPointerException.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        setupViewPager(view_pager);
        // Creates one tab per adapter page and takes each tab's text from getPageTitle, so the
        // tabs read "Concepts" and "Q & A".
        tab_layout.setupWithViewPager(view_pager);

        // Get the tabs by index and set icons
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        // The icons must be set before the colour filters below, because getIcon() returns null
        // for a tab that has no icon.
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // The selected first tab starts white, the other grey. The listener registered below only
        // reacts to later selection changes, and SRC_IN replaces the icon's colour while keeping
        // its transparency.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        // Keeps the colour scheme in step with selection: the newly selected tab turns white and
        // the one being left turns grey.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Nothing to do on reselection, since the tab's icon is already white.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The order of addFragment calls fixes the tab order: position 0 is the concepts list (book
     * icon) and position 1 the Q & A list (question icon).
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");

        // Setting the adapter after both addFragment calls means the pager sees a count of two
        // from the start.
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists. Index i of one belongs with index i of the
     * other, and addFragment is the only place that appends, so both lists always have the same
     * size.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager passes positions from 0 to getCount() - 1, so the get never goes out of
            // range while both lists stay paired.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count is the fragment list's size, two after setupViewPager.
            return mFragmentList.size();
        }

        /**
         * Appends to both lists together, which keeps the title at index i matched to the fragment
         * at index i. Calls belong before setAdapter, so the pager's first count already includes
         * them.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Read by TabLayout when it builds the tabs, which gives each tab its text.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Shows a fixed list of hydraulics article titles. Tapping a title opens DetailActivity on the
     * bundled HTML page picked for that exact title.
     */
    public static class OfflinePostsFragment extends Fragment {

        private ListView listView;
        private ListViewAdapter adapter;
        /**
         * Holds the text of the last tapped row, which the click handler compares against each
         * known title.
         */
        private String selected;
        /**
         * Built by setData and handed to ListViewAdapter as the rows it shows.
         */
        private ArrayList<String> stringArrayList;

        /**
         * Gives the fragment an empty arguments bundle; nothing shown here reads from it.
         */
        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Android re-creates fragments through a public no-argument constructor, for example after
         * a configuration change, so this must stay.
         */
        public OfflinePostsFragment() {
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself; container only supplies layout parameters.
            View root_view = inflater.inflate(R.layout.fragment_gifts, container, false);

            listView = root_view.findViewById(R.id.list_item);

            // Must run before the adapter is built, because the adapter is created over
            // stringArrayList and would otherwise get null.
            setData();
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);

            // Matches on the row's text, not its position, to choose the page. Each branch below
            // sends three extras: "id" as the list position, "url" as an asset path, and "value"
            // as the adapter's item at that position.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // getItemAtPosition returns the adapter's item, and toString turns it into the
                    // title. A row whose text matches no branch below opens nothing.
                    selected = listView.getItemAtPosition(i).toString();

                    if (selected.equals("The Severn Estuary Tidal Barrage Project")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/hydraulics/1.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Water Power IS Renewable Energy")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/hydraulics/2.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    // The titles here must match setData character for character, or the row stops
                    // opening anything.
                    if (selected.equals("Conserving Water with Agricultural Hydrogels")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/hydraulics/3.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    // With the current order, asset numbers run one above the list position. This
                    // title sits at position 3 and opens 4.htm, with "id" 3.
                    if (selected.equals("Use Hydrology for Return Period Estimation of Rainfall, Like a 100 Year Flood")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/hydraulics/4.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    // Worked example: tapping "Pipe Culvert Design Calculations", the fifth row,
                    // gives i = 4, and DetailActivity receives id 4, url hydraulics/5.htm and the
                    // title as "value".
                    if (selected.equals("Pipe Culvert Design Calculations")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/hydraulics/5.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Fluid Mechanics/Hydraulics in Civil Engineering")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/hydraulics/6.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    // The apostrophe must be the same straight quote as in setData for this
                    // comparison to succeed.
                    if (selected.equals("Darcy's Law for Modeling Groundwater Flow")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/hydraulics/7.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Calculation of Critical Depth and Critical Slope for Open Channel Flow")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/hydraulics/8.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Hydrogeology Defined")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/hydraulics/9.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("SOP for Membrane Filtration Units for Drinking Water")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/hydraulics/10.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    // Page numbers are tied to the title, not the position, so reordering setData
                    // changes the "id" extra but not which file opens.
                    if (selected.equals("Excel Templates for Venturi and Orifice Flow Meter Calculations")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/hydraulics/11.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Storm Water Sewer Design Calculations")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/hydraulics/12.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Excel Formulas to Calculate Water Flow Rates for Different Pipe Sizes")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/hydraulics/13.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    // The hyphen and question mark are part of the exact match.
                    if (selected.equals("The Storm Water Detention or Retention Pond - Why is it Needed?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/hydraulics/14.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Introduction to the Manning Equation for Uniform Open Channel Flow Calculations")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/hydraulics/15.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Hydraulic Accumulators Theory and Use")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/hydraulics/16.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Calculations for Parshall Flume Equations")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/hydraulics/17.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    if (selected.equals("Learn about Natural Water Movement through a Water Cycle Diagram")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/hydraulics/18.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }
                    // The last title sits at position 18 and opens 19.htm.
                    if (selected.equals("Practical Applications of Hydrology - The Study of Water")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", i);
                        intent.putExtra("url", "file:///android_asset/hydraulics/19.htm");
                        intent.putExtra("value", adapter.getItem(i));
                        startActivity(intent);
                    }

                }
            });

            // The inflated layout becomes the fragment's view.
            return root_view;
        }

        /**
         * Builds a fresh list on every call, so a re-created view gets the titles once rather than
         * appended again. The order here sets each row's position and therefore the "id" extra
         * sent on click.
         */
        private void setData() {

            stringArrayList = new ArrayList<>();

            stringArrayList.add("The Severn Estuary Tidal Barrage Project");
            stringArrayList.add("Water Power IS Renewable Energy");
            stringArrayList.add("Conserving Water with Agricultural Hydrogels");
            stringArrayList.add("Use Hydrology for Return Period Estimation of Rainfall, Like a 100 Year Flood");
            stringArrayList.add("Pipe Culvert Design Calculations");
            stringArrayList.add("Fluid Mechanics/Hydraulics in Civil Engineering");
            stringArrayList.add("Darcy's Law for Modeling Groundwater Flow");
            stringArrayList.add("Calculation of Critical Depth and Critical Slope for Open Channel Flow");
            stringArrayList.add("Hydrogeology Defined");
            stringArrayList.add("SOP for Membrane Filtration Units for Drinking Water");
            stringArrayList.add("Excel Templates for Venturi and Orifice Flow Meter Calculations");
            stringArrayList.add("Storm Water Sewer Design Calculations");
            stringArrayList.add("Excel Formulas to Calculate Water Flow Rates for Different Pipe Sizes");
            stringArrayList.add("The Storm Water Detention or Retention Pond - Why is it Needed?");
            stringArrayList.add("Introduction to the Manning Equation for Uniform Open Channel Flow Calculations");
            stringArrayList.add("Hydraulic Accumulators Theory and Use");
            stringArrayList.add("Calculations for Parshall Flume Equations");
            stringArrayList.add("Learn about Natural Water Movement through a Water Cycle Diagram");
            // 19 titles in all, at positions 0 to 18.
            stringArrayList.add("Practical Applications of Hydrology - The Study of Water");

        }

    }
 /**
  * Shows posts from a remote category page by page. Page 1 loads when the view is created,
  * pull-to-refresh reloads page 1, and reaching the bottom of the scroll view fetches the next
  * page.
  */
 public static class OnlinePostsFragment extends Fragment {

        /**
         * Set in onCreateView; the network callbacks, the refresh listener and the scroll listener
         * all reach the views through it.
         */
        private FragmentCategoryPostLayoutBinding binding;
        /**
         * Shared with linearPostListAdapter, which shows whatever this list holds after
         * notifyDataSetChanged. It must be changed in place, not reassigned, or the adapter keeps
         * the old list.
         */
        private List<PostModel> postList;
        private CategoryLinearPostListAdapter linearPostListAdapter;

        /**
         * Sent with the page number to ApiRequests.buildCategoryPosts to form the query.
         */
        private int categoryId = 27;
        /**
         * The last page requested. The scroll listener raises it before a load, failed scroll
         * loads lower it again, and refreshData sets it back to 1.
         */
        private int pageNumber = 1;
        private Enum layoutType;

        /**
         * Stays false until a non-empty page arrives, so the scroll listener cannot ask for page 2
         * before page 1 has loaded. An empty page or an HTTP 400 sets it back to false.
         */
        private Boolean canLoadMore = false;
        /**
         * Prevents overlapping scroll loads. Only the scroll listener sets it to true; every
         * completed or skipped load clears it.
         */
        private Boolean isDataLoading = false;

        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        public OnlinePostsFragment() {
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);
            // The request is enqueued here, and its callback reads postList and
            // linearPostListAdapter, which are assigned a few lines below.
            loadCategoryPosts(1, true); // calling for first time
            initListener();

            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // With nested scrolling off, the outer NestedScrollView does the scrolling, so the end
            // of the list is detected on that view through the listener set below.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);
            // Only clicks on the item's parent_view open a post. itemPosition indexes postList,
            // and the post id and rendered title go to PostDetailActivity as "post_id" and
            // "page_title".
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int itemPosition, View view) {
                    if (view.getId() == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", postList.get(itemPosition).getId());
                        bundle.putString("page_title", postList.get(itemPosition).getTitle().getRendered());
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                    }
                }
            });
            // This listener is what starts loading the second and later pages.
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());
            return binding.getRoot();
        }

        /**
         * Connects the pull-down gesture to refreshData.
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
         * Reloads from the start: the field goes back to 1, and page 1 is requested as a
         * first-time load, so a successful reply clears postList before adding.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            // The refresh spinner stops as soon as the request is sent; while it runs, the page-1
            // shimmer shown by loadCategoryPosts acts as the loading indicator.
            if (binding.swipeRefresh.isRefreshing()) binding.swipeRefresh.setRefreshing(false);
        }

        /**
         * The pageNumber parameter shadows the field of the same name. The scroll listener advances
         * the field and refreshData resets it, and callers pass the page they want explicitly.
         */
        private void loadCategoryPosts(int pageNumber, Boolean isFirstTimeLoad) {
            // Checks connectivity before building any request; the else branch handles the offline
            // case.
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // Only the first page swaps the list for the shimmer placeholder. Later pages keep
                // the list visible and use the footer progress bar that the scroll listener turned
                // on.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }
                // Example: after the first load and two scroll loads, the field is 3 and this call
                // builds the query for category 27, page 3.
                HashMap<String, String> queryMap = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                ApiClient.getInstance().getApiInterface().getPosts(queryMap).enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A non-empty page means more may follow, so scroll loading is
                                // allowed. If pages 1 and 2 are shown and a refresh returns page
                                // 1, the clear leaves only page 1's posts instead of appending
                                // them again.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;
                                    if (isFirstTimeLoad) postList.clear();
                                    postList.addAll(response.body());
                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    // Both shimmer views are hidden, which covers whichever one
                                    // the layout is showing.
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
                                    // An empty page with nothing loaded yet shows the no_data
                                    // message in place of the list. An empty page after earlier
                                    // pages means the end was reached, so the existing posts stay
                                    // visible.
                                    if (postList.size() == 0) {
                                        binding.emptyListLayout.removeAllViews();
                                        binding.emptyListLayout.addView(BaseActivity.setEmptyLayout(getActivity(),
                                                getString(R.string.no_data)));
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
                                // isDataLoading goes back to false here and on the error and
                                // failure paths. The scroll listener will not
                                // request another page until it does.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            // canLoadMore is cleared so scrolling stops asking, and pageNumber is
                            // left at the page that was refused.
                            if (response.code() == 400) { // Bad request; no more pages to load
                                isDataLoading = false;
                                canLoadMore = false;
                                binding.progressBar.setVisibility(View.GONE);
                            } else {
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                // The qualifier reaches the field; the parameter of the same name
                                // is captured by this callback and cannot be changed from inside
                                // it.
                                if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                            }
                        }
                    }

                    // Called when no HTTP response arrives; it does the same cleanup, page
                    // rollback and warning as the non-400 error branch.
                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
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
                // Offline, no request is made: the loading flag and footer progress bar are
                // cleared, a scroll load's page is given back, the shimmer is left as it was, and
                // the no-internet layout is shown.
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                // this. reaches the field, since the pageNumber parameter shadows it inside this
                // method.
                if (!isFirstTimeLoad) this.pageNumber--;
            }
        }

        /**
         * Returns a listener that starts the next page load when the user reaches the bottom of
         * the scroll view.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Skipping scrollY 0 avoids a load when the view sits at the top, for example
                    // while content is still shorter than the screen.
                    if (scrollY > 0) { // scrolled away from the top
                        // canScrollVertically with a positive argument asks whether the view can
                        // scroll further down; false means the bottom has been reached.
                        if (!nestedScrollView.canScrollVertically(130)) { // scrolled to end of the list
                            // Both flags must allow it. canLoadMore is false until a non-empty
                            // page has arrived, and isDataLoading is true while a scroll load is
                            // in flight, so repeated scroll events at the bottom cause only one
                            // request.
                            if (canLoadMore && !isDataLoading) {
                                isDataLoading = true;
                                binding.progressBar.setVisibility(View.VISIBLE);
                                // The field is raised first and then passed in. Failures roll it
                                // back, so it always names the last page requested.
                                pageNumber = pageNumber + 1;
                                loadCategoryPosts(pageNumber, false);
                            }
                        }
                    }
                }
            };
        }

    }
 /**
  * Shows 30 hydraulics questions as expandable groups, each with its answer as the only child. It
  * offers a button to shuffle the question order and one to expand or collapse every group.
  */
 public static class QAFragment extends Fragment {

        /**
         * Kept only while the view exists; onDestroyView clears it.
         */
        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * The group order shown by the adapter. shuffle() reorders this same list in place.
         */
        List<String> listDataHeader;
        /**
         * Maps each question's text to a one-item list holding its answer, so an answer stays with
         * its question whatever the group order.
         */
        HashMap<String, List<String>> listDataChild;

        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        public QAFragment() {
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager attaches the returned root view.
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View root_view = binding.getRoot();

            final Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // Must run before the adapter is built, because the adapter receives listDataHeader
            // and listDataChild and would otherwise get null.
            prepareListData();
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shuffle();
                }
            });
            expandableListView = binding.expandableListView;
            // The adapter is handed the same list and map objects, so later in-place changes such
            // as shuffling show up after notifyDataSetChanged.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);

            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle looks only at group 0. If it is open, all groups collapse;
                    // otherwise all expand. Example: with only group 3 open, group 0 is closed, so
                    // a tap expands all 30 and the button reads "Collapse All".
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
                    // Tells the adapter to redraw after the bulk expand or collapse.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            return root_view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Dropping the binding lets the destroyed view hierarchy be released while the
            // fragment instance itself lives on, for example inside the pager.
            binding = null;
        }

        /**
         * Collections.shuffle permutes the headers in place. listDataChild is keyed by question
         * text, so every question keeps its own answer in its new position.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Creates a new list and map on each call, so a re-created view shows each question once
         * rather than twice.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // Hydraulics questions and their answers, matched by index
            String[] questions = {
                    "What is hydraulics?",
                    "What is the principle of hydraulics?",
                    "What is Pascal's Law?",
                    "What is the difference between hydrostatics and hydrodynamics?",
                    "What is fluid pressure?",
                    "What is a hydraulic system?",
                    "What are the components of a hydraulic system?",
                    "What is a hydraulic pump?",
                    "What are the types of hydraulic pumps?",
                    "What is a hydraulic actuator?",
                    "What is hydraulic fluid?",
                    "What is the role of a hydraulic reservoir?",
                    "What is the function of a hydraulic valve?",
                    "What is a hydraulic cylinder?",
                    "What is the difference between a single-acting and double-acting hydraulic cylinder?",
                    "What are hydraulic accumulators?",
                    "What is a hydraulic motor?",
                    "What are hydraulic pipes and hoses?",
                    "What is cavitation in hydraulics?",
                    "What is fluid viscosity?",
                    "What is Bernoulli's principle?",
                    "What is Reynolds number in fluid flow?",
                    "What is laminar flow in hydraulics?",
                    "What is turbulent flow?",
                    "What is the purpose of a hydraulic filter?",
                    "What are the advantages of hydraulic systems?",
                    "What are hydraulic power units?",
                    "What is hydraulic pressure drop?",
                    "What is the role of seals in hydraulic systems?",
                    "What are hydraulic brakes?"
            };
            // answers[i] is the answer to questions[i]; the two arrays must keep the same order.
            String[] answers = {
                    "Hydraulics is the branch of science that deals with the mechanical properties of fluids and the use of liquid pressure to create motion or force.",
                    "The principle of hydraulics is based on the use of liquids to transmit force and perform work through pressure.",
                    "Pascal's Law states that when pressure is applied to a confined fluid, it is transmitted equally in all directions.",
                    "Hydrostatics deals with fluids at rest, while hydrodynamics deals with fluids in motion.",
                    "Fluid pressure is the force per unit area exerted by a fluid on the walls of its container or any object immersed in it.",
                    "A hydraulic system uses pressurized fluid to transmit energy and perform work, such as lifting or moving objects.",
                    "The components of a hydraulic system include a hydraulic pump, actuator, reservoir, valves, hoses, and fluid.",
                    "A hydraulic pump converts mechanical energy into hydraulic energy by moving fluid into the system under pressure.",
                    "Types of hydraulic pumps include gear pumps, piston pumps, and vane pumps.",
                    "A hydraulic actuator is a mechanical device that converts hydraulic energy into mechanical motion, such as a hydraulic cylinder or motor.",
                    "Hydraulic fluid is the medium used to transmit power in hydraulic systems. It can be oil-based or synthetic.",
                    "A hydraulic reservoir stores hydraulic fluid and helps to cool and filter the fluid before it's circulated back into the system.",
                    "A hydraulic valve controls the flow and pressure of the hydraulic fluid within the system.",
                    "A hydraulic cylinder is an actuator that produces linear motion and force using hydraulic pressure.",
                    "A single-acting hydraulic cylinder applies pressure in only one direction, while a double-acting cylinder can apply pressure in both directions.",
                    "Hydraulic accumulators store excess hydraulic energy in the form of pressurized fluid, which can be released when needed.",
                    "A hydraulic motor converts hydraulic energy into mechanical rotational energy.",
                    "Hydraulic pipes and hoses transport the hydraulic fluid from one component to another in the system.",
                    "Cavitation in hydraulics occurs when vapor bubbles form in the fluid due to low pressure, which can damage system components.",
                    "Fluid viscosity is a measure of a fluid's resistance to flow. Higher viscosity fluids flow more slowly than lower viscosity fluids.",
                    "Bernoulli's principle states that an increase in the velocity of a fluid results in a decrease in pressure.",
                    "The Reynolds number is a dimensionless number that predicts the flow regime of a fluid, whether it's laminar or turbulent.",
                    "Laminar flow occurs when a fluid flows in parallel layers with minimal mixing, creating smooth flow conditions.",
                    "Turbulent flow is characterized by chaotic, irregular fluid motion, which increases energy loss.",
                    "A hydraulic filter removes contaminants from the hydraulic fluid to ensure efficient system operation and prevent damage.",
                    "Advantages of hydraulic systems include the ability to transmit large forces, precise control, and high power-to-weight ratio.",
                    "Hydraulic power units (HPUs) are self-contained systems that provide hydraulic energy to operate machinery.",
                    "Hydraulic pressure drop is the reduction in pressure as fluid flows through a hydraulic system due to friction and resistance.",
                    "Seals in hydraulic systems prevent fluid leakage and maintain pressure within the system.",
                    "Hydraulic brakes use hydraulic fluid to transmit force from the brake pedal to the brake pads, applying pressure to stop the vehicle."
            };

            // The bound 30 matches both arrays' current length. A question added without raising
            // it is left out, and an array shorter than 30 would throw
            // ArrayIndexOutOfBoundsException. Keys are question texts, so a repeated question
            // would appear twice as a header, but both groups would show the later answer.
            for (int i = 0; i < 30; i++) {
                listDataHeader.add(questions[i]);

                // The adapter expects a child list per group, so each answer goes into its own
                // one-element list, giving one child row per question.
                List<String> answer = new ArrayList<>();
                answer.add(answers[i]);
                listDataChild.put(questions[i], answer);
            }
        }
    }
}
