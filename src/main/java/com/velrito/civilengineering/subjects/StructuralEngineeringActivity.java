/*
 * Shows a two-tab study screen for structural engineering: a "Concepts" tab lists article titles,
 * and a "Q & A" tab shows questions whose answers expand below them. The activity builds a pager
 * adapter that pairs each fragment with its tab title. It then joins the tab strip to the pager
 * and tints the selected tab's icon white and the other grey. The concepts fragment turns a tapped
 * title, and for the two repeated titles also the tapped position, into a page address, and starts
 * the detail screen with that address, the position and the adapter item. A further fragment pages
 * one category of posts from a web API through Retrofit and asks for the next page when its scroll
 * view reaches the bottom, using two flags so that only one load runs at a time. The Q & A
 * fragment fills a question list and an answer map keyed by question text before it builds its
 * adapter, and it can shuffle the questions or expand and collapse them all.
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
 * Hosts the tabbed pager. The content comes from the nested fragment classes further down; this
 * class only sets the layout, builds the pager adapter and joins the tab strip to the pager.
 */
public class StructuralEngineeringActivity extends BaseActivity {

    // From onCreate, you can call the initComponent() method to get a layout and initialize the variables.
    private ViewPager view_pager;
    /**
     * Looked up in initComponent. Its tabs exist only after setupWithViewPager has read the
     * pager's adapter, so getTabAt returns null before that call.
     */
    private TabLayout tab_layout;

    /**
     * Created again on every onCreate, including the one after a configuration change, each time
     * with new fragment instances from the factory methods.
     */
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the view_pager and tab_layout ids that initComponent looks up
        // next. If either is missing, findViewById returns null and the first call made on that
        // view throws.
        setContentView(R.layout.activity_tabs_text_icon);

        // Runs after setContentView, so the lookups inside it find the inflated views.
        initComponent();

    }

    /**
     * Joins the tabs to the pager and sets the starting icon tints. The order matters here. The
     * adapter has to be on the pager before setupWithViewPager, which creates one tab per page
     * title. The tabs have to exist before getTabAt can give them icons. The tab listener is added
     * last.
     */
    private void initComponent() {

        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        // set adapter
        setupViewPager(view_pager);
        // Builds the tabs from the adapter's getPageTitle, so they read "Concepts" and "Q & A". If
        // fewer than two pages were added, getTabAt(1) would return null and the icon calls below
        // would throw a NullPointerException.
        tab_layout.setupWithViewPager(view_pager);
        // Index 0 is the Concepts page, because setupViewPager adds that fragment first.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        // Index 1 is the Q & A page, the second fragment added. The two icon resources must be
        // vector or bitmap drawables that getIcon can return for the tint calls below.
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // The first tab is already selected, so its icon starts white and the other starts grey.
        // The listener is registered only afterwards and is not called for the current selection,
        // so the initial tints are set here.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        // From here on, each change of tab tints the newly selected icon white and the old one
        // grey, so exactly one white icon stays in the strip, starting from the tints set just
        // above.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // SRC_IN keeps the icon's shape from its alpha channel and takes every visible
                // pixel's colour from the filter, so the glyph turns fully white whatever its own
                // colours are.
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Paired with onTabSelected: the tab that loses selection goes back to the grey_20
                // colour resource that was used for the initial tint, so the two tints swap on
                // each change.
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Tapping the tab that is already selected changes nothing, so its icon stays white.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Adds the fragments in tab order. The index at which each fragment is added becomes both its
     * pager position and its tab index, and initComponent relies on that when it sets the icons.
     */
    private void setupViewPager(ViewPager viewPager) {
        // Uses the activity's fragment manager. FragmentPagerAdapter keeps the pages it has
        // created in that manager and calls getItem only for a position whose fragment the manager
        // does not already hold.
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Position 0; its title becomes the text of the first tab.
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        // Position 1. Only these two fragments are added, so getCount returns 2 and the tab strip
        // has two tabs.
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Keeps two parallel lists in which index i holds both the fragment and the title of page i.
     * addFragment is the only method that writes to them and it appends to both, so they always
     * have the same length and stay aligned.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Page fragments in position order; the size of this list is the page count that the pager
         * sees.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        /**
         * Tab titles, aligned by index with mFragmentList.
         */
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Returns the stored instance rather than building one. A position outside 0 to
         * getCount()-1 would throw IndexOutOfBoundsException, but the pager only asks for
         * positions below getCount.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        /**
         * Read by the pager to bound its positions. It is taken from the fragment list, which
         * addFragment keeps the same length as the title list.
         */
        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Has to be called before the adapter is set on the pager. Adding a page afterwards would
         * change getCount without a notifyDataSetChanged call, which ViewPager checks for and
         * rejects.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * Supplies the tab text to setupWithViewPager; for example, position 1 returns "Q & A".
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Shows a fixed list of article titles. A tap looks up the matching title and starts the
     * detail screen with the page address for that entry, the tapped position and the adapter
     * item.
     */
    public static class OfflinePostsFragment extends Fragment {
        /**
         * Factory used by setupViewPager. The arguments bundle is empty, so nothing reaches the
         * fragment through it, but getArguments returns this bundle rather than null.
         */
        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment offlinePostsFragment = new OfflinePostsFragment();
            Bundle bundle = new Bundle();
            offlinePostsFragment.setArguments(bundle);
            return offlinePostsFragment;
        }

        // Declare variables globally
        private ListView listView;
        /**
         * Built by setData on every onCreateView. Its order fixes each title's position, and the
         * click handler reads that position both as the id extra and to tell the repeated titles
         * apart.
         */
        private ArrayList<String> stringArrayList;

        /**
         * Title of the last tapped row. It is set on every click, before any of the comparisons
         * run.
         */
        private String selected;
        /**
         * Created on every onCreateView over stringArrayList. The click handler reads the "value"
         * extra from it by the tapped position.
         */
        private ListViewAdapter adapter;
        /**
         * Inflates the list, fills in the titles, attaches the adapter and then adds the click
         * listener. setData has to run before the adapter is built, because the adapter is handed
         * stringArrayList and would otherwise get null.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);
            //Initialise viewer
            this.listView=view.findViewById(R.id.list_item);
            //Initialize arrayList
            setData();
            //Initialise Adapter
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview,stringArrayList);
            //Set Adapter to listView
            listView.setAdapter(adapter);
            //Adding ClickListener
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Compares the tapped title with each known title in turn. Every check is a
                // separate if rather than an else-if, so all of them are evaluated on each tap.
                // Titles are distinct except for two repeated ones, and their checks also compare
                // the position with the first index, so a tap starts at most one intent. A title
                // with no matching check starts nothing.
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    //Get value from arrayList
                    selected = listView.getItemAtPosition(position).toString();
                    //Check value
                    if(selected.equals("1958 Jersey Train Crash on a Drawbridge")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        // In this first remote group the page number equals the list position plus
                        // one, for every entry, including the two copies of the repeated title.
                        // For example, position 0 gives page 1 and position 28 gives page 29.
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/1.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Second entry in setData, position 1, so this intent carries id 1 and page 2.
                    if(selected.equals("Road Construction: History and Procedure")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/2.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // equals compares exactly and is case-sensitive, so this string must match the
                    // one in setData character for character. If the spelling changed in only one
                    // of the two places, a tap on that row would start nothing.
                    if(selected.equals("Crumbling Infrastructure")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/3.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 3 gives page 4. The position is passed as "id" unchanged, so
                    // inserting a title earlier in setData would shift this id while the page
                    // stays tied to the title.
                    if(selected.equals("When Stress Is Bad: Forensic Structural Engineering")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/4.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 4 gives page 5, the last entry before the repeated title.
                    if(selected.equals("A Guide to Building Construction")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/5.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // This title is listed twice; the position tells the two entries apart
                    if(selected.equals("Bridge Design and Construction Guide") && position == stringArrayList.indexOf(selected)){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        // The title sits at indices 5 and 6, and indexOf returns the first, 5. So
                        // only a tap at position 5 passes the check above, and it gets page 6.
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/6.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // The later copy: at position 6 the position differs from indexOf's 5, so this
                    // branch runs instead of the one above. Any further copy of the title added
                    // later would also land here.
                    if(selected.equals("Bridge Design and Construction Guide") && position != stringArrayList.indexOf(selected)){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        // Page 7 for position 6, which keeps the first group's rule of page equals
                        // position plus one.
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/7.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 7 gives page 8. From here the first group goes on with one page per
                    // entry.
                    if(selected.equals("Responding to Rock Fall Risk on Public Roadways")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/8.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 8 gives page 9.
                    if(selected.equals("After the Flood - Restoring Municipal Services")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/9.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 9 gives page 10. The long title is matched in full; a prefix is not
                    // enough.
                    if(selected.equals("Standard Operation Procedures for Street Sweepers and Cleaners")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/10.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 10 gives page 11. The apostrophe is an ordinary character here and
                    // needs no escaping inside a Java string literal.
                    if(selected.equals("Is this Tibet's Decade?")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/11.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 11 gives page 12.
                    if(selected.equals("Building Structures to Minimize Blast Injuries")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/12.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 12 gives page 13.
                    if(selected.equals("Characteristics of Rail Transport")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/13.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // The title includes the character ö, and equals compares characters one by
                    // one. The literal here and the one in setData must therefore be stored the
                    // same way in the source for the tap to match.
                    if(selected.equals("Wöhler Fatique Curves (S-N) for Shearing Stress")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/14.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 14 gives page 15.
                    if(selected.equals("Converting Coordinate System Rates for Structural Analysis")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/15.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 15 gives page 16.
                    if(selected.equals("Rise of the Roundabouts")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/16.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 16 gives page 17.
                    if(selected.equals("Intumescent Paint and Coatings")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/17.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 17 gives page 18.
                    if(selected.equals("Versailles Rail Accident and Metal Fatigue")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/18.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 18 gives page 19.
                    if(selected.equals("History of Corps of Engineers")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/19.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 19 gives page 20.
                    if(selected.equals("Pursuing A Degree In Structural Engineering")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/20.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 20 gives page 21. The numbers in the title are only text to equals.
                    if(selected.equals("Extraterrestrial Civil Engineering Part 4: When 9.8 is 3.7")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/21.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // This title is not the same as "Structural engineering" near the end of the
                    // list. equals tells them apart by case and wording, so each one opens its own
                    // page: this one, at position 21, opens page 22.
                    if(selected.equals("What is Structural Engineering?")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/22.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 22 gives page 23.
                    if(selected.equals("Structural Engineering Consulting")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/23.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 23 gives page 24.
                    if(selected.equals("Internet Connected Bridges")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/24.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 24 gives page 25.
                    if(selected.equals("Solving Problems with Septic Systems")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/25.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 25 gives page 26.
                    if(selected.equals("When Stress Is Good: Pre- and Post-Tensioned Concrete")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/26.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 26 gives page 27.
                    if(selected.equals("Design Considerations for Safe Bike Paths")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/27.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 27 gives page 28.
                    if(selected.equals("Transportation Engineering - Connecting the World")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/28.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Position 28 gives page 29, the last entry of the first remote group.
                    if(selected.equals("Build a Tunnel on Land and Float It into Place")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural1/29.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // "Truss Bridge Designs" sits at index 29, the first entry of the second
                    // remote group, whose pages start again at 1. In this group the page is the
                    // position minus 28, so 29 gives 1 and 38 gives 10.
                    if(selected.equals("Truss Bridge Designs")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural2/1.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 30 gives page 2 of the second group.
                    if(selected.equals("Concepts of Structural Safety")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural2/2.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 31 gives page 3.
                    if(selected.equals("Bridge Design Considerations in Areas of Seismic Activity")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural2/3.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // "Characteristics of Beam Bridges", "Beam Bridges" and "What are Beam
                    // Bridges?" are three separate titles. equals matches whole strings only, so
                    // each of them reaches a single branch. This one, at index 32, gives page 4.
                    if(selected.equals("Characteristics of Beam Bridges")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural2/4.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 33 gives page 5.
                    if(selected.equals("Types of Bridges")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural2/5.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 34 gives page 6.
                    if(selected.equals("Trenchless Water Pipe Repair")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural2/6.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 35 gives page 7.
                    if(selected.equals("Construction of Beam and Truss Bridges")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural2/7.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 36 gives page 8.
                    if(selected.equals("Fundamentals of Municipal Engineering")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural2/8.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 37 gives page 9.
                    if(selected.equals("Role of the Manager in Highway Road Projects")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural2/9.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 38 gives page 10, the last entry of the second group.
                    if(selected.equals("Multi-Stage Flash Distillation for Desalination")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural2/10.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 39 starts the third remote group. Here the page is the position minus
                    // 38, so 39 gives 1 and 47 gives 9.
                    if(selected.equals("Geometric Design of Highways and Roadways")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural3/1.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // "Beam Bridges" at index 40 gives page 2. An exact match is needed, so the
                    // longer titles that contain these words never reach this branch.
                    if(selected.equals("Beam Bridges")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural3/2.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 41 gives page 3.
                    if(selected.equals("What are Beam Bridges?")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural3/3.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 42 gives page 4.
                    if(selected.equals("Graphical Information Systems and Road Traffic Management")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural3/4.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 43 gives page 5.
                    if(selected.equals("Gravity Wall Reinforcement")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural3/5.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 44 gives page 6.
                    if(selected.equals("Prestressed Concrete Beam Load Test to Failure")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural3/6.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 45 gives page 7.
                    if(selected.equals("Decomposed Granite for Road Building")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural3/7.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 46 gives page 8.
                    if(selected.equals("Ozone Resistant Materials")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural3/8.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 47 gives page 9, the last entry of the third group.
                    if(selected.equals("How Traffic Light Systems Work")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural3/9.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 48 begins the fourth remote group. Here the page is the position minus
                    // 47, running up to index 67, which gives page 20.
                    if(selected.equals("How to Build a Temporary Wooden Podium")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/1.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 49 gives page 2.
                    if(selected.equals("Pros and Cons of Incineration for Landfill Relief")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/2.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 50 gives page 3.
                    if(selected.equals("Rumble Strips and Centerline Rumble Strips")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/3.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 51 gives page 4.
                    if(selected.equals("Elbert Dysart Botts - Dots and Reflective Paint, Too")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/4.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 52 gives page 5.
                    if(selected.equals("Construction of the Seikan Tunnel")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/5.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 53 gives page 6.
                    if(selected.equals("Effect of Speeding Trains and Pressure Changes in the Chunnel")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/6.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 54 gives page 7.
                    if(selected.equals("Best Websites for Civil Engineers")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/7.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 55 gives page 8.
                    if(selected.equals("Water Chlorination History - The mid-1800s through the early 1900s")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/8.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 56 gives page 9.
                    if(selected.equals("Measuring Urban Noise Pollution")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/9.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Both "Bridge Construction" and the longer "Bridge Construction - Design
                    // Considerations and Materials" are in the list. equals, unlike startsWith,
                    // lets only the exact short title reach here: index 57 gives page 10.
                    if(selected.equals("Bridge Construction")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/10.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 58 gives page 11.
                    if(selected.equals("Bridge Construction - Design Considerations and Materials")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/11.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 59 gives page 12.
                    if(selected.equals("Low Cost Software for Structural Engineering Design")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/12.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 60 gives page 13.
                    if(selected.equals("Structural Testing")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/13.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 61 gives page 14.
                    if(selected.equals("Steel Trusses")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/14.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 62 gives page 15.
                    if(selected.equals("Choosing the Best Structural Engineering Colleges")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/15.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 63 gives page 16.
                    if(selected.equals("Wood Trusses")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/16.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 64 gives page 17.
                    if(selected.equals("Modeling Transportation Efficiency")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/17.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 65 gives page 18. The parentheses in the title are plain characters to
                    // equals.
                    if(selected.equals("So You Want To Build a Post And Lintel Structure (Series Part 2)")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/18.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 66 gives page 19.
                    if(selected.equals("Millau Viaduct - The Tallest Bridge in the World")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/19.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 67 gives page 20, the last entry of the fourth group.
                    if(selected.equals("Rubberized Asphalt Concrete Materials")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural4/20.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 68 starts the fifth and largest remote group. Here the page is the
                    // position minus 67, from 68 giving 1 up to 107 giving 40.
                    if(selected.equals("The Wembley Stadium Arch")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/1.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 69 gives page 2.
                    if(selected.equals("Selecting Fasteners for Structural Applications")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/2.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 70 gives page 3.
                    if(selected.equals("Application of Moment of Force in Structural Engineering")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/3.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // "So You Want To Build a Structure" differs from the "Post And Lintel" title
                    // at index 65, and exact matching keeps them apart. Index 71 gives page 4.
                    if(selected.equals("So You Want To Build a Structure")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/4.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 72 gives page 5.
                    if(selected.equals("Road Traffic Safety Barriers")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/5.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 73 gives page 6.
                    if(selected.equals("Sand Making Machines")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/6.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 74 gives page 7.
                    if(selected.equals("Tension and Compression, the Yin and Yang of Structural Engineering")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/7.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 75 gives page 8.
                    if(selected.equals("Pavement Maintenance: Pounds of Prevention vs. Tons of Cure")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/8.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 76 gives page 9.
                    if(selected.equals("What is Soil Mechanics?")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/9.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 77 gives page 10.
                    if(selected.equals("Soil Compaction Equipment")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/10.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 78 gives page 11.
                    if(selected.equals("Base Isolation in Seismic Engineering")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/11.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 79 gives page 12.
                    if(selected.equals("An Introduction to Earthquake Engineering: Goals, Technology, and Research Methods")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/12.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 80 gives page 13.
                    if(selected.equals("Strain Can Be Stressful")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/13.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 81 gives page 14.
                    if(selected.equals("U.S. Steel Tower and PPG Place: Wonders of Material Engineering")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/14.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 82 gives page 15.
                    if(selected.equals("How to Use a Jackhammer")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/15.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 83 gives page 16.
                    if(selected.equals("A Flying Buttress Never Leaves the Ground")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/16.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 84 gives page 17.
                    if(selected.equals("For The Shear Stress of It")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/17.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 85 gives page 18.
                    if(selected.equals("Excavator")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/18.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // "Cranes" at index 86 gives page 19. "What are Jib Cranes?" further down is a
                    // separate exact title and never matches here.
                    if(selected.equals("Cranes")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/19.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 87 gives page 20.
                    if(selected.equals("Cone Crusher")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/20.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 88 gives page 21.
                    if(selected.equals("Coning of Wheels")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/21.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 89 gives page 22.
                    if(selected.equals("Stresses in the Railway Track")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/22.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 90 gives page 23.
                    if(selected.equals("Asphalt Multi Integrated Roller")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/23.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 91 gives page 24.
                    if(selected.equals("Facts about the Golden Gate Bridge")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/24.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 92 gives page 25.
                    if(selected.equals("Structural Steel Construction Material")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/25.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 93 gives page 26.
                    if(selected.equals("Facts about the Eiffel Tower")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/26.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // The colon, hyphen and parentheses are plain characters to equals, so no
                    // escaping is involved. Index 94 gives page 27.
                    if(selected.equals("The Wonder Link on Arabian Sea: Bandra-Worli Sea Link (BWSL)")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/27.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 95 gives page 28.
                    if(selected.equals("Global Vipassana Pagoda: The Modern Wonder of World")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/28.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 96 gives page 29.
                    if(selected.equals("Compressed Earth Blocks (CEB)")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/29.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 97 gives page 30.
                    if(selected.equals("Careers in Civil Engineering: CAD Professional or Expert")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/30.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 98 gives page 31.
                    if(selected.equals("Fundamentals of Seismic Retrofit")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/31.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 99 gives page 32.
                    if(selected.equals("Careers in Civil Engineering: Consulting Engineer")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/32.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 100 gives page 33.
                    if(selected.equals("Careers in Civil Engineering: Construction Supervisor")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/33.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 101 gives page 34.
                    if(selected.equals("Fundamentals of the Strength of Materials")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/34.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 102 gives page 35.
                    if(selected.equals("Prevention of Corrosion Explained: A Simple Electroplating Experiment")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/35.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 103 gives page 36.
                    if(selected.equals("Damages in Earthquake")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/36.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 104 gives page 37.
                    if(selected.equals("Basics of Structural Analysis")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/37.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 105 gives page 38.
                    if(selected.equals("Essentials of Structural Engineering")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/38.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 106 gives page 39.
                    if(selected.equals("What are Jib Cranes?")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/39.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 107 gives page 40, the last entry that points to a remote page.
                    if(selected.equals("Materials Engineering")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://content.example/app/civil_engineering/structural5/40.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // From index 108 onward, the pages are files packaged in the app's assets
                    // rather than remote pages. The asset page number is the position minus 107,
                    // so 108 gives 1.
                    if(selected.equals("Structural engineering")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        // Points into the packaged assets rather than to a remote host. The extras
                        // are otherwise set the same way as for the remote entries.
                        intent.putExtra("url", "file:///android_asset/Structural_engg/1.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    if(selected.equals("Modern Building Practices")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        // Index 109 gives asset page 2.
                        intent.putExtra("url", "file:///android_asset/Structural_engg/2.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 110 gives asset page 3.
                    if(selected.equals("Gross domestic product")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Structural_engg/3.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 111 gives asset page 4.
                    if(selected.equals("Materials testing")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Structural_engg/4.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 112 gives asset page 5.
                    if(selected.equals("Bearing wall")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Structural_engg/5.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 113 gives asset page 6.
                    if(selected.equals("Masonry")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Structural_engg/6.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 114 gives asset page 7. "Wall" is matched exactly, so "Bearing wall"
                    // does not reach this branch.
                    if(selected.equals("Wall")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Structural_engg/7.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 115 gives asset page 8.
                    if(selected.equals("Arch")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Structural_engg/8.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // This title is listed twice; the position tells the two entries apart
                    if(selected.equals("Vault") && position == stringArrayList.indexOf(selected)){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        // "Vault" occurs at indices 116 and 123. indexOf returns 116, so only a
                        // tap at 116 takes this branch, and it gets asset page 9.
                        intent.putExtra("url", "file:///android_asset/Structural_engg/9.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 117 gives asset page 10.
                    if(selected.equals("Reinforced concrete")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Structural_engg/10.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 118 gives asset page 11.
                    if(selected.equals("Post-and-lintel system")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Structural_engg/11.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 119 gives asset page 12.
                    if(selected.equals("Framed building")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Structural_engg/12.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 120 gives asset page 13.
                    if(selected.equals("Girder")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Structural_engg/13.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 121 gives asset page 14.
                    if(selected.equals("Cable structure")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Structural_engg/14.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 122 gives asset page 15.
                    if(selected.equals("Membrane structure")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Structural_engg/15.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // The later "Vault" at index 123: 123 is not 116, so this branch runs and
                    // gives asset page 16, which again equals the position minus 107.
                    if(selected.equals("Vault") && position != stringArrayList.indexOf(selected)){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Structural_engg/16.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 124 gives asset page 17.
                    if(selected.equals("Dome")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Structural_engg/17.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 125 gives asset page 18.
                    if(selected.equals("Drum")){

                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Structural_engg/18.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 126 gives asset page 19.
                    if(selected.equals("Shell structure")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Structural_engg/19.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                    // Index 127 gives asset page 20, the last of the 128 entries.
                    if(selected.equals("Spray gun")){
                        //Initialize Intent
                        Intent intent = new Intent (getActivity(), DetailActivity.class);

                        //Send id
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/Structural_engg/20.htm");

                        //Send value
                        intent.putExtra("value", adapter.getItem(position));
                        //Start Intent
                        startActivity(intent);
                    }
                }
            });
            // The listener stays attached to this view. A later onCreateView builds a new view
            // with its own list, adapter and listener.
            return view;
        }

        /**
         * Builds a new list on every call, so repeated onCreateView calls never append duplicates.
         * The insertion order is what the click handler depends on: positions become the id extra,
         * and for each repeated title the first copy must come before the later one.
         */
        private void setData(){
            //Initialize arrayList
            stringArrayList = new ArrayList<String>();
            // Index 0.
            stringArrayList.add("1958 Jersey Train Crash on a Drawbridge");
            stringArrayList.add("Road Construction: History and Procedure");
            stringArrayList.add("Crumbling Infrastructure");
            stringArrayList.add("When Stress Is Bad: Forensic Structural Engineering");
            stringArrayList.add("A Guide to Building Construction");
            // First copy of the repeated title, index 5, sent to page 6 by the indexOf check.
            stringArrayList.add("Bridge Design and Construction Guide");
            // Second copy, index 6, sent to page 7.
            stringArrayList.add("Bridge Design and Construction Guide");
            stringArrayList.add("Responding to Rock Fall Risk on Public Roadways");
            stringArrayList.add("After the Flood - Restoring Municipal Services");
            stringArrayList.add("Standard Operation Procedures for Street Sweepers and Cleaners");
            stringArrayList.add("Is this Tibet's Decade?");
            stringArrayList.add("Building Structures to Minimize Blast Injuries");
            stringArrayList.add("Characteristics of Rail Transport");
            stringArrayList.add("Wöhler Fatique Curves (S-N) for Shearing Stress");
            stringArrayList.add("Converting Coordinate System Rates for Structural Analysis");
            stringArrayList.add("Rise of the Roundabouts");
            stringArrayList.add("Intumescent Paint and Coatings");
            stringArrayList.add("Versailles Rail Accident and Metal Fatigue");
            stringArrayList.add("History of Corps of Engineers");
            stringArrayList.add("Pursuing A Degree In Structural Engineering");
            stringArrayList.add("Extraterrestrial Civil Engineering Part 4: When 9.8 is 3.7");
            stringArrayList.add("What is Structural Engineering?");
            stringArrayList.add("Structural Engineering Consulting");
            stringArrayList.add("Internet Connected Bridges");
            stringArrayList.add("Solving Problems with Septic Systems");
            stringArrayList.add("When Stress Is Good: Pre- and Post-Tensioned Concrete");
            stringArrayList.add("Design Considerations for Safe Bike Paths");
            stringArrayList.add("Transportation Engineering - Connecting the World");
            stringArrayList.add("Build a Tunnel on Land and Float It into Place");
            // Index 29, the first entry of the second remote group.
            stringArrayList.add("Truss Bridge Designs");
            stringArrayList.add("Concepts of Structural Safety");
            stringArrayList.add("Bridge Design Considerations in Areas of Seismic Activity");
            stringArrayList.add("Characteristics of Beam Bridges");
            stringArrayList.add("Types of Bridges");
            stringArrayList.add("Trenchless Water Pipe Repair");
            stringArrayList.add("Construction of Beam and Truss Bridges");
            stringArrayList.add("Fundamentals of Municipal Engineering");
            stringArrayList.add("Role of the Manager in Highway Road Projects");
            stringArrayList.add("Multi-Stage Flash Distillation for Desalination");
            // Index 39, where the third remote group starts.
            stringArrayList.add("Geometric Design of Highways and Roadways");
            stringArrayList.add("Beam Bridges");
            stringArrayList.add("What are Beam Bridges?");
            stringArrayList.add("Graphical Information Systems and Road Traffic Management");
            stringArrayList.add("Gravity Wall Reinforcement");
            stringArrayList.add("Prestressed Concrete Beam Load Test to Failure");
            stringArrayList.add("Decomposed Granite for Road Building");
            stringArrayList.add("Ozone Resistant Materials");
            stringArrayList.add("How Traffic Light Systems Work");
            // Index 48, where the fourth remote group starts.
            stringArrayList.add("How to Build a Temporary Wooden Podium");
            stringArrayList.add("Pros and Cons of Incineration for Landfill Relief");
            stringArrayList.add("Rumble Strips and Centerline Rumble Strips");
            stringArrayList.add("Elbert Dysart Botts - Dots and Reflective Paint, Too");
            stringArrayList.add("Construction of the Seikan Tunnel");
            stringArrayList.add("Effect of Speeding Trains and Pressure Changes in the Chunnel");
            stringArrayList.add("Best Websites for Civil Engineers");
            stringArrayList.add("Water Chlorination History - The mid-1800s through the early 1900s");
            stringArrayList.add("Measuring Urban Noise Pollution");
            stringArrayList.add("Bridge Construction");
            stringArrayList.add("Bridge Construction - Design Considerations and Materials");
            stringArrayList.add("Low Cost Software for Structural Engineering Design");
            stringArrayList.add("Structural Testing");
            stringArrayList.add("Steel Trusses");
            stringArrayList.add("Choosing the Best Structural Engineering Colleges");
            stringArrayList.add("Wood Trusses");
            stringArrayList.add("Modeling Transportation Efficiency");
            stringArrayList.add("So You Want To Build a Post And Lintel Structure (Series Part 2)");
            stringArrayList.add("Millau Viaduct - The Tallest Bridge in the World");
            stringArrayList.add("Rubberized Asphalt Concrete Materials");
            // Index 68, where the fifth remote group starts.
            stringArrayList.add("The Wembley Stadium Arch");
            stringArrayList.add("Selecting Fasteners for Structural Applications");
            stringArrayList.add("Application of Moment of Force in Structural Engineering");
            stringArrayList.add("So You Want To Build a Structure");
            stringArrayList.add("Road Traffic Safety Barriers");
            stringArrayList.add("Sand Making Machines");
            stringArrayList.add("Tension and Compression, the Yin and Yang of Structural Engineering");
            stringArrayList.add("Pavement Maintenance: Pounds of Prevention vs. Tons of Cure");
            stringArrayList.add("What is Soil Mechanics?");
            stringArrayList.add("Soil Compaction Equipment");
            stringArrayList.add("Base Isolation in Seismic Engineering");
            stringArrayList.add("An Introduction to Earthquake Engineering: Goals, Technology, and Research Methods");
            stringArrayList.add("Strain Can Be Stressful");
            stringArrayList.add("U.S. Steel Tower and PPG Place: Wonders of Material Engineering");
            stringArrayList.add("How to Use a Jackhammer");
            stringArrayList.add("A Flying Buttress Never Leaves the Ground");
            stringArrayList.add("For The Shear Stress of It");
            stringArrayList.add("Excavator");
            stringArrayList.add("Cranes");
            stringArrayList.add("Cone Crusher");
            stringArrayList.add("Coning of Wheels");
            stringArrayList.add("Stresses in the Railway Track");
            stringArrayList.add("Asphalt Multi Integrated Roller");
            stringArrayList.add("Facts about the Golden Gate Bridge");
            stringArrayList.add("Structural Steel Construction Material");
            stringArrayList.add("Facts about the Eiffel Tower");
            stringArrayList.add("The Wonder Link on Arabian Sea: Bandra-Worli Sea Link (BWSL)");
            stringArrayList.add("Global Vipassana Pagoda: The Modern Wonder of World");
            stringArrayList.add("Compressed Earth Blocks (CEB)");
            stringArrayList.add("Careers in Civil Engineering: CAD Professional or Expert");
            stringArrayList.add("Fundamentals of Seismic Retrofit");
            stringArrayList.add("Careers in Civil Engineering: Consulting Engineer");
            stringArrayList.add("Careers in Civil Engineering: Construction Supervisor");
            stringArrayList.add("Fundamentals of the Strength of Materials");
            stringArrayList.add("Prevention of Corrosion Explained: A Simple Electroplating Experiment");
            stringArrayList.add("Damages in Earthquake");
            stringArrayList.add("Basics of Structural Analysis");
            stringArrayList.add("Essentials of Structural Engineering");
            stringArrayList.add("What are Jib Cranes?");
            stringArrayList.add("Materials Engineering");
            // Index 108, the first entry whose page is a packaged asset.
            stringArrayList.add("Structural engineering");
            stringArrayList.add("Modern Building Practices");
            stringArrayList.add("Gross domestic product");
            stringArrayList.add("Materials testing");
            stringArrayList.add("Bearing wall");
            stringArrayList.add("Masonry");
            stringArrayList.add("Wall");
            stringArrayList.add("Arch");
            // First "Vault", index 116. Inserting another "Vault" before it would change the index
            // that indexOf returns and swap which entry gets which page.
            stringArrayList.add("Vault");
            stringArrayList.add("Reinforced concrete");
            stringArrayList.add("Post-and-lintel system");
            stringArrayList.add("Framed building");
            stringArrayList.add("Girder");
            stringArrayList.add("Cable structure");
            stringArrayList.add("Membrane structure");
            // Second "Vault", index 123.
            stringArrayList.add("Vault");
            stringArrayList.add("Dome");
            stringArrayList.add("Drum");
            stringArrayList.add("Shell structure");
            // Index 127, the last of the 128 entries.
            stringArrayList.add("Spray gun");
        }

    }

    /**
     * Pages the posts of one category from the API into a vertical list inside a nested scroll
     * view. It shows shimmer placeholders while the first page loads, a footer spinner for later
     * pages, an empty-state view, and a no-internet view.
     */
    public static class OnlinePostsFragment extends Fragment {
        /**
         * Set in onCreateView and read by the async callbacks. Those callbacks return early,
         * before touching it, when the fragment no longer has an activity.
         */
        private FragmentCategoryPostLayoutBinding binding;

        /**
         * Passed to buildCategoryPosts with every request; the same value is used by every
         * instance.
         */
        private int categoryId = 37;
        /**
         * Created in onCreateView after the first request has been enqueued. The callback appends
         * to it, which works because the response is delivered after onCreateView has returned.
         */
        private List<PostModel> postList;
        /**
         * Built over postList, so changes made to postList appear after notifyDataSetChanged.
         */
        private CategoryLinearPostListAdapter linearPostListAdapter;
        /**
         * The last page asked for by a scroll load. It goes up before the request and back down
         * when the load fails or finds no network, so the next scroll retries the same page. A
         * refresh resets it to 1.
         */
        private int pageNumber = 1;
        /**
         * canLoadMore starts false, so no scroll load can start until a page has come back with
         * posts. isDataLoading blocks a second scroll load while one is pending and is cleared
         * when a successful response carries a body, when the request fails, or when offline.
         */
        private Boolean isDataLoading = false, canLoadMore = false;
        private Enum layoutType;

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment gridPostsFragment = new OnlinePostsFragment();
            Bundle bundle = new Bundle();
            gridPostsFragment.setArguments(bundle);
            return gridPostsFragment;
        }

        /**
         * Starts the first page load, then creates the list and adapter, then wires item clicks
         * and the scroll listener. The network call is only enqueued here, so its callback runs
         * after these steps. Without a network, the offline branch touches only binding views,
         * which exist as soon as inflate returns.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // Inflate the layout for this fragment
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);

            // true marks a first-page load: a successful answer clears postList before appending,
            // and a failure leaves the pageNumber field alone.
            loadCategoryPosts(1, true);
            // The refresh listener needs only binding, which inflate has just set.
            initListener();

            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // Scrolling is done by the surrounding nested scroll view, whose listener drives the
            // next-page loads; the recycler itself does not scroll.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);
            // The listener reports the adapter position and the view that was clicked. Only a
            // click on the row's parent_view opens a post.
            linearPostListAdapter.setItemClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClickGetPosition(int position, View view) {
                    if (view.getId() == R.id.parent_view) {
                        Bundle postData = new Bundle();
                        // Reads from postList at the reported position. The id and the rendered
                        // title go to the post detail screen under "post_id" and "page_title".
                        postData.putInt("post_id", postList.get(position).getId());
                        postData.putString("page_title", postList.get(position).getTitle().getRendered());
                        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(postData));
                    }
                }
            });
            // Installs the bottom-of-scroll loader described at onNestedScrollChange.
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());
            return binding.getRoot();

        }

        /**
         * A pull-to-refresh gesture reloads from the first page.
         */
        private void initListener() {
            binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        }

        /**
         * Resets paging and reloads page 1 as a first-time load, so a successful answer replaces
         * the list instead of adding to it. The refresh spinner is stopped right after the request
         * is enqueued, not when the answer comes; the shimmer that loadCategoryPosts shows for
         * page 1 marks the pending load instead.
         */
        private void refreshData() {
            pageNumber = 1;
            loadCategoryPosts(1, true);

            if(binding.swipeRefresh.isRefreshing())
                binding.swipeRefresh.setRefreshing(false);
        }

        /**
         * The pageNumber parameter shadows the field of the same name. Without a network nothing
         * is requested, the no-internet layout is shown and a scroll load ends.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {

            // A static check on the receiver class. When it returns false, the else branch at the
            // end runs and no request is made.
            if (NetworkChangeReceiver.isNetworkConnected()) {

                // Hidden on every connected attempt, so a no-internet view left from an earlier
                // offline try goes away.
                binding.noInternetLayout.setVisibility(View.GONE);

                // Only the first page swaps the list for the linear shimmer. Later pages keep the
                // list visible and rely on the footer progress bar that the scroll listener turned
                // on.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }

                // Uses the page parameter, not the field. For example, a scroll after page 1
                // passes 2 here.
                HashMap<String, String> categoryPost = ApiRequests.buildCategoryPosts(categoryId, pageNumber);

                // The API interface comes from the shared client instance.
                Call<List<PostModel>> postResponseModelCall = ApiClient.getInstance().getApiInterface().getPosts(categoryPost);

                // enqueue runs the request off the main thread. Retrofit's callbacks then run on
                // the main thread, so they may update views.
                postResponseModelCall.enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<PostModel>> call, @NonNull Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;

                        if (response.isSuccessful()) {
                            // Only a non-null body updates the list and clears the loading flag.
                            if (response.body() != null) {

                                // A non-empty page means more may follow, so canLoadMore is set
                                // and the scroll listener may ask for the next page.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;

                                    // On a first-page load, whether the initial one or a refresh,
                                    // the old posts are dropped so that nothing appears twice.
                                    // Later pages append.
                                    if (isFirstTimeLoad) {
                                        postList.clear();
                                    }

                                    postList.addAll(response.body());
                                    // Sends a full data-changed notice rather than a range insert,
                                    // so the whole list is bound again for each page.
                                    linearPostListAdapter.notifyDataSetChanged();

                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    // Both shimmer views are hidden, whichever one was showing.
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);

                                } else {

                                    // An empty page with nothing loaded yet shows the empty-state
                                    // view. An empty later page only means the end was reached, so
                                    // the list stays on screen.
                                    if (postList.size() == 0) {
                                        // Removes any older empty view first, so repeated empty
                                        // answers do not stack copies of it.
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

                                    // An empty page ends paging until a later first-page load
                                    // returns posts again.
                                    canLoadMore = false;

                                }
                                // Cleared for both empty and non-empty pages, so the next scroll
                                // load can start.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else if (response.code() == 400) {
                            // A 400 answer ends paging: loading stops and canLoadMore goes false,
                            // while the list and the pageNumber field keep their values.
                            isDataLoading = false;
                            canLoadMore = false;
                            binding.progressBar.setVisibility(View.GONE);
                        } else {
                            // Any other status shows the failure warning, hides the shimmer and
                            // spinner and ends a scroll load.
                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.postRecycler.setVisibility(View.VISIBLE);
                            isDataLoading = false;
                            binding.progressBar.setVisibility(View.GONE);
                            // Only scroll loads move the page back. For example, a failed page 3
                            // sets the field to 2, so the next scroll asks for page 3 again. A
                            // first-page load was given 1 directly and leaves the field unchanged.
                            if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                            // Shows the failure warning attached to the fragment's root view.
                            AppHelper.failedWarning(getContext(), binding.getRoot());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<PostModel>> call, @NonNull Throwable t) {
                        // Returns when the callback arrives after the fragment has lost its
                        // activity, before any view is touched.
                        if (getActivity() == null) return;
                        // Called on a network error or when the request or response could not be
                        // processed. The shimmers and footer spinner are hidden and the loading
                        // flag is cleared before the warning.
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        isDataLoading = false;
                        binding.progressBar.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        // Same rollback as for a failed status, so retrying by scrolling asks for
                        // the same page.
                        if (!isFirstTimeLoad) OnlinePostsFragment.this.pageNumber--;
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
            } else {
                // No request is made. The view shows the no-internet layout until a refresh or the
                // next view creation.
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                // this.pageNumber refers to the field, because the parameter hides it. A scroll
                // load that finds no network rolls the field back, just as the callbacks do.
                if (!isFirstTimeLoad) this.pageNumber--;
                // Clearing the flag lets the user try again by scrolling once the network is back.
                isDataLoading = false;
                binding.progressBar.setVisibility(View.GONE);
            }
        }

        /**
         * Loads the next page when the nested scroll view can no longer scroll down, but only if
         * paging is allowed and no load is pending.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Does nothing at the very top. For example, when the content is shorter than
                    // the view, scrollY stays 0 and no page is requested.
                    if (scrollY > 0) {
                        // canScrollVertically takes a direction, and only its sign counts. A
                        // positive value asks about scrolling down, so false means the bottom has
                        // been reached.
                        if (!v.canScrollVertically(130) && canLoadMore && !isDataLoading) {
                            // Set before the request, so further scroll events at the bottom
                            // cannot start a second load. The callbacks and the offline branch
                            // clear it again.
                            isDataLoading = true;
                            binding.progressBar.setVisibility(View.VISIBLE);
                            // The field goes up first and is then passed as the page. For example,
                            // after page 1 this requests page 2 with isFirstTimeLoad false, so its
                            // results are appended.
                            pageNumber++;
                            loadCategoryPosts(pageNumber, false);
                        }
                    }
                }
            };
        }

    }


    //We will also create fragment class for the Q&A section.
    public static class QAFragment extends Fragment {
        /**
         * Factory used by setupViewPager. It passes an empty arguments bundle.
         */
        public static QAFragment newInstance() {
            QAFragment qaFragment = new QAFragment();
            Bundle bundle = new Bundle();
            qaFragment.setArguments(bundle);
            return qaFragment;
        }

        /**
         * Valid from onCreateView until onDestroyView, which sets it to null.
         */
        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Question texts in display order. shuffle reorders this list.
         */
        List<String> listDataHeader;
        /**
         * Maps each question text to its list of answers, one answer each here. Because the keys
         * are texts, not positions, reordering listDataHeader leaves every question paired with
         * its answer in the map.
         */
        HashMap<String, List<String>> listDataChild;

        /**
         * Builds the data before the adapter, which is given the question list and the answer map,
         * then wires the shuffle button and the expand/collapse button.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // Inflate the layout for this fragment
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View view = binding.getRoot();

            // Get the expand and shuffle buttons
            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // Has to run before the adapter is constructed, or the adapter would be handed null
            // collections.
            prepareListData();
            // The listener uses expandableQAListAdapter, which is assigned a few lines further
            // down. That works because a click can only happen after onCreateView has returned.
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            // Built from listDataHeader and listDataChild after prepareListData has filled them.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);

            // setting list adapter
            expandableListView.setAdapter(expandableQAListAdapter);

            // Toggles all groups based on group 0: if group 0 is open, every group is collapsed;
            // otherwise every group is expanded. The button label then offers the opposite action.
            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Count taken from the adapter; 30 for the data built here.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    // Only group 0 is checked. If group 0 is closed while others are open, a press
                    // expands all groups rather than collapsing them.
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            // Set on every turn of the loop. The last call leaves the label
                            // offering the opposite action.
                            expandAllButton.setText("Expand All");
                        }
                    } else {
                        for (int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All");
                        }
                    }
                    // Tells the adapter that the data changed after the groups' states were
                    // changed.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Drops the binding so the fragment holds no views once they are destroyed.
            // onCreateView makes a new one.
            binding = null;
        }

        //Shuffle the list of questions and answers:
        private void shuffle() {
            // Reorders the questions only. The answer map is left as it is and stays keyed by
            // text. Collections.shuffle uses a default random source, so each press gives a new
            // order.
            Collections.shuffle(listDataHeader); // To Shuffle only the questions
             // Tells the adapter that the data changed so the new order is drawn.
             expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Replaces both collections on each call, so a new view starts with the questions in their
         * written order and no order carried over from an earlier shuffle.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // questions
            listDataHeader.add("What is structural engineering?");
            listDataHeader.add("What are the main types of structures?");
            listDataHeader.add("What is the role of a structural engineer?");
            listDataHeader.add("What is the difference between dead load and live load?");
            listDataHeader.add("What is wind load in structural engineering?");
            listDataHeader.add("What is seismic load?");
            listDataHeader.add("What is a moment in structural engineering?");
            listDataHeader.add("What is shear force?");
            listDataHeader.add("What is the difference between bending moment and shear force?");
            listDataHeader.add("What is a beam in structural engineering?");
            listDataHeader.add("What is a column?");
            listDataHeader.add("What is a truss?");
            listDataHeader.add("What are the types of beams?");
            listDataHeader.add("What are the types of columns?");
            listDataHeader.add("What is a cantilever beam?");
            listDataHeader.add("What is buckling in columns?");
            listDataHeader.add("What is a fixed beam?");
            listDataHeader.add("What is torsion in structural engineering?");
            listDataHeader.add("What is a shear wall?");
            listDataHeader.add("What are the types of structural analysis?");
            listDataHeader.add("What is finite element analysis (FEA)?");
            listDataHeader.add("What is the importance of material properties in structural engineering?");
            listDataHeader.add("What is deflection in structures?");
            listDataHeader.add("What is the factor of safety?");
            listDataHeader.add("What is the importance of load-bearing capacity in structures?");
            listDataHeader.add("What is reinforced concrete?");
            listDataHeader.add("What is prestressed concrete?");
            listDataHeader.add("What is structural steel?");
            listDataHeader.add("What is a foundation in structural engineering?");
            // The 30th question, index 29. The answers below are keyed by listDataHeader.get(0) to
            // get(29), which depends on these adds staying in this order and on the list not
            // having been shuffled yet.
            listDataHeader.add("What are the types of foundations?");

            // answers
            List<String> answer1 = new ArrayList<>();
            answer1.add("Structural engineering is a field of civil engineering focused on designing and analyzing structures that support or resist loads.");
            // The key is the question string read back from index 0, so the question text is
            // written only once. This only works before any shuffle, which is why it runs inside
            // prepareListData.
            listDataChild.put(listDataHeader.get(0), answer1);

            List<String> answer2 = new ArrayList<>();
            answer2.add("The main types of structures include buildings, bridges, towers, dams, and tunnels.");
            // Each answer list holds one entry, so each group expands to one child row.
            listDataChild.put(listDataHeader.get(1), answer2);

            List<String> answer3 = new ArrayList<>();
            answer3.add("A structural engineer designs and analyzes structures to ensure they can safely withstand loads and forces.");
            listDataChild.put(listDataHeader.get(2), answer3);

            List<String> answer4 = new ArrayList<>();
            answer4.add("Dead load refers to the weight of the structure itself, while live load includes temporary or moving loads like people or furniture.");
            listDataChild.put(listDataHeader.get(3), answer4);

            List<String> answer5 = new ArrayList<>();
            answer5.add("Wind load refers to the force exerted by wind pressure on a structure, which must be considered in design to ensure stability.");
            listDataChild.put(listDataHeader.get(4), answer5);

            List<String> answer6 = new ArrayList<>();
            answer6.add("Seismic load is the force a structure experiences during an earthquake, and it is a critical consideration in earthquake-resistant design.");
            listDataChild.put(listDataHeader.get(5), answer6);

            List<String> answer7 = new ArrayList<>();
            answer7.add("A moment is the force that causes a structure to rotate around a point or axis, creating bending stress.");
            listDataChild.put(listDataHeader.get(6), answer7);

            List<String> answer8 = new ArrayList<>();
            answer8.add("Shear force is the internal force that acts parallel to the cross-section of a structure, causing deformation.");
            listDataChild.put(listDataHeader.get(7), answer8);

            List<String> answer9 = new ArrayList<>();
            answer9.add("Bending moment is the force that causes bending, while shear force acts to cut or slide sections of a structure past each other.");
            listDataChild.put(listDataHeader.get(8), answer9);

            List<String> answer10 = new ArrayList<>();
            answer10.add("A beam is a horizontal structural element that resists bending when subjected to vertical loads.");
            listDataChild.put(listDataHeader.get(9), answer10);

            List<String> answer11 = new ArrayList<>();
            answer11.add("A column is a vertical structural element that primarily resists compressive loads.");
            listDataChild.put(listDataHeader.get(10), answer11);

            List<String> answer12 = new ArrayList<>();
            answer12.add("A truss is a framework of triangular units used to support loads over large spans.");
            listDataChild.put(listDataHeader.get(11), answer12);

            List<String> answer13 = new ArrayList<>();
            answer13.add("Types of beams include simply supported beams, cantilever beams, fixed beams, and continuous beams.");
            listDataChild.put(listDataHeader.get(12), answer13);

            List<String> answer14 = new ArrayList<>();
            answer14.add("Types of columns include square, rectangular, circular, and composite columns.");
            listDataChild.put(listDataHeader.get(13), answer14);

            List<String> answer15 = new ArrayList<>();
            answer15.add("A cantilever beam is a beam supported at only one end, with the other end projecting beyond its support.");
            listDataChild.put(listDataHeader.get(14), answer15);

            List<String> answer16 = new ArrayList<>();
            answer16.add("Buckling is the sudden failure of a column under compressive stress, leading to bending or collapse.");
            listDataChild.put(listDataHeader.get(15), answer16);

            List<String> answer17 = new ArrayList<>();
            answer17.add("A fixed beam is a beam that is fixed at both ends, preventing rotation and reducing deflection.");
            listDataChild.put(listDataHeader.get(16), answer17);

            List<String> answer18 = new ArrayList<>();
            answer18.add("Torsion refers to the twisting of a structural element when subjected to a torque or rotational force.");
            listDataChild.put(listDataHeader.get(17), answer18);

            List<String> answer19 = new ArrayList<>();
            answer19.add("A shear wall is a vertical structural element that resists lateral forces, such as wind or seismic loads.");
            listDataChild.put(listDataHeader.get(18), answer19);

            List<String> answer20 = new ArrayList<>();
            answer20.add("Types of structural analysis include static analysis, dynamic analysis, and stability analysis.");
            listDataChild.put(listDataHeader.get(19), answer20);

            List<String> answer21 = new ArrayList<>();
            answer21.add("Finite element analysis (FEA) is a numerical method used to analyze complex structures by breaking them into smaller, manageable elements.");
            listDataChild.put(listDataHeader.get(20), answer21);

            List<String> answer22 = new ArrayList<>();
            answer22.add("Material properties like strength, stiffness, and ductility are essential for ensuring that structures perform safely under loads.");
            listDataChild.put(listDataHeader.get(21), answer22);

            List<String> answer23 = new ArrayList<>();
            answer23.add("Deflection is the displacement of a structural element under load, which must be controlled to prevent failure.");
            listDataChild.put(listDataHeader.get(22), answer23);

            List<String> answer24 = new ArrayList<>();
            answer24.add("The factor of safety is a design principle used to provide a safety margin by considering loads and material strengths beyond their expected limits.");
            listDataChild.put(listDataHeader.get(23), answer24);

            List<String> answer25 = new ArrayList<>();
            answer25.add("Load-bearing capacity is the maximum load a structure or component can safely support without failure.");
            listDataChild.put(listDataHeader.get(24), answer25);

            List<String> answer26 = new ArrayList<>();
            answer26.add("Reinforced concrete is concrete that is strengthened by embedding steel bars (rebar) to resist tensile forces.");
            listDataChild.put(listDataHeader.get(25), answer26);

            List<String> answer27 = new ArrayList<>();
            answer27.add("Prestressed concrete is concrete in which internal stresses are introduced before loading to counteract tensile stresses during use.");
            listDataChild.put(listDataHeader.get(26), answer27);

            List<String> answer28 = new ArrayList<>();
            answer28.add("Structural steel is a category of steel used in construction that provides high strength and flexibility, commonly used in skyscrapers and bridges.");
            listDataChild.put(listDataHeader.get(27), answer28);

            List<String> answer29 = new ArrayList<>();
            answer29.add("A foundation is the lowest part of a building or structure that transfers the load to the ground, providing stability.");
            listDataChild.put(listDataHeader.get(28), answer29);

            List<String> answer30 = new ArrayList<>();
            answer30.add("Types of foundations include shallow foundations (like strip and pad foundations) and deep foundations (like piles and caissons).");
            // Last pair, index 29. With 30 distinct questions and 30 puts, every question has an
            // entry in the map.
            listDataChild.put(listDataHeader.get(29), answer30);
        }
    }

}
