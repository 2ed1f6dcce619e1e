/*
 * A tabbed screen of advanced civil-engineering material: a ViewPager holds a fixed list of
 * article titles that open a detail screen, followed by an expandable list of thirty questions
 * with their answers. setupViewPager fills a FragmentPagerAdapter in a fixed order, and TabLayout
 * then builds one tab per page and takes its titles from that adapter, so icons and tints are
 * applied by tab index afterwards. A third fragment type pages a category's posts from a server,
 * page by page. Reaching the bottom of its scroll view raises pageNumber and requests the next
 * page, with isDataLoading and canLoadMore deciding whether a scroll may start a request and the
 * response callbacks resetting them.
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
 * Inherits BaseActivity, whose static setEmptyLayout helper the online posts fragment also calls
 * to build its empty-list view.
 */
public class AdvancedConceptsActivity extends BaseActivity {

    /**
     * Found in initComponent; it can only be looked up after setContentView has inflated the
     * layout that contains it.
     */
    private ViewPager view_pager;
    /**
     * Linked to view_pager after the adapter is set, so it can create one tab per adapter page.
     */
    private TabLayout tab_layout;

    /**
     * Kept as a field after setupViewPager; its two lists decide both page content and tab titles.
     */
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must run first so the activity is ready before the layout is inflated.
        super.onCreate(savedInstanceState);
        // Must come before initComponent, or findViewById would find no pager or tab layout.
        setContentView(R.layout.activity_tabs_text_icon);
        // All view wiring, including the adapter and tab icons, happens in this one call.
        initComponent();
    }

    /**
     * Order matters: the adapter must be set on the pager before setupWithViewPager, otherwise
     * there are no tabs and getTabAt(0) and getTabAt(1) would return null and the icon calls would
     * throw.
     */
    private void initComponent() {
        // The pager that will show the two fragment pages.
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        // Adds the Concepts page at position 0 and the Q & A page at position 1.
        setupViewPager(view_pager);
        // Creates one tab per adapter page, titled by getPageTitle, so the tabs read "Concepts"
        // and "Q & A" in that order.
        tab_layout.setupWithViewPager(view_pager);
        // Index 0 is the Concepts page because it was added first in setupViewPager.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        // Index 1 is the Q & A page; this call needs a second page, so removing it from the
        // adapter would make getTabAt return null here.
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // The selected first tab starts white, the other grey. The listener below reacts only to
        // later selection changes: it tints the newly selected icon white and the previous one grey
        // again. SRC_IN keeps the icon's shape and replaces its color.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // Both tints must be set here by hand because the selection listener only fires on later
        // changes, not for the tab that starts selected.
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // Keeps exactly one white icon: the tab that becomes selected turns white and the one it
        // replaces turns grey.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Called for the newly selected tab, for example tab 1 after a swipe from Concepts
                // to Q & A.
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Called for the tab losing selection, restoring the same grey used for the
                // unselected tab at startup.
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Reselecting a tab leaves its icon white, so nothing needs to change.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The order of addFragment calls fixes each page's position, and initComponent relies on
     * Concepts at 0 and Q & A at 1 when it sets icons.
     */
    private void setupViewPager(ViewPager viewPager) {
        // Uses the activity's fragment manager, so the page fragments belong to this activity.
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(AdvancedConceptsActivity.OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(AdvancedConceptsActivity.QAFragment.newInstance(), "Q & A");
        // Must run after both addFragment calls; the pager reads getCount from the adapter once it
        // is set.
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Holds the pages in two parallel lists, where index i of mFragmentList is shown under title i
     * of mFragmentTitleList, so both lists must stay the same length. As a FragmentPagerAdapter it
     * calls getItem only when no fragment for that position already exists in the fragment
     * manager, for example after the activity is recreated.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Page fragments in display order; a position from the pager indexes straight into this
         * list.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        /**
         * Tab titles, index-aligned with mFragmentList.
         */
        private final List<String> mFragmentTitleList = new ArrayList<>();

        /**
         * Passes the manager to FragmentPagerAdapter, which adds, attaches and detaches the page
         * fragments through it.
         */
        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Position runs from 0 to getCount() - 1; here 0 gives the offline posts page and 1
            // gives the Q & A page.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Equals the number of addFragment calls, which is two here.
            return mFragmentList.size();
        }

        /**
         * Appends to both lists together so their indexes stay aligned; this should only be called
         * before the adapter is set on the pager, because ViewPager expects the count to change
         * only with a notifyDataSetChanged call.
         */
        public void addFragment(Fragment fragment, String title) {
            // The fragment takes the next free position, which is 0 for the first call and 1 for
            // the second.
            mFragmentList.add(fragment);
            // The title lands at the same index as its fragment.
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Read by TabLayout for each tab's label, using the same index as getItem.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Shows each question as a group of an ExpandableListView with its answer as the only child,
     * and offers buttons to expand or collapse every group and to shuffle the question order.
     */
    public static class QAFragment extends Fragment {

        /**
         * Non-null only between onCreateView and onDestroyView.
         */
        private FragmentQaExpandListBinding binding;
        /**
         * Taken from the binding in onCreateView; the expand-all click handler reads the group
         * count and expansion state from it.
         */
        ExpandableListView expandableListView;
        /**
         * Built over listDataHeader and listDataChild, so changes to those lists show up after
         * notifyDataSetChanged.
         */
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Group order as shown; shuffle reorders this list in place.
         */
        List<String> listDataHeader;
        /**
         * Keyed by question text rather than by position, so reordering listDataHeader leaves each
         * question's answer entry untouched.
         */
        HashMap<String, List<String>> listDataChild;

        /**
         * Gives the fragment an empty argument bundle; nothing is read from it.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToParent is false because the fragment framework attaches the returned root to
            // the container itself.
            binding = FragmentQaExpandListBinding.inflate(inflater, container, /* attachToParent= */ false);
            View root = binding.getRoot();
            // The expand-all toggle; its label is switched by the click handler below.
            Button button = binding.expandAllButton;
            Button shuffleButton = binding.shuffle;
            // Must run before the adapter is constructed, since the adapter receives these new
            // lists; every onCreateView builds fresh lists, so a recreated view shows the
            // questions in their original order again.
            prepareListData();

            // Only reorders the groups; the question-to-answer map is not changed.
            shuffleButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });

            // Assigned before the expand-all handler can run, since the handler reads this field.
            expandableListView = binding.expandableListView;
            // getContext() is available here because onCreateView runs while the fragment is
            // attached.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);
            // Toggles all groups together based on a single test of group 0.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Comes from the adapter, so it is 30 with the data built by prepareListData.
                    int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();
                    // Only group 0 decides the direction. Example: if the user opened just group
                    // 5, group 0 is collapsed, so the press expands all 30 and the label becomes
                    // "Collapse All"; if only group 0 is open, the press collapses all 30 and the
                    // label becomes "Expand All".
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < groupCount; i++) {
                            // Collapsing a group that is already collapsed has no effect, so
                            // looping over every index is harmless.
                            expandableListView.collapseGroup(i);
                            button.setText("Expand All");
                        }
                    } else {
                        for (int i = 0; i < groupCount; i++) {
                            // Expands every group from 0 to groupCount - 1, so every answer is
                            // shown.
                            expandableListView.expandGroup(i);
                            button.setText("Collapse All");
                        }
                    }
                    // Asks the adapter to redraw after the expansion changes.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            return root;
        }

        @Override
        public void onDestroyView() {
            // Lets the fragment run its own teardown before the binding is dropped.
            super.onDestroyView();
            // The fragment can outlive its view inside the pager, so dropping the binding stops it
            // from holding the old view hierarchy.
            binding = null;
        }

        /**
         * Reorders the header list in place; the adapter holds the same list object, so
         * notifyDataSetChanged is enough to show the new order.
         */
        private void shuffle() {
            // Uses Java's default random source, so each press gives a new random order of the 30
            // questions.
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Builds both structures from two index-aligned arrays, where answers[i] answers
         * questions[i].
         */
        private void prepareListData() {
            // Replaced on each call rather than cleared, so any earlier adapter keeps its old
            // lists.
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // Define the full list of questions and answers
            String[] questions = {
                    "What is Building Information Modeling (BIM)?",
                    "What is the role of Artificial Intelligence (AI) in construction?",
                    "What is sustainable construction?",
                    "What is lean construction?",
                    "What is prefabricated construction?",
                    "What is 3D printing in construction?",
                    "What are smart materials in construction?",
                    "What is self-healing concrete?",
                    "What is nanotechnology in construction?",
                    "What is green building certification?",
                    "What is carbon footprint reduction in construction?",
                    "What is energy-efficient building design?",
                    "What is zero-energy building?",
                    "What is a smart building?",
                    "What is the role of IoT in construction?",
                    "What is virtual reality (VR) in construction?",
                    "What is augmented reality (AR) in construction?",
                    "What is digital twin technology in construction?",
                    "What is drone technology used for in construction?",
                    "What is modular construction?",
                    "What is parametric design in construction?",
                    "What are high-performance building materials?",
                    "What is passive solar design in buildings?",
                    "What is precast concrete technology?",
                    "What is adaptive reuse in construction?",
                    "What are renewable energy systems in buildings?",
                    "What is geothermal energy in building systems?",
                    "What is life cycle assessment (LCA) in construction?",
                    "What is the role of blockchain in construction?",
                    "What is advanced robotics in construction?"
            };

            // Must stay in the same order as questions, because the loop below pairs entries by
            // index; moving one answer would attach it to the wrong question.
            String[] answers = {
                    "Building Information Modeling (BIM) is a digital representation of the physical and functional characteristics of a building, used for planning, design, and management.",
                    "AI in construction helps optimize project schedules, automate repetitive tasks, improve safety, and enhance decision-making through data analysis.",
                    "Sustainable construction involves using eco-friendly materials, energy-efficient designs, and reducing waste to minimize environmental impact.",
                    "Lean construction is a method focused on reducing waste, maximizing value, and improving efficiency throughout the construction process.",
                    "Prefabricated construction involves manufacturing building components off-site and assembling them on-site, speeding up construction time and reducing waste.",
                    "3D printing in construction refers to the use of automated machines to create building components layer by layer from digital designs.",
                    "Smart materials in construction can respond to environmental changes, such as temperature or humidity, and adjust their properties accordingly.",
                    "Self-healing concrete contains bacteria or chemicals that activate when cracks form, filling the gaps and extending the life of the structure.",
                    "Nanotechnology in construction enhances the properties of materials like concrete, steel, and glass, making them stronger, lighter, or more durable.",
                    "Green building certification is a process that recognizes buildings designed and constructed with sustainable practices, such as LEED or BREEAM certifications.",
                    "Carbon footprint reduction in construction aims to lower greenhouse gas emissions by using energy-efficient methods and sustainable materials.",
                    "Energy-efficient building design involves incorporating insulation, passive solar heating, and energy-efficient lighting and appliances to reduce energy consumption.",
                    "Zero-energy buildings produce as much energy as they consume through renewable sources, such as solar panels or wind turbines.",
                    "A smart building uses advanced technologies like sensors, automation, and IoT to monitor and control building operations such as lighting, temperature, and security.",
                    "IoT in construction allows for real-time monitoring of equipment, materials, and site conditions, improving safety and efficiency.",
                    "Virtual reality in construction allows project teams to visualize designs and simulate building environments for better planning and decision-making.",
                    "Augmented reality in construction overlays digital information, such as building plans, onto the real-world environment to enhance construction precision.",
                    "Digital twin technology creates a real-time virtual model of a physical building, allowing for better management and optimization throughout its life cycle.",
                    "Drone technology is used in construction for site surveys, inspections, and progress tracking, offering a cost-effective way to gather data.",
                    "Modular construction is a process where building sections are manufactured off-site and assembled on-site, reducing construction time and costs.",
                    "Parametric design in construction uses algorithms and mathematical models to create complex, customizable building designs.",
                    "High-performance building materials are advanced materials designed to improve building durability, energy efficiency, and sustainability.",
                    "Passive solar design takes advantage of a building's location and design to naturally heat and cool spaces using sunlight, reducing energy use.",
                    "Precast concrete technology involves casting concrete elements in a controlled environment, which are then transported and assembled on-site.",
                    "Adaptive reuse in construction involves repurposing existing buildings for new uses, preserving the structure while modernizing its functionality.",
                    "Renewable energy systems in buildings include solar panels, wind turbines, and geothermal systems that generate energy from sustainable sources.",
                    "Geothermal energy in building systems uses the earth's natural heat to provide heating and cooling for buildings, reducing reliance on fossil fuels.",
                    "Life cycle assessment (LCA) evaluates the environmental impact of a building throughout its entire life cycle, from material extraction to demolition.",
                    "Blockchain in construction is used to improve project transparency, track supply chains, and ensure secure and immutable records of transactions.",
                    "Advanced robotics in construction are used for tasks like bricklaying, welding, and 3D printing, increasing efficiency and reducing human error."
            };

            // Adding questions and answers to listDataHeader and listDataChild
            for (int i = 0; i < 30; i++) {
                // The loop bound is fixed at 30, so both arrays need at least 30 entries (fewer
                // throws ArrayIndexOutOfBoundsException) and any entry past index 29 is ignored.
                listDataHeader.add(questions[i]);

                // Each answer is wrapped in a one-element list because the child map holds lists,
                // which gives every group exactly one child.
                List<String> answer = new ArrayList<>();
                // The answer at the same index as the question is the one attached to it.
                answer.add(answers[i]);

                // The key is the question text; a repeated question would replace the earlier map
                // entry while listDataHeader kept both copies.
                listDataChild.put(questions[i], answer);
            }
        }
    }

    // Fragment that loads the posts of a category from the server, page by page.
    public static class OnlinePostsFragment extends Fragment {

        /**
         * Non-null from onCreateView onward; every view change in the callbacks goes through it.
         */
        private FragmentCategoryPostLayoutBinding binding;
        /**
         * Fixed at 2 and passed with each page number to ApiRequests.buildCategoryPosts.
         */
        private int categoryId = 2;
        /**
         * Shares postList, so clear and addAll on that list change what it shows after
         * notifyDataSetChanged.
         */
        private CategoryLinearPostListAdapter linearPostListAdapter;
        /**
         * Grows page by page through addAll and is cleared only when a first-time load returns
         * posts.
         */
        private List<PostModel> postList;

        private Enum layoutType;
        /**
         * The page most recently requested. A scroll load raises it before the request and lowers
         * it back if that load fails or finds no network; a first-time load that returns posts
         * resets it to 1.
         */
        private int pageNumber = 1;
        /**
         * Raised when a scroll load starts. It is lowered when a successful response with a body
         * arrives, or when the request fails. While it is true, further scroll events request
         * nothing.
         */
        private Boolean isDataLoading = false;
        /**
         * False until a page arrives with posts; set back to false by an empty page or a status
         * 400, which stops the scroll listener from asking for more.
         */
        private Boolean canLoadMore = false;

        /**
         * Gives the fragment an empty argument bundle; the category comes from the categoryId
         * field, not from arguments.
         */
        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle bundle = new Bundle();

            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * The framework recreates fragments through a public no-argument constructor, so this must
         * stay.
         */
        public OnlinePostsFragment() {

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated before any call below touches binding fields.
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);
            // Retrofit's Android callback runs on the main thread after onCreateView has returned,
            // so postList and the adapter created below exist by the time results arrive.
            loadCategoryPosts(1, true);
            // Hooks pull-to-refresh to a reload of page 1.
            initListener();

            // The same list object is handed to the adapter and later filled in place by the
            // callbacks.
            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // Turning off the RecyclerView's own nested scrolling lets the outer NestedScrollView
            // do the scrolling, and the paging listener watches that outer view.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            // Opens the post detail screen for a tapped row.
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int pos, View view) {
                    // Only taps on the row's parent_view open the post; other clickable children
                    // are ignored.
                    if (view.getId() == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        // pos indexes postList, which matches the adapter's rows because both
                        // share the same list.
                        bundle.putInt("post_id", postList.get(pos).getId());
                        // Passes the rendered title so the detail screen can show it as its page
                        // title.
                        bundle.putString("page_title", postList.get(pos).getTitle().getRendered());
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                    }
                }
            });

            // Reaching the bottom of this outer scroll view is what triggers loading the next
            // page.
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());
            return binding.getRoot();
        }

        /**
         * Only the refresh gesture is wired here; scrolling is wired in onCreateView.
         */
        private void initListener() {
            binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Reloads from page 1 instead of fetching the next page.
                    refreshData();
                }
            });
        }

        /**
         * Requests page 1 as a first-time load, so posts that arrive replace the list and reset
         * pageNumber to 1.
         */
        private void refreshData() {
            // With a connection this hides the list and shows the shimmer until the answer comes
            // back.
            loadCategoryPosts(1, true);

            // The spinner is turned off as soon as the request is queued, not when it finishes,
            // and the shimmer shows progress from then on.
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * Load Category Posts
         *
         * @param page_number     page id
         * @param isFirstTimeLoad whether the current list is cleared before the results are added
         */
        private void loadCategoryPosts(int page_number, final Boolean isFirstTimeLoad) {
            // When offline, no request is sent and the no-internet layout is shown. The current
            // list is left as it was; a scroll load ends and its page number is given back.
            if (NetworkChangeReceiver.isNetworkConnected()) {
                // Clears any no-internet view left by an earlier offline attempt.
                binding.noInternetLayout.setVisibility(View.GONE);

                // Only a page-1 load hides the list and shows the linear shimmer; scroll loads
                // keep the list visible and show the progress bar started by the scroll listener.
                if (page_number == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                // The query map for this category and page is built by ApiRequests.
                HashMap<String, String> map = ApiRequests.buildCategoryPosts(categoryId, page_number);
                // Retrofit parses the response body into a list of PostModel.
                Call<List<PostModel>> call = ApiClient.getInstance().getApiInterface().getPosts(map);
                // Asynchronous; the method returns right away and one of the two callbacks runs
                // later.
                call.enqueue(new Callback<List<PostModel>>() {

                    @Override
                    public void onResponse(@NonNull Call<List<PostModel>> call, @NonNull Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        // Covers 2xx statuses; other statuses go to the else branch below.
                        if (response.isSuccessful()) {

                            if (response.body() != null) {
                                // A page with at least one post keeps paging open.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;
                                    // Clearing only when posts arrived means a refresh that
                                    // returns nothing keeps the posts already shown.
                                    if (isFirstTimeLoad) {
                                        postList.clear();
                                        // After a refresh the next bottom scroll asks for page 2.
                                        pageNumber = 1;
                                    }
                                    // Appends, so after a scroll load page n's posts follow the
                                    // posts of the earlier pages.
                                    postList.addAll(response.body());

                                    // The whole list is redrawn because postList may have been
                                    // cleared as well as extended.
                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    // Both shimmer views are hidden, whichever was showing.
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);


                                } else {

                                    // no data listing
                                    if (postList.size() == 0) {
                                        // Old children are removed first so repeated empty
                                        // responses do not stack several empty views.
                                        binding.emptyListLayout.removeAllViews();
                                        // Uses the shared BaseActivity helper to build the "no
                                        // data" view.
                                        binding.emptyListLayout.addView(BaseActivity.setEmptyLayout(getActivity(), getString(R.string.no_data)));
                                        binding.emptyListLayout.setVisibility(View.VISIBLE);
                                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.postRecycler.setVisibility(View.GONE);
                                    } else {
                                        // An empty page after earlier pages only means the end was
                                        // reached, so the existing list stays on screen. Example:
                                        // a refresh that returns 0 posts while 20 are shown keeps
                                        // the 20 and stops paging.
                                        binding.postRecycler.setVisibility(View.VISIBLE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                    }
                                    // Stops further scroll loads until a later response with posts
                                    // sets this back to true, for example after a refresh.
                                    canLoadMore = false;
                                }
                                // isDataLoading and the progress bar are reset on this path and on
                                // the error paths below.
                                isDataLoading = false;
                                // Hides the scroll-load indicator that the scroll listener showed.
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            // Status 400 is treated as the end of the pages: paging stops and the
                            // progress bar hides, with no warning. Any other error status shows
                            // the failure warning and leaves canLoadMore untouched.
                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.postRecycler.setVisibility(View.VISIBLE);
                            isDataLoading = false;
                            binding.progressBar.setVisibility(View.GONE);
                            if (response.code() == 400) {
                                canLoadMore = false;
                                binding.progressBar.setVisibility(View.GONE);
                            } else {
                                // Only scroll loads raised pageNumber, so only they lower it.
                                // Example: pageNumber is 3 after a scroll, the server answers 500,
                                // it drops back to 2, and the next bottom scroll asks for page 3
                                // again.
                                if (!isFirstTimeLoad) pageNumber--;
                                // Shows the shared failure warning on this fragment's root view.
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<PostModel>> call, @NonNull Throwable t) {
                        // Same guard as in onResponse: a failure that arrives after the screen was
                        // left changes nothing.
                        if (getActivity() == null) return;
                        // A network or parse failure resets the loading views the same way as an
                        // error status.
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        isDataLoading = false;
                        binding.progressBar.setVisibility(View.GONE);
                        // Gives back the page number a failed scroll load took, so the same page
                        // is requested again.
                        if (!isFirstTimeLoad) pageNumber--;
                        // The list is left as it was; only the warning tells the user the load
                        // failed.
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });


            } else {
                // Shown over whatever the list currently holds.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                // Lowered here because no callback will run to lower it.
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                // Example: a scroll from page 2 raised pageNumber to 3; offline, it returns to 2
                // so the next attempt asks for page 3 again.
                if (!isFirstTimeLoad) pageNumber--;
            }
        }


        /**
         * Returns a new listener each call; onCreateView installs one per created view.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Load the next page once the bottom of the list is reached
                    if (scrollY > 0 && !v.canScrollVertically(130)) {
                        // Reached once the view has scrolled off the top and cannot scroll further
                        // down, since any positive direction given to canScrollVertically means
                        // downward. Paging also needs an earlier page with posts and no request in
                        // flight.
                        if (canLoadMore && !isDataLoading) {
                            // Raised before the request so the many scroll events fired while
                            // still at the bottom do not send more requests.
                            isDataLoading = true;
                            // Shown under the list as the scroll-load indicator; the callbacks
                            // hide it.
                            binding.progressBar.setVisibility(View.VISIBLE);
                            // Example: after the first page, pageNumber goes from 1 to 2 and page
                            // 2 is requested.
                            pageNumber++;
                            // isFirstTimeLoad is false, so the results are appended rather than
                            // replacing the list.
                            loadCategoryPosts(pageNumber, false);
                        }
                    }
                }
            };
        }

    }


    /**
     * Shows a fixed list of article titles; a tap matches the tapped title against known titles
     * and starts DetailActivity with the position, a content address and the title.
     */
    public static class OfflinePostsFragment extends Fragment {
        /**
         * Found in onCreateView; the click handler reads items back from it.
         */
        private ListView listView;
        /**
         * Built by setData; its order gives each title its list position.
         */
        private ArrayList<String> stringArrayList;
        private ListViewAdapter adapter;
        /**
         * Holds the text of the last tapped row, used only for matching inside the click handler.
         */
        private String selected;

        /**
         * Gives the fragment an empty argument bundle; nothing is read from it.
         */
        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle b = new Bundle();
            fragment.setArguments(b);
            return fragment;
        }

        /**
         * The framework recreates fragments through a public no-argument constructor, so this must
         * stay.
         */
        public OfflinePostsFragment() {
        }

        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflated without attaching, as the fragment framework adds the returned view to the
            // container.
            View rootView = inflater.inflate(R.layout.fragment_gifts, container, false);
            listView = rootView.findViewById(R.id.list_item);
            // Must run before the adapter is built, since the adapter receives stringArrayList.
            setData();
            // Each row is drawn with item_listview from the titles list.
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);
            // Each branch below sends the same three extras: "id" is the list position, "url" is
            // that title's content address, and "value" is the title text.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Matching uses the title text, not the position, so reordering setData keeps
                    // every title tied to its own content, but renaming a title in setData without
                    // changing its comparison leaves that row doing nothing when tapped.
                    selected = listView.getItemAtPosition(position).toString();
                    // Index 0 in setData, so the "id" extra is 0 while the content address is the
                    // first one.
                    if (selected.equals("What Is The Effect Of Tree Roots On Building?")) {
                        // DetailActivity reads the "id", "url" and "value" extras set here.
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/1.htm");
                        // adapter.getItem(position) is the same title that was just matched.
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    // The checks are separate if statements, not else-if, so every one is tested
                    // on each tap; because all 39 titles differ, at most one starts an activity.
                    if (selected.equals("6 Different Types Of Weathering Of Rock Mass")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/2.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("How To Determine Weight Volume Relationship Of Soil? [Step By Step]")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/3.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("6 Properties Of Concrete Used By Designers")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/4.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    // Index 4 in setData, so "id" carries 4 while this is the fifth content
                    // address.
                    if (selected.equals("Design Procedures For A Building Foundation (Step By Step)")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/5.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    // Unlike most titles this one is in lower case after its first word, and
                    // equals is case-sensitive, so it has to match setData exactly.
                    if (selected.equals("Practical problems to keep in mind before foundation design")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/6.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("Properties Of Aggregates For Concrete")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/7.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("Fire Resisting Properties Of Common Building Materials")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/8.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("5 Factors Causing Disintegration Of Concrete")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/9.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("How To Minimise The Defects In Plastering Work?")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/10.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    // The title contains a typographic apostrophe, so the text in setData must use
                    // the same character for equals to match.
                    if (selected.equals("Site Engineer’s Check List For Quality Brickwork")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/11.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("4 Primary Cement Compounds & Their Roles")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/12.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("8 Primary Requirements Of Formwork")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/13.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("6 Important Engineering Properties Of Mortar")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/14.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("Different Types Of Defects In Timber")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/15.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    // Contains a dash and a typographic apostrophe that must match setData
                    // character for character.
                    if (selected.equals("Pig Iron, Cast Iron & Wrought Iron – What’s The Difference?")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/16.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("15 Different Types Of Loads On Building (In Short)")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/17.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    // The parentheses and hyphen are part of the compared text.
                    if (selected.equals("Splitting Tensile Strength Test Of Concrete (Is-516)")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/18.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("How Beam Column Joints Resists Earthquakes?")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/19.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("Difference between plastering & pointing")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/20.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("8 Common Types Of Plastics Used In Building Construction")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/21.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    // The dash here must be the same character as in setData.
                    if (selected.equals("Scaffolds & Ladders – Safety At Construction")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/22.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("How To Check Suitability Of Water For Concrete Mixing?")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/23.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("Quality Control Checklist For Excavation Work")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/24.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("Whether Or Not To Select Concrete For Construction?")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/25.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("PPC Or Portland Pozzolana Cement")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/26.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("6 Methods To Prevent Dampness In Building")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/27.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    // Another title with a dash that must match setData exactly.
                    if (selected.equals("Plastering – Things Every Engineer Should Know")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/28.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("7 Forms Of Defects In Plaster")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/29.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("What Are The Properties Of Air Entrained Concrete?")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/30.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    // The title text is compared as written in setData, including "1o".
                    if (selected.equals("Top 1o Requirements Of Stairs For Building")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/31.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("6 Defects In Brickwork Due To Poor Workmanship")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/32.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("What are the Basic Properties of Heat Insulating Materials?")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/33.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("How To Store Common Construction Materials On Site?")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/34.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("How To Protect Masonry During Construction?")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/35.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("An Insight To Concrete Ramps For Buildings")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/36.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    if (selected.equals("How To Use Needle Vibrator Efficiently?")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/37.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    // Index 37 in setData, so "id" carries 37 with the thirty-eighth content
                    // address.
                    if (selected.equals("How To Calculate Stress Distribution Of Soil? 2:1 Method")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/38.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }

                    // Last check; it matches index 38, the final setData entry. A title that
                    // matches none of the checks starts nothing.
                    if (selected.equals("How To Plan A Site Investigation Program?")) {
                        Intent activity = new Intent(getActivity(), DetailActivity.class);
                        activity.putExtra("id", position);
                        activity.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/39.htm");
                        activity.putExtra("value", adapter.getItem(position));
                        startActivity(activity);
                    }
                }
            });
            // The list is filled and clickable before the view is returned.
            return rootView;
        }

        /**
         * Adds 39 titles; each must equal exactly one string compared in the click handler, and
         * its position here becomes the "id" extra.
         */
        private void setData() {
            // A new list on each call, so a recreated view does not receive duplicate titles.
            stringArrayList = new ArrayList<>();
            stringArrayList.add("What Is The Effect Of Tree Roots On Building?");
            stringArrayList.add("6 Different Types Of Weathering Of Rock Mass");
            stringArrayList.add("How To Determine Weight Volume Relationship Of Soil? [Step By Step]");
            stringArrayList.add("6 Properties Of Concrete Used By Designers");
            stringArrayList.add("Design Procedures For A Building Foundation (Step By Step)");
            stringArrayList.add("Practical problems to keep in mind before foundation design");
            stringArrayList.add("Properties Of Aggregates For Concrete");
            stringArrayList.add("Fire Resisting Properties Of Common Building Materials");
            stringArrayList.add("5 Factors Causing Disintegration Of Concrete");
            stringArrayList.add("How To Minimise The Defects In Plastering Work?");
            stringArrayList.add("Site Engineer’s Check List For Quality Brickwork");
            stringArrayList.add("4 Primary Cement Compounds & Their Roles");
            stringArrayList.add("8 Primary Requirements Of Formwork");
            stringArrayList.add("6 Important Engineering Properties Of Mortar");
            stringArrayList.add("Different Types Of Defects In Timber");
            stringArrayList.add("Pig Iron, Cast Iron & Wrought Iron – What’s The Difference?");
            stringArrayList.add("15 Different Types Of Loads On Building (In Short)");
            stringArrayList.add("Splitting Tensile Strength Test Of Concrete (Is-516)");
            stringArrayList.add("How Beam Column Joints Resists Earthquakes?");
            stringArrayList.add("Difference between plastering & pointing");
            stringArrayList.add("8 Common Types Of Plastics Used In Building Construction");
            stringArrayList.add("Scaffolds & Ladders – Safety At Construction");
            stringArrayList.add("How To Check Suitability Of Water For Concrete Mixing?");
            stringArrayList.add("Quality Control Checklist For Excavation Work");
            stringArrayList.add("Whether Or Not To Select Concrete For Construction?");
            stringArrayList.add("PPC Or Portland Pozzolana Cement");
            stringArrayList.add("6 Methods To Prevent Dampness In Building");
            stringArrayList.add("Plastering – Things Every Engineer Should Know");
            stringArrayList.add("7 Forms Of Defects In Plaster");
            stringArrayList.add("What Are The Properties Of Air Entrained Concrete?");
            stringArrayList.add("Top 1o Requirements Of Stairs For Building");
            stringArrayList.add("6 Defects In Brickwork Due To Poor Workmanship");
            stringArrayList.add("What are the Basic Properties of Heat Insulating Materials?");
            stringArrayList.add("How To Store Common Construction Materials On Site?");
            stringArrayList.add("How To Protect Masonry During Construction?");
            stringArrayList.add("An Insight To Concrete Ramps For Buildings");
            stringArrayList.add("How To Use Needle Vibrator Efficiently?");
            stringArrayList.add("How To Calculate Stress Distribution Of Soil? 2:1 Method");
            // Index 38, matched by the last check in the click handler.
            stringArrayList.add("How To Plan A Site Investigation Program?");
        }
    }
}
