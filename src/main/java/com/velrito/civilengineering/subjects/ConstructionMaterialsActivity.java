/*
 * Shows construction-materials study content on a swipeable two-page tab screen. onCreate inflates
 * the layout, fills a pager adapter with a topic-list fragment and a question-and-answer fragment,
 * then binds the TabLayout to the ViewPager. Each tab gets an icon that is tinted by whether it is
 * selected. The topic list matches the tapped title against fixed strings to pick a page URL for
 * DetailActivity. The Q&A page maps each question header to a one-answer list and can shuffle the
 * questions or expand them all. A further fragment loads category posts from a web API, appending
 * one page each time its scroll view reaches the bottom.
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
 * The page fragments are static nested classes with public no-argument constructors, so they hold
 * no hidden reference to an instance of this activity and the FragmentManager can recreate them by
 * itself.
 */
public class ConstructionMaterialsActivity extends BaseActivity {

    /**
     * Assigned in initComponent and kept as fields; the adapter is the only source of the page
     * count and the tab titles.
     */
    private ViewPager view_pager;
    private TabLayout tab_layout;
    private SectionsPagerAdapter viewPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain view_pager and tab_layout, which initComponent looks up next;
        // calling initComponent before setContentView would make both lookups return null.
        setContentView(R.layout.activity_tabs_text_icon);

        // Runs after super.onCreate and setContentView, since it needs the inflated views and the
        // activity's fragment manager.
        initComponent();
    }


    private void initComponent() {

        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        // The adapter has to be attached before setupWithViewPager, because the TabLayout builds
        // its tabs from the pager adapter's count and page titles at that moment; with no adapter
        // there would be no tabs and getTabAt(0) would return null.
        setupViewPager(view_pager);

        tab_layout.setupWithViewPager(view_pager);
        // getTabAt(0) and getTabAt(1) rely on the two pages added in setupViewPager, in that
        // order, so Concepts gets the book icon and Q & A gets the answer icon.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

// the first tab starts selected with a white icon; the others start grey
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // SRC_IN keeps only the icon's own shape and fills it with the filter colour, so the
        // drawable is recoloured without changing its outline.
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        // Keeps the starting tint rule in step with later tab changes: the newly selected tab
        // turns white and the tab being left turns grey, so only the current tab's icon is white.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getIcon() is non-null for both tabs because each one was given an icon right
                // after setupWithViewPager.
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Reselecting the current tab needs no change, since its icon is already white from
            // onTabSelected or from the initial tint.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The titles given here become the tab labels through getPageTitle, and the order of the two
     * addFragment calls fixes both the page position and the tab index.
     */
    private void setupViewPager(ViewPager viewPager) {
        // getSupportFragmentManager is the activity's own manager, so the page fragments are
        // children of the activity rather than of another fragment.
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        // setAdapter comes last, so the adapter already reports two pages when the pager first
        // asks for them.
        viewPager.setAdapter(viewPagerAdapter);
    }


    /**
     * Keeps fragments and titles in two parallel lists: index i in one list belongs with index i
     * in the other, and the count, pages and titles are all read by position.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * The fragment instances are created up front and handed out by getItem; the
         * FragmentPagerAdapter base keeps the fragments it has added in the FragmentManager and
         * calls getItem only for a position it has not added yet.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        /**
         * position ranges from 0 to getCount() - 1; a value outside that range would throw
         * IndexOutOfBoundsException from the list.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        /**
         * Equals the number of addFragment calls, two here; adding a page after setAdapter would
         * also need notifyDataSetChanged, because ViewPager checks that the count has not changed
         * without notice.
         */
        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists in one step, so they always hold the same number of entries and
         * each title stays aligned with its page.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * Read by TabLayout.setupWithViewPager to label each tab; for position 1 it returns "Q &
         * A".
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Loads the posts of one category from a web API and shows them in a RecyclerView inside a
     * NestedScrollView. onCreateView requests page 1; after that, the scroll listener asks for the
     * next page and swipe-to-refresh reloads page 1, all through loadCategoryPosts.
     */
    public static class OnlinePostsFragment extends Fragment {

        /**
         * Set once in onCreateView and used from the network callbacks to switch the shimmer,
         * empty, no-internet, progress and list views.
         */
        private FragmentCategoryPostLayoutBinding binding;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        /**
         * The list handed to the adapter. Replies clear it on a first load and append to it
         * otherwise, then notify the adapter; the click listener indexes it by adapter position.
         */
        private List<PostModel> postList;
        /**
         * Fixed category id sent with every request through ApiRequests.buildCategoryPosts.
         */
        private int categoryId = 10;
        /**
         * Last page requested. It starts at 1, goes up by one on each scroll load and is reset to
         * 1 by refresh. It drops back by one when a scroll load fails or finds no network, so the
         * next scroll repeats the same page.
         */
        private int pageNumber = 1;
        private Enum layoutType;
        /**
         * canLoadMore becomes true only after a non-empty page arrives. It becomes false after an
         * empty page or a 400 reply. isDataLoading is set by the scroll listener and cleared on a
         * successful response that has a body, or on an error status or a failed request.
         */
        private Boolean canLoadMore = false;
        private Boolean isDataLoading = false;


        /**
         * A public no-argument constructor is required so the FragmentManager can recreate the
         * fragment after a configuration change or process death.
         */
        public OnlinePostsFragment() {
        }

        /**
         * Attaches an empty arguments Bundle; arguments set this way are saved and restored with
         * the fragment, unlike constructor parameters.
         */
        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The binding is inflated first because loadCategoryPosts, called next, changes the
            // visibility of binding views before it returns.
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            // Starts the page-1 request with isFirstTimeLoad true, so a non-empty reply replaces
            // the list. When a connection is available it also hides the list and the empty layout
            // and shows the linear shimmer until the reply arrives.
            loadCategoryPosts(1, true);
            // Registers swipe-to-refresh; each pull calls refreshData, which resets paging and
            // reloads page 1.
            initListener();

            // postList is created here, after the request has been sent, and this same instance is
            // passed to the adapter, which the reply handlers notify after each change.
            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // Nested scrolling is turned off so the RecyclerView leaves scrolling to the
            // surrounding NestedScrollView, whose scroll events trigger the loading of later
            // pages.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);
            // Clicks report the adapter position and the clicked view; only a click on parent_view
            // opens a post, and a click on any other view id is ignored.
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {
                    if (view.getId() == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        // PostDetailActivity receives the post id and its rendered title as the
                        // extras post_id and page_title. position indexes postList, so it must
                        // match the adapter's current data.
                        bundle.putInt("post_id", postList.get(position).getId());
                        bundle.putString("page_title", postList.get(position).getTitle().getRendered());
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));

                    }
                }
            });

            // Paging is driven by the outer NestedScrollView rather than the RecyclerView, since
            // with nested scrolling off the NestedScrollView's position is the one that reaches
            // the bottom.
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
         * Reloads page 1 in replace mode, so a non-empty reply discards the old posts and the new
         * first page sets canLoadMore again.
         */
        private void refreshData() {
            // Reset before the request so that later scroll loads continue from page 2 rather than
            // from the old page count. For example, after pages 1 to 4 have been read the field is
            // 4; refresh sets it to 1 and the next bottom-scroll asks for page 2.
            pageNumber = 1;
            loadCategoryPosts(1, true);

            // The swipe spinner is stopped right after the request is sent, not when it completes;
            // while the request is pending, the page-1 branch of loadCategoryPosts shows the
            // shimmer instead.
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }


        /**
         * The pageNumber parameter shadows the field, so callers pass the field in explicitly.
         * With isFirstTimeLoad true the response replaces the list; with false it is appended.
         * With no network, no request is made, noInternetLayout is shown and a scroll load ends.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            // With a connection, noInternetLayout is hidden first, so a screen that showed it
            // earlier clears it as soon as any later load is sent.
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // Only page 1 swaps the list for the shimmer; later pages keep the list on screen
                // and rely on the footer progressBar that the scroll listener made visible.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                // The request parameters come from the category id and from the page number passed
                // into this call, not from the field; the scroll listener passes the field after
                // incrementing it.
                HashMap<String, String> params = ApiRequests.buildCategoryPosts(categoryId, pageNumber);

                // enqueue runs the Retrofit call asynchronously, so this method returns before any
                // reply and every view update for the reply happens in the callbacks.
                Call<List<PostModel>> callback = ApiClient.getInstance().getApiInterface().getPosts(params);
                callback.enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        // isSuccessful covers 2xx status codes; within it, only a non-null body is
                        // handled.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A non-empty page means more may follow, so canLoadMore is raised
                                // and the scroll listener may request the next page once the user
                                // reaches the bottom.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;
                                    // On a first load (start-up or refresh) the old posts are
                                    // cleared before the new ones are added, so a refresh does not
                                    // duplicate them, while scroll loads append. For example, with
                                    // 10 posts shown, a refresh returning 10 leaves 10, and a
                                    // scroll page of 10 makes 20.
                                    if (isFirstTimeLoad) {
                                        postList.clear();
                                    }
                                    postList.addAll(response.body());
                                    // notifyDataSetChanged redraws every row, because a full
                                    // replace and an append both go through this path.
                                    linearPostListAdapter.notifyDataSetChanged();

                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    // Both shimmer variants are hidden whenever posts appear,
                                    // whichever one was showing.
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
                                    // An empty page while no posts are held means the category has
                                    // none, so the empty-state view is shown. An empty page while
                                    // posts are held only marks the end, and the list stays
                                    // visible.
                                    if (postList.size() == 0) {
                                        // removeAllViews before addView keeps at most one
                                        // empty-state view in the container when several empty
                                        // replies arrive, for example after repeated refreshes.
                                        binding.emptyListLayout.removeAllViews();
                                        // getActivity() is non-null here because of the check at
                                        // the top of onResponse; the empty-state view is built
                                        // from it and the no_data string.
                                        binding.emptyListLayout.addView(setEmptyLayout(getActivity(), getString(R.string.no_data)));
                                        binding.emptyListLayout.setVisibility(View.VISIBLE);
                                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.postRecycler.setVisibility(View.GONE);
                                    } else {
                                        binding.postRecycler.setVisibility(View.VISIBLE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                    }
                                    // Any empty page, first or later, stops further scroll loads
                                    // until a refresh brings a non-empty page 1.
                                    canLoadMore = false;
                                }
                                // Clears the flag set by the scroll listener so the next
                                // bottom-scroll can start a request, and hides the footer progress
                                // bar that the listener showed.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else if (response.code() == 400) {
                            // A 400 reply stops paging like an empty page, but it shows no warning
                            // and leaves the page number at the requested value.
                            isDataLoading = false;

                            canLoadMore = false;
                            binding.progressBar.setVisibility(View.GONE);

                        } else {
                            // Any other non-2xx code hides the shimmers and the footer progress
                            // bar, clears the loading flag and shows the failure warning.
                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.postRecycler.setVisibility(View.VISIBLE);
                            isDataLoading = false;
                            binding.progressBar.setVisibility(View.GONE);
                            // For a scroll load, the field is stepped back so the same page is
                            // requested again on the next bottom-scroll. For example, the field
                            // goes from 3 to 4 before the request, a 500 reply returns it to 3,
                            // and the next scroll asks for 4 again. The qualified name is needed
                            // because a bare pageNumber here is the captured parameter, which is
                            // effectively final.
                            if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                            // getContext() is non-null here, because the getActivity() check at
                            // the top of onResponse shows the fragment is still attached.
                            AppHelper.failedWarning(getContext(), binding.getRoot());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        // The same detached check as in onResponse; without it, the view updates
                        // below would run for a fragment whose activity is already gone.
                        if (getActivity() == null) return;
                        // On a transport failure, both shimmers and the footer progress bar are
                        // hidden, the loading flag is cleared and the warning is shown. Posts
                        // already loaded stay in the list.
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                        isDataLoading = false;
                        binding.progressBar.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        // The same step back as for an error status, so a scroll load that failed
                        // in transit retries the same page number on the next bottom-scroll.
                        if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;

                    }
                });
            } else {
                // Without a connection, no request is made and the current list and shimmer are
                // left as they are; a scroll load ends.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                // Clearing the flag lets the scroll listener try again on the next scroll, and the
                // footer progress bar that the listener started is hidden.
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                // this.pageNumber is the field, while the bare name is the parameter; stepping the
                // field back undoes the scroll listener's increment, since no request was made for
                // that page.
                if (!isFirstTimeLoad) this.pageNumber--;
            }
        }


        /**
         * Builds the paging listener once in onCreateView; it reads the fragment's flags on every
         * scroll event rather than copying them.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Four conditions must all hold. scrollY > 0 skips events at the very top. A
                    // false canScrollVertically with a positive direction means no content is left
                    // below. canLoadMore needs an earlier non-empty page, and !isDataLoading
                    // blocks a second request while one is pending. For example, with page 1 shown
                    // and canLoadMore true, reaching the bottom passes once; further events there
                    // fail until the reply clears isDataLoading.
                    if (scrollY > 0 && !v.canScrollVertically(130) && canLoadMore && !isDataLoading) {
                        // Set before the request starts, because scroll events keep arriving while
                        // the bottom is held, and each one would otherwise send another request
                        // for the next page.
                        isDataLoading = true;
                        binding.progressBar.setVisibility(View.VISIBLE);

                            // The field is advanced first and then passed in, so the request and
                            // the field agree on the page. isFirstTimeLoad false makes the reply
                            // append and makes a failure step the field back.
                            pageNumber++;

                            loadCategoryPosts(pageNumber, false);

                    }
                }
            };
        }

    }

    /**
     * Shows a fixed list of topic titles and opens DetailActivity for the tapped one; navigation
     * depends on the title text, which is matched against the same literals that fill the list.
     */
    public static class OfflinePostsFragment extends Fragment {


        /**
         * Filled by setData before the adapter is created; its order decides each row's position,
         * which is sent as the id extra.
         */
        private ArrayList<String> stringArrayList;
        private ListViewAdapter adapter;
        /**
         * Text of the most recently tapped row, overwritten on each click.
         */
        private String selected;
        private ListView listView;

        public OfflinePostsFragment() {
        }

        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // fragment_gifts must contain a ListView with the id list_item, which is looked up
            // next.
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);

            listView = view.findViewById(R.id.list_item);
            // Function to set data in arraylist
            setData();
            // stringArrayList is null until setData has run, so setData must come before the
            // adapter is constructed from it.
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);
            // The handler runs one independent if per title. Because the titles are distinct, at
            // most one branch matches, and a row whose text matches no branch does nothing when
            // tapped.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    // select from listview assign to selected string
                    selected = listView.getItemAtPosition(position).toString();
                    // equals compares the full text exactly, including case and punctuation, so
                    // changing a title in setData without changing it here (or the reverse) makes
                    // that row do nothing when tapped.
                    if (selected.equals("Concrete")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        // Every branch sends the same three extras: id is the row position, url is
                        // the page to show and value is the adapter's item at that position.
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/27.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Properties Of Concrete")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/28.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Tests On Concrete")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/29.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Reinforced Cement Concrete (R.C.C.)")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/30.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Reinforced Brick Concrete (R.B.C)")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/31.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Fibre-Reinforced Concrete (F.R.C)")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/32.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Cellular Concrete")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/33.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Ferro-Cement")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/34.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Ferrous Metals")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/35.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Aluminium")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/36.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Copper")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/37.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Glass")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/38.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Types of Glass")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/39.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Plastics")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/40.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Uses of Plastics")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/41.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Bitumen")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/42.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Asbestos")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/43.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Solid And Hollow Concrete Blocks")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/48.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Roofing And Flooring Tiles")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/49.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Material-Testing")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/159.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Testing Of Concrete Blocks")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/160.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Simple Testing Of Admixtures And Surface Coating For Permeability To Water")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/161.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Setting Up Small Testing Laboratory At Field")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/162.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Various Lab Tests")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil1/163.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Causes of Rust and Protection through Galvanization")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil2/3.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Green Rooftops for Energy Efficiency")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil2/4.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("All You Need To Know About Concrete Expansion Joints")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil2/35.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Engineered and Natural Floor Coverings")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil2/36.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Environmentally Safe Blasting & Cleaning")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil2/37.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Preventing Carpenter Bee Structural Damage")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil2/38.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Basics Of Construction Engineering")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil2/39.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Fundamentals Of Finite Element Analysis")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil2/51.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Household Seismic Safety")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil2/52.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("The Modular or Ecological Brick")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil2/56.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Why it's Important to Apply Primer Before Painting")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil2/77.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Using Glass as a Building Material")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil2/79.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Down And Dirty With Sand, Rock, And Gravel Quarries")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil2/82.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("What are Reactive Roofs?")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil2/105.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Hydraulic Cement")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil2/122.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("6 Properties Of Concrete Used By Designers")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        // This branch and most of those below pass a remote https address instead
                        // of a bundled asset path.
                        i.putExtra("url","https://publisher.example/app/civil_engineering/advanced_concepts/4.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Properties Of Aggregates For Concrete")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","https://publisher.example/app/civil_engineering/advanced_concepts/7.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("Fire Resisting Properties Of Common Building Materials")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","https://publisher.example/app/civil_engineering/advanced_concepts/8.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("5 Factors Causing Disintegration Of Concrete")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","https://publisher.example/app/civil_engineering/advanced_concepts/9.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("4 Primary Cement Compounds & Their Roles")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","https://publisher.example/app/civil_engineering/advanced_concepts/12.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("6 Important Engineering Properties Of Mortar")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","https://publisher.example/app/civil_engineering/advanced_concepts/14.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    // The title uses Unicode escapes for an en dash and a right single quotation
                    // mark; the entry in setData uses the same escapes, so a plain hyphen or
                    // apostrophe would not match.
                    if (selected.equals("Pig Iron, Cast Iron & Wrought Iron \u2013 What\u2019s The Difference?")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","https://publisher.example/app/civil_engineering/advanced_concepts/16.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("8 Common Types Of Plastics Used In Building Construction")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","https://publisher.example/app/civil_engineering/advanced_concepts/21.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("PPC Or Portland Pozzolana Cement")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","https://publisher.example/app/civil_engineering/advanced_concepts/26.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    // This branch points back to a bundled asset page; its place among the
                    // branches has no effect, since only the branch whose title matches runs.
                    if (selected.equals("Asphalt Drum Mix Plant")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","file:///android_asset/civil2/73.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if (selected.equals("What are the Basic Properties of Heat Insulating Materials?")) {
                        Intent i=new Intent(getActivity() ,DetailActivity.class);
                        i.putExtra("id",position);
                        i.putExtra("url","https://publisher.example/app/civil_engineering/advanced_concepts/33.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                }
            });

            // The adapter and the click listener were attached to this view's ListView above,
            // before it is returned.
            return view;
        }

        // Function to add data in arraylist
        private void setData() {
            // A new list is built on every call, so each onCreateView, for example after returning
            // from the back stack, gets a fresh list of the same fifty titles.
            stringArrayList = new ArrayList<>();
            stringArrayList.add("Concrete");
            stringArrayList.add("Properties Of Concrete");
            stringArrayList.add("Tests On Concrete");
            stringArrayList.add("Reinforced Cement Concrete (R.C.C.)");
            stringArrayList.add("Reinforced Brick Concrete (R.B.C)");
            stringArrayList.add("Fibre-Reinforced Concrete (F.R.C)");
            stringArrayList.add("Cellular Concrete");
            stringArrayList.add("Ferro-Cement");
            stringArrayList.add("Ferrous Metals");
            stringArrayList.add("Aluminium");
            stringArrayList.add("Copper");
            stringArrayList.add("Glass");
            stringArrayList.add("Types of Glass");
            stringArrayList.add("Plastics");
            stringArrayList.add("Uses of Plastics");
            stringArrayList.add("Bitumen");
            stringArrayList.add("Asbestos");
            stringArrayList.add("Solid And Hollow Concrete Blocks");
            stringArrayList.add("Roofing And Flooring Tiles");
            stringArrayList.add("Material-Testing");
            stringArrayList.add("Testing Of Concrete Blocks");
            stringArrayList.add("Simple Testing Of Admixtures And Surface Coating For Permeability To Water");
            stringArrayList.add("Setting Up Small Testing Laboratory At Field");
            stringArrayList.add("Various Lab Tests");
            stringArrayList.add("Causes of Rust and Protection through Galvanization");
            stringArrayList.add("Green Rooftops for Energy Efficiency");
            stringArrayList.add("All You Need To Know About Concrete Expansion Joints");
            stringArrayList.add("Engineered and Natural Floor Coverings");
            stringArrayList.add("Environmentally Safe Blasting & Cleaning");
            stringArrayList.add("Preventing Carpenter Bee Structural Damage");
            stringArrayList.add("Basics Of Construction Engineering");
            stringArrayList.add("Fundamentals Of Finite Element Analysis");
            stringArrayList.add("Household Seismic Safety");
            stringArrayList.add("The Modular or Ecological Brick");
            stringArrayList.add("Why it's Important to Apply Primer Before Painting");
            stringArrayList.add("Using Glass as a Building Material");
            stringArrayList.add("Down And Dirty With Sand, Rock, And Gravel Quarries");
            stringArrayList.add("What are Reactive Roofs?");
            stringArrayList.add("Hydraulic Cement");
            stringArrayList.add("6 Properties Of Concrete Used By Designers");
            stringArrayList.add("Properties Of Aggregates For Concrete");
            stringArrayList.add("Fire Resisting Properties Of Common Building Materials");
            stringArrayList.add("5 Factors Causing Disintegration Of Concrete");
            stringArrayList.add("4 Primary Cement Compounds & Their Roles");
            stringArrayList.add("6 Important Engineering Properties Of Mortar");
            stringArrayList.add("Pig Iron, Cast Iron & Wrought Iron \u2013 What\u2019s The Difference?");
            stringArrayList.add("8 Common Types Of Plastics Used In Building Construction");
            stringArrayList.add("PPC Or Portland Pozzolana Cement");
            stringArrayList.add("Asphalt Drum Mix Plant");
            stringArrayList.add("What are the Basic Properties of Heat Insulating Materials?");
        }
    }



    /**
     * Shows the questions as the groups of an ExpandableListView, with each group's single child
     * as its answer; two buttons shuffle the question order and expand or collapse every group.
     */
    public static class QAFragment extends Fragment {

        /**
         * Valid only between onCreateView and onDestroyView; it is nulled in onDestroyView so the
         * fragment does not keep the destroyed view hierarchy.
         */
        private FragmentQaExpandListBinding binding;

        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Group order for the list; shuffle reorders this same instance in place.
         */
        List<String> listDataHeader;
        /**
         * Maps question text to its list of answers; it is keyed by text, not by index, so
         * reordering listDataHeader leaves each question's answer entry untouched.
         */
        HashMap<String, List<String>> listDataChild;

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
            // Inflating with attachToRoot false leaves adding the view to the container to the
            // FragmentManager.
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);

            LinearLayout view = binding.getRoot();

            // The buttons are held in local variables captured by the click listeners, so the
            // listeners never go through binding, which is nulled in onDestroyView.
            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // Must run before the adapter is built, since listDataHeader and listDataChild are
            // null until it fills them.
            prepareListData();

            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // shuffle() uses expandableQAListAdapter, which is assigned a few lines below;
                    // that is in time, because clicks are delivered only after onCreateView has
                    // returned.
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            // The adapter is built from the header list and the child map prepared above.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);

            expandableListView.setAdapter(expandableQAListAdapter);

            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count is read from the adapter attached to the list at click time, so it
                    // follows whatever that adapter reports.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();

                    // The state of group 0 alone decides the action: if the first question is
                    // open, every group is collapsed; otherwise every group is expanded. For
                    // example, with only group 2 open, group 0 is closed, so the click expands all
                    // groups.
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int position = 0; position < count; position++) {
                            expandableListView.collapseGroup(position);
                            // The label names the action that the next click will take.
                            expandAllButton.setText("Expand All");
                        }
                    } else {
                        for (int position = 0; position < count; position++) {
                            expandableListView.expandGroup(position);
                            expandAllButton.setText("Collapse All");
                        }
                    }
                    // Asks the adapter to refresh its rows after the group states have changed.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            return view;
        }

        @Override
        public void onDestroyView() {
            // super.onDestroyView runs first, then the binding reference is dropped; any later
            // access through binding in this fragment would throw NullPointerException.
            super.onDestroyView();
            binding = null;
        }


        /**
         * Collections.shuffle permutes listDataHeader in place using a default random source, so
         * each call draws a fresh order while the answer map stays untouched.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Builds the headers and the answer map from two parallel arrays, where qas[i] is the
         * question whose answer is answerArray[i].
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // Position i must line up with answerArray[i], so adding or reordering an entry here
            // needs the same change in answerArray.
            String[] qas = {
                    "What are construction materials?",
                    "How do construction materials impact building durability?",
                    "What are the most commonly used construction materials?",
                    "How is concrete produced and what are its key properties?",
                    "What are the advantages of using steel in construction?",
                    "How do bricks compare to concrete blocks in construction?",
                    "What is the role of insulation materials in construction?",
                    "What types of wood are commonly used in construction and why?",
                    "How are recycled materials utilized in construction?",
                    "What are the characteristics of high-performance concrete?",
                    "How is the quality of construction materials tested?",
                    "What is the significance of using sustainable materials in construction?",
                    "What are the different types of cement and their applications?",
                    "How do polymers and composites enhance construction materials?",
                    "What are the benefits of using glass in modern construction?",
                    "How do construction materials affect energy efficiency in buildings?",
                    "What are the challenges of using natural stone as a construction material?",
                    "How is the durability of construction materials assessed?",
                    "What are the properties of advanced materials like aerogel and carbon fiber?",
                    "How does the choice of construction materials impact environmental sustainability?",
                    "What is the role of admixtures in concrete?",
                    "How are fire-resistant materials used in construction?",
                    "What are the benefits of using prefabricated construction materials?",
                    "How do construction materials affect the acoustics of a building?",
                    "What are the latest innovations in construction materials technology?",
                    "How do climate and weather conditions influence the selection of construction materials?",
                    "What is the impact of moisture on construction materials?",
                    "How are construction materials selected for seismic resistance?",
                    "What are the considerations for using materials in coastal or marine environments?",
                    "How does the lifecycle cost of construction materials influence project decisions?"
            };

            // One answer per question, in the same order as qas.
            String[] answerArray = {
                    "Construction materials are the substances used in the building and construction of structures, including both natural and manufactured materials.",
                    "Construction materials impact building durability by affecting the strength, stability, and longevity of structures, influencing their ability to withstand environmental stresses and loads.",
                    "Commonly used construction materials include concrete, steel, wood, bricks, and glass, each chosen for their specific properties and suitability for different applications.",
                    "Concrete is produced by mixing cement, water, and aggregates (sand and gravel) and is known for its compressive strength, durability, and versatility.",
                    "Steel is advantageous in construction due to its high tensile strength, flexibility, and ability to support large spans and loads with relatively thin sections.",
                    "Bricks are durable and offer good thermal mass, while concrete blocks are larger and often used for their ease of construction and lower cost.",
                    "Insulation materials help regulate temperature, improve energy efficiency, and reduce noise in buildings, with materials like fiberglass, foam, and mineral wool commonly used.",
                    "Common construction woods include oak, pine, and cedar, chosen for their strength, durability, and resistance to pests and decay.",
                    "Recycled materials, such as reclaimed wood, recycled steel, and glass, are used to reduce waste and environmental impact while providing sustainable construction options.",
                    "High-performance concrete has enhanced properties such as increased strength, durability, and resistance to environmental conditions compared to standard concrete.",
                    "The quality of construction materials is tested through various methods, including laboratory testing for strength, durability, and compliance with standards and specifications.",
                    "Sustainable materials reduce environmental impact, promote resource efficiency, and contribute to the overall ecological balance by using renewable or recycled resources.",
                    "Different types of cement include Ordinary Portland Cement (OPC), Sulfate-Resisting Cement, and High-Alumina Cement, each suited for specific applications and conditions.",
                    "Polymers and composites enhance construction materials by providing improved strength-to-weight ratios, corrosion resistance, and flexibility compared to traditional materials.",
                    "Glass is used in construction for its aesthetic appeal, natural light transmission, and energy efficiency, with applications including windows, facades, and interior partitions.",
                    "Construction materials affect energy efficiency by influencing heat retention, insulation, and thermal mass, impacting the overall energy consumption of a building.",
                    "Challenges with natural stone include its variability in quality, high cost, and difficulty in cutting and shaping, though it provides durability and aesthetic appeal.",
                    "Durability is assessed through tests such as accelerated aging, weathering, and resistance to physical and chemical stresses to ensure materials perform well over time.",
                    "Advanced materials like aerogel are known for their exceptional thermal insulation properties, while carbon fiber offers high strength and low weight for specialized applications.",
                    "The choice of construction materials impacts environmental sustainability by affecting resource use, waste generation, and the overall carbon footprint of a project.",
                    "Admixtures are added to concrete to modify its properties, such as improving workability, setting time, and resistance to environmental conditions.",
                    "Fire-resistant materials are designed to withstand high temperatures and prevent the spread of fire, using materials like gypsum board, fire-rated glass, and intumescent coatings.",
                    "Prefabricated materials offer benefits such as reduced construction time, improved quality control, and cost savings through off-site manufacturing and assembly.",
                    "Construction materials affect acoustics by influencing sound absorption, reflection, and transmission, with materials like acoustic panels and insulation improving sound quality.",
                    "Latest innovations include self-healing concrete, 3D-printed materials, and advanced composites that offer enhanced performance and functionality in construction.",
                    "Climate and weather conditions influence material selection by affecting durability, thermal performance, and resistance to moisture and environmental stresses.",
                    "Moisture can lead to issues like mold, corrosion, and weakening of materials, so proper moisture control and selection of moisture-resistant materials are crucial.",
                    "Materials for seismic resistance include flexible and shock-absorbing materials, reinforced structures, and base isolators that help buildings withstand earthquake forces.",
                    "Materials used in coastal or marine environments need to be resistant to saltwater corrosion, high humidity, and extreme weather conditions, such as marine-grade concrete and coatings.",
                    "Lifecycle cost considers the initial cost, maintenance, and durability of materials over time, influencing decisions by evaluating long-term performance and total cost of ownership."
            };

            // The loop bound is fixed at 30, so both arrays must hold at least 30 entries and any
            // entry past index 29 is skipped. Each question gets its own one-element answer list.
            for (int i = 0; i < 30; i++) {
                listDataHeader.add(qas[i]);
                List<String> child = new ArrayList<>();
                child.add(answerArray[i]);
                // Keyed by question text: two identical questions would share one key, so the
                // later answer would replace the earlier one, while both headers would still be
                // listed.
                listDataChild.put(qas[i], child);
            }
        }
    }
}
