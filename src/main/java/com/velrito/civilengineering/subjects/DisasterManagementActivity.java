/*
 * Shows a two-tab screen of disaster-management study material. One page lists article titles that
 * open a detail screen. The other shows an expandable list of questions with their answers, which
 * can be shuffled. The activity fills a pager adapter with the fragments and their titles, then
 * binds the tab strip to it, so the tabs exist only after the adapter is set. A further fragment
 * pages through posts fetched over the network for one fixed category, adding each page to a
 * shared list. It loads the next page when the user scrolls to the bottom, and its page number,
 * loading flag and more-pages flag are shared between the scroll listener and the request
 * callbacks.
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
 * Hosts the pager. All content lives in the nested fragment classes below; only the tab icons and
 * their colours are applied here, after the pager is bound.
 */
public class DisasterManagementActivity extends BaseActivity {

    private TabLayout tab_layout;
    private ViewPager view_pager;
    /**
     * Filled in setupViewPager. Its page order fixes which tab index holds which fragment.
     */
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain the view_pager and tab_layout ids that initComponent looks up
        // right after.
        setContentView(R.layout.activity_tabs_text_icon);

        // Runs after setContentView because every findViewById in it depends on the inflated
        // layout.
        initComponent();
    }

    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        // The adapter has to be in place before setupWithViewPager, which builds one tab per page
        // from the adapter's page titles. Without it the tab strip would be empty and getTabAt
        // below would return null.
        setupViewPager(view_pager);

        // Activate it when using TabLayout with One TabLayout and One ViewPager
        tab_layout.setupWithViewPager(view_pager);

        // Index 0 is the Concepts page and index 1 the Q & A page, in the order setupViewPager
        // adds them. Adding, removing or reordering pages means changing these indices and icons
        // as well.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // The selected first tab starts white, the other grey. The listener below turns an icon
        // white when a tab becomes selected, and grey again when it is left.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // grey_20 is the same colour onTabUnselected applies, so the starting look agrees with
        // what the listener produces later.
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        // Only the icon colour filter changes here; switching the page itself is done by the
        // binding set up above.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Tapping the tab that is already selected leaves its icon as it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Builds the pager content in display order: Concepts first, then Q & A, each with the text
     * shown on its tab.
     */
    private void setupViewPager(ViewPager viewPager) {
        // Uses this activity's support fragment manager, so the pages are managed by the activity.
        viewPagerAdapter = new DisasterManagementActivity.SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(DisasterManagementActivity.OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(DisasterManagementActivity.QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Serves pages from two lists that addFragment fills in step, so index i of one always pairs
     * with index i of the other.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Fragments are created once up front and kept here. getItem hands back these same
         * instances rather than making new ones.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() - 1 as the pager asks. A value outside that range
            // throws from List.get.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The fragment list sets the page count. The title list always has the same length
            // because addFragment is the only place either list is filled.
            return mFragmentList.size();
        }

        /**
         * Appends a page at the end. Call it before the adapter is given to the pager, because it
         * does not notify the pager of the change.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Read by setupWithViewPager to label each tab; for example, position 1 gives "Q & A".
            return mFragmentTitleList.get(position);
        }

    }

    /**
     * Shows thirty fixed questions as expandable groups, each with its answer as the only child.
     * The questions can be reshuffled, and all groups can be opened or closed at once.
     */
    public static class QAFragment extends Fragment {

        /**
         * Holds the inflated views only between onCreateView and onDestroyView, where it is
         * cleared.
         */
        private FragmentQaExpandListBinding binding;

        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Question order as displayed. shuffle reorders this list in place.
         */
        List<String> listDataHeader;
        /**
         * Maps each question text to a one-item list holding its answer, so lookups follow the
         * text, not the position.
         */
        HashMap<String, List<String>> listDataChild;

        /**
         * Attaches an empty argument bundle; nothing is read from it.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            final Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            // The binding root, a LinearLayout holding the two buttons and the expandable list.
            LinearLayout view1 = binding.getRoot();
            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // Fills the list and map first, because the adapter built below is handed these same
            // objects.
            prepareListData();

            // Shuffle the questions and answers
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            // Built from the prepared header list and answer map. shuffle later notifies this
            // adapter after reordering listDataHeader.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);

            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // groupCount comes from the adapter, so it is 30 with the data from
                    // prepareListData.
                    int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();
                    // The state of the first group alone decides the direction. If that group is
                    // open, every group is collapsed; otherwise every group is expanded. A mix of
                    // open and closed groups left by single taps therefore ends up all open or all
                    // closed.
                    if (expandableListView.isGroupExpanded(0)) {
                        // Collapse all groups
                        for (int i = 0; i < groupCount; i++)   {
                            expandableListView.collapseGroup(i);
                            // The label names the next action: after collapsing, the button offers
                            // "Expand All"; after expanding, it offers "Collapse All".
                            expandAllButton.setText("Expand All");
                        }
                    } else {
                        // Expand all groups
                        for (int i = 0; i < groupCount; i++)   {
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All");
                        }
                    }
                    // Notify the adapter that the data set has changed
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            // Returned as the fragment's view. The listeners above keep references to views inside
            // it.
            return view1;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Cleared here so the fragment holds no views once its view hierarchy is gone. binding
            // is not used after this point.
            binding = null;
        }

        // Shuffle the questions and answers
        private void shuffle() {
            // Only the header order changes. Each question keeps its own answer because
            // listDataChild is keyed by the question text, not by index.
            Collections.shuffle(listDataHeader);
            // Tells the list to redraw its groups in the new header order.
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Creates a new list and map on each call, so calling it again replaces the data rather
         * than appending to it.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // Entry i here belongs with entry i of answers. Adding or removing a question needs a
            // matching change at the same index in that array.
            String[] questions = {
                    "What is disaster management?",
                    "Why is disaster management important?",
                    "What are the key phases of disaster management?",
                    "How is disaster preparedness planned and implemented?",
                    "What is the role of early warning systems in disaster management?",
                    "How does disaster response differ from disaster recovery?",
                    "What are the main strategies for disaster risk reduction?",
                    "How can communities be educated about disaster preparedness?",
                    "What are the roles of local, national, and international agencies in disaster management?",
                    "How is disaster impact assessed?",
                    "What are some examples of disaster response coordination mechanisms?",
                    "How do governments and organizations fund disaster management efforts?",
                    "What is the importance of having a disaster management plan?",
                    "How do technological advancements contribute to disaster management?",
                    "What are the challenges in managing natural disasters?",
                    "How do you conduct a risk assessment for disaster preparedness?",
                    "What is the role of volunteers in disaster management?",
                    "How can infrastructure be designed to mitigate disaster risks?",
                    "What are the common types of natural disasters, and how are they managed?",
                    "How do you ensure effective communication during a disaster?",
                    "What are the psychological impacts of disasters, and how can they be addressed?",
                    "What are the best practices for evacuations during a disaster?",
                    "How is post-disaster recovery planned and executed?",
                    "What role do international organizations play in disaster relief?",
                    "How can disaster management strategies be improved for future events?",
                    "What are the key components of a disaster management training program?",
                    "How do climate change and urbanization affect disaster management?",
                    "What are the ethical considerations in disaster management?",
                    "How can data and research improve disaster management practices?",
                    "What are the common pitfalls in disaster management, and how can they be avoided?"
            };

            String[] answers = {
                    "Disaster management is the process of preparing for, responding to, and recovering from natural and man-made disasters to minimize their impact on people, property, and communities.",
                    "Disaster management is important to ensure that appropriate measures are in place to reduce the impact of disasters, safeguard lives, and facilitate effective recovery and rebuilding efforts.",
                    "The key phases of disaster management include preparedness, response, recovery, and mitigation, each focusing on different aspects of handling disasters.",
                    "Disaster preparedness involves creating plans, conducting drills, training personnel, and establishing resources and communication channels to effectively respond to potential disasters.",
                    "Early warning systems provide timely information about impending disasters, allowing communities to take protective measures and reduce the impact of the event.",
                    "Disaster response involves immediate actions taken to save lives, provide emergency aid, and manage the situation during and shortly after a disaster, while disaster recovery focuses on long-term rebuilding and restoring normalcy.",
                    "Strategies for disaster risk reduction include implementing building codes, improving infrastructure resilience, conducting risk assessments, and promoting community awareness and preparedness.",
                    "Communities can be educated about disaster preparedness through public awareness campaigns, training programs, workshops, and simulations to ensure they know how to respond effectively in emergencies.",
                    "Local agencies handle immediate, on-the-ground responses; national agencies coordinate larger-scale efforts and resources; and international agencies provide additional support and resources in major crises.",
                    "Disaster impact is assessed through damage surveys, impact analyses, and collecting data on affected areas, infrastructure, and populations to guide response and recovery efforts.",
                    "Examples of disaster response coordination mechanisms include emergency operations centers, coordination committees, and joint task forces that bring together various stakeholders for efficient management.",
                    "Funding for disaster management comes from government budgets, humanitarian organizations, international aid, insurance, and private sector contributions.",
                    "A disaster management plan outlines procedures, resources, and responsibilities for dealing with potential disasters, helping to ensure a coordinated and effective response.",
                    "Technological advancements such as GIS, satellite imagery, and communication tools enhance disaster management by improving forecasting, monitoring, and coordination efforts.",
                    "Challenges in managing natural disasters include unpredictability, resource limitations, coordination among multiple agencies, and addressing the needs of vulnerable populations.",
                    "Risk assessment involves identifying hazards, analyzing vulnerabilities, and evaluating potential impacts to develop strategies for mitigating risks and improving preparedness.",
                    "Volunteers play a crucial role in disaster management by providing manpower for response activities, assisting with relief efforts, and supporting recovery and rebuilding efforts.",
                    "Infrastructure can be designed to mitigate disaster risks through resilient construction practices, retrofitting existing structures, and implementing flood protection measures.",
                    "Common types of natural disasters include earthquakes, hurricanes, floods, and wildfires, each requiring specific management approaches and response strategies.",
                    "Effective communication during a disaster is ensured through clear messaging, reliable communication channels, and coordination among agencies and stakeholders.",
                    "The psychological impacts of disasters include trauma and stress, which can be addressed through counseling services, mental health support, and community support programs.",
                    "Best practices for evacuations include planning and practicing evacuation routes, providing clear instructions, and ensuring accessible transportation for those with special needs.",
                    "Post-disaster recovery involves assessing damage, restoring essential services, rebuilding infrastructure, and supporting affected communities in returning to normal life.",
                    "International organizations provide disaster relief through funding, technical expertise, personnel, and coordination support, often working alongside local and national agencies.",
                    "Disaster management strategies can be improved by analyzing lessons learned from past events, incorporating new technologies, and adapting to emerging risks and challenges.",
                    "Key components of a disaster management training program include scenario-based exercises, skill development, role-specific training, and regular evaluations to ensure preparedness.",
                    "Climate change and urbanization affect disaster management by increasing the frequency and intensity of disasters and creating new vulnerabilities that need to be addressed in planning and response.",
                    "Ethical considerations in disaster management include ensuring equitable access to resources, respecting cultural differences, and prioritizing the needs of vulnerable populations.",
                    "Data and research improve disaster management by providing insights into risk factors, effectiveness of interventions, and trends that inform better planning and response strategies.",
                    "Common pitfalls in disaster management include inadequate planning, poor coordination, lack of community involvement, and insufficient resources, which can be avoided through thorough preparation and continuous improvement."
            };

            // The bound of 30 matches the length of both arrays, and each array must have at least
            // that many entries or indexing throws. For example, i = 2 adds the phases question as
            // header 2 and maps it to a list holding only its answer.
            for (int i = 0; i < 30; i++) {
                listDataHeader.add(questions[i]);
                List<String> answerList = new ArrayList<>();
                answerList.add(answers[i]);
                // Keyed by the question string, so questions must stay distinct. A repeated text
                // would overwrite the earlier answer in the map while the header appeared twice.
                listDataChild.put(listDataHeader.get(i), answerList);
            }
        }

    }

    /**
     * Loads posts of one category page by page from the network. While the first page loads it
     * shows a shimmer placeholder, and it appends later pages when the scroll view reaches the
     * bottom. Swiping to refresh starts again from page 1.
     */
    public static class OnlinePostsFragment extends Fragment {
        private FragmentCategoryPostLayoutBinding binding;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        private List<PostModel> postList;
        private Enum layoutType;
        /**
         * categoryId selects which category is requested. pageNumber is the last page asked for
         * and grows as the user scrolls, going back to 1 on refresh.
         */
        private int categoryId = 13, pageNumber = 1;

        /**
         * Set to true only by the scroll listener and cleared when a response, failure or offline
         * check comes back. The listener checks it so one bottom reach does not send several
         * next-page requests.
         */
        private Boolean isDataLoading = false;
        /**
         * Starts false and becomes true only after a page with at least one post arrives, so
         * scroll paging cannot begin before a successful load. An empty page or a 400 response
         * turns it off again.
         */
        private Boolean canLoadMore = false;

        /**
         * Same empty-argument factory as the other fragments.
         */
        public static DisasterManagementActivity.OnlinePostsFragment newInstance() {
            DisasterManagementActivity.OnlinePostsFragment fragment = new DisasterManagementActivity.OnlinePostsFragment();
            final Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        public View onCreateView(LayoutInflater inflater,
                                 ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);
            // Requests page 1 as a first load, so a successful response clears the list before
            // adding posts.
            loadCategoryPosts(1, true);
            // Binds the pull-to-refresh gesture to refreshData.
            initListener();

            // Set up the RecyclerView
            postList = new ArrayList<>();
            // The callbacks below change postList and then call notifyDataSetChanged on this
            // adapter.
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // With nested scrolling off, the recycler moves as part of the surrounding
            // NestedScrollView, whose listener below detects the bottom.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {
                    // Only clicks the adapter reports from the row's parent_view open a post;
                    // clicks from any other view are ignored.
                    if(view.getId() == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        // The post id and its rendered title travel as the extras "post_id" and
                        // "page_title".
                        bundle.putInt("post_id", postList.get(position).getId());
                        bundle.putString("page_title", postList.get(position).getTitle().getRendered());
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                    }
                }
            });

            // This listener holds the bottom-of-scroll check that loads further pages.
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
         * Resets paging to page 1 and reloads. The old list is cleared only once the new first
         * page arrives.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            // The refresh spinner is stopped right after the request is sent, without waiting for
            // the response. When online, the shimmer shown for page 1 serves as the loading sign
            // instead.
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * The pageNumber parameter shadows the field, so the callbacks use
         * OnlinePostsFragment.this.pageNumber to roll back the field after a failed later page.
         * isFirstTimeLoad true means the response replaces the list; false means it appends to it.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            // Without a connection no request is sent. The else branch shows the offline layout
            // and undoes the page step.
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);

                // Show shimmer effect if network available
                if(pageNumber == 1) {
                    // Only a first page hides the list and the empty view behind the shimmer.
                    // Later pages keep the list visible and rely on the progress bar the scroll
                    // listener shows.
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);;
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                // The query is built from the fixed categoryId and the requested page; for
                // example, category 13 and page 2 for the first load triggered by scrolling.
                HashMap<String, String> params = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                // A new Call is made for each page request.
                Call<List<PostModel>> call = ApiClient.getInstance().getApiInterface().getPosts(params);
                // enqueue sends the request in the background, and Retrofit delivers onResponse or
                // onFailure back on the main thread, where the views are updated.
                call.enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if(response.body() != null) {
                                // Hide shimmer view and show data if network comes
                                if (response.body().size() > 0) {
                                    // A non-empty page means a further page may exist, so reaching
                                    // the bottom may ask for it.
                                    canLoadMore = true;
                                    if(isFirstTimeLoad) {
                                        // On a first load the old posts are dropped before adding,
                                        // so a refresh shows page 1 alone instead of adding it
                                        // after the earlier pages.
                                        postList.clear();
                                    }
                                    // Later pages append after the posts already shown, so the
                                    // list grows in page order.
                                    postList.addAll(response.body());
                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    // Both the grid and the linear shimmer are hidden, whichever
                                    // one was visible.
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
                                    // An empty page with nothing loaded yet shows the no-data
                                    // layout. An empty page after earlier pages just ends paging
                                    // and keeps the list as it is.
                                    if(postList.size() == 0) {
                                        // Earlier empty-state views are removed first, so repeated
                                        // empty responses do not stack several copies.
                                        binding.emptyListLayout.removeAllViews();
                                        binding.emptyListLayout.addView(BaseActivity.setEmptyLayout(getActivity(), getString(R.string.no_data)));
                                        binding.emptyListLayout.setVisibility(View.VISIBLE);
                                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.postRecycler.setVisibility(View.GONE);
                                    } else {
                                        binding.postRecycler.setVisibility(View.VISIBLE);
                                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                    }
                                    canLoadMore = false;
                                }

                                // Reached for every response with a body, whether empty or not, so
                                // the next bottom reach can start a new request.
                                isDataLoading = false;
                                // Hides the progress bar that the scroll listener shows for later
                                // pages.
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else if(response.code() == 400) {
                            // A 400 response ends paging quietly: no warning is shown, the list
                            // stays as it is, and pageNumber keeps the value that was requested.
                            isDataLoading = false;
                            canLoadMore = false;
                            binding.progressBar.setVisibility(View.GONE);
                        } else {
                            isDataLoading = false;
                            binding.progressBar.setVisibility(View.GONE);
                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.postRecycler.setVisibility(View.VISIBLE);
                            // A failed later page steps the field back, so the next bottom reach
                            // asks for the same page again. For example, after pages 1 and 2 have
                            // loaded, a failed page 3 leaves pageNumber at 2 and the next scroll
                            // requests 3 again. A failed first load leaves it at 1.
                            if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                            // Warns the user; any posts already shown stay visible.
                            AppHelper.failedWarning(getContext(), binding.getRoot());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        if (getActivity() == null) return;
                        // Network and conversion errors end here. They are handled like the
                        // non-400 error branch of onResponse, including the page roll-back.
                        isDataLoading = false;
                        binding.progressBar.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });

            } else {
                // Offline: the no-internet layout is shown and the loading flag is cleared, so
                // scrolling can try again once connected.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                // Here the code runs in the fragment itself, so this.pageNumber is the field. The
                // same roll-back keeps it on the last page that loaded.
                if (!isFirstTimeLoad) this.pageNumber--;
            }
        }


        /**
         * Returns a listener that turns reaching the bottom of the scroll view into a request for
         * the next page.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Load the next page once the bottom is reached
                    if(scrollY > 0 && !v.canScrollVertically(130) && canLoadMore && !isDataLoading) {
                        // canScrollVertically uses only the sign of its argument, so 130 asks
                        // whether scrolling down is still possible. scrollY > 0 skips content too
                        // short to have scrolled at all. The flag is set before the request so
                        // further scroll events during it are ignored.
                        isDataLoading = true;
                        binding.progressBar.setVisibility(View.VISIBLE);
                        // The field is advanced first and the same value passed on; on failure
                        // loadCategoryPosts steps it back. For example, after page 1, the first
                        // bottom reach requests page 2.
                        pageNumber += 1;
                        loadCategoryPosts(pageNumber, false);
                    }
                }
            };
        }
    }

    /**
     * Lists fixed article titles. Tapping a title opens DetailActivity with the page for that
     * title, most of them files bundled with the app and a few of them https pages.
     */
    public static class OfflinePostsFragment extends Fragment {
        /**
         * Filled by setData with the titles in display order. The click handler compares against
         * these same strings.
         */
        private ArrayList<String> stringArrayList;
        private ListViewAdapter adapter;
        private ListView listView;
        /**
         * Text of the most recently tapped row.
         */
        private String selected;
        /**
         * The empty public constructor lets the system recreate the fragment, for example after a
         * configuration change.
         */
        public OfflinePostsFragment()
        {

        }
        public static DisasterManagementActivity.OfflinePostsFragment newInstance()
        {
            DisasterManagementActivity.OfflinePostsFragment fragment=new DisasterManagementActivity.OfflinePostsFragment();
            Bundle args=new Bundle();
            fragment.setArguments(args);
            return fragment;
        }
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);
            listView = view.findViewById(R.id.list_item);
            // setData must run before the adapter is created, since the adapter is built on
            // stringArrayList.
            setData();
            adapter=new ListViewAdapter(getActivity(),R.layout.item_listview,stringArrayList);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // The tapped row's item text picks the page; the position alone does not
                    // decide it.
                    selected=listView.getItemAtPosition(position).toString();
                    // Each branch needs the exact title text from setData, so a title changed in
                    // only one place opens nothing when tapped. The branches are separate ifs, but
                    // the titles are distinct, so at most one of them matches.
                    if(selected.equals("Disaster Resistant Buildings")){
                        Intent intent=new Intent(getActivity(), DetailActivity.class);
                        // Extras sent to DetailActivity: "id" is the row position, "url" is the
                        // page to show, and "value" is the adapter item at that position.
                        intent.putExtra("id",position);
                        intent.putExtra("url", "file:///android_asset/civil1/128.htm");
                        intent.putExtra("value",adapter.getItem(position));
                        startActivity(intent);
                    }
                    if(selected.equals("Seismograph")){
                        Intent intent=new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id",position);
                        intent.putExtra("url", "file:///android_asset/civil1/129.htm");
                        intent.putExtra("value",adapter.getItem(position));
                        startActivity(intent);
                    }
                    if(selected.equals("Improving Earthquake Resistance Of Small Buildings")){
                        Intent intent=new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id",position);
                        intent.putExtra("url", "file:///android_asset/civil1/130.htm");
                        intent.putExtra("value",adapter.getItem(position));
                        startActivity(intent);
                    }
                    if(selected.equals("Improving Earthquake Resistance Of Tall Buildings")){
                        Intent intent=new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id",position);
                        intent.putExtra("url", "file:///android_asset/civil1/131.htm");
                        intent.putExtra("value",adapter.getItem(position));
                        startActivity(intent);
                    }
                    if(selected.equals("Cyclone Resistant Buildings")){
                        Intent intent=new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id",position);
                        intent.putExtra("url", "file:///android_asset/civil1/132.htm");
                        intent.putExtra("value",adapter.getItem(position));
                        startActivity(intent);
                    }
                    if(selected.equals("Fire Resistant Building")){
                        Intent intent=new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id",position);
                        intent.putExtra("url", "file:///android_asset/civil1/133.htm");
                        intent.putExtra("value",adapter.getItem(position));
                        startActivity(intent);
                    }
                    if(selected.equals("Disaster Management And Planning")){
                        Intent intent=new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id",position);
                        intent.putExtra("url", "file:///android_asset/civil1/134.htm");
                        intent.putExtra("value",adapter.getItem(position));
                        startActivity(intent);
                    }
                    // From here on, some pages come from other asset folders.
                    if(selected.equals("The Preventable Nature of Crane Accidents")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/33.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // The title contains an en dash, not a hyphen, and must match the setData
                    // entry character for character.
                    if(selected.equals("Scaffolds & Ladders – Safety At Construction")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        // This branch and the next three load an https page rather than a bundled
                        // file.
                        intent.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/22.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if(selected.equals("Quality Control Checklist For Excavation Work")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/24.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if(selected.equals("How Beam Column Joints Resists Earthquakes?")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/19.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if(selected.equals("How To Protect Masonry During Construction?")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/advanced_concepts/35.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if(selected.equals("What is Earthquake Engineering?")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/88.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if(selected.equals("Responding to Rock Fall Risk on Public Roadways")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil3/27.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                }
            });
            return view;
        }

        /**
         * The order here is the display order, and each entry must match one branch of the click
         * handler.
         */
        private void setData()
        {
            stringArrayList=new ArrayList<>();
            stringArrayList.add("Disaster Resistant Buildings");
            stringArrayList.add("Seismograph");
            stringArrayList.add("Improving Earthquake Resistance Of Small Buildings");
            stringArrayList.add("Improving Earthquake Resistance Of Tall Buildings");
            stringArrayList.add("Cyclone Resistant Buildings");
            stringArrayList.add("Fire Resistant Building");
            stringArrayList.add("Disaster Management And Planning");
            stringArrayList.add("The Preventable Nature of Crane Accidents");
            stringArrayList.add("Scaffolds & Ladders – Safety At Construction");
            stringArrayList.add("Quality Control Checklist For Excavation Work");
            stringArrayList.add("How Beam Column Joints Resists Earthquakes?");
            stringArrayList.add("How To Protect Masonry During Construction?");
            stringArrayList.add("What is Earthquake Engineering?");
            stringArrayList.add("Responding to Rock Fall Risk on Public Roadways");
        }
    }

}
