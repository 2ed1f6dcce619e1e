/*
 * Shows one study subject on a two-tab screen: a "Concepts" tab listing article titles that open a
 * detail screen with a fixed page URL, and a "Q & A" tab with an expandable list of thirty
 * built-in questions and answers. The activity builds a ViewPager from a small adapter, attaches a
 * TabLayout to it and recolours tab icons as the selection changes. Each tab is a static nested
 * fragment that builds its own data when its view is created. A third fragment pages through
 * category posts from the API, using two flags and a page counter that the scroll listener and the
 * network callbacks share.
 */
package com.velrito.civilengineering.subjects;

import android.annotation.SuppressLint;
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
 * Hosts the two tabs; all setup runs once from onCreate through initComponent, and the fragments
 * hold their own list data.
 */
public class AdvancesinSpatialPlanningActivity extends BaseActivity {
    /**
     * Filled by initComponent from the content view, so they are null until onCreate has set the
     * layout.
     */
    private TabLayout tab_layout;
    private ViewPager view_pager;
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must come before initComponent, which looks up view_pager and tab_layout in
        // it.
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();
    }

    /**
     * The order matters: the pager gets its adapter first, then the tab layout is linked to it,
     * and only then do tabs exist to receive icons and colour filters.
     */
    private void initComponent() {
        // Intializes viewpager
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        // Setup tablayout with viewpager
        setupViewPager(view_pager);
        // Builds one tab per adapter page and takes each tab's text from getPageTitle, so the tabs
        // read "Concepts" and "Q & A".
        tab_layout.setupWithViewPager(view_pager);

        // Manually adding the icons to the tab
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        // getTabAt(0) and getTabAt(1) both rely on setupViewPager having added exactly two
        // fragments; with fewer pages these calls would return null.
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // Set tab icon color filter of tab layout
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // Tab selection color filter
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // SRC_IN tints the icon's drawn pixels with grey_20 and keeps its shape.
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }
        });
    }

    /**
     * The order of the addFragment calls sets both the page order and the tab order, so index 0 is
     * Concepts and index 1 is Q & A, as initComponent's icon code expects.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Pager adapter backed by two lists that addFragment keeps index-aligned, so position n gives
     * both the nth fragment and its title.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Both lists grow only through addFragment, one entry each, so their sizes always match
         * and getCount can read the fragment list alone.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions come from the pager and range from 0 to getCount() - 1.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Adding number of {@link Fragment} for the {@link ViewPager}
         * @param fragment added to the {@link ViewPager}
         * @param title of the {@link Fragment}
         */
        public void addFragment(Fragment fragment, String title) {
            // Appends to both lists together; calling this after the adapter is set on the pager
            // would need a notifyDataSetChanged for the pager to show the new page.
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /////////////////////////////////////////////////////////////
    // First Fragment
    // For Concepts
    /////////////////////////////////////////////////////////////
    public static class OfflinePostsFragment extends Fragment {

        /**
         * The title list is rebuilt by setData on each onCreateView, and selected holds the text
         * of the last tapped row.
         */
        private ListView listView;
        private ListViewAdapter adapter;
        private String selected;
        private ArrayList<String> stringArrayList;

        public OfflinePostsFragment() {
        }

        /**
         * Passes an empty argument bundle; the fragment reads no arguments and builds its list
         * itself.
         */
        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Reuses the fragment_gifts layout, which must contain a ListView with id list_item.
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);
            listView = view.findViewById(R.id.list_item);
            // setData must run before the adapter is created, since the adapter is built from
            // stringArrayList and would otherwise get null.
            setData();
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the tapped row's text so the branches below can pick a page by title,
                    // not by position.
                    selected = listView.getItemAtPosition(position).toString();

                    // Each title is compared exactly, including the doubled spaces in the second
                    // title, against the strings added in setData. At most one branch matches, and
                    // a title with no branch opens nothing. The URL's number follows the title's
                    // place in setData: the first title opens 1.htm and the eighth opens 8.htm.
                    if (selected.equals("Philosophical Urbanism and the Predilections of Urban Design")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        // "id" is the list position, so for this first title it is 0, while the
                        // page number in the URL is 1.
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/6_advances_in_spatial_planning/1.htm");
                        // "value" carries the title from the adapter; it equals selected, because
                        // both read the same row.
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // Second title, position 1, opens page 2; the string must keep both doubled
                    // spaces to match.
                    if (selected.equals("Fluid Planning: A Meaningless Concept  or a Rational Response to Uncertainty  in Urban Planning?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/6_advances_in_spatial_planning/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // Third title, position 2, opens page 3.
                    if (selected.equals("Strategy Planning of Sustainable Urban Development")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/6_advances_in_spatial_planning/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // Fourth title, position 3, opens page 4; the missing space after the colon is
                    // part of the text the comparison needs.
                    if (selected.equals("A Model of Urban Infrastructural Planning in a Traditional African City:A Case Study of Ilorin, Nigeria")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/6_advances_in_spatial_planning/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // Fifth title, position 4, opens page 5.
                    if (selected.equals("Integrated Spatial Assessment (ISA): A Multi-Methodological Approach for Planning Choices")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/6_advances_in_spatial_planning/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // Sixth title, position 5, opens page 6.
                    if (selected.equals("A Program Management Information System for Managing Urban Renewals")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/6_advances_in_spatial_planning/6.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // Seventh title, position 6, opens page 7.
                    if (selected.equals("Walkability Index in the Urban Planning: A Case Study in Olomouc City")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/6_advances_in_spatial_planning/7.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // Eighth title, position 7, opens page 8.
                    if (selected.equals("City Image Operational Instrument in Urban Space Management A Romanian Sample")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/6_advances_in_spatial_planning/8.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                }
            });

            return view;
        }

        /**
         * Builds a new list each time, so recreating the view never adds duplicate rows. The order
         * here sets each row's position and so the "id" extra sent on click.
         */
        private void setData() {
            stringArrayList = new ArrayList<>();
            stringArrayList.add("Philosophical Urbanism and the Predilections of Urban Design");
            stringArrayList.add("Fluid Planning: A Meaningless Concept  or a Rational Response to Uncertainty  in Urban Planning?");
            stringArrayList.add("Strategy Planning of Sustainable Urban Development");
            stringArrayList.add("A Model of Urban Infrastructural Planning in a Traditional African City:A Case Study of Ilorin, Nigeria");
            stringArrayList.add("Integrated Spatial Assessment (ISA): A Multi-Methodological Approach for Planning Choices");
            stringArrayList.add("A Program Management Information System for Managing Urban Renewals");
            stringArrayList.add("Walkability Index in the Urban Planning: A Case Study in Olomouc City");
            stringArrayList.add("City Image Operational Instrument in Urban Space Management A Romanian Sample");
        }
    }

    /////////////////////////////////////////////////////////////
    // Second Fragment
    // For Question and Answers
    /////////////////////////////////////////////////////////////
    public static class QAFragment extends Fragment {
        /**
         * listDataHeader holds the questions in display order, and listDataChild maps each
         * question's text to its one-item answer list; both are rebuilt by prepareListData.
         */
        ExpandableListView expandableListView;
        List<String> listDataHeader;
        HashMap<String, List<String>> listDataChild;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Held only while the view exists and cleared in onDestroyView.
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
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflates with attachToParent false, because the pager adds the returned root itself.
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);

            LinearLayout root = binding.getRoot();

            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // Method for calling the
            // data to be shown in the
            // ExpandableListView
            prepareListData();

            // Reorders the questions on each click; the adapter is created later in this method,
            // but shuffle only runs on a click, after onCreateView has returned and the adapter
            // exists.
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });

            // The adapter gets the header list and the child map just filled by prepareListData.
            expandableListView = binding.expandableListView;
            expandableQAListAdapter = new ExpandableQAListAdapter(
                    getContext(),
                    listDataHeader, listDataChild);

            // setting list adapter
            expandableListView.setAdapter(
                    expandableQAListAdapter);

            // Expand / collapse all groups
            expandAllButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Group count is read from the adapter on each click, so it reflects
                            // the current data; here it is thirty.
                            int len = expandableListView
                                    .getExpandableListAdapter()
                                    .getGroupCount();

                            // Collapse all the groups

                            if (expandableListView
                                    .isGroupExpanded(0)) {

                                // Group 0's state decides the action for all groups: if it is
                                // open, all groups close, otherwise all open. For example, with
                                // only group 3 open and group 0 closed, a click expands every
                                // group. The button text names the action the next click will
                                // take.
                                for (int i = 0; i < len; i++) {
                                    expandableListView.collapseGroup(i);
                                    expandAllButton.setText("Expand All");
                                }
                            }
                            else {

                                // Expand all the Groups
                                for (int i = 0; i < len; i++) {
                                    // Expanding each group from 0 to len - 1 leaves group 0 open,
                                    // so the next click takes the collapse branch.
                                    expandableListView.expandGroup(i);
                                    expandAllButton.setText("Collapse All");
                                }
                            }

                            // Notify the data changes to
                            // the list adapter
                            expandableQAListAdapter
                                    .notifyDataSetChanged();
                        }
                    });

            return root;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Drops the binding once the view is gone, so the fragment holds no views it no longer
            // shows; the fragment itself may live on in the pager.
            binding = null;
        }

        /**
         * Shuffles listDataHeader, the list given to the adapter, then asks the adapter to redraw.
         * Answers are keyed by question text in listDataChild, not by position, so each question's
         * answer list stays reachable by its text after the reorder.
         */
        @SuppressLint("NotifyDataSetChanged")
        private void shuffle(){
            // Collections.shuffle reorders the list in place with a random permutation; the list's
            // size and contents are unchanged.
            Collections.shuffle(listDataHeader);
            this.expandableQAListAdapter.notifyDataSetChanged();
        }

        // Method for calling the
        // data to be shown in the
        // ExpandableListView
        private void prepareListData()
        {
            // New collections on each call, so a recreated view starts from the fixed order again,
            // with no earlier shuffle or duplicates.
            this.listDataHeader = new ArrayList<>();
            this.listDataChild = new HashMap<>();

            // Paired by index with answers: question[i] is answered by answers[i], and both arrays
            // hold thirty entries.
            String question[] = {
                    "What is spatial planning?",
                    "What are the key principles of modern spatial planning?",
                    "How has spatial planning evolved over the past decade?",
                    "What is the role of Geographic Information Systems (GIS) in spatial planning?",
                    "How do smart cities influence spatial planning?",
                    "What are the benefits of integrating sustainability into spatial planning?",
                    "What is the concept of transit-oriented development (TOD)?",
                    "How does data-driven decision-making impact spatial planning?",
                    "What is participatory spatial planning?",
                    "How do urban growth boundaries help in spatial planning?",
                    "What are some examples of successful spatial planning practices around the world?",
                    "How is climate resilience incorporated into spatial planning?",
                    "What is the significance of land use zoning in spatial planning?",
                    "How do advanced analytics and big data contribute to spatial planning?",
                    "What are the challenges of implementing spatial planning policies?",
                    "What role does public engagement play in spatial planning?",
                    "How can spatial planning address social equity issues?",
                    "What is the impact of technology on spatial planning?",
                    "How do transportation networks influence spatial planning?",
                    "What is the concept of mixed-use development in spatial planning?",
                    "How is spatial planning adapted for rapidly growing cities?",
                    "What are the future trends in spatial planning?",
                    "How does spatial planning contribute to disaster risk reduction?",
                    "What are the advantages of integrating green infrastructure into spatial planning?",
                    "How can spatial planning be used to promote economic development?",
                    "What are the key elements of a successful spatial planning strategy?",
                    "How does spatial planning support cultural and historical preservation?",
                    "What is the role of policy and regulations in spatial planning?",
                    "How does spatial planning address urban-rural linkages?",
                    "What is the impact of demographic changes on spatial planning?"
            };

            // Must keep the same length and order as question; the loop below reads both arrays by
            // the same index up to 29.
            String answers[] = {
                    "Spatial planning is the process of organizing and managing the use of land and resources in a way that balances social, economic, and environmental goals.",
                    "Key principles of modern spatial planning include sustainability, integration, efficiency, and flexibility, aiming to create balanced and resilient urban environments.",
                    "Spatial planning has evolved to incorporate advanced technologies, data-driven approaches, and a focus on sustainability and resilience to address complex urban challenges.",
                    "Geographic Information Systems (GIS) provide spatial data and analytical tools that help planners visualize, analyze, and make informed decisions about land use and development.",
                    "Smart cities use technology and data to enhance urban management, infrastructure, and services, influencing spatial planning by improving efficiency and quality of life.",
                    "Integrating sustainability into spatial planning ensures that development meets current needs without compromising the ability of future generations to meet their own needs.",
                    "Transit-oriented development (TOD) focuses on creating dense, walkable neighborhoods centered around public transportation hubs to reduce reliance on private vehicles.",
                    "Data-driven decision-making uses data analytics and modeling to inform spatial planning decisions, leading to more precise and effective outcomes.",
                    "Participatory spatial planning involves engaging stakeholders, including the public, in the planning process to ensure that diverse perspectives and needs are considered.",
                    "Urban growth boundaries are zoning tools that limit the expansion of urban areas to protect rural land and encourage more efficient land use within existing urban areas.",
                    "Successful spatial planning practices include integrated urban design, sustainable land use management, and resilient infrastructure, as seen in cities like Copenhagen and Singapore.",
                    "Climate resilience in spatial planning involves designing and implementing strategies to mitigate and adapt to the impacts of climate change, such as flooding and heatwaves.",
                    "Land use zoning categorizes areas based on their intended use, such as residential, commercial, or industrial, guiding development and ensuring compatibility between land uses.",
                    "Advanced analytics and big data provide insights into patterns and trends, enabling planners to make more informed decisions and predict future needs and challenges.",
                    "Challenges of implementing spatial planning policies include balancing diverse interests, managing resources, and addressing socio-economic and environmental issues.",
                    "Public engagement in spatial planning ensures that planning processes are transparent and inclusive, leading to better outcomes and increased community support.",
                    "Spatial planning can address social equity by ensuring that all communities have access to essential services, affordable housing, and opportunities for participation in planning processes.",
                    "Technology impacts spatial planning by providing tools for data collection, analysis, visualization, and communication, improving planning accuracy and efficiency.",
                    "Transportation networks influence spatial planning by determining accessibility, connectivity, and the distribution of land uses, shaping urban growth and development patterns.",
                    "Mixed-use development integrates residential, commercial, and recreational spaces within a single area, promoting walkability, reducing traffic, and enhancing vibrancy.",
                    "Spatial planning for rapidly growing cities involves strategies to manage urban expansion, infrastructure development, and resource allocation while maintaining quality of life.",
                    "Future trends in spatial planning include increased use of smart technologies, data-driven approaches, sustainability focus, and adaptation to climate change.",
                    "Spatial planning contributes to disaster risk reduction by identifying vulnerable areas, implementing resilient infrastructure, and preparing for potential emergencies.",
                    "Integrating green infrastructure into spatial planning provides environmental benefits, such as improved air quality and reduced heat island effect, while enhancing urban aesthetics.",
                    "Spatial planning promotes economic development by creating favorable conditions for business growth, infrastructure investment, and job creation through strategic land use and zoning.",
                    "Key elements of a successful spatial planning strategy include clear goals, stakeholder involvement, evidence-based decision-making, and adaptive management.",
                    "Spatial planning supports cultural and historical preservation by identifying and protecting significant sites, buildings, and landscapes while accommodating development needs.",
                    "Policy and regulations in spatial planning provide the framework for land use management, zoning, and development controls, guiding growth and ensuring compliance with planning objectives.",
                    "Spatial planning addresses urban-rural linkages by coordinating land use and infrastructure between urban and rural areas, supporting balanced regional development.",
                    "Demographic changes impact spatial planning by altering demand for housing, services, and infrastructure, requiring adjustments to planning strategies and policies."
            };

            // Adding header and child data
            for (int i = 0; i < 30; i++) {
                // The loop bound of 30 must match both arrays' length; adding a question without
                // changing it leaves the new entry unused, and a shorter array would throw
                // ArrayIndexOutOfBoundsException.
                listDataHeader.add(question[i]);

                // Adding child data
                List<String> item = new ArrayList<>();
                item.add(answers[i]);

                // Keys are the question texts, so two identical questions would share one key, and
                // the later answer would replace the earlier one while the header list showed the
                // question twice.
                listDataChild.put(listDataHeader.get(i), item);
            }
        }
    }

    /////////////////////////////////////////////////////////////
    // Category posts loaded from the network
    /////////////////////////////////////////////////////////////
    public static class OnlinePostsFragment extends Fragment {

        /**
         * postList is the list handed to the adapter; responses add to it or clear it, and
         * notifyDataSetChanged then redraws.
         */
        private FragmentCategoryPostLayoutBinding binding;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        private List<PostModel> postList;

        private Enum layoutType;
        /**
         * categoryId is fixed at 3 for every request. pageNumber is the next page the scroll
         * listener will ask for; it starts at 1 and is reset to 1 on refresh.
         */
        private int categoryId = 3, pageNumber = 1;
        /**
         * canLoadMore becomes true after a non-empty page and false after an empty page or a 400,
         * and it gates further scroll loads. isDataLoading is true while a scroll load is pending,
         * which stops a second request for the same scroll.
         */
        private Boolean canLoadMore = false, isDataLoading = false;

        public OnlinePostsFragment() {
        }

        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The first page is requested before postList and the adapter are assigned. The
            // request is enqueued and its callback runs later on the main thread, after this
            // method has returned and both fields are set.
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            // Loads initial posts
            loadCategoryPosts(1, true);

            // Initializes the listener
            initListener();

            // Initializes the list
            postList = new ArrayList<>();

            // The adapter gets the same list instance the callbacks change, which is why they call
            // notifyDataSetChanged instead of passing a new list.
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);

            // Initializes the recyclerview
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // With nested scrolling off, the outer NestedScrollView does the scrolling, and the
            // pagination listener below watches that view, not the RecyclerView.
            binding.postRecycler.setNestedScrollingEnabled(false);

            binding.postRecycler.setAdapter(linearPostListAdapter);

            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {
                    // Only a click on parent_view opens a post; clicks on any other view id are
                    // ignored.
                    switch (view.getId()) {
                        case R.id.parent_view:
                            Bundle bundle = new Bundle();
                            // Sends the post's id and its rendered title to PostDetailActivity,
                            // read from postList at the clicked position.
                            bundle.putInt("post_id", postList.get(position).getId());
                            bundle.putString("page_title", postList.get(position).getTitle().getRendered());

                            startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                            break;
                        default:
                            break;
                    }
                }
            });

            // Nested scroll listener
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());

            // The listeners and adapter set above stay bound to this root until the view is
            // destroyed.
            return binding.getRoot();
        }

        /**
         * For initialization of different listener
         */
        private void initListener() {
            // Swipe Refresh Layout
            binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A swipe always restarts from page 1.
                    refreshData();
                }
            });
        }

        /**
         * Refresh RecyclerView Data
         */
        private void refreshData() {
            // Resets the field so the next scroll load asks for page 2 after page 1 comes back.
            pageNumber = 1;
            loadCategoryPosts(1, true);

            // The spinner is stopped right away, not when the response arrives; the shimmer then
            // shows loading progress on this page-1 request.
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * RecyclerView Posts Data
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {

            // The pageNumber used in this method is the parameter, which shadows the field of the
            // same name. Callers pass 1 for a fresh load and the incremented field for the next
            // page. With no connection nothing is requested, the no-internet layout is shown and
            // a scroll load ends.
            if (NetworkChangeReceiver.isNetworkConnected()) {

                // Hides any no-internet view left from an earlier offline attempt before a new
                // request starts.
                binding.noInternetLayout.setVisibility(View.GONE);

                // Shows the ShimmerView
                if (pageNumber == 1) {
                    // Only page-1 loads (first load and refresh) hide the list and show the
                    // shimmer; later pages keep the list visible and use the progress bar the
                    // scroll listener turned on.
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);


                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                // The query is built from the fixed category and this call's page argument.
                HashMap<String, String> param = ApiRequests.buildCategoryPosts(categoryId, pageNumber);

                // Asynchronous, so the flags and views below change only when the response or
                // failure arrives.
                ApiClient.getInstance().getApiInterface().getPosts(param).enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        // A successful response with a null body changes neither the flags nor the
                        // views.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {

                                if (response.body().size() > 0) {

                                    // A non-empty page allows another scroll load. For example,
                                    // after page 2 returns posts, reaching the bottom requests
                                    // page 3.
                                    canLoadMore = true;

                                    // The list is cleared only on page-1 loads and only once new
                                    // posts have arrived, so the old items stay visible until
                                    // their replacement is ready; later pages are appended after
                                    // the existing ones.
                                    if (isFirstTimeLoad)
                                        postList.clear();

                                    postList.addAll(response.body());

                                    // The whole list is redrawn, since items may have been cleared
                                    // as well as added.
                                    linearPostListAdapter.notifyDataSetChanged();

                                    binding.postRecycler.setVisibility(View.VISIBLE);

                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);

                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);

                                } else {

                                    // An empty reply shows the empty layout only if nothing is
                                    // listed yet. An empty later page, or an empty refresh while
                                    // old items remain, keeps the current list visible.
                                    if (postList.size() == 0) {
                                        // Removes any earlier empty view first, so repeated empty
                                        // replies never stack several of them.
                                        binding.emptyListLayout.removeAllViews();
                                        binding.emptyListLayout.addView(BaseActivity.setEmptyLayout(getActivity(), getString(R.string.no_data)));

                                        // Shows the empty layout and hides the ShimmerView
                                        binding.emptyListLayout.setVisibility(View.VISIBLE);

                                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);

                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);

                                        binding.postRecycler.setVisibility(View.GONE);
                                    } else {
                                        binding.postRecycler.setVisibility(View.VISIBLE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                    }

                                    // An empty page ends pagination until a later non-empty reply
                                    // sets canLoadMore to true again.
                                    canLoadMore = false;
                                }
                                // Clearing the flag lets the scroll listener start the next page.
                                isDataLoading = false;

                                // Hides ProgressBar
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            // A 400 ends pagination without a warning and without undoing the page
                            // increment, and the list stays as it was.
                            if (response.code() == 400) {
                                isDataLoading = false;
                                canLoadMore = false;

                                // Hides ProgressBar
                                binding.progressBar.setVisibility(View.GONE);
                            } else {
                                // Any other error code shows the warning, ends the pending request
                                // and hides the progress bar.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                // Undoes the scroll listener's increment so the next scroll asks
                                // for the same page again; page-1 loads never increment, so
                                // nothing is undone.
                                if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        // Returns early when the fragment is no longer attached, so no views are
                        // touched after leaving the screen.
                        if (getActivity() == null) return;
                        // Hides the ShimmerView
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);

                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);

                        isDataLoading = false;
                        binding.progressBar.setVisibility(View.GONE);

                        binding.postRecycler.setVisibility(View.VISIBLE);
                        // Same rollback as for an error code: if page 3 fails, pageNumber goes
                        // back to 2 and the next scroll asks for page 3 again.
                        if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
            } else {

                // For No Internet Layout
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                // Offline, nothing is sent; the flag is cleared and the page increment undone, so
                // scrolling again once the connection is back asks for the same page.
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                if (!isFirstTimeLoad) this.pageNumber--;
            }
        }

        /**
         * Nested scroll view for pagination
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            // Builds the listener that turns reaching the bottom of the outer scroll view into the
            // next page request.
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // All four must hold: the view has been scrolled, it cannot scroll further
                    // down (a positive argument checks the downward direction), the last page was
                    // not empty, and no scroll load is pending.
                    if (scrollY > 0 && !v.canScrollVertically(130) && canLoadMore && !isDataLoading) {
                        // Set before the request, so further scroll events at the bottom start no
                        // second request; every callback path except a successful null body clears
                        // it.
                        isDataLoading = true;

                        // Shows ProgressBar
                        binding.progressBar.setVisibility(View.VISIBLE);

                        // The field is incremented first and the new value passed on; failure
                        // paths decrement it again.
                        pageNumber++;

                        loadCategoryPosts(pageNumber, false);
                    }
                }
            };
        }
    }
}
