/*
 * Builds a two-tab screen about heavy machines. The first tab lists fixed topic titles, and each
 * one opens a bundled asset page in DetailActivity. The second tab is an expandable
 * question-and-answer list built from in-code arrays, and it can be shuffled or expanded and
 * collapsed as a whole. Tab icons are tinted white while their tab is selected and grey otherwise.
 * A third fragment pages posts of one category from the remote API into a recycler, using
 * pageNumber, canLoadMore and isDataLoading to decide when the next page may be requested.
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
 * Activity whose layout holds a ViewPager and a TabLayout; initComponent connects the two and sets
 * the icons and tint behaviour.
 */
public class HeavyMachinesActivity extends BaseActivity {


    private TabLayout tab_layout;
    private ViewPager view_pager;
    /**
     * Kept as a field; it holds the page fragments in tab order, so the fragment added first is
     * tab 0.
     */
    private SectionsPagerAdapter viewPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The superclass onCreate runs before the layout is set, as Android requires of every
        // onCreate override.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tabs_text_icon);
        // This must follow setContentView, because findViewById finds nothing until the layout has
        // been inflated.
        initComponent();
    }



    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        // The adapter has to be attached before setupWithViewPager, which builds the tabs from the
        // adapter's pages. getTabAt(0) and getTabAt(1) only return tabs after that, so this code
        // relies on the adapter having at least two pages.
        setupViewPager(view_pager);


        tab_layout.setupWithViewPager(view_pager);
        // Tab indexes follow the addFragment order in setupViewPager: index 0 is Concepts and
        // index 1 is Q & A.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // The selected first tab starts white, the other grey. Later selection changes, through the
        // listener below, switch an icon to white.
        tab_layout.getTabAt(0).getIcon().setColorFilter(
                Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(
                getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // Together the two callbacks keep the tint rule: the tab being left turns grey and the tab
        // being entered turns white, so only the current tab's icon is white.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(
                        Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(
                        getResources().getColor(R.color.grey_20),
                        PorterDuff.Mode.SRC_IN);
            }

            // Reselecting a tab leaves its icon as it is, since it is already white from when it
            // was selected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Registers the two pages. The order of the addFragment calls fixes both the page index and
     * the tab order, and both pages are added before setAdapter so the pager sees its full count
     * at once.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");

        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Keeps two parallel lists, where index i of each describes the same page. addFragment appends
     * to both, which keeps them the same length so getItem and getPageTitle agree for any
     * position.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance added earlier instead of creating one. FragmentPagerAdapter
            // only asks for it when its FragmentManager holds no fragment for that position yet.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Equals the number of addFragment calls, which is two here.
            return mFragmentList.size();
        }

        /**
         * Pages must be added before the adapter is set on the pager, because a later addition is
         * not seen until the pager is notified of a change.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager uses this text as the label of each tab.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Q&A page. Each header is a question, and its child list holds one answer; the map is keyed
     * by the question text. Because of that key, shuffling the header list leaves each answer tied
     * to its question in the map.
     */
    public static class QAFragment extends Fragment{

        /**
         * Assigned in onCreateView and set back to null in onDestroyView, so it is only usable
         * while the fragment's view exists.
         */
        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Given to the adapter at construction; shuffle reorders this list in place and then
         * notifies that adapter.
         */
        List<String>listDataHeader;
        HashMap<String, List<String>>listDataChild;

        /**
         * The Bundle is empty, and nothing in this fragment reads arguments.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment system adds the returned view to its
            // container itself.
            binding = FragmentQaExpandListBinding.inflate(inflater,container,false);
            LinearLayout rootView =binding.getRoot();

            Button expandAllBtn = binding.expandAllButton;
            Button shuffleBtn = binding.shuffle;
            // This has to run before the adapter is built on the line below, because the adapter
            // constructor receives both collections. It also recreates them on every onCreateView,
            // so coming back to the tab restores the original question order.
            prepareListData();

            shuffleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(),listDataHeader, listDataChild);

            expandableListView.setAdapter(expandableQAListAdapter);
            expandAllBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only group 0 decides the action. If group 0 is collapsed, every group is
                    // expanded; otherwise every group is collapsed. For example, if only group 3
                    // is open, a press opens all 30, and if only group 0 is open, a press closes
                    // all of them.
                    int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();
                    if(!expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < groupCount; ++i) {
                            expandableListView.expandGroup(i);
                            // The label is reset on every pass through the loop, but it ends up as
                            // the same text, matching the state just applied.
                            expandAllBtn.setText("Collapse All");
                        }
                    }else{
                        for (int i = 0; i < groupCount; ++i) {
                            expandableListView.collapseGroup(i);
                            expandAllBtn.setText("Expand All");
                        }
                    }
                    // Asks the list to redraw after the groups have been expanded or collapsed.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            return rootView;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Drops the binding once the view is destroyed. The fragment instance can outlive its
            // view inside the pager, and this stops it from holding the old view tree.
            binding = null;
        }

        /**
         * Collections.shuffle applies a random permutation to the header list in place. The answer
         * map is left untouched, so each question still finds its answer by its text.
         */
        private void shuffle(){
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Fills both collections from the two arrays, pairing the entries by index.
         */
        private void prepareListData(){
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();
            // Index-aligned with answers: questions[i] is answered by answers[i], and both arrays
            // hold 30 entries.
            String[] questions = {
                    "What are heavy machines?",
                    "What are the common types of heavy machines used in construction?",
                    "How do excavators function?",
                    "What is the purpose of bulldozers?",
                    "How do cranes operate and what are their types?",
                    "What are the key components of a backhoe loader?",
                    "How do loaders differ from excavators?",
                    "What is the role of graders in road construction?",
                    "How do forklifts work and what are their common uses?",
                    "What is the importance of maintenance for heavy machinery?",
                    "How are heavy machines powered?",
                    "What are the safety precautions when operating heavy machinery?",
                    "What are the environmental impacts of using heavy machines?",
                    "How do skid steer loaders function?",
                    "What is the difference between a tracked and wheeled loader?",
                    "How do pile drivers work?",
                    "What is the role of a dump truck in construction projects?",
                    "How are hydraulic systems used in heavy machinery?",
                    "What are the common problems encountered with heavy machines?",
                    "How is the efficiency of heavy machinery measured?",
                    "What are the advancements in heavy machine technology?",
                    "How do excavators assist in trenching operations?",
                    "What is the purpose of a telehandler?",
                    "How are heavy machines transported to job sites?",
                    "What are the key considerations for choosing the right heavy machine for a task?",
                    "How do backhoes differ from loaders?",
                    "What are the benefits of using modern heavy machinery?",
                    "How do wheel loaders assist in material handling?",
                    "What are the different types of cranes used in construction?",
                    "How do heavy machines contribute to large-scale infrastructure projects?"
            };

            // The order must match questions exactly. Moving an entry in only one of the two
            // arrays would pair questions with the wrong answers.
            String[] answers = {
                    "Heavy machines are large and powerful vehicles designed for heavy-duty tasks such as construction, mining, and earthmoving.",
                    "Common types of heavy machines include excavators, bulldozers, cranes, backhoe loaders, loaders, graders, forklifts, and dump trucks.",
                    "Excavators function by using a hydraulic arm with a bucket or other attachment to dig, scoop, and move materials. They are equipped with tracks or wheels for mobility.",
                    "Bulldozers are used for pushing large quantities of soil, rubble, or other materials. They have a wide, heavy blade mounted on the front for this purpose.",
                    "Cranes operate by using a system of cables and pulleys to lift and move heavy loads. Types include tower cranes, mobile cranes, and gantry cranes.",
                    "Key components of a backhoe loader include the front loader bucket, the rear digging arm, and the operator's cabin. It combines the functions of a loader and an excavator.",
                    "Loaders are primarily used for moving materials such as soil or gravel, while excavators are designed for digging and deeper earth-moving tasks.",
                    "Graders are used in road construction to create a flat surface by leveling and grading the ground. They have a long blade and are equipped with precision controls.",
                    "Forklifts are used to lift and transport materials over short distances. They use forks to pick up loads and are commonly found in warehouses and construction sites.",
                    "Maintenance is crucial for heavy machinery to ensure reliability, safety, and longevity. Regular inspections and servicing prevent breakdowns and costly repairs.",
                    "Heavy machines are typically powered by diesel engines, although electric and hybrid power sources are becoming more common.",
                    "Safety precautions include proper training for operators, using personal protective equipment (PPE), conducting regular maintenance checks, and adhering to safety protocols.",
                    "Environmental impacts include fuel consumption, emissions, and noise pollution. Efforts are being made to reduce these impacts through cleaner technologies and practices.",
                    "Skid steer loaders function by using a unique steering mechanism that allows for tight turning radii and maneuverability. They are versatile and used for various tasks.",
                    "Tracked loaders have better traction and are suited for rough terrain, while wheeled loaders offer greater mobility and are suitable for smoother surfaces.",
                    "Pile drivers are used to drive piles into the ground to provide foundational support for structures. They use a heavy weight or hammer to drive the piles.",
                    "Dump trucks transport large quantities of materials such as soil, gravel, or debris. They have a hydraulic lift mechanism to dump the load at the site.",
                    "Hydraulic systems in heavy machinery use fluid pressure to power various components, such as lifting arms, buckets, and other attachments.",
                    "Common problems include hydraulic leaks, engine failures, wear and tear on components, and issues with electrical systems.",
                    "Efficiency is measured by factors such as fuel consumption, operational productivity, and machine uptime versus downtime.",
                    "Advancements include the integration of GPS technology, automation, telematics, and improved fuel efficiency, which enhance performance and productivity.",
                    "Excavators assist in trenching by using their digging arm to create deep, narrow trenches for utilities, foundations, or other purposes.",
                    "A telehandler, or telescopic handler, is used for lifting and extending materials to reach higher elevations. It combines features of a forklift and a crane.",
                    "Heavy machines are transported to job sites using specialized transport vehicles such as flatbed trucks, lowboy trailers, or self-propelled modular transporters.",
                    "Key considerations include the machine’s capacity, the nature of the task, site conditions, and the type of material being handled.",
                    "Backhoes have a digging arm at the rear and a loader bucket at the front, while loaders only have a front bucket and are used for material handling.",
                    "Modern heavy machinery offers benefits such as improved fuel efficiency, advanced automation, enhanced safety features, and greater productivity.",
                    "Wheel loaders assist in material handling by scooping, lifting, and transporting materials such as gravel, sand, and soil on a construction site.",
                    "Different types of cranes include tower cranes (used for high-rise buildings), mobile cranes (versatile and can be moved), and crawler cranes (suitable for rough terrain).",
                    "Heavy machines contribute to infrastructure projects by enabling large-scale earthmoving, material handling, and construction tasks that are essential for building roads, bridges, and buildings."
            };
            // The bound is fixed at 30 rather than taken from the arrays. Adding a pair therefore
            // means adding to both arrays and raising this number. If two questions had the same
            // text, the later put would replace the earlier answer in the map while the header
            // list kept both questions.
            for(int i=0;i<30;i++) {
                listDataHeader.add(questions[i]);
                List<String> answer = new ArrayList<>();
                answer.add(answers[i]);
                listDataChild.put(questions[i], answer);
            }
        }
        }


    /**
     * Loads the posts of one category from the API one page at a time into a recycler.
     * Swipe-to-refresh reloads page 1 and replaces the list. Reaching the bottom of the nested
     * scroll view asks for the next page, but only while canLoadMore is set and no request is
     * running.
     */
    public static class OnlinePostsFragment extends Fragment {

        private FragmentCategoryPostLayoutBinding binding;
        /**
         * Sent as the category in every posts request built by ApiRequests.buildCategoryPosts.
         */
        private int categoryId = 25;
        /**
         * Shared with linearPostListAdapter. The response callback clears it or appends to it and
         * then notifies the adapter, and click handling reads from it by position.
         */
        private List<PostModel> postList;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        private Enum layoutType;
        /**
         * The page most recently requested by a scroll load. It is raised before the request and
         * lowered again when that request fails.
         */
        private int pageNumber = 1;
        // Flag to tell whether we have reached end of the posts API result. If, yes then we have to stop calling API to get more.
        private Boolean canLoadMore = false;
        // Whether a page request is in progress.
        private Boolean isDataLoading = false;

        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            // Starts loading page 1 as a first-time load, so a non-empty answer replaces whatever
            // postList holds.
            loadCategoryPosts(1, true);
            initListener();

            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());

            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            // A click on the row's parent view opens PostDetailActivity with the id and rendered
            // title of the post at the same position in postList.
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

            // This scroll listener is what drives loading of page 2 and every later page.
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());

            return binding.getRoot();
        }


        /**
         * Initialize the swipe refresh listener
         */
        private void initListener() {
            // A pull gesture calls refreshData, which reloads from page 1.
            binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        }

        /**
         * Refresh data on swipe refresh
         */
        private void refreshData() {
            // Resetting to 1 makes the next scroll load ask for page 2. The first-time flag makes
            // the response replace the list instead of appending to it.
            pageNumber = 1;
            loadCategoryPosts(1, true);

            // The refresh spinner is hidden as soon as the request has been sent, without waiting
            // for the answer. For page 1, the shimmer view shows progress in its place.
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * Load posts by category
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {

            // With no connection nothing is requested. The no-internet layout is shown, and a
            // scroll load ends and gives its page back.
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);

                // Page 1 hides the list and the empty layout and shows the shimmer until the
                // response arrives. Later pages keep the list visible, and the progress bar shown
                // by the scroll listener marks the load instead.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                HashMap<String, String> requestBody = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                // enqueue sends the call asynchronously. On Android, Retrofit delivers onResponse
                // and onFailure on the main thread, which is why they can touch views directly.
                ApiClient.getInstance().getApiInterface().getPosts(requestBody).enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A non-empty page means more may follow, so scroll loads stay
                                // enabled.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;

                                    // With 10 posts shown, a refresh that returns 10 leaves 10 in
                                    // the list, not 20, because the list is cleared before the new
                                    // page is added. Scroll loads pass false here and append
                                    // instead.
                                    if (isFirstTimeLoad) {
                                        postList.clear();
                                    }

                                    postList.addAll(response.body());
                                    linearPostListAdapter.notifyDataSetChanged();

                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);

                                } else {
                                    // An empty page with nothing listed shows the no-data layout.
                                    // An empty page after earlier pages is taken as the end of the
                                    // results, and the existing list stays visible.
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

                                    // Set on either empty-page path, so no scroll load is made
                                    // until a refresh gets a non-empty page 1.
                                    canLoadMore = false;
                                }

                                // Cleared when a body is present, and on the error paths. A
                                // successful response with a null body leaves isDataLoading set,
                                // which blocks further scroll loads.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            // A 400 answer is handled as the end of the pages. Loading stops, no
                            // warning is shown, and pageNumber is left where it is because
                            // canLoadMore is now false.
                            if (response.code() == 400) {
                                isDataLoading = false;
                                canLoadMore = false;
                                binding.progressBar.setVisibility(View.GONE);
                            } else {
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                // The parameter named pageNumber shadows the field, so the field
                                // is reached through OnlinePostsFragment.this. For a scroll load,
                                // rolling the field back means the next bottom scroll asks for the
                                // same page again. For example, page 3 fails, the field goes back
                                // to 2, and the next scroll raises it to 3 again.
                                if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        if (getActivity() == null) return;
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        if (!isFirstTimeLoad) {
                            // Sets the field to one below the page this request asked for. A
                            // failed scroll load of page 4 leaves the field at 3, so the retry
                            // asks for page 4 again.
                            OnlinePostsFragment.this.pageNumber = pageNumber - 1;
                        }
                        isDataLoading = false;
                        binding.progressBar.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
            } else {
                // Offline, the request is skipped, loading is marked finished so scrolling can try
                // again, and a scroll load gives its page number back.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                // this points at the field, because the parameter with the same name shadows it.
                if (!isFirstTimeLoad) this.pageNumber--;
            }
        }

        /**
         * Load the next page when the nested scroll view reaches the bottom.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            // The listener is created once in onCreateView and reads the fragment's fields each
            // time it fires.
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Positions at the very top are ignored, so a short list sitting unscrolled at
                    // its start does not trigger a load.
                    if (scrollY > 0) {
                        // A positive direction asks whether the view can still scroll down; when
                        // it cannot, the content is at its bottom.
                        boolean isScrolledToBottom = !v.canScrollVertically(130);
                        if (isScrolledToBottom) {
                            // canLoadMore becomes false after an empty page or a 400 answer, which
                            // stops the requests at the end of the results.
                            if (canLoadMore) {
                                // While the view rests at the bottom, scroll events keep arriving.
                                // The isDataLoading check lets only one request run at a time, and
                                // it is cleared again on each finished path in loadCategoryPosts.
                                if (!isDataLoading) {
                                    isDataLoading = true;
                                    binding.progressBar.setVisibility(View.VISIBLE);
                                    // The page number is increased before the request is sent and
                                    // is rolled back if that request fails.
                                    pageNumber++;
                                    loadCategoryPosts(pageNumber, false);
                                }
                            }
                        }
                    }
                }
            };
        }

    }
    /**
     * Shows three fixed topic titles. Tapping a title opens DetailActivity on the bundled page
     * that belongs to that title.
     */
    public static class OfflinePostsFragment extends Fragment{

        /**
         * Holds the text of the row tapped most recently; it is compared against the titles in the
         * click listener.
         */
        private String selected;

        private ListViewAdapter adapter;
        private ArrayList<String> stringArrayList;

        private ListView listView;

        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View rootView = inflater.inflate(R.layout.fragment_gifts, container, false);

            listView = rootView.findViewById(R.id.list_item);

            // Builds the titles before the adapter is created, because the adapter is constructed
            // with stringArrayList.
            setData();
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The choice is made by text, not by position, so each title here has to match
                    // a string in setData exactly. If a title is renamed in only one of the two
                    // places, tapping it does nothing. Each title matches at most one branch, so a
                    // tap starts at most one activity.
                    selected = listView.getItemAtPosition  (position).toString();
                    if(selected.equals("Utility of Bulldozers"))
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        // Each branch sends the row position, the asset page url and the adapter
                        // item at that position; only the url differs between them.
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/civil2/67.htm");
                        i.putExtra("value", adapter.getItem(position));

                        startActivity(i);
                    }
                    if(selected.equals("Basics of Compact Tractors"))
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/civil2/94.htm");
                        i.putExtra("value", adapter.getItem(position));

                        startActivity(i);
                    }
                    if(selected.equals("Heavy Duty Trailer Tires"))
                    {
                        Intent i = new Intent(getActivity(), DetailActivity.class);
                        i.putExtra("id", position);
                        i.putExtra("url", "file:///android_asset/civil2/95.htm");
                        i.putExtra("value", adapter.getItem(position));

                        startActivity(i);
                    }
                }
            });
            return rootView;
        }
        /**
         * Called on every onCreateView and creates a new list, so the rows always appear in this
         * order.
         */
        private void setData(){
            stringArrayList = new ArrayList<>();
            stringArrayList.add("Utility of Bulldozers");
            stringArrayList.add("Basics of Compact Tractors");
            stringArrayList.add("Heavy Duty Trailer Tires");
        }
    }
}
