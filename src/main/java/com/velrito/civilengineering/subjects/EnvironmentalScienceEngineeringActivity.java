/*
 * Shows one study subject as a two-tab screen. A ViewPager fed by SectionsPagerAdapter holds a
 * topic list and a question-and-answer list, and a TabLayout bound to the pager gives each page a
 * tab whose icon is white when selected and grey otherwise. The topic list matches each tapped
 * title exactly to a page path and starts DetailActivity with that path, the row position and the
 * row's item. The Q&A page builds its questions and answers in memory and lets the user expand or
 * collapse every group or shuffle the question order. A further fragment pages posts of a fixed
 * category from a web API into a RecyclerView, loads the next page when its NestedScrollView
 * reaches the bottom, and keeps the page number and loading flags in step across the asynchronous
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
 * The activity holds only the pager, the tab row and their adapter. All list content lives in the
 * static nested fragments. Being static, those fragments cannot read these instance fields and
 * reach the host only through getActivity().
 */
public class EnvironmentalScienceEngineeringActivity extends BaseActivity {
    /**
     * Filled in initComponent from the layout set in onCreate. The tab row is bound to this pager,
     * so swiping a page and tapping a tab stay in step.
     */
    private ViewPager view_pager;
    private TabLayout tab_layout;
    private SectionsPagerAdapter viewPagerAdapter;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initComponent, because initComponent looks up view_pager
        // and tab_layout by id in it. If the order were reversed, both lookups would find nothing
        // and the first call on them would throw.
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();
    }
    /**
     * The wiring has to happen in this order. The pager gets its adapter first. The tab row is
     * then bound to the pager, and only after that do tabs 0 and 1 exist for the icon and tint
     * calls. If setupViewPager added fewer than two pages, getTabAt(1) would return null and the
     * icon line would throw.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        setupViewPager(view_pager);
        // setupWithViewPager creates one tab per adapter page and takes each tab's text from
        // getPageTitle. The tabs therefore read Concepts and Q & A, in the order the fragments
        // were added.
        tab_layout.setupWithViewPager(view_pager);
        // Icons are set by tab index, which follows the order in setupViewPager: index 0 is the
        // topic list and index 1 is the Q&A page.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // The selected first tab starts white, the other grey. Only later selection changes turn an
        // icon white or back to grey.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        // On a swipe from page 0 to page 1, onTabUnselected runs for tab 0 and greys its icon, and
        // onTabSelected runs for tab 1 and whitens its icon. Exactly one icon is white at any
        // time. Both tints use SRC_IN, so the icon's shape is kept and its colour is replaced.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }
            // Tapping the tab that is already selected changes nothing, so its icon stays white.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Builds the two pages in tab order, and their titles become the tab labels. The adapter uses
     * the activity's support fragment manager, and FragmentPagerAdapter keeps each page's fragment
     * in memory once it has been created.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Position 0 is the topic list. It is the page shown first, which is why its icon starts
        // white.
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        // Position 1 is the Q&A page, whose icon starts grey until it is selected.
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        // Every page is added before the pager receives the adapter, so the pager sees the full
        // count of two from the start and needs no change notification.
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Public and static so the framework can re-create it with its no-argument constructor. It
     * reads nothing from the activity. Its question data is rebuilt on every onCreateView, so a
     * shuffled order does not survive the view being re-created.
     */
    public static class QAFragment extends Fragment {
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Question texts in display order, one entry per question. This list is passed to
         * ExpandableQAListAdapter as the group list together with listDataChild.
         */
        List<String> listDataHeader;
        /**
         * Maps each question text to a one-element list that holds its answer. Because the key is
         * the text, two identical questions would share one entry, and the later answer would
         * replace the earlier one.
         */
        HashMap<String, List<String>> listDataChild;
        /**
         * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the old
         * view hierarchy after it is torn down.
         */
        private FragmentQaExpandListBinding binding;

        /**
         * The arguments bundle is empty, and this fragment never reads its arguments.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated with attachToParent false. The fragment manager attaches the returned root
            // to the container itself.
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            LinearLayout view = binding.getRoot();

            final Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;
            // Must run before the adapter is built, because the adapter is constructed from
            // listDataHeader and listDataChild, and both are null until this call.
            prepareListData();

            // Each tap reorders the questions at random. See shuffle for why answers stay with
            // their questions.
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            // The adapter is built from the same header list and answer map that shuffle later
            // works on.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);

            // The toggle decides from group 0 alone. If group 0 is expanded, every group is
            // collapsed; otherwise every group is expanded. For example, if only group 3 was
            // opened by hand, group 0 is closed, so a press opens all 30 groups. If only group 0
            // was opened, a press closes all of them. The button label is set inside each loop, so
            // it ends as the action the next press will perform.
            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The count comes from the list view's adapter, which is
                    // expandableQAListAdapter set just above. With the data from prepareListData
                    // it is 30.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();

                    if (expandableListView.isGroupExpanded(0))
                    {
                        for (int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            expandAllButton.setText("Expand All");
                        }
                    }
                    else {
                        for (int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All");
                        }
                    }

                    // Tells the adapter to redraw its rows after the group states change.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            // Returns the binding's root LinearLayout, which holds the two buttons and the
            // expandable list.
            return view;

        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Clearing the binding lets the destroyed views be garbage-collected while the
            // fragment itself stays alive in the pager.
            binding = null;
        }

        /**
         * Permutes listDataHeader in place with Collections.shuffle, then asks the adapter, which
         * was built from this list, to redraw. Answers stay matched to their questions because
         * listDataChild is keyed by question text, not by position.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }
        // Preparing the list data
        private void prepareListData() {
            // New collections are created on each call, so when the view is re-created, a repeat
            // call replaces the earlier data rather than appending duplicates. It also undoes any
            // earlier shuffle.
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();
// Define questions and answers
            String[] questions = {
                    "What is environmental science and engineering?",
                    "How does environmental engineering differ from environmental science?",
                    "What are the primary goals of environmental engineering?",
                    "How do environmental engineers address water pollution?",
                    "What role does environmental science play in waste management?",
                    "What are the key principles of sustainable development in environmental engineering?",
                    "How is air quality monitored and improved in environmental engineering?",
                    "What are the main methods for soil remediation?",
                    "How do environmental engineers manage hazardous materials?",
                    "What is the importance of environmental impact assessments?",
                    "How are renewable energy technologies applied in environmental engineering?",
                    "What are the key factors in designing an effective wastewater treatment system?",
                    "How does climate change affect environmental engineering practices?",
                    "What is the role of environmental regulations in engineering projects?",
                    "How do environmental engineers contribute to resource conservation?",
                    "What are the challenges in managing urban stormwater?",
                    "How is environmental risk assessment conducted?",
                    "What are the methods for controlling noise pollution?",
                    "How do environmental engineers address issues of deforestation?",
                    "What is the role of environmental monitoring in public health?",
                    "How are environmental sustainability goals integrated into engineering projects?",
                    "What are the strategies for reducing greenhouse gas emissions?",
                    "How do environmental engineers design green infrastructure?",
                    "What are the benefits of using biodegradable materials?",
                    "How does environmental science contribute to understanding ecosystems?",
                    "What are the latest advancements in environmental engineering technology?",
                    "How are environmental policies developed and implemented?",
                    "What are the best practices for environmental conservation in construction?",
                    "How do environmental engineers address the challenge of plastic waste?",
                    "What is the significance of life cycle assessment in environmental engineering?"
            };

            // answers[i] belongs to questions[i]. The two arrays are paired only by index, so
            // inserting or removing an entry in one array without the other shifts every later
            // answer onto the wrong question.
            String[] answers = {
                    "Environmental science and engineering is the field focused on understanding and addressing environmental issues through scientific principles and engineering solutions, aiming to protect and improve environmental quality.",
                    "Environmental engineering applies engineering principles to solve environmental problems, while environmental science focuses on studying environmental systems and processes to understand and address environmental issues.",
                    "The primary goals of environmental engineering include reducing pollution, managing waste, conserving resources, and ensuring the sustainability of natural systems.",
                    "Environmental engineers address water pollution by designing and implementing treatment systems, managing runoff, and developing technologies to remove contaminants from water sources.",
                    "Environmental science plays a role in waste management by providing knowledge on waste generation, treatment methods, recycling processes, and the environmental impact of different waste types.",
                    "Key principles of sustainable development in environmental engineering include minimizing resource use, reducing emissions and waste, and promoting long-term environmental and economic health.",
                    "Air quality is monitored using sensors and data collection systems to measure pollutants, and improved through regulatory measures, emission controls, and technological advancements.",
                    "Main methods for soil remediation include bioremediation, chemical treatment, physical removal, and stabilization techniques to address soil contamination and restore soil health.",
                    "Environmental engineers manage hazardous materials by implementing safe handling practices, containment systems, treatment processes, and regulatory compliance to minimize risks.",
                    "Environmental impact assessments evaluate the potential effects of projects on the environment, guiding decision-making and ensuring that projects minimize negative environmental impacts.",
                    "Renewable energy technologies, such as solar, wind, and bioenergy, are applied in environmental engineering to reduce reliance on fossil fuels and decrease environmental impacts.",
                    "Key factors in designing an effective wastewater treatment system include treatment efficiency, capacity, cost, and compliance with regulatory standards for water quality.",
                    "Climate change affects environmental engineering practices by influencing water availability, increasing the frequency of extreme weather events, and necessitating adaptation strategies.",
                    "Environmental regulations set standards and guidelines for pollution control, resource management, and environmental protection, ensuring that engineering projects comply with legal requirements.",
                    "Environmental engineers contribute to resource conservation by developing technologies and practices that reduce resource consumption, enhance efficiency, and promote sustainable use.",
                    "Challenges in managing urban stormwater include preventing flooding, reducing runoff pollution, and designing effective drainage systems to manage increased impervious surfaces.",
                    "Environmental risk assessment involves identifying potential hazards, evaluating their impacts, and developing strategies to mitigate risks and protect public health and the environment.",
                    "Methods for controlling noise pollution include soundproofing, noise barriers, regulations on noise emissions, and urban planning strategies to minimize noise impact.",
                    "Environmental engineers address deforestation by promoting sustainable land use practices, reforestation projects, and policies to protect and restore forest ecosystems.",
                    "Environmental monitoring is crucial for public health as it tracks pollution levels, detects contamination, and informs strategies to protect communities from environmental hazards.",
                    "Environmental sustainability goals are integrated into engineering projects through design practices that reduce environmental impact, optimize resource use, and incorporate eco-friendly technologies.",
                    "Strategies for reducing greenhouse gas emissions include adopting renewable energy sources, improving energy efficiency, and implementing carbon capture and storage technologies.",
                    "Green infrastructure designs incorporate natural systems and processes, such as green roofs and permeable pavements, to manage stormwater, enhance biodiversity, and improve urban environments.",
                    "Using biodegradable materials benefits the environment by reducing waste, minimizing pollution, and promoting materials that break down naturally without harming ecosystems.",
                    "Environmental science contributes to understanding ecosystems by studying their structure, function, and interactions, informing conservation efforts and environmental management practices.",
                    "Latest advancements in environmental engineering technology include developments in water purification, waste-to-energy systems, air quality monitoring, and sustainable materials.",
                    "Environmental policies are developed through research, stakeholder consultation, and regulatory processes, and are implemented to address environmental issues and promote sustainable practices.",
                    "Best practices for environmental conservation in construction include minimizing site disturbance, using sustainable materials, implementing waste reduction strategies, and adhering to environmental regulations.",
                    "Environmental engineers address plastic waste by developing recycling technologies, promoting waste reduction strategies, and designing systems for managing and repurposing plastic materials.",
                    "Life cycle assessment evaluates the environmental impact of products or processes from production to disposal, helping to identify opportunities for reducing overall environmental impact."
            };
// Add questions and answers to the data structure
            for (int i = 0; i < 30; i++) {
                // The loop bound 30 equals the length of both arrays. A new question needs its
                // answer at the same index and a higher bound. Otherwise the new pair is left out,
                // and a bound past either array's end throws ArrayIndexOutOfBoundsException.
                listDataHeader.add(questions[i]);
                // Each answer goes into its own one-element list, the form that the map's value
                // type requires.
                List<String> answerList = new ArrayList<>();
                answerList.add(answers[i]);
                // Stored under the question string, so the answer can be found again after the
                // header list has been reordered.
                listDataChild.put(questions[i], answerList);
            }
        }
    }


    /**
     * Lists topic titles in a ListView and, on a tap, opens DetailActivity with a page path chosen
     * by the tapped title. The titles live in stringArrayList, which setData fills. The click
     * handler repeats each title as a literal, so the two places must match character for
     * character.
     */
    public static class OfflinePostsFragment extends Fragment {
        private ArrayList<String> stringArrayList;
        private ListViewAdapter adapter;
        private ListView listView;
        /**
         * Holds the title of the most recently tapped row. It is overwritten on each tap and read
         * only inside the click handler.
         */
        private String selected;

        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflates fragment_gifts, which must contain a ListView with the id list_item.
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);
            listView = view.findViewById(R.id.list_item);
            // setData must run before the adapter is created, because the adapter is built from
            // stringArrayList, which is null until then.
            setData();
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);
            // The handler compares the tapped title against each known title with equals. The
            // titles in setData are all distinct, and each of the 43 has exactly one branch, so
            // each tap starts exactly one activity. Matching is exact and case-sensitive: the
            // leading space in " Noise Pollution" and the upper-case titles must appear
            // identically in both places.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                    // getItemAtPosition reads from the list's adapter, so position indexes
                    // stringArrayList, and toString gives back the title used in the comparisons.
                    selected = listView.getItemAtPosition(position).toString();
                    // Every branch sends the same three extras: id is the row position, url is the
                    // page to show, and value is adapter.getItem(position). Only the url differs
                    // between branches. For example, tapping row 0, Timber, sends id 0 and an
                    // asset path for that topic.
                    if (selected.equals("Timber")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/18.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Classification Of Timber")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/19.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Uses Of Timber")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/20.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Different Types Of Defects In Timber")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        // This is the only branch whose url is an https address rather than an
                        // asset path.
                        intent.putExtra("url", "https://learning.example/app/civil_engineering/advanced_concepts/15.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Causes and Control of Wood Rot")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/114.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // From this row on, the pages come from the subject's own asset folder,
                    // numbered in list order. The page number equals the row position minus 4. For
                    // example, Biodiversity and ecosystems at position 5 maps to 1.htm, and Earth
                    // quakes at position 29 maps to 25.htm.
                    if (selected.equals("Biodiversity and ecosystems")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Scope And Importance")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("NEED FOR PUBLIC AWARENESS")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Concept Of Ecosystem")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Structure and functions of an ecosystem:")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("FOOD CHAIN AND ENERGY FLOW")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/6.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Type And Structure Of Environment")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/7.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // The leading space is part of the title in setData as well. Removing it from
                    // only one place would leave this row with no matching branch, and a tap would
                    // do nothing.
                    if (selected.equals(" Energy Flow In The Ecosystem")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/8.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals(" Major Ecosystem Types")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/9.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Aquatic Ecosystems")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/10.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Biodiversity Value, Threats And Conservation")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/11.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("BIOGEOGRAPHIC CLASSIFICATION OF INDIA")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/12.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Endangered & Endemic Species In India")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/13.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Biodiversity Conservation")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/14.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Environmental Pollution")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/15.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("AIR POLLUTION")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/16.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Soil Pollution")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/17.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Water Pollution")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/18.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Thermal Pollution")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/19.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Marine Pollution")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/20.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals(" Noise Pollution")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/21.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Nuclear Hazards")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/22.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Solid Waste")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/23.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Agricultural Wastes")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/24.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Earth quakes")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/25.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("What are Natural Resources?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/26.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // The leading space matches the entry in setData, as with the other
                    // space-prefixed titles.
                    if (selected.equals(" Forest Resources")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/27.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Water Resources")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/28.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Food Resources")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/29.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Energy Resources")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/30.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Land Resources")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/31.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Water conservation")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/32.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("What is Rainwater Harvesting?")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/33.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Watershed Management")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/34.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("RESETTLEMENT AND REHABILITATION")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/35.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("ENVIRONMENTAL ETHICS")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/36.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("POPULATION GROWTH AND VARIATIONS AMONG NATIONS")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/37.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("ENVIRONMENT AND HUMAN HEALTH")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Environmental_Science_and_Engineering/38.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                }
            });
            return view;
        }

        /**
         * The order here is both the display order and, through position, the id extra sent on a
         * tap. Reordering rows changes the id sent for a title but not its url, because urls are
         * chosen by title.
         */
        private void setData() {
            stringArrayList = new ArrayList<>();
            stringArrayList.add("Timber");
            stringArrayList.add("Classification Of Timber");
            stringArrayList.add("Uses Of Timber");
            stringArrayList.add("Different Types Of Defects In Timber");
            stringArrayList.add("Causes and Control of Wood Rot");
            stringArrayList.add("Biodiversity and ecosystems");
            stringArrayList.add("Scope And Importance");
            stringArrayList.add("NEED FOR PUBLIC AWARENESS");
            stringArrayList.add("Concept Of Ecosystem");
            stringArrayList.add("Structure and functions of an ecosystem:");
            stringArrayList.add("FOOD CHAIN AND ENERGY FLOW");
            stringArrayList.add("Type And Structure Of Environment");
            // Five titles begin with a space. The click handler's literals for them include that
            // space.
            stringArrayList.add(" Energy Flow In The Ecosystem");
            stringArrayList.add(" Major Ecosystem Types");
            stringArrayList.add("Aquatic Ecosystems");
            stringArrayList.add("Biodiversity Value, Threats And Conservation");
            stringArrayList.add("BIOGEOGRAPHIC CLASSIFICATION OF INDIA");
            stringArrayList.add("Endangered & Endemic Species In India");
            stringArrayList.add("Biodiversity Conservation");
            stringArrayList.add("Environmental Pollution");
            stringArrayList.add("AIR POLLUTION");
            stringArrayList.add("Soil Pollution");
            stringArrayList.add("Water Pollution");
            stringArrayList.add("Thermal Pollution");
            stringArrayList.add("Marine Pollution");
            stringArrayList.add(" Noise Pollution");
            stringArrayList.add("Nuclear Hazards");
            stringArrayList.add("Solid Waste");
            stringArrayList.add("Agricultural Wastes");
            stringArrayList.add("Earth quakes");
            stringArrayList.add("What are Natural Resources?");
            stringArrayList.add(" Forest Resources");
            stringArrayList.add("Water Resources");
            stringArrayList.add("Food Resources");
            stringArrayList.add("Energy Resources");
            stringArrayList.add("Land Resources");
            stringArrayList.add("Water conservation");
            stringArrayList.add("What is Rainwater Harvesting?");
            stringArrayList.add("Watershed Management");
            stringArrayList.add("RESETTLEMENT AND REHABILITATION");
            stringArrayList.add("ENVIRONMENTAL ETHICS");
            stringArrayList.add("POPULATION GROWTH AND VARIATIONS AMONG NATIONS");
            stringArrayList.add("ENVIRONMENT AND HUMAN HEALTH");
        }
    }


    /**
     * Pages the posts of one category from the API into a RecyclerView. The first page replaces
     * the list, and each later page is appended when the scroll view reaches its bottom.
     * Pull-to-refresh starts again at page 1.
     */
    public static class OnlinePostsFragment extends Fragment {

        /**
         * Set in onCreateView and used by every callback to toggle the list, shimmer, empty,
         * progress and no-internet views.
         */
        private FragmentCategoryPostLayoutBinding binding;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        private List<PostModel> postList;
        private Enum layoutType;
        /**
         * The category whose posts are requested. It is passed with the page number to
         * ApiRequests.buildCategoryPosts to build the query map.
         */
        private int categoryId = 19;
        /**
         * The last page requested, starting at 1. The scroll listener advances it before a
         * request. It is rolled back by one when a later-page request fails, so the next attempt
         * asks for the same page again.
         */
        private int pageNumber = 1;
        /**
         * canLoadMore starts false and becomes true only after a page with posts arrives, so
         * scroll paging cannot start before the first page is shown. An empty page or a 400 answer
         * sets it false again. isDataLoading is set only by the scroll listener and is true while
         * that request is in flight.
         */
        private Boolean canLoadMore = false, isDataLoading = false;

        /**
         * The arguments bundle is empty, and nothing here reads it.
         */
        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);
            // This call only enqueues the request. Retrofit delivers the callback later on the
            // main thread, after postList and the adapter below have been assigned, so the
            // callback never runs before they exist.
            loadCategoryPosts(1, true);
            initListener();

            // initializing the list
            postList = new ArrayList<>();

            // The callbacks add to this same postList object and then call notifyDataSetChanged on
            // the adapter built from it.
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // Paging is driven by nestedscrollView's scroll listener set below, not by the
            // RecyclerView's own scrolling.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            // Only taps on the view with id parent_view open a post. The post's id and rendered
            // title go in a bundle to PostDetailActivity. position indexes postList, the list the
            // adapter was built from.
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {
                    int itemId = view.getId();
                    if (itemId == R.id.parent_view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", postList.get(position).getId());
                        bundle.putString("page_title", postList.get(position).getTitle().getRendered());
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                    }
                }
            });

            // setOnScrollChangeListener
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());

            return binding.getRoot();
        }

        /**
         * Pull-to-refresh calls refreshData, which reloads from page 1.
         */
        private void initListener() {
            //on Swipe Layout Refresh Listener
            binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        }

        /**
         * Resets the field to page 1 and reloads with isFirstTimeLoad true, so a non-empty answer
         * clears postList before adding. The swipe indicator is turned off as soon as the request
         * is enqueued. For the wait, the page-1 shimmer shows instead. A failed refresh does not
         * roll back the page, since it asked for page 1.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing())
                binding.swipeRefresh.setRefreshing(false);
        }

        /*
         * Loads one page of posts of the category into the list;
         * isFirstTimeLoad replaces the current posts instead of appending.
         * */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            // Without a connection, no request is sent. The else branch shows the no-internet
            // layout and undoes the page step.
            if (NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.GONE);
                // page Number 1 is for first time loading the data
                if (pageNumber == 1) {
                    // On the first page only, the list and the empty view are hidden and the
                    // linear shimmer is shown until the answer arrives. Later pages keep the list
                    // visible and rely on the progress bar that the scroll listener turned on.
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                // building POSTS request Map
                HashMap<String, String> requestMap = ApiRequests.buildCategoryPosts(categoryId, pageNumber);

                // The parameter pageNumber hides the field of the same name. Inside the callbacks,
                // the field is reached as OnlinePostsFragment.this.pageNumber.
                ApiClient.getInstance().getApiInterface().getPosts(requestMap).enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        // There are four outcomes. A success with posts appends them, or replaces
                        // the list on a first load, and allows more paging. A success with an
                        // empty list ends paging and shows the empty layout only if nothing is
                        // listed yet. A 400 answer ends paging without a warning. Any other error
                        // shows a warning and, for later pages, rolls back the page number.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // Example: page 1 returns 10 posts, so postList is cleared and
                                // holds 10. A scroll to the bottom requests page 2, which returns
                                // 5, so postList holds 15 and canLoadMore stays true. Page 3
                                // returns none, so canLoadMore turns false and the 15 posts stay
                                // on screen.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;
                                    // The list is cleared only after a non-empty answer, so a
                                    // refresh that returns nothing leaves the posts already shown
                                    // in place.
                                    if (isFirstTimeLoad) postList.clear();
                                    postList.addAll(response.body());
                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
                                    // An empty page with nothing listed means the category has no
                                    // posts. The empty layout is rebuilt, with removeAllViews
                                    // first so repeated loads do not stack copies, and then shown.
                                    // If posts are already listed, the empty page only marks the
                                    // end and the list stays visible.
                                    if (postList.size() == 0) {
                                        binding.emptyListLayout.removeAllViews();
                                        // The view shown comes from setEmptyLayout, given the
                                        // activity and the no_data string.
                                        binding.emptyListLayout.addView(setEmptyLayout(getActivity(), getString(R.string.no_data)));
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
                                // Reached for every non-null body, empty or not, so the scroll
                                // listener may trigger again. After an empty page, the false
                                // canLoadMore still blocks it.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            // A 400 answer ends paging. Neither a warning nor a page rollback
                            // follows, because canLoadMore set to false stops further scroll
                            // requests anyway.
                            if (response.code() == 400) {
                                canLoadMore = false;
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            } else {
                                // Any other error code clears the loading state, hides both
                                // shimmers and shows the list, so posts already loaded remain
                                // visible under the warning.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                                binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                binding.postRecycler.setVisibility(View.VISIBLE);
                                // Rollback example: the field is at 2, a scroll sets it to 3 and
                                // requests page 3. The server answers with an error, so the field
                                // returns to 2, and the next scroll to the bottom requests page 3
                                // again.
                                if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                                AppHelper.failedWarning(getContext(), binding.getRoot());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        // Same guard as in onResponse: once the fragment has no activity, the
                        // result is dropped.
                        if (getActivity() == null) return;
                        // The shimmers and the progress bar are hidden and isDataLoading is
                        // cleared so that a later scroll can request the page again.
                        isDataLoading = false;
                        // Same cleanup as the non-400 error branch, including the page rollback
                        // for later pages.
                        binding.progressBar.setVisibility(View.GONE);
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
            } else {
                // canLoadMore keeps its value here. Once a connection returns, another scroll to
                // the bottom tries the same page again, because the step is undone two lines
                // below.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
                // Here this.pageNumber is the field, since the parameter of the same name hides
                // it.
                if (!isFirstTimeLoad) this.pageNumber--;
            }
        }

        /**
         * Built once in onCreateView and attached to nestedscrollView. It is the only place that
         * advances pageNumber or sets isDataLoading to true.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // on scroll change we are checking when users scroll as bottom.
                    if (scrollY > 0) {
                        // canScrollVertically with a positive direction asks whether the view can
                        // still move down, so false means the bottom has been reached. Events at
                        // the very top, with scrollY at 0, are ignored by the test above.
                        if (!v.canScrollVertically(130)) {
                            // in this method we are incrementing page number,
                            // making progress bar visible and calling get data method.
                            if (canLoadMore && !isDataLoading) {
                                // The flag is set before the request so that the burst of scroll
                                // events at the bottom starts one request, not several. It is
                                // cleared when the response with a body, an error code or a
                                // failure arrives.
                                isDataLoading = true;
                                binding.progressBar.setVisibility(View.VISIBLE);
                                // The field is advanced before the call, and the new value is
                                // passed in. If the request fails, the callbacks can undo exactly
                                // this step.
                                pageNumber = pageNumber + 1;
                                loadCategoryPosts(pageNumber, false);
                            }
                        }
                    }
                }
            };
        }
    }

    /**
     * Holds the pager's pages as two parallel lists indexed by page position. addFragment is the
     * only method that writes to them, and it appends to both, so the lists always have equal
     * length and index i pairs fragment i with title i.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in setupViewPager rather than creating a new one. A
            // position outside 0 to count minus 1 throws IndexOutOfBoundsException from the list.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count, and so the number of tabs that setupWithViewPager creates, equals
            // the number of fragments added.
            return mFragmentList.size();
        }

        /**
         * Appends the page and its tab title together, which keeps the two lists the same length.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the tab labels that setupWithViewPager reads for each page.
            return mFragmentTitleList.get(position);
        }

    }

}
