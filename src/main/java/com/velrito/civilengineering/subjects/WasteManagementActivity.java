/*
 * Shows a two-tab pager. The "Concepts" tab lists fixed topic titles, and each title opens a
 * detail screen with a bundled HTML asset path. The "Q & A" tab shows hard-coded questions, each
 * with one answer, in an expandable list that can be shuffled and expanded or collapsed all at
 * once. Tab icons are tinted white while selected and grey otherwise. OnlinePostsFragment loads
 * posts of a fixed category from the network API page by page into a recycler, fetching the next
 * page when its scroll view reaches the bottom. Each fragment keeps its own state, and the only
 * state shared between pages is the fragment manager the pager adapter uses.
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
 * Hosts the tab pager; all setup happens once in onCreate through initComponent, and the tab
 * colouring state lives entirely in the tab icons' colour filters.
 */
public class WasteManagementActivity extends BaseActivity {

    /**
     * Found by id in initComponent; it only becomes usable once setContentView has inflated the
     * layout that holds it.
     */
    private ViewPager view_pager;
    private TabLayout tab_layout;
    /**
     * Kept as a field so the fragment list built in setupViewPager stays reachable for as long as
     * the activity lives.
     */
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must run first so the activity is fully set up before the layout is
        // inflated.
        super.onCreate(savedInstanceState);
        // The layout must contain the view_pager and tab_layout ids; findViewById in initComponent
        // returns null for either one if it is missing.
        setContentView(R.layout.activity_tabs_text_icon);
        // Called only after setContentView, because every lookup in initComponent needs the
        // inflated views.
        initComponent();
    }

    /**
     * Order matters: the pager gets its adapter before setupWithViewPager, which builds one tab
     * per adapter page, and only after that can getTabAt(0) and getTabAt(1) return tabs instead of
     * null.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        // Setup view pager
        setupViewPager(view_pager);

        // Setup tab icon
        tab_layout.setupWithViewPager(view_pager);
        // Tab 0 is "Concepts" and tab 1 is "Q & A", following the order of addFragment calls in
        // setupViewPager.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // The selected first tab starts white, the other grey. The listener below recolours an icon
        // only when the selection changes.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // The single-argument getColor form resolves the colour against the activity's resources;
        // the same grey is used again in onTabUnselected, so both places must change together.
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // Selection changes always arrive as an unselect of the old tab followed by a select of
        // the new one, so exactly one icon is white at a time.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getIcon() is non-null here only because both tabs received icons above; a tab
                // added without an icon would throw at this line.
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the grey tint set for the initially unselected tab, so a tab looks the
                // same whether it was never selected or was selected and left.
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Tapping the current tab again keeps its white tint, since its selection state does
            // not change.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // do nothing
            }
        });
    }

    /**
     * The order of addFragment calls fixes both page order and tab order. For example, page 0 is
     * the offline topic list titled "Concepts" and page 1 is the Q & A list.
     */
    private void setupViewPager(ViewPager viewPager) {
        // The activity's own fragment manager is used because the pages are top-level fragments of
        // this activity.
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        // Both fragments are added before setAdapter, so the first getCount call already returns 2
        // and both tabs exist when initComponent reads them.
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds the page fragments. Index i here goes with index i in mFragmentTitleList, and
         * addFragment keeps the two lists the same length.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        /**
         * Tab titles, read by getPageTitle when setupWithViewPager creates the tabs.
         */
        private final List<String> mFragmentTitleList = new ArrayList<>();

        /**
         * No pages exist yet; the pager sees nothing until addFragment has been called and the
         * adapter is attached.
         */
        public SectionsPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance at that index. The position must lie between 0 and
            // getCount() - 1, otherwise the list throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count is simply the number of fragments added, 2 in setupViewPager.
            return mFragmentList.size();
        }

        /**
         * Appends a page and its title together so that positions stay aligned. Calls are only
         * made before setAdapter, so no change notification is needed here.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the tab text, for example "Q & A" at position 1.
            return mFragmentTitleList.get(position);
        }
    }


    /**
     * Loads posts of one category from the network into a vertical list, showing shimmer on the
     * first page, a progress bar on later pages, and empty or no-internet layouts when nothing can
     * be shown.
     */
    public static class OnlinePostsFragment extends Fragment {

        // Binding
        private FragmentCategoryPostLayoutBinding binding;

        /**
         * The fixed category passed to ApiRequests.buildCategoryPosts on every request.
         */
        private int categoryId = 41;
        /**
         * Loaded posts in display order. It is cleared and refilled on a first-page load and
         * appended to on later pages, and the click handler reads posts from it by position.
         */
        private List<PostModel> postList;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        /**
         * The page most recently requested by a scroll. It starts at 1, is raised before each
         * scroll load, is lowered again when a scroll load fails or runs offline, and is reset to
         * 1 by refreshData.
         */
        private int pageNumber = 1;
        private Enum layoutType;
        /**
         * isDataLoading stops a second scroll load from starting while one is in flight.
         * canLoadMore turns true after a non-empty page and false after an empty page or a 400,
         * which stops scroll paging.
         */
        private Boolean isDataLoading = false, canLoadMore = false;

        /**
         * Arguments are an empty Bundle; the fragment needs no input because the category is fixed
         * in categoryId.
         */
        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The binding is inflated without attaching to the container, so the pager can add the
            // returned root view itself.
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            // load posts by category
            loadCategoryPosts(1, true);

            // init listener
            initListener();

            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // Nested scrolling is turned off so the recycler does not scroll on its own inside the
            // NestedScrollView; scroll events then reach the listener attached below, which drives
            // paging.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View v) {
                    // Only clicks reported for the row's parent_view open a post; any other view
                    // id passed to this listener is ignored.
                    if (v.getId() == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        // The detail screen receives the post's id under "post_id" and its
                        // rendered title under "page_title", both taken from the post at the
                        // clicked position.
                        bundle.putInt("post_id", postList.get(position).getId());
                        bundle.putString("page_title", postList.get(position).getTitle().getRendered());
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));

                    }
                }
            });
            // Paging is driven by the outer scroll view rather than by the recycler, matching the
            // disabled nested scrolling above.
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());

            return binding.getRoot();
        }

        private void initListener() {
            // Every pull gesture triggers a full reload of page 1 through refreshData.
            binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        }

        /**
         * Resets paging and reloads page 1 as a first-time load, so a successful non-empty answer
         * replaces the list instead of appending to it.
         */
        private void refreshData() {
            // refresh data
            pageNumber = 1;
            loadCategoryPosts(1, true);

            // The refresh spinner is hidden right after the request is queued, not when it
            // finishes; the shimmer shown for page 1 signals the ongoing load instead.
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        // Load posts by category id
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            // The network check comes first so that no request is queued while offline.
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // Only page 1 swaps the list for the linear shimmer; later pages keep the list
                // visible and rely on the progress bar shown by the scroll listener.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                // Builds the query parameters from the fixed category and the requested page, for
                // example category 41 with page 2 on the first scroll load.
                HashMap<String, String> parameters = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                Call<List<PostModel>> client = ApiClient.getInstance().getApiInterface().getPosts(parameters);
                // enqueue runs the call in the background and delivers exactly one of onResponse
                // or onFailure on the main thread.
                client.enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A non-empty page allows further paging. For example, a first
                                // load returning 10 posts fills the list with 10, and a scroll
                                // load of page 2 returning 10 more brings it to 20.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;
                                    // A first-time load replaces any earlier posts, so a refresh
                                    // does not duplicate the list; scroll loads skip this and
                                    // append.
                                    if (isFirstTimeLoad) {
                                        postList.clear();
                                    }
                                    postList.addAll(response.body());
                                    // The whole list is reported as changed, which also covers the
                                    // clear on first-time loads.
                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
                                    // An empty page on an empty list means the category has no
                                    // posts, so the empty layout replaces the list. An empty page
                                    // after earlier posts only marks the end and keeps the list
                                    // shown.
                                    if (postList.size() == 0) {
                                        // Old children are removed first so that repeated empty
                                        // results do not stack several empty views.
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
                                    // Scroll paging stays off after an empty page until a later
                                    // refresh returns a non-empty one.
                                    canLoadMore = false;
                                }
                                // These run when the body is non-null, and the error paths below
                                // do the same. Clearing isDataLoading is what lets the next scroll
                                // to the bottom request another page.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }

                        } else {
                            // A 400 is handled like the end of the list: paging stops, no warning
                            // is shown, and pageNumber stays at the page that was asked for.
                            if (response.code() == 400) {
                                isDataLoading = false;
                                canLoadMore = false;
                                binding.progressBar.setVisibility(View.GONE);
                            } else {
                                // Any other error code clears the loading state, shows whatever
                                // list exists, and warns the user; canLoadMore is left unchanged,
                                // so a later scroll can try again.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                // Undoes the increment made by the scroll listener, so the next
                                // scroll asks for the same page again. For example, if page 3
                                // fails, pageNumber goes from 3 back to 2, and the next bottom hit
                                // requests 3 again.
                                if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        // The same detached-screen check as in onResponse applies to transport
                        // failures.
                        if (getActivity() == null) return;
                        // Failures such as a dropped connection are handled like a non-400 error
                        // response: loading ends, the list is shown, the page counter is rolled
                        // back for scroll loads, and a warning appears.
                        isDataLoading = false;
                        binding.progressBar.setVisibility(View.GONE);
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
            } else {
                // When offline, no request is made, the no-internet layout is shown and a scroll
                // load ends.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                // Clearing the flag here matters for scroll loads, which set it before calling,
                // otherwise paging would stay blocked after an offline attempt.
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                // The field is reached through this because the parameter has the same name; a
                // scroll load made offline gives back its page number so it can be retried later.
                if (!isFirstTimeLoad) this.pageNumber--;
            }
        }

        /**
         * Returns a listener that asks for the next page each time the scroll view reaches its
         * bottom edge.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scroll positions at the very top never trigger a load, so a load cannot
                    // start before the view has been scrolled at all.
                    if (scrollY > 0) {
                        // canScrollVertically with a positive direction checks downward scrolling,
                        // so false means the bottom has been reached. A load also needs more pages
                        // to be possible and no load already running.
                        if (!v.canScrollVertically(130) && canLoadMore && !isDataLoading) {
                            // The flag is set before the request so that further scroll events
                            // during the request cannot queue a second load.
                            isDataLoading = true;
                            binding.progressBar.setVisibility(View.VISIBLE);
                            // The field is raised before the call, so after page 1 is shown the
                            // first bottom hit requests page 2, and the second requests page 3.
                            pageNumber++;
                            loadCategoryPosts(pageNumber, false);
                        }
                    }
                }
            };
        }
    }






    /**
     * QAFragment Class
     */
    public static class QAFragment extends Fragment {

        /**
         * Taken from the binding in onCreateView; the expand and collapse handler reads group
         * state and group count from it.
         */
        ExpandableListView expandableListView;
        /**
         * Built over listDataHeader and listDataChild, and told to redraw after a shuffle and
         * after expanding or collapsing all groups.
         */
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Question texts in display order; shuffle reorders this list in place.
         */
        List<String> listDataHeader;
        /**
         * Maps each question text to a one-element list holding its answer. Keys are the question
         * text, not positions, so reordering listDataHeader leaves every pair intact.
         */
        HashMap<String, List<String>> listDataChild;
        /**
         * Set in onCreateView and cleared in onDestroyView, so it is valid only while the fragment
         * has a view.
         */
        private FragmentQaExpandListBinding binding;

        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // Inflated without attaching to the container; the pager adds the returned root
            // itself.
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            // The binding's root is typed as a LinearLayout, so the layout's top element must be
            // one.
            LinearLayout mainLayout = binding.getRoot();
            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // The data must exist before the adapter is created below, because the adapter is
            // given both collections at construction.
            prepareListData();

            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The shuffle listener is set before the adapter exists, but it only runs on a
                    // later click, by which time the adapter has been assigned.
                    shuffle();
                }
            });
            expandableListView = binding.expandableListView;
            // The adapter receives the header list and the child map that prepareListData just
            // built.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);
            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group count comes from the adapter, so it follows however many questions
                    // were loaded, 31 with the current data.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    // The state is judged by group 0 alone. For example, if group 0 is collapsed
                    // but group 5 is expanded, a click expands all groups and the button then
                    // reads "Collapse All".
                    if (expandableListView.isGroupExpanded(0)) {
                        // If the first group is expanded, collapse all groups
                        for (int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            // The label is set on each loop pass, so with zero groups the loop
                            // never runs and the label stays as it was.
                            expandAllButton.setText("Expand All");
                        }
                    } else {
                        // Otherwise, expand all groups
                        for (int i = 0; i < count; i++) {
                            // Expands every group in index order, leaving each question's answer
                            // visible.
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All");
                        }
                    }
                    // Asks the adapter to redraw after the bulk change in expansion state.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            return mainLayout;
        }

        /**
         * Dropping the binding once the view is gone keeps the fragment from holding a view tree
         * that will not be shown again.
         */
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }

        /**
         * Reorders listDataHeader in place and redraws. Answers stay with their questions because
         * listDataChild is keyed by question text, and a new view rebuilds the lists in their
         * original order through prepareListData.
         */
        private void shuffle() {
            // Shuffle the list of questions
            Collections.shuffle(listDataHeader);
            // Notify the adapter of the data change
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /*
         * Preparing the list data
         */
        private void prepareListData() {
            // Fresh collections are made on every call, so each new view starts from the fixed
            // order with no leftover entries.
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();
            // Both this array and answers hold 31 entries, and the entry at index i in one goes
            // with index i in the other.
            String[] questions = {
                    "What is waste management?",
                    "Why is waste management important?",
                    "What are the main types of waste?",
                    "What is the difference between solid waste and liquid waste?",
                    "What are the key components of a waste management system?",
                    "How is waste segregation performed?",
                    "What are the methods of waste disposal?",
                    "How does recycling contribute to waste management?",
                    "What are the benefits of composting organic waste?",
                    "What is waste-to-energy technology?",
                    "How do landfills impact the environment?",
                    "What are the challenges of managing hazardous waste?",
                    "How can businesses reduce their waste output?",
                    "What role do regulations play in waste management?",
                    "How is electronic waste (e-waste) managed?",
                    "What are the common techniques for hazardous waste treatment?",
                    "How can households improve their waste management practices?",
                    "What is the concept of zero waste?",
                    "How can communities promote recycling and waste reduction?",
                    "What are the environmental impacts of improper waste disposal?",
                    "What is the role of waste management in sustainable development?",
                    "How is medical waste handled and disposed of?",
                    "What are the advantages of waste minimization strategies?",
                    "How can public awareness be raised about waste management?",
                    "What technologies are used in waste sorting and processing?",
                    "How do landfills and incineration compare as waste disposal methods?",
                    "What are the best practices for managing construction and demolition waste?",
                    "How can waste management practices be improved in developing countries?",
                    "What is the role of extended producer responsibility (EPR) in waste management?",
                    "How do waste management practices affect public health?",
                    "What are some successful examples of waste management programs?"
            };

            // The loop below runs over questions.length and indexes this array with the same i, so
            // a question added without a matching answer throws ArrayIndexOutOfBoundsException.
            String[] answers = {
                    "Waste management involves the collection, transportation, processing, recycling, and disposal of waste materials to minimize their impact on the environment and human health.",
                    "Waste management is important to reduce pollution, conserve resources, protect public health, and ensure sustainable use of land and energy.",
                    "The main types of waste include municipal solid waste, industrial waste, hazardous waste, biomedical waste, and electronic waste.",
                    "Solid waste consists of non-liquid materials such as household garbage, while liquid waste includes substances like sewage and industrial effluents.",
                    "Key components of a waste management system include waste generation, collection, transportation, processing, recycling, and disposal.",
                    "Waste segregation involves sorting waste into categories like recyclables, compostables, and non-recyclables to facilitate proper handling and processing.",
                    "Methods of waste disposal include landfilling, incineration, composting, recycling, and waste-to-energy conversion.",
                    "Recycling reduces the volume of waste sent to landfills, conserves natural resources, and decreases environmental pollution by reprocessing materials into new products.",
                    "Composting organic waste turns it into nutrient-rich soil, reduces landfill waste, and lowers greenhouse gas emissions.",
                    "Waste-to-energy technology converts waste materials into usable energy, such as electricity or heat, through processes like incineration or anaerobic digestion.",
                    "Landfills can impact the environment by producing methane emissions, leachate that can contaminate groundwater, and occupying large areas of land.",
                    "Challenges of managing hazardous waste include ensuring safe handling, disposal, and treatment to prevent environmental contamination and health risks.",
                    "Businesses can reduce waste output by implementing waste minimization practices, improving efficiency, recycling, and reusing materials.",
                    "Regulations in waste management set standards for waste handling, disposal, and recycling, ensuring environmental protection and public safety.",
                    "Electronic waste (e-waste) is managed through recycling programs that extract valuable materials, prevent hazardous substances from entering landfills, and promote responsible disposal.",
                    "Common techniques for hazardous waste treatment include chemical treatment, incineration, stabilization, and secure landfilling.",
                    "Households can improve waste management by segregating waste, reducing single-use items, composting organic waste, and participating in local recycling programs.",
                    "The concept of zero waste aims to minimize waste generation and maximize resource recovery through practices such as reducing, reusing, and recycling.",
                    "Communities can promote recycling and waste reduction through educational campaigns, providing recycling facilities, and encouraging participation in waste management programs.",
                    "Improper waste disposal can lead to environmental pollution, health hazards, and resource depletion, affecting ecosystems and human well-being.",
                    "Waste management plays a critical role in sustainable development by reducing environmental impact, conserving resources, and promoting efficient use of materials.",
                    "Medical waste is handled and disposed of through specialized processes, including autoclaving, incineration, and secure landfilling, to prevent health risks and contamination.",
                    "Advantages of waste minimization strategies include reducing waste generation, conserving resources, lowering disposal costs, and minimizing environmental impact.",
                    "Public awareness about waste management can be raised through educational programs, community outreach, and promoting environmentally friendly practices.",
                    "Technologies used in waste sorting and processing include conveyor belts, shredders, magnetic separators, optical sorters, and composting systems.",
                    "Landfills involve burying waste in the ground, while incineration involves burning waste; both methods have environmental and health considerations, with incineration reducing waste volume but producing emissions.",
                    "Best practices for managing construction and demolition waste include recycling materials, reusing resources, and properly disposing of hazardous substances.",
                    "Waste management practices in developing countries can be improved through better infrastructure, community involvement, and access to technology and resources.",
                    "Extended producer responsibility (EPR) holds producers accountable for the lifecycle impact of their products, including waste management and recycling.",
                    "Waste management practices affect public health by controlling pollution, reducing exposure to hazardous materials, and preventing disease outbreaks.",
                    "Successful examples of waste management programs include comprehensive recycling initiatives, zero waste cities, and innovative waste-to-energy projects."
            };
            // Builds the header list and the map in one pass. For example, i = 0 adds "What is
            // waste management?" as the first header and maps it to a list holding the first
            // answer.
            for (int i = 0; i < questions.length; i++) {
                listDataHeader.add(questions[i]);
                List<String> answer = new ArrayList<>();
                answer.add(answers[i]);
                // put replaces any earlier entry with the same key, so two identical question
                // texts would leave only the later answer in the map.
                listDataChild.put(questions[i], answer);
            }
        }
    }


    /**
     * OfflinePostsFragment Class
     */
    public static class OfflinePostsFragment extends Fragment {

        /**
         * Shows the topic titles from setData, and item clicks are matched against those titles to
         * pick an asset.
         */
        private ListView listView;
        /**
         * Topic titles whose order gives each row's position. The click handler compares against
         * these exact strings.
         */
        private ArrayList<String> stringArrayList;
        private ListViewAdapter adapter;
        /**
         * Holds the title of the most recently clicked row as text, compared against each known
         * title.
         */
        private String selected;

        /**
         * Arguments are an empty Bundle; the list content is fixed in setData.
         */
        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The layout must contain a ListView with id list_item, which is looked up next.
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);
            listView = view.findViewById(R.id.list_item);
            // Fills stringArrayList before it is handed to the adapter on the following line.
            setData();
            // Each row uses the item_listview layout with the titles from setData.
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);

            // The clicked title is checked against each known title in turn. Titles are distinct,
            // so at most one branch starts a screen, and a title with no matching branch does
            // nothing. Each match passes the position as "id", an asset page as "url" and the
            // adapter's item as "value".
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Matching is done on the row's text, not its position, so reordering setData
                    // keeps each link, but changing a title's text in only one of the two places
                    // breaks it silently.
                    selected = listView.getItemAtPosition(position).toString();
                    // Position 0 opens page 2 in the civil2 asset folder.
                    if (selected.equals("Basic Methods of Waste Management")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        // "id" carries the list position of the clicked row, here 0.
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // Position 1 takes its page from a different asset folder, civil3, unlike the
                    // numbered series that follows.
                    if (selected.equals("Waste Incineration as an Alternative to More Landfills")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil3/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // From here on the pages come from one folder and follow list order: the row
                    // at position p opens page p - 1, so this row at position 2 opens 1.htm.
                    if (selected.equals("What is Solid Waste Management?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Methods of Solid Waste Management")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Effects of Poor Solid Waste Management")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Explain factors affecting the generation rate of solid waste.")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Integrated Solid Waste Management (ISWM)")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Solid Waste Management Rules 2016")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/6.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("What role does PR play for NGOs?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/7.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Municipal Solid Waste (MSW) PPPs")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/8.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Sustainable Materials Management: Non-Hazardous Materials and Waste Management Hierarchy")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/9.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // Following the p - 1 rule, this title sits at position 11 and opens 10.htm.
                    if (selected.equals("Tips to Reduce Waste")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/10.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Onsite handling, storage and processing")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/11.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Collection, transfer and transport of solid waste")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/12.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("What is Waste Segregation?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/13.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // The trailing colon is part of the title in setData, and equals needs an
                    // exact match.
                    if (selected.equals("Construction Wastes:")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/14.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Types of Construction Wastes and Recycling Strategies")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/15.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Construction Waste Problems")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/16.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Waste storage containers")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/17.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Solid Waste Collection")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/18.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Waste Collection Vehicle")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/19.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Solid Waste Routing")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/20.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // equals is case-sensitive, so this all-capitals title must stay exactly as
                    // written in setData.
                    if (selected.equals("TRANSFER STATION IN WASTE MANAGEMENT")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/21.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // A separate title from the one above, with its own page at position 23, which
                    // opens 22.htm.
                    if (selected.equals("What Is a Waste Transfer Station?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/22.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Operation and Maintenance Manual for Solid Waste Processing Plants")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/23.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("What are the main objectives of waste management?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/24.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Waste Processing Techniques")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/25.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Landfill liner")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/26.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Solid Waste Landfill Site Selection")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/27.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Landfill - Engineering, Gas & Leachate Management")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/28.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Bioreactor Landfills and Their Benefits")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/29.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // The last row, at position 31, opens the last page of the series, 30.htm.
                    if (selected.equals("Dumpsite Rehabilitation")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Municipal_Solid_Waste_Management/30.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                }
            });
            return view;
        }

        /**
         * Set Data
         */
        private void setData() {
            // Builds 32 titles in display order; a title's position here is the "id" extra its
            // click passes on.
            stringArrayList = new ArrayList<>();
            // Positions 0 and 1 come before the numbered series that begins at position 2.
            stringArrayList.add("Basic Methods of Waste Management");
            stringArrayList.add("Waste Incineration as an Alternative to More Landfills");
            stringArrayList.add("What is Solid Waste Management?");
            stringArrayList.add("Methods of Solid Waste Management");
            stringArrayList.add("Effects of Poor Solid Waste Management");
            stringArrayList.add("Explain factors affecting the generation rate of solid waste.");
            stringArrayList.add("Integrated Solid Waste Management (ISWM)");
            stringArrayList.add("Solid Waste Management Rules 2016");
            stringArrayList.add("What role does PR play for NGOs?");
            stringArrayList.add("Municipal Solid Waste (MSW) PPPs");
            stringArrayList.add("Sustainable Materials Management: Non-Hazardous Materials and Waste Management Hierarchy");
            stringArrayList.add("Tips to Reduce Waste");
            stringArrayList.add("Onsite handling, storage and processing");
            stringArrayList.add("Collection, transfer and transport of solid waste");
            stringArrayList.add("What is Waste Segregation?");
            // The colon belongs to the title and is matched exactly by the click handler.
            stringArrayList.add("Construction Wastes:");
            stringArrayList.add("Types of Construction Wastes and Recycling Strategies");
            stringArrayList.add("Construction Waste Problems");
            stringArrayList.add("Waste storage containers");
            stringArrayList.add("Solid Waste Collection");
            stringArrayList.add("Waste Collection Vehicle");
            stringArrayList.add("Solid Waste Routing");
            // The capitals here must match the click handler exactly, since equals compares case.
            stringArrayList.add("TRANSFER STATION IN WASTE MANAGEMENT");
            stringArrayList.add("What Is a Waste Transfer Station?");
            stringArrayList.add("Operation and Maintenance Manual for Solid Waste Processing Plants");
            stringArrayList.add("What are the main objectives of waste management?");
            stringArrayList.add("Waste Processing Techniques");
            stringArrayList.add("Landfill liner");
            stringArrayList.add("Solid Waste Landfill Site Selection");
            stringArrayList.add("Landfill - Engineering, Gas & Leachate Management");
            stringArrayList.add("Bioreactor Landfills and Their Benefits");
            // Final entry, at position 31, the one that opens 30.htm in the click handler.
            stringArrayList.add("Dumpsite Rehabilitation");
        }

    }


}
