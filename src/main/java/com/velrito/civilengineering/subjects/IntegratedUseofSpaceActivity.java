/*
 * An activity with two swipeable tabs. The first tab lists four fixed topic titles, and tapping
 * one opens DetailActivity with that topic's page address. The second tab shows thirty built-in
 * questions whose answers expand under them. The tab icons switch between white and grey as the
 * selection changes. OnlinePostsFragment pages category posts from the API into a RecyclerView.
 * Its load callbacks, swipe refresh and scroll listener share the fields pageNumber, isDataLoading
 * and canLoadMore, which decide when the next page may be requested and which page number to retry
 * after a failure.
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
 * Hosts a ViewPager whose pages come from SectionsPagerAdapter, with a TabLayout bound to it so
 * each tab shows one page's title and an icon.
 */
public class IntegratedUseofSpaceActivity extends BaseActivity {

    /**
     * The pager and tab strip are looked up once in initComponent, after setContentView has
     * inflated the layout that holds them.
     */
    private ViewPager view_pager;
    private TabLayout tab_layout;
    /**
     * Kept as a field so the adapter holding the page fragments lives as long as the activity
     * does.
     */
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initComponent, because findViewById only finds views after this layout
        // is inflated.
        setContentView(R.layout.activity_tabs_text_icon);

        initComponent ();
    }

    private void initComponent() {
        // The pager must have its adapter before setupWithViewPager, since the tabs are built from
        // the adapter's page count and titles.
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        setupViewPager(view_pager);

        // Creates one tab per adapter page, here two, so getTabAt(0) and getTabAt(1) below exist
        // only after this call.
        tab_layout.setupWithViewPager(view_pager);
        // Tab 0 holds the Concepts list and tab 1 the Q & A list, following the order of
        // addFragment calls in setupViewPager.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // The selected first tab starts white, the other grey. Later, the listener below turns a
        // tab white when it is selected.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // SRC_IN tints the icon's shape with the given colour, so unselected icons show in grey_20
        // and the selected one in white.
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // Keeps the two icon colours in step with the selection: the newly chosen tab is tinted
        // white and the one it replaced grey.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Choosing the tab that is already selected leaves its white tint as it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * The order of addFragment calls fixes the page positions: Concepts is page 0 and Q & A is
     * page 1, which the icon code in initComponent depends on.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Serves a fixed set of fragments. The two lists are filled in parallel by addFragment, so the
     * same index gives a page's fragment and its title.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions run from 0 to getCount() - 1, so this and getPageTitle index both lists
            // within range.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Adding the fragment and its title together keeps the two lists the same length. Call it
         * before the adapter is attached to the pager.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the tab text that setupWithViewPager shows, for example "Q & A" for
            // position 1.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Shows a fixed list of topic titles. A tap on a title starts DetailActivity with that topic's
     * page address.
     */
    public static class OfflinePostsFragment extends Fragment {

        private ListView listView;
        private ArrayList<String> stringArrayList;
        private ListViewAdapter adapter;
        private String selected;

        /**
         * Gives the fragment an empty argument bundle; nothing is read from it here.
         */
        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // The inflated layout must contain a ListView with id list_item, which the next line
            // looks up.
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);

            listView = view.findViewById(R.id.list_item);

            // Must run before the adapter is created, because the adapter is built from
            // stringArrayList, which this call fills.
            setData();

            adapter=new ListViewAdapter(getActivity(),R.layout.item_listview,stringArrayList);
            listView.setAdapter(adapter);

            // Each tap looks up the row's text and compares it with the known titles, so a row
            // opens a detail page only when its text exactly matches one of the branches below.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The list adapter holds the strings from setData, so toString gives back the
                    // tapped title.
                    selected=listView.getItemAtPosition(position).toString();

                    // Make necessary actions for items
                    if (selected.equals("Integrated Use of Space, Geophysical and Hyperspectral Technologies")){
                        // Sends three extras: the row position as id, the page address as url, and
                        // the title as value. For example, tapping the third row (position 2)
                        // matches the third branch and sends the address ending in 3.htm.
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/2_integrated_use_of_space/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // Each title is tested in its own if rather than else-if. Because the titles
                    // differ, at most one branch starts an activity per tap.
                    if (selected.equals("Investigation of Ground Remote Sensing Techniques for Supporting an Early Warning Water-Leakage System")){
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/2_integrated_use_of_space/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Monitoring of Water Leakages from Pipes through Geophysical Imaging Methods")){
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/2_integrated_use_of_space/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // This text, including the quotes and the final full stop, must match the
                    // fourth setData entry exactly, or the row does nothing when tapped.
                    if (selected.equals("The Use of GIS for Supporting the Experimental Representation of the Selected Supply Network in Pafos Municipality 'The Hydrogis Lab'.")){
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/2_integrated_use_of_space/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                }
            });

            return view;
        }

        /**
         * Sets the rows in display order, so each entry's position is the id sent with its tap,
         * and its text must match the click branches above.
         */
        private  void  setData(){

            stringArrayList=new ArrayList<>();
            stringArrayList.add("Integrated Use of Space, Geophysical and Hyperspectral Technologies");
            stringArrayList.add("Investigation of Ground Remote Sensing Techniques for Supporting an Early Warning Water-Leakage System");
            stringArrayList.add("Monitoring of Water Leakages from Pipes through Geophysical Imaging Methods");
            stringArrayList.add("The Use of GIS for Supporting the Experimental Representation of the Selected Supply Network in Pafos Municipality 'The Hydrogis Lab'.");

        }
    }

    /**
     * Loads the posts of one category page by page. The first page comes on creation and on
     * refresh, and later pages come when the scroll view reaches its bottom. Failed loads hide the
     * loading indicators and step the page counter back.
     */
    public static class OnlinePostsFragment extends Fragment {
        private FragmentCategoryPostLayoutBinding binding;
        /**
         * Passed to ApiRequests.buildCategoryPosts with every page request, so all pages come from
         * this one category.
         */
        private int categoryId = 28;
        /**
         * The same list object is handed to the adapter, so adding to it and calling
         * notifyDataSetChanged is what updates the screen.
         */
        private List<PostModel> postList;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        private Enum layoutType;
        /**
         * This starts at 1 and is incremented by the scroll listener, reset by a refresh and
         * stepped back by a failed scroll load.
         */
        private int pageNumber = 1;
        /**
         * True while a scroll-triggered page load is in flight. It stops further scroll events
         * from sending duplicate requests.
         */
        private Boolean isDataLoading = false;
        /**
         * Becomes true after any page returns posts, and false after an empty page or a 400
         * response, which ends scroll loading.
         */
        private Boolean canLoadMore = false;

        /**
         * Gives the fragment an empty argument bundle; nothing is read from it here.
         */
        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The binding must exist before loadCategoryPosts, which sets view visibility through
            // it at once.
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);
            // Requests page 1 as a first-time load, so a successful answer replaces the list
            // instead of appending to it.
            loadCategoryPosts(1, true);
            initListener();

            postList = new ArrayList<>();
            // The adapter and postList share one list, so the callbacks only need to add posts and
            // notify.
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // With its own nested scrolling off, the recycler scrolls as part of the outer
            // NestedScrollView, whose scroll listener drives paging.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);
            // Only taps on the row view with id parent_view open a post. The post id and rendered
            // title are taken from the list at the tapped position and passed in a bundle.
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View v) {
                    if (v.getId() == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", postList.get(position).getId());
                        bundle.putString("page_title", postList.get(position).getTitle().getRendered());
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                    }
                }
            });
            // Attaches the listener that requests the next page when the user scrolls to the
            // bottom.
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());

            return binding.getRoot();
        }

        private void initListener() {
            // Pull-to-refresh goes through refreshData, which restarts paging from page 1.
            binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        }

        /**
         * Resets the counter and reloads page 1 as a first-time load, so a successful answer
         * clears the old posts. The spinner is stopped right away rather than when the answer
         * arrives.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * Sends one asynchronous request for the given page and updates views and paging state in
         * the callback. The pageNumber parameter hides the field, so scroll loads pass in the
         * already incremented field value.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // A page 1 load hides the list and the empty layout and shows the shimmer
                // placeholder until the answer comes.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }
                // The query map is built from categoryId and the requested page number.
                HashMap<String, String> callMap = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                // enqueue returns at once; the views are changed only inside onResponse or
                // onFailure.
                ApiClient.getInstance().getApiInterface().getPosts(callMap).enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A non-empty page allows more loading. On a first-time load the
                                // list is cleared first. For example, if page 1 gave 10 posts and
                                // a scroll gave 10 more, the list holds 20, and a refresh clears
                                // it down to page 1's posts.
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
                                // Cleared for both non-empty and empty bodies so the next scroll
                                // to the bottom can trigger a load.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            // A 400 status is treated as the end of the pages. Loading stops, no
                            // warning is shown, and pageNumber is not stepped back.
                            if (response.code() == 400) {
                                isDataLoading = false;
                                canLoadMore = false;
                                binding.progressBar.setVisibility(View.GONE);
                            } else {
                                // Any other error status restores the list view, ends the load and
                                // shows the failure warning.
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                endFailedLoad(isFirstTimeLoad);
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        // A network failure is handled like an error status: placeholders are
                        // hidden, the load ends and the warning is shown.
                        if (getActivity() == null) return;
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        endFailedLoad(isFirstTimeLoad);
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
            } else {
                // When offline, no request is sent, the no-internet layout is shown and a scroll
                // load ends.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                // Clears the loading flag so the user can try again. A scroll load also gets its
                // page counter stepped back.
                endFailedLoad(isFirstTimeLoad);
            }
        }

        // Loads the next page once the scroll view reaches its bottom
        private void endFailedLoad(Boolean isFirstTimeLoad) {
            // Ends a load that did not succeed: it clears the busy flag and hides the bottom
            // progress bar. For scroll loads it also undoes the increment, so the same page is
            // asked for next time. For example, page 3 fails, pageNumber goes back to 2, and the
            // next scroll asks for 3 again.
            isDataLoading = false;
            binding.progressBar.setVisibility(View.GONE);
            if (!isFirstTimeLoad) {
                pageNumber--;
            }
        }

        /**
         * Builds the listener that requests the next page. It acts only when the view is scrolled
         * down, can scroll no further, more pages may exist, and no load is running.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // A positive direction asks whether more content lies below, so false means
                    // the bottom is reached. scrollY > 0 keeps an unscrolled view from firing.
                    if (scrollY > 0 && !nestedScrollView.canScrollVertically(130) && canLoadMore && !isDataLoading) {
                        // The flag is set before the request so further scroll events at the
                        // bottom are ignored until a callback or endFailedLoad clears it.
                        isDataLoading = true;
                        binding.progressBar.setVisibility(View.VISIBLE);
                        // The field is advanced first and then passed in, so endFailedLoad can
                        // step it back if this load fails.
                        pageNumber++;
                        loadCategoryPosts(pageNumber, false);
                    }
                }
            };
        }
    }

    /**
     * Shows the built-in questions as groups of an expandable list, each with its answer as the
     * one child. Buttons expand or collapse all groups and shuffle the question order.
     */
    public static class QAFragment extends Fragment {
        private FragmentQaExpandListBinding binding;
        /**
         * The list and adapter are kept in fields because the expand button's listener and
         * shuffle() use them after onCreateView returns.
         */
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Holds the questions in display order; shuffle() reorders this list.
         */
        List<String> listDataHeader;
        /**
         * Maps each question text to a one-item list holding its answer. Because answers are
         * looked up by text, they stay with their question after a shuffle.
         */
        HashMap<String, List<String>> listDataChild;

        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The binding supplies the buttons and the expandable list by their ids.
            binding =  FragmentQaExpandListBinding.inflate(inflater, container, false);
            // Root layout of the binding
            LinearLayout linearLayout  = binding.getRoot();

            // Expand button
            Button expandAllButton = binding.expandAllButton;

            // Shuffle button
            Button shuffle = binding.shuffle;

            // Must run before the adapter is created, because the adapter is given listDataHeader
            // and listDataChild, which this call builds.
            prepareListData();



            // What to do when shuffle button is clicked
            shuffle.setOnClickListener(new View.OnClickListener() {
                // Shuffle only reorders the question list and refreshes the adapter; expansion
                // state is not reset here.
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });

            // Get the listview
            expandableListView = binding.expandableListView;

            // Create the adapter by passing your ArrayList data
            expandableQAListAdapter = new ExpandableQAListAdapter(
                    getContext(), listDataHeader, listDataChild);

            // Attach the adapter to the list
            expandableListView.setAdapter(expandableQAListAdapter);
            // Toggles by looking at the first group alone: if group 0 is open, every group is
            // collapsed, otherwise every group is expanded. The button text then shows the
            // opposite action.
            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {

                    // Get the number of header
                    int count = expandableQAListAdapter.getGroupCount();

                    // Check the list is expanded or collapsed
                    if (expandableListView.isGroupExpanded(0)) {

                        // Collapses groups 0 to count - 1, so all thirty questions close even if
                        // only some were open.
                        for (int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            expandAllButton.setText("Expand All");
                        }

                    } else {

                        // Expands every group so each question shows its answer.
                        for (int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All");
                        }
                    }
                    // Notify the adapter
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            return binding.getRoot();
        }

        /**
         * Drops the binding reference once the fragment's views are destroyed; a new one is made
         * in the next onCreateView.
         */
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }

        // To shuffle data
        private void shuffle() {
            // Only the headers move. Answers are looked up by question text, so each answer stays
            // with its question.
            Collections.shuffle(listDataHeader);
            // Notify the adapter
            expandableQAListAdapter.notifyDataSetChanged();
        }

        // Create the questions and Answers
        private void prepareListData() {
            // Create lists
            listDataHeader = new ArrayList<>();
            // Recreated on every call, so calling this again rebuilds the data instead of adding
            // duplicates.
            listDataChild = new HashMap<>();
            // Each question lines up by index with the answer at the same index in the answers
            // array.
            String questions[] = {
                    "What is the integrated use of space?",
                    "How is space used in urban planning?",
                    "What are the benefits of integrated space use in cities?",
                    "What is mixed-use development in urban areas?",
                    "How does integrated space use contribute to sustainability?",
                    "What is the role of smart cities in space management?",
                    "How does green space integrate with urban development?",
                    "What is the concept of vertical space utilization?",
                    "How is public space integrated into urban environments?",
                    "What are examples of shared space in cities?",
                    "What is the role of transportation in integrated space use?",
                    "How is space used in megacities?",
                    "What is the role of zoning in space management?",
                    "What is adaptive reuse of space in architecture?",
                    "How does integrated space use impact urban density?",
                    "What is the role of urban agriculture in integrated space use?",
                    "How is technology used to optimize space in cities?",
                    "What is multi-functional space in architecture?",
                    "How is vertical farming an example of integrated space use?",
                    "What is space optimization in commercial buildings?",
                    "How does space influence urban mobility?",
                    "What are space-saving design techniques?",
                    "How does space impact energy efficiency in buildings?",
                    "What is the role of parks and recreational areas in integrated space use?",
                    "What is the concept of co-housing in space utilization?",
                    "How are smart grids related to the integrated use of space?",
                    "How is waste management integrated into urban space?",
                    "What are examples of efficient space use in industrial zones?",
                    "What is transit-oriented development (TOD)?",
                    "What role does cultural space play in urban areas?"
            };

            // There are thirty entries, one per question and in the same order, so the loop below
            // pairs them by index.
            String answers[] = {
                    "The integrated use of space refers to the strategic and efficient utilization of available land or urban areas to support diverse activities, services, and infrastructure harmoniously.",
                    "Space in urban planning is used to allocate land for various purposes such as residential, commercial, industrial, recreational, and transportation infrastructure.",
                    "Integrated space use in cities promotes sustainability, reduces travel time, increases land efficiency, and fosters vibrant, diverse communities.",
                    "Mixed-use development combines residential, commercial, and recreational spaces within a single area or building, enhancing space efficiency and convenience.",
                    "Integrated space use supports sustainability by reducing the need for excessive land consumption, encouraging walkable areas, and optimizing resources.",
                    "Smart cities leverage technology to efficiently manage resources like water, energy, and transportation, integrating space for maximum efficiency.",
                    "Green space is integrated with urban development by creating parks, rooftop gardens, and green belts, promoting ecological balance and improved quality of life.",
                    "Vertical space utilization involves building upwards to make efficient use of land, common in high-rise residential and commercial buildings.",
                    "Public space is integrated into urban areas through the creation of plazas, parks, and walkways that are accessible to everyone.",
                    "Shared space examples in cities include community centers, co-working spaces, and pedestrian zones that serve multiple functions for the public.",
                    "Transportation infrastructure, like roads, bike lanes, and transit systems, is a key part of integrating space to ensure efficient urban mobility.",
                    "In megacities, space is used intensively through vertical construction, multi-use developments, and innovative zoning practices.",
                    "Zoning regulations determine how land is used in urban areas, influencing the distribution of residential, commercial, and industrial spaces.",
                    "Adaptive reuse involves repurposing old or underused buildings and spaces for new functions, reducing the need for new construction.",
                    "Integrated space use can lead to higher urban density, which supports efficient public transportation and reduces urban sprawl.",
                    "Urban agriculture utilizes vacant lots, rooftops, and vertical spaces for food production, contributing to food security and efficient space use.",
                    "Technology helps optimize space use in cities through smart planning tools, sensors for traffic and energy management, and data analytics for resource distribution.",
                    "Multi-functional spaces serve more than one purpose, such as buildings with offices, residences, and recreational areas in the same structure.",
                    "Vertical farming is an example of integrated space use, utilizing multi-level structures to grow crops in urban environments, conserving land.",
                    "Space optimization in commercial buildings involves strategies like open floor plans, flexible workspaces, and multi-functional areas.",
                    "Space influences urban mobility by determining the layout of streets, sidewalks, and public transportation routes, affecting how people move through the city.",
                    "Space-saving design techniques include foldable furniture, modular rooms, and compact layouts that make efficient use of available space.",
                    "Efficient use of space in building design can significantly impact energy efficiency by reducing heating and cooling needs and optimizing natural light.",
                    "Parks and recreational areas provide social, ecological, and health benefits while promoting community engagement and balancing urban density.",
                    "Co-housing communities share common spaces like kitchens, gardens, and recreational areas while maintaining private living spaces, optimizing land use.",
                    "Smart grids are linked to integrated space use by efficiently distributing energy and reducing the need for large, centralized energy infrastructure.",
                    "Waste management systems are integrated into urban space through recycling centers, waste collection routes, and waste-to-energy plants.",
                    "Efficient space use in industrial zones involves clustering similar industries, using multi-level facilities, and minimizing land waste.",
                    "Transit-oriented development (TOD) focuses on creating dense, walkable neighborhoods centered around public transportation hubs.",
                    "Cultural spaces like theaters, museums, and galleries enrich urban life and are often integrated into public and mixed-use developments."
            };
            // Add data into the lists
            for (int i = 0; i < 30; i++) {
                // Thirty is the number of entries in both arrays. For example, i = 0 adds "What is
                // the integrated use of space?" as the first header and maps it to the first
                // answer.
                listDataHeader
                        .add(questions[i]);
                List<String> answer = new ArrayList<>();
                answer.add(answers[i]);
                // Questions are keyed by their full text, so each distinct question gets its own
                // one-answer list.
                listDataChild.put(questions[i], answer);
            }
        }
    }
}
