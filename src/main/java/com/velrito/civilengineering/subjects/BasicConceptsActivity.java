/*
 * Builds a two-tab screen of civil engineering basics. A ViewPager shows a list of article titles
 * and a question-and-answer list, and each tab icon is tinted white when its tab is selected and
 * grey when it is not. The activity creates both fragments up front and hands them to a pager
 * adapter that keeps fragments and titles in two parallel lists. The article fragment matches a
 * tapped title to a page location and opens a detail screen with it. The Q&A fragment builds
 * thirty question/answer pairs in memory and offers shuffle and expand/collapse-all. A third
 * fragment pages posts from a remote API for one category: it appends a page each time the scroll
 * view reaches its bottom and steps the page counter back when a page request fails.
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
 * Hosts the tab strip and the pager. Both views are looked up once in initComponent and wired
 * together there, so nothing else in the activity needs them after setup.
 */
public class BasicConceptsActivity extends BaseActivity {

    // TabLayout
    private TabLayout tab_layout;
    /**
     * The pager that swaps between the two fragments. It is the source of the tabs once
     * setupWithViewPager links it to the tab strip.
     */
    private ViewPager view_pager;
    /**
     * The adapter is kept as a field, but the shown code only uses it inside setupViewPager, where
     * the pages are added before it is attached.
     */
    private SectionsPagerAdapter viewPagerAdapter;

    /**
     * Creates the screen in a fixed order: the layout, then component setup.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState ) {

        // The base activity's onCreate runs first, so any setup it does is in place before this
        // screen's views are built.
        super.onCreate( savedInstanceState );

        // The layout must be inflated before initComponent runs, because findViewById returns null
        // for views that are not yet in the content view.
        setContentView( R.layout.activity_tabs_text_icon );

        // All view lookups and listener wiring happen here, after the layout exists.
        initComponent();
    }

    /**
     * Wires the pager, the tabs and the tint listener. The adapter has to be set before
     * setupWithViewPager, because the tab strip builds one tab per adapter page using
     * getPageTitle. With no adapter, getTabAt(0) and getTabAt(1) would return null and the icon
     * calls below would throw.
     */
    private void initComponent() {

        // Both ids must exist in activity_tabs_text_icon, otherwise these lookups return null and
        // the calls below fail.
        view_pager = findViewById( R.id.view_pager );
        tab_layout = findViewById( R.id.tab_layout );

        // add tab here
        setupViewPager( view_pager );

        // Replaces any tabs in the strip with one tab per pager page, titled "Concepts" and "Q &
        // A" in the order the fragments were added.
        tab_layout.setupWithViewPager( view_pager );
        // Index 0 is the Concepts page and index 1 is the Q&A page, because that is the order of
        // addFragment calls in setupViewPager.
        tab_layout.getTabAt( 0 ).setIcon( R.drawable.ic_book_24 );
        tab_layout.getTabAt( 1 ).setIcon( R.drawable.ic_question_answer_24 );
        // The pager opens on page 0, so tab 0 starts white as the selected tab and tab 1 starts
        // grey. This matches what the listener below does on later changes.
        tab_layout.getTabAt( 0 ).getIcon().setColorFilter( Color.WHITE, PorterDuff.Mode.SRC_IN );
        // This grey is the same colour the listener uses for unselected tabs, so the starting look
        // matches the look after switching back and forth.
        tab_layout.getTabAt( 1 ).getIcon().setColorFilter( getResources().getColor( R.color.grey_20 ), PorterDuff.Mode.SRC_IN );

        // Keeps the tint in step with the selection. Every tab must have an icon, because
        // getIcon() returns null for a tab without one and these callbacks would then throw.
        tab_layout.addOnTabSelectedListener( new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected( TabLayout.Tab tab ) {
                // SRC_IN replaces the icon's own colour with white while keeping its shape.
                tab.getIcon().setColorFilter( Color.WHITE, PorterDuff.Mode.SRC_IN );
            }

            @Override
            public void onTabUnselected( TabLayout.Tab tab ) {
                // The tab being left goes back to the grey used for tab 1 at start-up.
                tab.getIcon().setColorFilter( getResources().getColor( R.color.grey_20 ), PorterDuff.Mode.SRC_IN );
            }

            // A reselected tab is already white, so nothing needs to change.
            @Override
            public void onTabReselected( TabLayout.Tab tab ) {

            }
        } );
    }

    /**
     * Fills the adapter before attaching it to the pager. The order of addFragment calls fixes
     * each page's index and tab title: Concepts at 0 and Q & A at 1, which the icon code in
     * initComponent depends on.
     */
    private void setupViewPager( ViewPager viewPager ) {
        // The activity's support fragment manager owns the pages, so they live and are restored
        // with this activity.
        viewPagerAdapter = new SectionsPagerAdapter( getSupportFragmentManager() );
        // Concepts shows the bundled article list, not the network-backed post list.
        viewPagerAdapter.addFragment( OfflinePostsFragment.newInstance(), "Concepts" );
        viewPagerAdapter.addFragment( QAFragment.newInstance(), "Q & A" );
        // Setting the adapter after both pages are added means the pager sees the final count of 2
        // from its first layout.
        viewPager.setAdapter( viewPagerAdapter );
    }

    // ----------------------------- Inner Classes ---------------------------------

    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Pages in display order. The index into this list is the pager position.
         */
        private final List< Fragment > mFragmentList = new ArrayList<>();
        /**
         * Titles kept at the same indexes as mFragmentList. addFragment appends to both lists
         * together so that position n in one matches position n in the other.
         */
        private final List< String > mFragmentTitleList = new ArrayList<>();

        /**
         * The single-argument FragmentPagerAdapter constructor, taking the manager that will host
         * the page fragments.
         */
        public SectionsPagerAdapter(FragmentManager manager ) {
            super( manager );
        }

        /**
         * Returns the instance already built for this position rather than creating a new one. A
         * position outside 0..getCount()-1 throws IndexOutOfBoundsException.
         */
        @Override
        public Fragment getItem(int position ) {
            return mFragmentList.get( position );
        }

        /**
         * The page count is the number of fragments added, which is 2 for this screen.
         */
        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends a page and its title as a pair. All pages must be added before the adapter is
         * given to the pager, because nothing here notifies the pager of later additions.
         */
        public void addFragment( Fragment fragment, String title ) {
            mFragmentList.add( fragment );
            mFragmentTitleList.add( title );
        }

        /**
         * The tab strip calls this when building tabs, so the text passed to addFragment is the
         * text shown on the tab.
         */
        @Override
        public CharSequence getPageTitle(int position ) {
            return mFragmentTitleList.get( position );
        }
    }

    /**
     * Shows thirty civil engineering questions, each expanding to one answer. A Shuffle button
     * reorders the questions, and a second button expands or collapses all groups together.
     */
    public static class QAFragment extends Fragment {

        /**
         * Attaches an empty argument bundle. No arguments are read back, so every instance starts
         * the same way.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args   = new Bundle();

            fragment.setArguments( args );
            return fragment;
        }

        /**
         * Holds the inflated view hierarchy. It is set in onCreateView and cleared in
         * onDestroyView, so it is only valid while the fragment has a view.
         */
        private FragmentQaExpandListBinding binding;

        /**
         * Builds the data, the adapter and both button handlers. Each time the view is recreated,
         * prepareListData rebuilds the list in its declared order, so an earlier shuffle is not
         * kept.
         */
        @Override
        public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
            binding = FragmentQaExpandListBinding.inflate( inflater,container,false );
            View view        = binding.getRoot();
            // Kept in a local variable so the click handler below can change this button's label.
            Button expandBtn = binding.expandAllButton;

            Button shuffle = binding.shuffle;

            // Must run before the adapter is created below, because the adapter is constructed
            // from listDataHeader and listDataChild. Before this call both fields are null.
            prepareListData();
            shuffle.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    shuffle();
                }
            } );

            // The adapter gets the fragment's context plus the question list and the map of
            // answers keyed by question.
            expandableListView = binding.expandableListView;
            expandableQAListAdapter = new ExpandableQAListAdapter( getContext(), listDataHeader, listDataChild );
            expandableListView.setAdapter( expandableQAListAdapter );

            expandBtn.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {

                    // The count is read from the adapter on each click, so it matches the current
                    // data even if the group count changes. For this data it is 30.
                    int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();

                    // Expand all groups
                    if ( !expandableListView.isGroupExpanded( 0 )) {
                        // The direction depends only on group 0. For example, if the user has
                        // opened groups 3 and 5 but group 0 is closed, a click expands all 30. If
                        // only group 0 is open, a click collapses all of them.
                        for( int i = 0; i < groupCount; i++ ) {
                            expandableListView.expandGroup( i );
                            // The label is set on every pass through the loop. It ends as
                            // "Collapse All" when there is at least one group and stays as it was
                            // when the count is 0.
                            expandBtn.setText( "Collapse All" );
                        }

                    }   else {
                        // Collapses every group, including any the user opened by hand, and sets
                        // the label back to "Expand All".
                        for( int i = 0; i < groupCount; i++ ) {
                            expandableListView.collapseGroup( i );
                            expandBtn.setText( "Expand All" );
                        }
                    }
                    // Asks the list to redraw after the batch of expand or collapse calls.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            } );
            return view;
        }

        /**
         * The fragment object can outlive its view while it stays in the pager, so the binding is
         * dropped here to stop the fragment holding the old view tree.
         */
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }

        /**
         * Package-private fields shared by onCreateView, shuffle and prepareListData. They stay
         * set after onDestroyView and are rebuilt on the next onCreateView.
         */
        ExpandableQAListAdapter expandableQAListAdapter;
        ExpandableListView expandableListView;
        /**
         * Questions in display order. This list is the one that shuffle reorders.
         */
        List< String > listDataHeader;
        /**
         * Maps each question's text to its answers. Because the key is the text, two identical
         * questions would share one entry, and the later put would replace the earlier answer.
         */
        HashMap< String, List< String > > listDataChild;

        /**
         * Only the question order changes. Answers are looked up by question text in
         * listDataChild, so each answer stays with its question after the shuffle.
         */
        private void shuffle() {
            // Shuffles the list in place with the default random source, so each click gives a new
            // order.
            Collections.shuffle( listDataHeader );
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Creates new collections on every call, which drops any earlier order, and fills them
         * from two parallel arrays.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // Questions in display order. Entry i pairs with answers[i].
            final String[] questions = {
                    "What is Civil Engineering?",
                    "What are the main branches of Civil Engineering?",
                    "What is a beam in Civil Engineering?",
                    "What is the difference between load-bearing and non-load-bearing walls?",
                    "What are the types of foundations?",
                    "What is concrete and how is it made?",
                    "What is the difference between cement and concrete?",
                    "What is a retaining wall?",
                    "What are the common types of loads in buildings?",
                    "What is the function of reinforcement in concrete?",
                    "What is a cantilever beam?",
                    "What is the purpose of a dam?",
                    "What is soil compaction?",
                    "What is a shear force in beams?",
                    "What is a bending moment?",
                    "What is the purpose of surveying in Civil Engineering?",
                    "What is the significance of water-cement ratio in concrete?",
                    "What are the types of bridges?",
                    "What is the role of a structural engineer?",
                    "What is a culvert?",
                    "What is creep in concrete?",
                    "What are the different grades of concrete?",
                    "What is the slump test for concrete?",
                    "What is a highway?",
                    "What is a geotechnical investigation?",
                    "What are the different types of pavements?",
                    "What is the difference between a road and a highway?",
                    "What is a building code?",
                    "What is the role of a quantity surveyor?",
                    "What is the importance of drainage in Civil Engineering?"
            };

            // Answers in the same order as questions. Inserting or removing an entry in only one
            // of the two arrays shifts every later pair, so question 10 would show answer 11.
            final String[] answers = {
                    "Civil Engineering is a branch of engineering that deals with the design, construction, and maintenance of infrastructure projects like buildings, roads, bridges, dams, and water supply systems.",
                    "The main branches include Structural Engineering, Geotechnical Engineering, Environmental Engineering, Transportation Engineering, and Water Resources Engineering.",
                    "A beam is a horizontal structural element that withstands loads primarily through bending.",
                    "Load-bearing walls carry the weight of the structure above them, while non-load-bearing walls serve only as partitions.",
                    "The main types of foundations are shallow foundations (e.g., spread footings) and deep foundations (e.g., piles).",
                    "Concrete is a composite material made from cement, water, sand, and gravel or crushed stone. It hardens over time through a process called hydration.",
                    "Cement is a binding material, while concrete is the material formed by mixing cement, sand, aggregate, and water.",
                    "A retaining wall is a structure designed to hold or retain soil behind it.",
                    "The common types of loads in buildings are dead loads, live loads, wind loads, and seismic loads.",
                    "Reinforcement (usually steel) strengthens concrete, which is weak in tension but strong in compression.",
                    "A cantilever beam is supported only at one end and projects outward without support at the other end.",
                    "A dam is a structure built to control or hold back water in rivers, lakes, or reservoirs.",
                    "Soil compaction is the process of increasing soil density by reducing air gaps, usually for creating a stable base for structures.",
                    "Shear force is the internal force in a beam that causes it to slide along the plane of loading.",
                    "Bending moment refers to the internal moment that causes a beam to bend.",
                    "Surveying is the process of determining the relative positions of points on the earth’s surface, crucial for construction layout and land measurement.",
                    "The water-cement ratio affects the workability, strength, and durability of concrete.",
                    "Bridges can be classified into beam bridges, arch bridges, suspension bridges, and cable-stayed bridges.",
                    "A structural engineer designs and analyzes structures to ensure they are safe and stable under loads.",
                    "A culvert is a tunnel carrying a stream or open drain under a road or railway.",
                    "Creep is the long-term deformation of concrete under sustained loads.",
                    "Concrete grades are categorized by their compressive strength, such as M20, M25, and M30.",
                    "The slump test measures the consistency and workability of fresh concrete.",
                    "A highway is a major public road, often connecting cities, with higher capacity and speed limits.",
                    "A geotechnical investigation assesses the properties of soil and rock to determine foundation design.",
                    "Pavements can be flexible (asphalt) or rigid (concrete).",
                    "Roads can be smaller, local routes, while highways are larger and intended for long-distance, high-speed traffic.",
                    "Building codes are sets of regulations governing the design, construction, and maintenance of structures.",
                    "A quantity surveyor manages costs related to construction projects, including material estimates and financial planning.",
                    "Drainage ensures that water is effectively removed from a site, preventing erosion, flooding, and structural damage."
            };

            // The bound is the literal 30, not the length of either array. Both arrays hold
            // exactly 30 entries. If either had fewer, this loop would throw
            // ArrayIndexOutOfBoundsException, and entries beyond 30 would be skipped.
            for( int i = 0; i < 30; i++ ) {
                listDataHeader.add( questions[ i ] );
                // Each question gets its own one-element child list, so every group expands to
                // exactly one answer.
                List< String > listData = new ArrayList<>();
                listData.add( answers[ i ] );
                // The key is the question string, the same object that was just added to
                // listDataHeader, so lookups by header always find the matching answer.
                listDataChild.put( questions[ i ], listData );
            }
        }
    }

    /**
     * Loads posts for one category from the remote API, page by page. Page 1 shows a shimmer
     * placeholder; later pages are requested when the scroll view reaches its bottom, and
     * pull-to-refresh reloads page 1. Two flags, isDataLoading and canLoadMore, stop the scroll
     * listener from asking for pages while a request is in flight or after the last page.
     */
    public static class OnlinePostsFragment extends Fragment {

        /**
         * Attaches an empty argument bundle. The category comes from the categoryId field, not
         * from arguments.
         */
        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle args   = new Bundle();

            fragment.setArguments( args );
            return fragment;
        }

        /**
         * Valid only while the fragment has a view. The response callbacks use it after checking
         * that the fragment still has an activity.
         */
        private FragmentCategoryPostLayoutBinding binding;
        /**
         * Category sent with every request through ApiRequests.buildCategoryPosts. It is fixed at
         * this value for every instance.
         */
        private int categoryId                    = 5;
        /**
         * The highest page requested so far. The scroll listener adds one before each request.
         * Failed or offline pagination requests subtract one, so the same page is asked for again
         * next time.
         */
        private int pageNumber                    = 1;
        private Enum layoutType;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        /**
         * Backing list for the recycler adapter. A load with isFirstTimeLoad set clears it before
         * adding; other loads append to it.
         */
        private List< PostModel > postList;
        /**
         * True from the moment the scroll listener starts a request until that request's callback,
         * or the offline branch, clears it. While it is true, scrolling to the bottom does not
         * start another request.
         */
        private Boolean isDataLoading             = false;
        /**
         * Starts false, becomes true after any non-empty page, and becomes false after an empty
         * page or a 400 response. Paging by scroll is only possible while it is true.
         */
        private Boolean canLoadMore               = false;

        /**
         * Inflates the layout, starts loading page 1, then sets up the list, the item clicks and
         * the scroll listener.
         */
        @Override
        public View onCreateView( LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState ) {

            binding = FragmentCategoryPostLayoutBinding.inflate( inflater,container,false );
            // The request is asynchronous. Retrofit on Android delivers enqueue callbacks on the
            // main thread after this method returns, so postList and the adapter set up below
            // exist by the time the response is handled.
            loadCategoryPosts( 1, true );

            // Hooks up pull-to-refresh, which reloads from page 1.
            initListener();

            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter( getActivity(), postList );
            // A vertical linear list. Nested scrolling is turned off so the outer NestedScrollView
            // does all the scrolling, which is what makes its bottom-of-content check the paging
            // trigger.
            binding.postRecycler.setLayoutManager( new LinearLayoutManager( getActivity() ));
            binding.postRecycler.setItemAnimator( new DefaultItemAnimator() );
            binding.postRecycler.setNestedScrollingEnabled( false );
            binding.postRecycler.setAdapter( linearPostListAdapter );

            // Only clicks on the row's parent_view open a post. Clicks reported for other child
            // views are ignored.
            linearPostListAdapter.setItemClickListener( new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition( int position, View view ) {

                    if ( view.getId() == R.id.parent_view ) {

                        Bundle bundle = new Bundle();
                        // The position comes from the adapter and indexes postList, which is the
                        // same list the adapter was given. The detail screen receives the post id
                        // and its rendered title.
                        bundle.putInt( "post_id", postList.get( position ).getId() );
                        bundle.putString( "page_title", postList.get( position ).getTitle().getRendered() );
                        startActivity( new Intent( getActivity(), PostDetailActivity.class ).putExtras( bundle ));
                    }
                }
            } );

            // Paging is driven by the outer scroll view, not by the recycler, because the recycler
            // does not scroll on its own here.
            binding.nestedscrollView.setOnScrollChangeListener( onNestedScrollChange() );
            return binding.getRoot();
        }

        /**
         * Pull-to-refresh simply calls refreshData.
         */
        private void initListener() {
            binding.swipeRefresh.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            } );
        }

        /**
         * Resets paging and asks for page 1 again as a first-time load, so a non-empty result
         * replaces the list instead of adding to it.
         */
        private void refreshData() {

            // Resets the field so the next scroll-to-bottom asks for page 2.
            pageNumber = 1;
            loadCategoryPosts( 1, true );

            // The swipe spinner is stopped straight away, not when the response arrives. Progress
            // for page 1 is shown by the shimmer instead.
            if ( binding.swipeRefresh.isRefreshing() ) {
                binding.swipeRefresh.setRefreshing( false );
            }
        }

        /**
         * Requests one page and updates the views from the outcome. The pageNumber parameter hides
         * the field of the same name, so code that needs the field must name it explicitly.
         * isFirstTimeLoad decides two things: whether a non-empty page replaces the list, and
         * whether a failure steps the page counter back.
         */
        private void loadCategoryPosts( int pageNumber, final Boolean isFirstTimeLoad ) {

            // Reads the connection state from the receiver before making any request. The offline
            // case is handled in the else branch.
            if ( NetworkChangeReceiver.isNetworkConnected() ) {
                // Hides any earlier no-internet message once a request is going ahead.
                binding.noInternetLayout.setVisibility( View.GONE );

                // Only page 1 swaps the list for the shimmer. Later pages keep the list on screen
                // and rely on the progress bar the scroll listener showed.
                if ( pageNumber == 1 ) {
                    binding.postRecycler.setVisibility( View.GONE );
                    binding.emptyListLayout.setVisibility( View.GONE );
                    binding.linearShimmerView.shimmerView.setVisibility( View.VISIBLE );
                }

                // Builds the query map from the category and the page being requested.
                HashMap< String, String > postData = ApiRequests.buildCategoryPosts( categoryId, pageNumber);
                // Sends the call through the shared client, and the outcome arrives in one of the
                // two callbacks below.
                Call< List< PostModel > > categoryPost = ApiClient.getInstance().getApiInterface().getPosts( postData );
                categoryPost.enqueue( new Callback< List< PostModel > >() {
                    @Override
                    public void onResponse( Call< List< PostModel > > call, Response< List< PostModel > > response ) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;

                        // A 2xx status. A successful response with a null body changes neither
                        // flag nor any view.
                        if ( response.isSuccessful() ) {

                            if ( response.body() != null ) {

                                // A non-empty page means more pages may follow. For example, if
                                // page 1 returns 10 posts the list holds 10, and when scrolling
                                // then brings page 2 with 10 more, the list holds 20.
                                if ( response.body().size() > 0 ) {

                                    canLoadMore = true;

                                    if ( isFirstTimeLoad ) {
                                        // Only page 1 loads clear the list. Clearing happens only
                                        // when the new page is non-empty, so a refresh that fails
                                        // or comes back empty leaves the old posts on screen.
                                        postList.clear();
                                    }

                                    postList.addAll( response.body() );
                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility( View.VISIBLE );
                                    // Both shimmer variants are hidden, whichever one was showing.
                                    binding.gridShimmerView.shimmerView.setVisibility( View.GONE );
                                    binding.linearShimmerView.shimmerView.setVisibility( View.GONE );

                                }   else {

                                    // An empty page. If nothing has been loaded yet, the
                                    // empty-state view is shown; otherwise the end of the posts
                                    // has been reached and the list stays visible.
                                    if ( postList.size() == 0 ) {
                                        // Old children are removed first so repeated empty results
                                        // do not stack several empty-state views.
                                        binding.emptyListLayout.removeAllViews();
                                        binding.emptyListLayout.addView( BaseActivity.setEmptyLayout( getActivity(), getString( R.string.no_data ) ) );
                                        binding.emptyListLayout.setVisibility( View.VISIBLE );
                                        binding.gridShimmerView.shimmerView.setVisibility( View.GONE );
                                        binding.linearShimmerView.shimmerView.setVisibility( View.GONE );
                                        binding.postRecycler.setVisibility( View.GONE );
                                    } else {
                                        binding.postRecycler.setVisibility( View.VISIBLE );
                                        binding.linearShimmerView.shimmerView.setVisibility( View.GONE );
                                    }
                                    // Stops scroll paging until a later non-empty page sets the
                                    // flag again.
                                    canLoadMore = false;
                                }

                                // The loading flag is cleared here, after a successful response
                                // with a body, and also on error responses and failures. The
                                // scroll listener can only request another page once it is clear.
                                isDataLoading = false;
                                binding.progressBar.setVisibility( View.GONE );
                            }

                        }   else {

                            // A 400 ends paging quietly: no warning is shown and the page counter
                            // is not stepped back.
                            if ( response.code() == 400 ) {
                                canLoadMore = false;
                                binding.progressBar.setVisibility( View.GONE );
                            }   else {
                                // Makes sure the list is visible again after an error.
                                binding.postRecycler.setVisibility( View.VISIBLE );
                                // OnlinePostsFragment.this is needed because the parameter named
                                // pageNumber hides the field. Example: a scroll to the bottom sets
                                // the field to 3 and page 3 returns a 500. The field goes back to
                                // 2, and the next scroll to the bottom asks for page 3 again. A
                                // page 1 load is never stepped back.
                                if ( !isFirstTimeLoad ) OnlinePostsFragment.this.pageNumber--;
                                // Shows the app's shared failure warning on this fragment's root
                                // view.
                                AppHelper.failedWarning( getContext(), binding.getRoot() );
                            }
                            // Clears the loading flag for every error status, so the scroll
                            // listener can try again.
                            isDataLoading = false;
                            binding.progressBar.setVisibility( View.GONE );
                            binding.gridShimmerView.shimmerView.setVisibility( View.GONE );
                            binding.linearShimmerView.shimmerView.setVisibility( View.GONE );
                        }
                    }

                    // Called for transport failures, such as no response or a response that could
                    // not be parsed. It recovers in the same way as a non-400 error status.
                    @Override
                    public void onFailure( Call< List< PostModel > > call, Throwable t ) {
                        // Ignores failures that arrive after the fragment has left its activity,
                        // before any view is touched.
                        if (getActivity() == null) return;
                        binding.gridShimmerView.shimmerView.setVisibility( View.GONE );
                        binding.linearShimmerView.shimmerView.setVisibility( View.GONE );
                        isDataLoading = false;
                        binding.progressBar.setVisibility( View.GONE );
                        binding.postRecycler.setVisibility( View.VISIBLE );
                        // Steps the field back only for pagination loads, so the failed page is
                        // requested again on the next scroll to the bottom.
                        if ( !isFirstTimeLoad ) OnlinePostsFragment.this.pageNumber--;
                        AppHelper.failedWarning( getContext(), binding.getRoot() );
                    }
                } );

            }   else {
                // When offline, no request is made and the no-internet layout is shown. The
                // shimmer and the list keep whatever state they had, and a page advance made by
                // the scroll listener is undone.
                binding.noInternetLayout.setVisibility( View.VISIBLE );
                isDataLoading = false;
                binding.progressBar.setVisibility( View.GONE );
                if ( !isFirstTimeLoad ) {
                    // Here this is the fragment itself, not an anonymous callback, so
                    // this.pageNumber reaches the field rather than the parameter.
                    this.pageNumber--;
                }
            }
        }

        // Creating onScroll change method
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {

            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange( NestedScrollView v, int scrollX, int scrollY,
                                            int oldScrollX, int oldScrollY ) {

                    // scrollY > 0 ignores events at the top, such as the first layout. A positive
                    // argument to canScrollVertically asks whether the content can move further
                    // down, so this is false only when the view is at its bottom.
                    if ( scrollY > 0 && !v.canScrollVertically( 130 ) ) {
                        // Both flags must allow it. An earlier empty page or a 400 stops paging,
                        // and a request in flight blocks a second one.
                        if ( canLoadMore && !isDataLoading ) {

                            // The flag is set before the request, so further scroll events at the
                            // bottom during the same request do not queue duplicate pages.
                            isDataLoading = true;
                            // For pages after the first, this progress bar is the loading
                            // indicator. Every callback and the offline branch hide it again.
                            binding.progressBar.setVisibility( View.VISIBLE );
                            // The field is advanced before the request and is stepped back if the
                            // request fails or the device is offline.
                            pageNumber++;

                            // false marks this as an append, so results are added after the posts
                            // already shown.
                            loadCategoryPosts( pageNumber, false );
                        }
                    }
                }
            };
        }
    }

    /**
     * Lists article titles bundled with the app. Tapping a title looks it up by its exact text and
     * opens the detail screen with that title's page location, its list position and the item
     * text.
     */
    public static class OfflinePostsFragment extends Fragment {

        /**
         * Attaches an empty argument bundle. The list content comes from setData, not from
         * arguments.
         */
        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle args   = new Bundle();

            fragment.setArguments( args );
            return fragment;
        }

        /**
         * Inflates the list layout, fills the titles, attaches the adapter and sets the tap
         * handler.
         */
        @Override
        public View onCreateView( LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState ) {

            View view = inflater.inflate( R.layout.fragment_gifts, container,false );

            // This lookup must happen before the handler below, which reads listView when a row is
            // tapped.
            listView = view.findViewById( R.id.list_item );
            // Must run before the adapter is built on the next line, because stringArrayList is
            // null until setData fills it.
            setData();
            // Each row is drawn with item_listview from the titles list.
            adapter = new ListViewAdapter( getActivity(), R.layout.item_listview ,stringArrayList );
            listView.setAdapter(adapter);
            // Every if below is checked on every tap, with no else. The chosen page is whichever
            // condition matches the tapped text. Renaming a title in setData without changing the
            // matching string here means tapping it opens nothing.
            listView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The tapped row's text, which every branch compares against with the
                    // case-sensitive String.equals.
                    selected = listView.getItemAtPosition(position).toString();


                    if(selected.equals("An Introduction to the Field of Civil Engineering")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/1.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    // Titles are mapped one by one, and the asset folder and file number differ
                    // per title, so the page cannot be worked out from the list position.
                    if(selected.equals("Civil Engineering Disciplines")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil1/1.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }

                    if(selected.equals("History of Civil Engineering")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/119.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }

                    if(selected.equals("Low Cost Housing")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil1/2.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }

                    if(selected.equals("Cement")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil1/14.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Use Of Automation In Construction Industry")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil1/135.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    // Matching is case-sensitive, so this branch depends on the all-caps spelling
                    // used in setData.
                    if(selected.equals("CRACKING")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil1/155.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }

                    // A question mark is an ordinary character for equals, so the title must keep
                    // its trailing "?" exactly.
                    if(selected.equals("What Are The Formulas For Earth Moving?")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil1/158.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }

                    if(selected.equals("Civil Engineering Softwares")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil1/164.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }

                    if(selected.equals("Engineering for Municipal Services")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/27.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Construction Ambassador Definition for Engineers")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/34.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Kinds of Base Isolation Systems")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/41.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Working Principle of Base Isolation")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/42.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }

                    if(selected.equals("EU Emissions Trading Scheme: Effects on the Cement Industry")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/53.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Careers in Civil Engineering: Builder and Contractor")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/54.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("The Latest Formwork Systems")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/58.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }

                    // Each title here appears once in setData, so at most one branch of the chain
                    // runs for these taps.
                    if(selected.equals("Expansion Joints")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/70.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }

                    if(selected.equals("Stuck On Construction Adhesives")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/75.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Discrete Event Simulation (DES)")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/78.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Population Dynamics in Planning for Infrastructure Needs")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/80.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Exterior Doors For Entry")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/84.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("How To Handle Hydroplaning")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/85.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    // The comparison covers the whole title, including the colon and the text
                    // after it.
                    if(selected.equals("Unique Outdoor LED Sign Display: Chanel Ginza, Tokyo")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/90.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }

                    if(selected.equals("Mineral Spirits Use")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/93.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }

                    if(selected.equals("The CN Tower - Enduring Engineering")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/100.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("What Is Building Science?")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/101.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("The Basics of Light Pipes and Daylighting")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/102.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Rehabilitation of Old Structures")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/103.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }

                    if(selected.equals("What are Urban Heat Islands?")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/107.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    // Long titles like this must match character for character. A stray space in
                    // either copy would mean no page opens.
                    if(selected.equals("Do I need Enzymes or Bacteria for my Septic Tank?")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/110.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("The Work of a Construction Project Engineer")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/116.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Construction Site Work")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/117.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Construction Training Options")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/120.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Types of Riveted Joints Explained")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/123.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }

                    if(selected.equals("The Four Phases Of Emergency Management")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/127.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Building Better for Solar Heating and Cooling")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/128.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }

                    // This title appears twice in setData, at positions 36 and 37. indexOf returns
                    // the first match, 36, so a tap on position 36 opens the first page.
                    if(selected.equals("Construction Underground: Being a Mushroom") && position == stringArrayList.indexOf( selected )){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/130.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    // A tap on position 37 fails the indexOf test above and opens the second page,
                    // so the two identical rows lead to different files.
                    if(selected.equals("Construction Underground: Being a Mushroom") && position != stringArrayList.indexOf( selected )){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/131.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Certification of Construction Skills")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/132.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Human and Building Synergy")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil2/133.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    // This and the next few titles load from a third asset folder, not the two
                    // folders used above.
                    if(selected.equals("The Engineering Story of Millau Viaduct")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil3/4.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }

                    if(selected.equals("Connecting The Dots In Bridge Construction")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil3/11.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Rise of the Roundabouts")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil3/22.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Adding Up the Advantages of the Kanban System")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil3/24.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Design Considerations for Safe Bike Paths")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil3/25.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Rumble Strips and Centerline Rumble Strips")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil3/26.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }

                    // This title uses a typographic apostrophe, the same character as in setData.
                    // A plain ASCII apostrophe in either place would stop the match.
                    if(selected.equals("Site Engineer’s Check List For Quality Brickwork")) {

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        // From here, several titles point to a remote page rather than a bundled
                        // asset, passed to the detail screen through the same url extra.
                        intent.putExtra( "url", "https://content.example/app/civil_engineering/advanced_concepts/11.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    // A leading number is just part of the text here, so the digits must match
                    // setData exactly.
                    if(selected.equals("8 Primary Requirements Of Formwork")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "https://content.example/app/civil_engineering/advanced_concepts/13.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("6 Methods To Prevent Dampness In Building")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "https://content.example/app/civil_engineering/advanced_concepts/27.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("7 Forms Of Defects In Plaster")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "https://content.example/app/civil_engineering/advanced_concepts/29.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("Top 10 Requirements Of Stairs For Building")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "https://content.example/app/civil_engineering/advanced_concepts/31.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("6 Defects In Brickwork Due To Poor Workmanship")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "https://content.example/app/civil_engineering/advanced_concepts/32.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("How To Store Common Construction Materials On Site?")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "https://content.example/app/civil_engineering/advanced_concepts/34.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    if(selected.equals("How To Plan A Site Investigation Program?")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "https://content.example/app/civil_engineering/advanced_concepts/39.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    // The two interview titles differ only by the last word. Because equals needs
                    // the whole string to match, a tap on "Interview Questions" does not trigger
                    // this branch.
                    if(selected.equals("Interview Questions Answers")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil1/145.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                    // Opens a different bundled page from the longer title above.
                    if(selected.equals("Interview Questions")){

                        Intent intent = new Intent( getActivity(), DetailActivity.class );
                        intent.putExtra( "id", position );
                        intent.putExtra( "url", "file:///android_asset/civil1/146.htm" );
                        intent.putExtra( "value", adapter.getItem( position ) );
                        startActivity(intent);
                    }
                }
            });

            // Returns the inflated root, with the list and its tap handler attached.
            return view;
        }
        /**
         * The list view, read again by the tap handler to get the tapped row's text.
         */
        private ListView listView;
        /**
         * Created after setData. The tap handler reads each row's value extra from it.
         */
        private ListViewAdapter adapter;
        /**
         * Titles in display order. The index of each title is the position sent as the id extra,
         * and it is also used in the indexOf check for the repeated title.
         */
        private ArrayList< String > stringArrayList;
        /**
         * Set on each tap and read only within that same tap handler.
         */
        private String selected;

        /**
         * Fills 56 titles in a fixed order, so positions run from 0 to 55. Inserting a title
         * shifts the position of every later title. That changes their id extras and the 36/37
         * split of the repeated title, which is set by its two rows below.
         */
        private void setData() {

            stringArrayList = new ArrayList<>();

            stringArrayList.add( "An Introduction to the Field of Civil Engineering" );
            stringArrayList.add( "Civil Engineering Disciplines" );
            stringArrayList.add( "History of Civil Engineering" );
            stringArrayList.add( "Low Cost Housing" );
            stringArrayList.add( "Cement" );
            stringArrayList.add( "Use Of Automation In Construction Industry" );
            stringArrayList.add( "CRACKING" );
            stringArrayList.add( "What Are The Formulas For Earth Moving?" );
            stringArrayList.add( "Civil Engineering Softwares" );
            stringArrayList.add( "Engineering for Municipal Services" );
            stringArrayList.add( "Construction Ambassador Definition for Engineers" );
            stringArrayList.add( "Kinds of Base Isolation Systems" );
            stringArrayList.add( "Working Principle of Base Isolation" );
            stringArrayList.add( "EU Emissions Trading Scheme: Effects on the Cement Industry" );
            stringArrayList.add( "Careers in Civil Engineering: Builder and Contractor" );
            stringArrayList.add( "The Latest Formwork Systems" );
            stringArrayList.add( "Expansion Joints" );
            stringArrayList.add( "Stuck On Construction Adhesives" );
            stringArrayList.add( "Discrete Event Simulation (DES)" );
            stringArrayList.add( "Population Dynamics in Planning for Infrastructure Needs" );
            stringArrayList.add( "Exterior Doors For Entry" );
            stringArrayList.add( "How To Handle Hydroplaning" );
            stringArrayList.add( "Unique Outdoor LED Sign Display: Chanel Ginza, Tokyo" );
            stringArrayList.add( "Mineral Spirits Use" );
            stringArrayList.add( "The CN Tower - Enduring Engineering" );
            stringArrayList.add( "What Is Building Science?" );
            stringArrayList.add( "The Basics of Light Pipes and Daylighting" );
            stringArrayList.add( "Rehabilitation of Old Structures" );
            stringArrayList.add( "What are Urban Heat Islands?" );
            stringArrayList.add( "Do I need Enzymes or Bacteria for my Septic Tank?" );
            stringArrayList.add( "The Work of a Construction Project Engineer" );
            stringArrayList.add( "Construction Site Work" );
            stringArrayList.add( "Construction Training Options" );
            stringArrayList.add( "Types of Riveted Joints Explained" );
            stringArrayList.add( "The Four Phases Of Emergency Management" );
            stringArrayList.add( "Building Better for Solar Heating and Cooling" );
            // The first of the two identical rows, at position 36. The tap handler picks its page
            // by comparing position with indexOf.
            stringArrayList.add( "Construction Underground: Being a Mushroom" );
            // The second identical row, at position 37.
            stringArrayList.add( "Construction Underground: Being a Mushroom" );
            stringArrayList.add( "Certification of Construction Skills" );
            stringArrayList.add( "Human and Building Synergy" );
            stringArrayList.add( "The Engineering Story of Millau Viaduct" );
            stringArrayList.add( "Connecting The Dots In Bridge Construction" );
            stringArrayList.add( "Rise of the Roundabouts" );
            stringArrayList.add( "Adding Up the Advantages of the Kanban System" );
            stringArrayList.add( "Design Considerations for Safe Bike Paths" );
            stringArrayList.add( "Rumble Strips and Centerline Rumble Strips" );
            stringArrayList.add( "Site Engineer’s Check List For Quality Brickwork" );
            stringArrayList.add( "8 Primary Requirements Of Formwork" );
            stringArrayList.add( "6 Methods To Prevent Dampness In Building" );
            stringArrayList.add( "7 Forms Of Defects In Plaster" );
            stringArrayList.add( "Top 10 Requirements Of Stairs For Building" );
            stringArrayList.add( "6 Defects In Brickwork Due To Poor Workmanship" );
            stringArrayList.add( "How To Store Common Construction Materials On Site?" );
            stringArrayList.add( "How To Plan A Site Investigation Program?" );
            // This and the next entry must stay exactly as spelled in their matching branches,
            // because the tap handler compares whole strings.
            stringArrayList.add( "Interview Questions Answers" );
            stringArrayList.add( "Interview Questions" );
        }
    }
}
