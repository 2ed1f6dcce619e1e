/*
 * Builds the estimation and quantity surveying subject screen as a tabbed pager of fragments
 * defined in this file. The activity gives a ViewPager two pages: a Concepts list whose five
 * topics open bundled HTML pages in DetailActivity, and a Q & A list that expands questions into
 * their answers, with buttons to expand or collapse all of them and to shuffle their order. The
 * tab icons are tinted white when selected and grey otherwise. The file also holds a fragment that
 * loads one category's posts from the site's REST API page by page, asking for the next page when
 * its scroll view reaches the bottom, with swipe-to-refresh going back to page one.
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
 * Host activity: the tab layout and pager come from activity_tabs_text_icon, and the pager's
 * adapter is built before the tabs are tied to it.
 */
public class EstimationQuantitySurveyingActivity extends BaseActivity {

    /**
     * View references found once in initComponent and kept for the activity's lifetime.
     */
    private TabLayout tab_layout;
    private ViewPager view_pager;
    private SectionsPagerAdapter viewPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_text_icon);
        // Must run after setContentView, since initComponent looks up its views in the layout that
        // call sets.
        initComponent();
    }


    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        // The adapter has to be set before setupWithViewPager, because the tabs are created from
        // the adapter's pages and titles; getTabAt(0) and getTabAt(1) below return a tab only
        // because two pages were added.
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);
        // Tab 0 is the Concepts page and tab 1 the Q & A page, following the order of addFragment
        // in setupViewPager.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // The selected first tab starts white, the other grey. From then on, the listener turns the
        // selected tab's icon white and the deselected one grey again.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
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

            // Reselecting the current tab changes nothing; its icon already carries the white tint
            // from onTabSelected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The order of addFragment calls fixes each page's position and so its tab: Concepts at 0, Q &
     * A at 1. Adding or reordering pages means changing the icon calls in initComponent to match.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(),"Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(),"Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Pager adapter over two parallel lists, fragments and their titles; addFragment appends to
     * both, so one position indexes the same page in each.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the very instance that was added; the pager asks for it only when it has no
            // fragment yet for that position.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Must be called before the adapter is handed to the pager, since getCount is read from
         * the list size at that point.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab layout uses this as each tab's text, next to the icon set in initComponent.
            return mFragmentTitleList.get(position);
        }
    }

    //Fragment Online
    public static class OnlinePostsFragment extends Fragment {
        /**
         * Fragment that pages through one category's posts, ten per request as
         * ApiRequests.buildCategoryPosts asks.
         */
        private FragmentCategoryPostLayoutBinding binding;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        private List<PostModel> postList;
        /**
         * The category whose posts are requested; it is fixed for this fragment and never changed.
         */
        private int categoryId = 20;
        /**
         * The last page asked for; it starts at 1, goes up with each scroll-triggered load and
         * steps back when that load fails.
         */
        private int pageNumber = 1;
        private Enum layoutType;
        /**
         * True from the moment a scroll starts a page load until it ends, so further scroll events
         * cannot start a second load for the same page.
         */
        private Boolean isDataLoading = false;
        /**
         * Set true when a page comes back with posts and false when one comes back empty or with a
         * 400 answer; the scroll listener loads more only while it is true.
         */
        private Boolean canLoadMore = false;

        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            // The first page is requested before postList and the adapter exist. That works
            // because ApiClient delivers answers by posting them to the main thread, so onResponse
            // runs after onCreateView has returned, and the offline branch touches only views of
            // binding.
            loadCategoryPosts(1, true);
            initListener();
            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // With nested scrolling off, the outer NestedScrollView carries the scrolling, and its
            // listener is what triggers the next page load.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {

                    // Only a click on the row's parent_view opens the post; clicks reported for
                    // other views in the row are ignored.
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

        private void initListener() {
            binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    refreshData();
                }
            });
        }

        /**
         * A refresh starts again from page one; since isFirstTimeLoad is true, a non-empty answer
         * replaces the list instead of being appended. The swipe spinner is dismissed right away,
         * not when the answer arrives.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing())
                binding.swipeRefresh.setRefreshing(false);
        }


        /**
         * The pageNumber parameter hides the field of the same name: the request uses the value
         * passed in, while resetPageLoad compares it with the field.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {

            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // Only a first-page load hides the list and shows the shimmer; later pages keep
                // the list on screen and show the progress bar set by the scroll listener.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                HashMap<String, String> map = ApiRequests.buildCategoryPosts(categoryId, pageNumber);

                ApiClient.getInstance().getApiInterface().getPosts(map).enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;

                        if (response.isSuccessful()) {

                            if (response.body() != null) {

                                if (response.body().size() > 0) {
                                    canLoadMore = true;
                                    // Clearing happens only when the answer holds posts, so a
                                    // refresh that comes back empty leaves the earlier list shown
                                    // through the else branch below.
                                    if (isFirstTimeLoad)
                                        postList.clear();
                                    postList.addAll(response.body());
                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
                                    // An empty page with nothing listed yet shows the no-data
                                    // view; an empty page after earlier pages only means the end
                                    // was reached, so the list stays.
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

                                // The loading flag and progress bar are reset here, and by
                                // resetPageLoad when the request fails. That lets a scroll open
                                // the next page load.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);

                            }
                        } else {
                            // A 400 answer ends paging the way an empty page does, with no warning
                            // and without stepping the page number back.
                            if (response.code() == 400) {
                                isDataLoading = false;
                                canLoadMore = false;
                                binding.progressBar.setVisibility(View.GONE);
                            } else {
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                                resetPageLoad(pageNumber, isFirstTimeLoad);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        // The same check as in onResponse: a failure that arrives after the screen
                        // was left is dropped.
                        if (getActivity() == null) return;
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                        resetPageLoad(pageNumber, isFirstTimeLoad);
                    }
                });
            } else {
                // Without a connection no request is made and the page load state is reset.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                resetPageLoad(pageNumber, isFirstTimeLoad);
            }

        }


        /**
         * Steps the page field back only for a failed scroll load whose page still matches. For
         * example, at page 3 a scroll raises the field to 4; if page 4 fails, 4 equals 4 and the
         * field returns to 3. If a refresh has already set it to 1, 1 does not equal 4 and it is
         * left alone.
         */
        private void resetPageLoad(int requestedPage, Boolean isFirstTimeLoad) {
            isDataLoading = false;
            binding.progressBar.setVisibility(View.GONE);
            if (!isFirstTimeLoad && pageNumber == requestedPage)
                pageNumber--;
        }

        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {

            NestedScrollView.OnScrollChangeListener onScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // Events at the very top, scrollY 0, are ignored, so only scrolling down the
                    // list can start a load.
                    if (scrollY > 0) {
                        // Loads the next page when the scroll view can go no further down, the
                        // last answer had posts, and no load is already running.
                        if (!v.canScrollVertically(130) && canLoadMore && !isDataLoading) {
                            // The flag is set before the request goes out, so the scroll events
                            // that keep arriving while it runs do not send it again.
                            isDataLoading = true;
                            binding.progressBar.setVisibility(View.VISIBLE);
                            pageNumber++;
                            loadCategoryPosts(pageNumber, false);
                        }

                    }

                }
            };

            return onScrollChangeListener;
        }

    }
    //Fragment Offline
    public static class OfflinePostsFragment extends Fragment {

        private ArrayList<String> stringArrayList;
        private String selected;
        private ListViewAdapter adapter;
        private ListView listView;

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
            // The titles must be filled in before the adapter is built, since the adapter is
            // created over this list.
            setData();
            adapter = new ListViewAdapter
                    (getActivity(), R.layout.item_listview, stringArrayList);

            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    // The tapped title is matched against the same strings that setData adds, and
                    // each maps to estimation/N.htm with N its 1-based position; for example,
                    // "Rate Analysis" at position 3 opens 4.htm. Renaming a title in setData
                    // without changing its branch here makes a tap on it do nothing.
                    selected = listView.getItemAtPosition(position).toString();

                    if (selected.equals("Introduction to Estimation")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/estimation/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Types of Estimates")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/estimation/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Methods of Estimation")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/estimation/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Rate Analysis")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/estimation/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Bill of Quantities")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/estimation/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                }
            });
            return view;
        }


        /**
         * The order here fixes each topic's list position and so which branch in onItemClick
         * matches it.
         */
        private void setData() {

            stringArrayList = new ArrayList<String>();
            stringArrayList.add("Introduction to Estimation");
            stringArrayList.add("Types of Estimates");
            stringArrayList.add("Methods of Estimation");
            stringArrayList.add("Rate Analysis");
            stringArrayList.add("Bill of Quantities");

        }

    }
    /**
     * Question and answer list: each question is a group with its answer as the single child, and
     * buttons expand or collapse all groups or shuffle the questions.
     */
    public static class QAFragment extends Fragment {
        ExpandableQAListAdapter expandableQAListAdapter;
        ExpandableListView expandableListView;
        List<String> listDataHeader;
        HashMap<String, List<String>> listDataChild;
        private FragmentQaExpandListBinding binding;

        public static QAFragment  newInstance() {
            QAFragment fragment = new QAFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View view = binding.getRoot();

            final Button expandAllButton = binding.expandAllButton;
            final Button shuffle = binding.shuffle;

            // preparing list data
            prepareListData();

            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });
            // get the listview
            expandableListView = binding.expandableListView;
            // setting list adapter
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);

            expandAllButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The group count comes from the adapter, so the loops cover every question,
                    // eight with the data from prepareListData.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();

                    // Group 0's state stands for the whole list: if it is expanded, a tap
                    // collapses every group, otherwise it expands every group. A user who
                    // collapsed only the first group by hand therefore gets every group expanded,
                    // and the button text flips to match.
                    if (expandableListView.isGroupExpanded(0)) {
                        // Collapse All
                        for (int i = 0; i < count; i++)
                            expandableListView.collapseGroup(i);
                        expandAllButton.setText("Expand All");
                    } else {
                        // Expand All
                        for (int i = 0; i < count; i++)
                            expandableListView.expandGroup(i);
                        expandAllButton.setText("Collapse All");
                    }
                    expandableQAListAdapter.notifyDataSetChanged();

                }
            });

            return view;
        }
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // The binding's views belong to the destroyed view, so the reference is dropped;
            // onCreateView makes a new binding if the page is shown again.
            binding = null;
        }

        /**
         * Only the question order is shuffled; the answers are looked up in listDataChild by
         * question text, so each answer still follows its question after the reorder.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }
        private void prepareListData() {
            listDataHeader = new ArrayList();
            listDataChild = new HashMap();

            String[] questions = new String[] {
                    "What is an estimate?",
                    "Why is an estimate prepared?",
                    "What is a preliminary estimate?",
                    "What is a detailed estimate?",
                    "What is rate analysis?",
                    "What is a bill of quantities?",
                    "What is the long wall and short wall method?",
                    "What is a contingency allowance?"
            };

            String[] answers = new String[] {
                    "An estimate is a calculation of the probable cost of a work before it is carried out, from its quantities and current rates.",
                    "It tells the owner what the work will cost, allows funds to be arranged, and is the basis for inviting tenders.",
                    "An approximate estimate made at the planning stage from the cost of similar works, for example per square metre of plinth area.",
                    "An estimate worked out item by item from the drawings, with the quantity of each item multiplied by its rate.",
                    "Working out the cost of one unit of an item of work from the materials, labour, plant, overheads and profit that it takes.",
                    "A list of the items of a work with their descriptions, units and quantities, which tenderers price to give their bid.",
                    "A way of taking out quantities of walls in which long walls are measured out to out and short walls in to in.",
                    "A small percentage, often 3 to 5 percent, added to an estimate to cover unforeseen items of work."
            };


            // Questions and answers are paired by index, so both arrays must stay in the same
            // order. Each answer is wrapped in a one-item list because every group shows a single
            // child.
            for (int i = 0; i < questions.length; i++) {
                listDataHeader.add(questions[i]);
                List<String> answerList = new ArrayList();
                answerList.add(answers[i]);
                // Answers are keyed by the question text, so two identical questions would share
                // one entry and the later answer would replace the earlier one.
                listDataChild.put(questions[i], answerList);
            }
        }
    }

}
