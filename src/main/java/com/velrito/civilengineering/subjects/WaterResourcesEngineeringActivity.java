/*
 * Builds a two-tab subject screen where a ViewPager, fed by SectionsPagerAdapter, holds a list of
 * topic titles and an expandable question-and-answer list. Tapping a title opens that topic's HTML
 * page from the app's asset folder in DetailActivity. The Q & A list has buttons to expand or
 * collapse all questions and to shuffle them. TabLayout is tied to the pager and tints the
 * selected tab's icon white and the other grey. A further nested fragment loads one category's
 * posts page by page with Retrofit, with pull-to-refresh, load-more at the scroll bottom, and
 * shimmer, empty, no-internet and failure states, all steered by its pageNumber, isDataLoading and
 * canLoadMore fields.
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
 * Water resources engineering subject screen with a concepts tab and a Q &amp; A tab.
 */
public class WaterResourcesEngineeringActivity extends BaseActivity
{

    private ViewPager view_pager;
    private TabLayout tab_layout;

    /**
     * Kept after setupViewPager fills it; its page order decides which tab index gets which icon
     * in initComponent.
     */
    private SectionsPagerAdapter viewPagerAdapter;


    /**
     * The layout must be set before initComponent runs, because initComponent finds the pager and
     * tab strip by id in this layout and would get null without it.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_text_icon);

        initComponent();
    }


    private void initComponent ()
    {

        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        // The adapter has to be on the pager before setupWithViewPager, because the tab strip
        // builds one tab per page from the adapter's count and page titles. Here that gives two
        // tabs, Concepts and Q & A.
        setupViewPager(view_pager);

        tab_layout.setupWithViewPager(view_pager);

        // Icons can only be set after setupWithViewPager has created the tabs. getTabAt(0) and
        // getTabAt(1) exist because setupViewPager adds two pages: the book icon goes to Concepts
        // and the question-answer icon to Q & A.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // The selected first tab starts white, the other grey. After that, the selection listener
        // switches the chosen tab to white and the others back to grey.
        tab_layout.getTabAt(0).getIcon()
                .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon()
                .setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // Each change of tab calls onTabUnselected for the old tab and onTabSelected for the new
        // one, so the white tint moves with the selection from the starting state set above.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected (TabLayout.Tab tab)
            {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected (TabLayout.Tab tab)
            {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20),
                        PorterDuff.Mode.SRC_IN);
            }

            // Tapping the tab that is already selected changes nothing, since its icon is already
            // white.
            @Override
            public void onTabReselected (TabLayout.Tab tab)
            {

            }
        });

    }


    /**
     * Creates the adapter on the activity's support fragment manager and fills it in page order:
     * index 0 is the topic list and index 1 is the Q & A list. Both addFragment calls come before
     * setAdapter, so getCount already reports two pages when the pager first asks.
     */
    private void setupViewPager (ViewPager viewPager)
    {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");

        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Shows one category's posts in a vertical list, loaded page by page over the network. The
     * scroll listener, refreshData and the Retrofit callbacks share pageNumber, isDataLoading and
     * canLoadMore. A next page is requested only when the last answer said more may exist and no
     * load-more is in flight.
     */
    public static class OnlinePostsFragment extends Fragment
    {
        private FragmentCategoryPostLayoutBinding binding;

        /**
         * Fixed category id that every request from this fragment passes to
         * ApiRequests.buildCategoryPosts.
         */
        private final int categoryId = 42;

        private List<PostModel> postList;
        private CategoryLinearPostListAdapter linearPostListAdapter;

        /**
         * Page of the last requested batch. It starts at 1, goes up by one for each load-more, and
         * drops back by one when a load-more fails or cannot be sent.
         */
        private int pageNumber = 1;
        /**
         * Set true by the scroll listener when it starts a load-more and cleared when that
         * request's answer or failure is handled. This blocks duplicate page requests while the
         * user stays at the bottom.
         */
        private Boolean isDataLoading = false;
        /**
         * Starts false, so load-more cannot start until a page arrives with at least one post. An
         * empty page or a 400 answer turns it off again.
         */
        private Boolean canLoadMore = false;
        private Enum layoutType;


        /**
         * The arguments bundle is empty, and nothing in this fragment reads it.
         */
        public static OnlinePostsFragment newInstance ()
        {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }


        /**
         * Inflates the binding, starts the first page request, then wires refresh, the list,
         * clicks and scrolling. The request can start before postList exists because Retrofit on
         * Android delivers the answer later on the main thread. By then this method has returned
         * and postList and the adapter are assigned.
         */
        @Override
        public View onCreateView (LayoutInflater inflater,
                                  ViewGroup container,
                                  Bundle savedInstanceState)
        {
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            loadCategoryPosts(1, true);

            // On refresh listener
            initListener();

            // loadCategoryPosts fills postList in place and then notifies linearPostListAdapter,
            // which was built with this list. The click handler also reads posts from postList by
            // position.
            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // With the recycler's own nested scrolling off, the surrounding NestedScrollView does
            // the scrolling, and its listener below detects the bottom for load-more.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            // Click event listening
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener()
            {
                @Override
                public void onItemViewClickGetPosition (int pos, View view)
                {
                    // Only taps on the row's parent_view open a post. pos indexes postList, so the
                    // post id and rendered title passed to PostDetailActivity belong to the tapped
                    // row.
                    if ( view.getId() == R.id.parent_view )
                    {
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", postList.get(pos).getId());
                        bundle.putString("page_title", postList.get(pos).getTitle().getRendered());

                        Intent intent =
                                new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });

            // Load more data with scroll listener
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());

            return binding.getRoot();
        }


        /**
         * Pull-to-refresh restarts from page 1 through refreshData.
         */
        private void initListener ()
        {
            binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
            {
                @Override
                public void onRefresh ()
                {
                    refreshData();
                }
            });
        }


        /**
         * Resets paging to page 1 and asks again with onFirstTimeLoaded true, so a successful
         * answer clears postList before adding posts instead of appending them. Example: after
         * three pages are loaded, a refresh sets pageNumber to 1 and the answer leaves only page
         * 1's posts. The spinner is switched off right after the request is queued, not when the
         * answer arrives; the page-1 shimmer covers the wait.
         */
        private void refreshData ()
        {
            pageNumber = 1;
            loadCategoryPosts(1, true);

            if ( binding.swipeRefresh.isRefreshing() )
            {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * Load posts by category ID.
         *
         * @param pNumber           Page number
         * @param onFirstTimeLoaded First time initialization or not
         */
        private void loadCategoryPosts (int pNumber, final Boolean onFirstTimeLoaded)
        {
            // With no connection, no request is sent, the no-internet layout is shown and a pending
            // load-more is undone. The list and shimmer keep their current visibility.
            if ( NetworkChangeReceiver.isNetworkConnected() )
            {
                binding.noInternetLayout.setVisibility(View.GONE);
                // A first page, whether on creation or refresh, hides the list and the empty view
                // and shows the linear shimmer until an answer arrives. A load-more keeps the list
                // on screen and uses the bottom progress bar shown by the scroll listener.
                if ( pNumber == 1 )
                {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);

                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                // ApiRequests builds the query map from the category id and the requested page
                // number.
                HashMap<String, String> data = ApiRequests.buildCategoryPosts(categoryId, pNumber);

                // Retrofit
                Call<List<PostModel>> call = ApiClient.getInstance().getApiInterface().getPosts(data);

                // enqueue runs the request off the main thread. It then calls onResponse for any
                // HTTP answer, error codes included, or onFailure for a transport error.
                call.enqueue(new Callback<List<PostModel>>()
                {
                    @Override
                    public void onResponse (Call<List<PostModel>> call, Response<List<PostModel>> response)
                    {
                        // An answer that comes after the screen was left has no screen to show on.
                        if ( getActivity() == null ) return;

                        // A non-2xx answer takes one of two paths: 400 is treated as the end of
                        // the pages, and any other code as a failure.
                        if ( ! response.isSuccessful() )
                        {
                            // A 400 stops paging quietly. canLoadMore goes false so the scroll
                            // listener asks for no more pages, no warning is shown, and pageNumber
                            // keeps its value.
                            if ( response.code() == 400 )
                            {
                                isDataLoading = false;
                                canLoadMore = false;
                                binding.progressBar.setVisibility(View.GONE);

                            }
                            else
                            {
                                // Other error codes undo a load-more's page increment and leave
                                // canLoadMore unchanged, so the next scroll to the bottom asks for
                                // the same page again. Example: on page 2 the scroll raises
                                // pageNumber to 3, a 500 answer brings it back to 2, and the next
                                // bottom scroll asks for page 3 again.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                                if ( ! onFirstTimeLoaded )
                                    pageNumber--;
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                            }
                        }
                        else
                        {
                            if ( response.body() != null )
                            {
                                if ( response.body().size() > 0 )
                                {
                                    // A non-empty page means another may follow. On a first load
                                    // the old posts are dropped, so a refresh shows page 1 once
                                    // instead of adding it after the earlier pages.
                                    canLoadMore = true;
                                    if ( onFirstTimeLoaded )
                                        postList.clear();

                                    postList.addAll(response.body());
                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);

                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);

                                }
                                else
                                {
                                    // An empty page ends paging. What the screen then shows
                                    // depends on what is already listed: an empty list gets the
                                    // no-data view, otherwise the posts loaded so far stay
                                    // visible.
                                    if ( postList.size() == 0 )
                                    {
                                        // Old children are removed first, so repeated empty
                                        // answers leave one no-data view instead of piling them
                                        // up.
                                        binding.emptyListLayout.removeAllViews();
                                        binding.emptyListLayout.addView(setEmptyLayout(getActivity(),
                                                getString(R.string.no_data)));
                                        binding.emptyListLayout.setVisibility(View.VISIBLE);

                                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);

                                        binding.postRecycler.setVisibility(View.GONE);
                                    }
                                    else
                                    {
                                        binding.postRecycler.setVisibility(View.VISIBLE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                    }

                                    canLoadMore = false;
                                }

                                // isDataLoading is cleared here after a successful response with
                                // a body, and also when a request fails or cannot be sent. Until
                                // then, the scroll listener will not ask for another page.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        }
                    }


                    @Override
                    public void onFailure (Call<List<PostModel>> call, Throwable t)
                    {
                        if ( getActivity() == null ) return;
                        // A transport failure hides the shimmers and shows the generic warning.
                        // It also clears the loading flag, hides the bottom progress bar and
                        // rewinds the page counter of a load-more request.
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        isDataLoading = false;
                        binding.progressBar.setVisibility(View.GONE);
                        if ( ! onFirstTimeLoaded )
                            pageNumber--;
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
            }
            else
            {
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                // Example: a load-more from page 2 has already raised pageNumber to 3. With no
                // connection it drops back to 2, and because isDataLoading is now false, the next
                // bottom scroll tries page 3 again.
                if ( ! onFirstTimeLoaded )
                    pageNumber--;
            }
        }


        /**
         * Builds the listener that starts a load-more when the scroll view reaches its bottom.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange ()
        {
            return new NestedScrollView.OnScrollChangeListener()
            {
                @Override
                public void onScrollChange (NestedScrollView v, int scrollX, int scrollY,
                                            int oldScrollX, int oldScrollY)
                {

                    // canScrollVertically with a positive direction asks whether the view can
                    // still move down, so false means the bottom has been reached. The scrollY > 0
                    // test counts a bottom hit only once the view has moved off the top.
                    if ( scrollY > 0 && ! v.canScrollVertically(130) )
                    {
                        // Scroll events keep arriving while the user stays at the bottom. Setting
                        // isDataLoading before the request lets only the first of them through
                        // until the answer clears the flag.
                        if ( canLoadMore && ! isDataLoading )
                        {
                            isDataLoading = true;

                            binding.progressBar.setVisibility(View.VISIBLE);

                            // The page number is raised before the request so loadCategoryPosts
                            // asks for the next page; the failure paths lower it again.
                            pageNumber++;

                            loadCategoryPosts(pageNumber, false);
                        }
                    }
                }
            };
        }
    }

    /**
     * Lists fixed topic titles and opens each one's HTML page from the app's asset folder in
     * DetailActivity. The title order in setData matches the numbered file names: the title at
     * position p opens (p + 1).htm.
     */
    public static class OfflinePostsFragment extends Fragment
    {
        private ListView listView;
        private ArrayList<String> stringArrayList;
        /**
         * Kept as a field so the click handler can read the item at the tapped position.
         */
        private ListViewAdapter adapter;
        /**
         * Text of the last tapped row, compared against each title to choose the page.
         */
        private String selected;

        public static OfflinePostsFragment newInstance ()
        {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            // setData must run before the adapter is built, because it creates stringArrayList,
            // the list the adapter shows.
            View v = inflater.inflate(R.layout.fragment_gifts, container, false);

            listView = v.findViewById(R.id.list_item);
            setData();
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);

            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick (AdapterView<?> parent, View view, int position, long id)
                {


                    // Each branch compares the tapped row's text with one title using
                    // case-sensitive equals, so "The Water Cycle" and "Water cycle" open different
                    // pages, 5.htm and 11.htm. All the titles differ, so one tap starts
                    // DetailActivity at most once, and text that matches no title opens nothing.
                    // Each intent carries the row position as id, the asset URL as url, and the
                    // adapter's item at that position as value.
                    selected = listView.getItemAtPosition(position).toString();
                    // Example: "Water supply system" is at position 0, so its intent carries id 0
                    // and the URL ending in 1.htm.
                    if ( selected.equals("Water supply system") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/1.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if ( selected.equals("Water") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/2.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if ( selected.equals("Structure Of Water") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/3.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if ( selected.equals("Chemical element") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/4.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if ( selected.equals("The Water Cycle") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/5.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if ( selected.equals("Irrigation and drainage") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/6.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if ( selected.equals("Firefighting") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/7.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if ( selected.equals("Water well") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/8.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if ( selected.equals("Indus River") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/9.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    // Example: "Groundwater" is the tenth title, at position 9, so its intent
                    // carries id 9 and the URL for 10.htm.
                    if ( selected.equals("Groundwater") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/10.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if ( selected.equals("Water cycle") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/11.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if ( selected.equals("Aqueduct") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/12.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if ( selected.equals("Sewer") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/13.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if ( selected.equals("Reservoir") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/14.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if ( selected.equals("Cast iron") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/15.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if ( selected.equals("Water purification") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/16.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if ( selected.equals("Germ theory") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/17.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if ( selected.equals("Chlorine") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/18.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if ( selected.equals("Lead poisoning") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/19.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    if ( selected.equals("Glacier") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/20.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }
                    // The last title, at position 20, opens 21.htm. A title added to setData needs
                    // its own branch here, or tapping it opens nothing.
                    if ( selected.equals("Water scarcity") )
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/Water_Resources_engg/21.htm");
                        i.putExtra("value", adapter.getItem(position));
                        startActivity(i);
                    }


                }
            });
            return v;


        }

        /**
         * Builds the titles in display order. The order matters: the click handler matches rows by
         * text, but it passes the position as id, and the file numbers follow this order.
         */
        private void setData ()
        {
            stringArrayList = new ArrayList<>();
            stringArrayList.add("Water supply system");
            stringArrayList.add("Water");
            stringArrayList.add("Structure Of Water");
            stringArrayList.add("Chemical element");
            stringArrayList.add("The Water Cycle");
            stringArrayList.add("Irrigation and drainage");
            stringArrayList.add("Firefighting");
            stringArrayList.add("Water well");
            stringArrayList.add("Indus River");
            stringArrayList.add("Groundwater");
            stringArrayList.add("Water cycle");
            stringArrayList.add("Aqueduct");
            stringArrayList.add("Sewer");
            stringArrayList.add("Reservoir");
            stringArrayList.add("Cast iron");
            stringArrayList.add("Water purification");
            stringArrayList.add("Germ theory");
            stringArrayList.add("Chlorine");
            stringArrayList.add("Lead poisoning");
            stringArrayList.add("Glacier");
            stringArrayList.add("Water scarcity");
        }
    }

    /**
     * Shows 30 questions as expandable groups, each with its answer as the only child. The expand
     * button opens or closes every group depending on the first group's state, and the shuffle
     * button reorders the questions in place.
     */
    public static class QAFragment extends Fragment
    {

        /**
         * prepareListData builds the headers and the question-to-answer map before the adapter is
         * created from them. shuffle later reorders listDataHeader in place.
         */
        ExpandableQAListAdapter expandableQAListAdapter;
        ExpandableListView expandableListView;
        List<String> listDataHeader;
        HashMap<String, List<String>> listDataChild;

        private FragmentQaExpandListBinding binding;

        public static QAFragment newInstance ()
        {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView (LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState)
        {

            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View itemView = binding.getRoot();

            Button expand = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // The lists must be filled before the adapter is created from them.
            prepareListData();
            shuffle.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick (View v)
                {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);

            expandableListView.setAdapter(expandableQAListAdapter);

            // Listener to respond to clicks for button
            expand.setOnClickListener(new View.OnClickListener()
            {

                // The first group decides for all of them. If it is open, every group is collapsed
                // and the label becomes Expand All; otherwise every group is expanded and the
                // label becomes Collapse All. Example: if only group 3 was opened by hand, group 0
                // is closed, so a press opens all 30 groups.
                public void onClick (View v)
                {

                    // Get the number of headers.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();

                    // Now check if the first item is expanded or not.
                    if ( expandableListView.isGroupExpanded(0) )
                    {
                        // Now let's traverse all the headers and collapse them.

                        for ( int position = 0; position < count; position++ )
                        {
                            expandableListView.collapseGroup(position);


                            expand.setText("Expand All");

                        }
                    }
                    else
                    {
                        // The first item is not expanded, so lets assume all are not
                        // expanded and expand them.

                        for ( int position1 = 0; position1 < count; position1++ )
                        {
                            expandableListView.expandGroup(position1);
                            expand.setText("Collapse All");
                        }
                    }

                    // Once we are done, notify the adapter data set has changed
                    expandableQAListAdapter.notifyDataSetChanged();
                }

            });

            return itemView;
        }

        /**
         * Drops the binding when the view is destroyed. FragmentPagerAdapter can keep this
         * fragment object while its view is torn down and rebuilt.
         */
        @Override
        public void onDestroyView ()
        {
            super.onDestroyView();
            binding = null;
        }


        /**
         * Reorders the question list in place with Collections.shuffle and notifies the adapter.
         * listDataChild stores each answer under its question text, not its position, so every
         * question keeps its own answer after the reorder.
         */
        private void shuffle ()
        {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }


        /// Fills the question headers and maps each question to its answer.
        private void prepareListData ()
        {


            // Both collections are replaced with new ones on each call, so the adapter must be
            // created after this method runs to use them.
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            String questionList[] = {
                    "What is water resources engineering?",
                    "What are the primary objectives of water resources engineering?",
                    "What are the key components of water resources systems?",
                    "How are water resources managed?",
                    "What is the significance of hydrology in water resources engineering?",
                    "What methods are used for water quality assessment?",
                    "How are water demand and supply forecasted?",
                    "What are the types of water storage systems?",
                    "How are flood risks assessed and managed?",
                    "What is the role of water treatment in water resources engineering?",
                    "What are the common techniques for irrigation and water management?",
                    "How is groundwater management performed?",
                    "What is the importance of watershed management?",
                    "How are surface water and groundwater interactions analyzed?",
                    "What are the principles of hydraulic engineering?",
                    "How are dams and reservoirs designed and operated?",
                    "What are the impacts of climate change on water resources?",
                    "How is water distribution in urban areas managed?",
                    "What are the methods for controlling water pollution?",
                    "How are water conservation practices implemented?",
                    "What role do water regulations and policies play in water resources management?",
                    "How is water reuse and recycling promoted?",
                    "What are the challenges in managing transboundary water resources?",
                    "How are river basins managed for sustainable development?",
                    "What are the techniques for groundwater recharge?",
                    "How is floodplain management carried out?",
                    "What are the advancements in remote sensing for water resources?",
                    "How are water resources engineering projects evaluated for sustainability?",
                    "What are the best practices for managing stormwater?",
                    "How does water resources engineering contribute to disaster risk reduction?"
            };

            String answerList[] = {
                    "Water resources engineering involves the planning, development, and management of water resources to ensure sustainable and efficient use of water for various purposes.",
                    "The primary objectives include ensuring water availability, improving water quality, managing flood risks, and promoting sustainable water use practices.",
                    "Key components include water storage systems, distribution networks, treatment facilities, flood control structures, and water quality monitoring systems.",
                    "Water resources are managed through policies, infrastructure, and practices that balance water supply with demand, address quality issues, and mitigate risks.",
                    "Hydrology studies the movement, distribution, and quality of water on Earth, providing essential data for designing and managing water resources systems.",
                    "Water quality assessment methods include sampling, chemical analysis, biological testing, and monitoring of physical parameters like turbidity and temperature.",
                    "Water demand and supply are forecasted using statistical models, historical data, and projections of population growth and usage patterns.",
                    "Types of water storage systems include reservoirs, water tanks, and underground storage facilities, each designed to meet specific needs and conditions.",
                    "Flood risks are assessed using hydrological models, historical data, and floodplain mapping, and managed through flood control measures like levees and floodways.",
                    "Water treatment involves processes to remove contaminants and ensure safe water for consumption, including filtration, disinfection, and chemical treatment.",
                    "Techniques for irrigation and water management include drip irrigation, sprinkler systems, and soil moisture monitoring to optimize water use for agriculture.",
                    "Groundwater management involves monitoring aquifer levels, controlling withdrawal rates, and implementing recharge techniques to maintain sustainable groundwater supplies.",
                    "Watershed management aims to protect and restore land and water resources within a watershed to ensure water quality and quantity are maintained.",
                    "Surface water and groundwater interactions are analyzed through hydrogeological studies, monitoring well data, and modeling to understand water flow and availability.",
                    "Principles of hydraulic engineering include the study of fluid dynamics, water flow in open channels and pipes, and the design of hydraulic structures.",
                    "Dams and reservoirs are designed to store and manage water for purposes such as flood control, hydroelectric power, and water supply, and require careful structural and operational planning.",
                    "Climate change impacts water resources through altered precipitation patterns, increased evaporation rates, and shifting water availability, requiring adaptive management strategies.",
                    "Water distribution in urban areas is managed through network design, pressure control, and monitoring systems to ensure reliable and equitable access to water.",
                    "Controlling water pollution involves regulations, treatment technologies, pollution prevention practices, and monitoring to protect water quality and ecosystems.",
                    "Water conservation practices include reducing water use, improving efficiency, and promoting sustainable practices such as rainwater harvesting and low-flow fixtures.",
                    "Water regulations and policies set standards for water quality, allocation, and usage, ensuring equitable distribution and protection of water resources.",
                    "Water reuse and recycling involve treating wastewater to make it suitable for reuse in various applications, such as irrigation, industrial processes, and non-potable uses.",
                    "Managing transboundary water resources involves cooperation between countries or regions to address shared water needs and conflicts, and to develop joint management strategies.",
                    "River basins are managed through integrated planning that considers land use, water quality, flood control, and conservation to support sustainable development.",
                    "Groundwater recharge techniques include artificial recharge through infiltration basins, recharge wells, and managing land use to enhance natural recharge processes.",
                    "Floodplain management involves land use planning, flood risk assessment, and implementing flood control measures to reduce the impact of flooding on communities.",
                    "Advancements in remote sensing for water resources include satellite imagery, aerial surveys, and sensors that provide real-time data on water bodies and conditions.",
                    "Water resources engineering projects are evaluated for sustainability by assessing their long-term environmental, economic, and social impacts and ensuring they meet sustainability criteria.",
                    "Best practices for managing stormwater include green infrastructure, permeable surfaces, stormwater detention systems, and effective drainage design to manage runoff and reduce flooding.",
                    "Water resources engineering contributes to disaster risk reduction by designing systems to manage floods, droughts, and other water-related hazards, and by improving preparedness and response strategies."
            };

            // The bound 30 equals the length of both arrays, and index i of questionList is paired
            // with index i of answerList. Adding a question means adding its answer at the same
            // index and raising the bound. Each answer is wrapped in a one-item list because the
            // map holds a list of children per question. A repeated question text would replace
            // the earlier entry in the map.
            for ( int i = 0; i < 30; i++ )
            {

                listDataHeader.add(questionList[i]);

                List<String> answerList2 = new ArrayList<>();
                answerList2.add(answerList[i]);
                listDataChild.put(questionList[i], answerList2);

            }


        }
    }

    /**
     * Keeps fragments and tab titles in two lists that addFragment fills together, so index i of
     * one list goes with index i of the other. getItem, getCount and getPageTitle all read these
     * lists.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter
    {


        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter (FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem (int position)
        {
            // Returns the fragment instance created in setupViewPager, not a new one.
            // ArrayList.get throws for an index outside 0 to size - 1.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount ()
        {
            return mFragmentList.size();
        }

        public void addFragment (Fragment fragment, String title)
        {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle (int position)
        {
            // Supplies the Concepts and Q & A labels that setupWithViewPager puts on the tabs.
            return mFragmentTitleList.get(position);
        }
    }
}
