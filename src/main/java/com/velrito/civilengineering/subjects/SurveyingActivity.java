/*
 * Shows a two-tab pager for one subject. The first tab lists topic titles that open a detail
 * screen with a page address, and the second lists questions and answers that can be expanded,
 * collapsed or shuffled. onCreate sets the layout, then initComponent fills the pager through
 * setupViewPager before binding the tab strip to it, so the tabs exist when their icons and tints
 * are set. Each page is a static nested fragment made once through its newInstance method and held
 * by the pager adapter. A further nested fragment loads posts of a fixed category from a network
 * API page by page; its scroll listener and request callbacks share a page number, a loading flag
 * and a more-pages flag.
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
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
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
 * Hosts the tab screen. All content lives in the nested fragments; the activity only wires the
 * pager to the tab strip and keeps the selected tab's icon white and the other grey.
 */
public class SurveyingActivity extends BaseActivity {
    /**
     * Assigned once in setupViewPager; no other shown method reads it.
     */
    private SectionsPagerAdapter viewPagerAdapter;
    /**
     * Both views come from activity_tabs_text_icon and are looked up in initComponent, so they are
     * null until onCreate has set the content view.
     */
    private ViewPager view_pager;
    private TabLayout tab_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before initComponent, because its findViewById calls return
        // null until this layout is inflated.
        setContentView(R.layout.activity_tabs_text_icon);
        // All wiring happens here, once per activity creation, so a recreated activity builds a
        // new pager adapter with new fragment instances.
        initComponent();
    }

    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        // The pager must have its adapter before setupWithViewPager, because the tab strip builds
        // one tab per adapter page. Without it, getTabAt(0) and getTabAt(1) below would return
        // null and the icon calls would throw a NullPointerException.
        setupViewPager(view_pager);
        // setupWithViewPager creates the tabs from the adapter's page titles and keeps tab
        // selection and pager position in step in both directions.
        tab_layout.setupWithViewPager(view_pager);
        // Indexes 0 and 1 match the Concepts and Q & A pages in the order setupViewPager added
        // them; setting the icon first is needed because getIcon below returns the drawable set
        // here.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // set initial icon colors programmatically
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // Tab 0 is selected when the pager starts on page 0, so it starts white and tab 1 starts
        // grey. The listener is added only after this, so these two lines set the starting tint
        // that the listener then keeps up to date.
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // set listener when tab is changed
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab here was given an icon in initComponent, so getIcon is not checked for
                // null; a tab added without an icon would make this throw. SRC_IN keeps the icon's
                // shape and replaces its colour with white.
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected tabs go back to grey_20, the colour tab 1 got at start, so with two
                // tabs the white icon always follows the selection.
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // A reselected tab is already white, so nothing needs to change.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * The order of addFragment calls fixes the tab order: the Concepts list at index 0 and the
     * question list at index 1, matching the icon indexes in initComponent. The titles given here
     * become the tab labels through getPageTitle.
     */
    private void setupViewPager(ViewPager viewPager) {
        // The activity's own fragment manager holds the pages, so their lifetime follows this
        // activity.
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OfflinePostsFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        // Both fragments are added before setAdapter; pages added after it would also need
        // notifyDataSetChanged before the pager saw the new count.
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Keeps two parallel lists whose index i describes the same page: the fragment in
     * mFragmentList and its tab label in mFragmentTitleList. addFragment is the only writer and
     * grows both together, so the lists stay the same length and getItem and getPageTitle can
     * share an index.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            // FragmentPagerAdapter keeps fragments it has created in the manager under a tag, so
            // getItem is asked only for pages it has not yet attached.
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance made in setupViewPager rather than a new one; a position at or
            // past getCount throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the fragment list alone; the title list has the same length
            // because addFragment grows both.
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            // Adding the fragment and its title in one call is what keeps index i of both lists
            // pointing at the same page.
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the label setupWithViewPager puts on each tab; for example position 1 gives
            // "Q & A".
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Shows a fixed list of topic titles and, on a tap, starts DetailActivity with the row
     * position, a page address and the row's item. The address is chosen by comparing the tapped
     * text with literal titles, so a title built in setData opens something only when a branch of
     * the click listener holds exactly the same text.
     */
    public static class OfflinePostsFragment extends Fragment {
        private ListViewAdapter adapter;
        /**
         * Filled by setData and handed to the adapter; its order is the row order, and so the
         * position each title is sent with.
         */
        private ArrayList<String> stringArrayList;
        private ListView listView;
        /**
         * Text of the last tapped row, compared with the literal titles in the click listener.
         */
        private String selected;

        /**
         * Arguments are an empty Bundle; nothing in this fragment reads them.
         */
        public static OfflinePostsFragment newInstance() {
            OfflinePostsFragment fragment = new OfflinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // fragment_gifts supplies the list_item ListView used below.
            View view = inflater.inflate(R.layout.fragment_gifts, container, false);
            listView = view.findViewById(R.id.list_item);
            // setData must run before the adapter is built, since stringArrayList is null until
            // then and the adapter is given that reference.
            setData();
            // Each row is drawn with item_listview from the title list, with the hosting activity
            // as context.
            adapter = new ListViewAdapter(getActivity(), R.layout.item_listview, stringArrayList);
            listView.setAdapter(adapter);
            // The listener is attached once per created view; it reads the adapter and listView
            // fields, which are both set by now.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row's item is turned into text with toString, so the branches below
                    // match against the exact strings added in setData.
                    selected = (listView.getItemAtPosition(position)).toString();
                    // The checks are separate ifs, not else-if, so every condition is tested on
                    // each tap. Because String.equals is case-sensitive, titles that differ only
                    // in case or punctuation, such as Chain Surveying and CHAIN SURVEYING, match
                    // different branches and open different pages. A title that no branch matches
                    // starts nothing.
                    if (selected.equals("Chain Surveying")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        // Every branch sends the same three extras: id is the row position, url
                        // the page to load, and value the adapter's item for that row; only url
                        // differs between branches. For example, Chain Surveying sits at position
                        // 48, so its tap sends id 48 with the first https page.
                        intent.putExtra("id", position);
                        // The nineteen titles at the end of setData, positions 48 to 66, load
                        // https pages numbered in list order from 1 to 19, so the page number is
                        // the position minus 47; for example To find QB from WCB at position 50
                        // opens 3.htm.
                        intent.putExtra("url", "https://publisher.example/app/civil_engineering/surveying/1.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Compass Surveying – Prismatic Compass:")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://publisher.example/app/civil_engineering/surveying/2.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("To find QB from WCB")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://publisher.example/app/civil_engineering/surveying/3.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    // The trailing colon is part of the title and must match setData's entry
                    // exactly; it also keeps this row apart from Level And Levelling.
                    if (selected.equals("Levelling:")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://publisher.example/app/civil_engineering/surveying/4.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // Differs from Methods Of Levelling only in case and the trailing colon, which
                    // is enough for equals to send the two rows to different pages.
                    if (selected.equals("Methods of Levelling:")) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://publisher.example/app/civil_engineering/surveying/5.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Control Networks")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://publisher.example/app/civil_engineering/surveying/6.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Locating Position")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://publisher.example/app/civil_engineering/surveying/7.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Plotting Detail")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://publisher.example/app/civil_engineering/surveying/8.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Error and uncertainty")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://publisher.example/app/civil_engineering/surveying/9.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // Units Of Measurement here and Units Of Measurements in the asset group are
                    // different strings, so each row keeps its own page.
                    if (selected.equals("Units Of Measurement")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://publisher.example/app/civil_engineering/surveying/10.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Errors In Measurement")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://publisher.example/app/civil_engineering/surveying/11.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Basic concept of errors")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://publisher.example/app/civil_engineering/surveying/12.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Vertical control")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://publisher.example/app/civil_engineering/surveying/13.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Bench mark (BM)")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://publisher.example/app/civil_engineering/surveying/14.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("EQUIPMENT")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://publisher.example/app/civil_engineering/surveying/15.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Distance measurement")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://publisher.example/app/civil_engineering/surveying/16.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Distance Adjustment")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://publisher.example/app/civil_engineering/surveying/17.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Field surveying")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://publisher.example/app/civil_engineering/surveying/18.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Measuring Principles")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "https://publisher.example/app/civil_engineering/surveying/19.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Introduction to Surveying")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        // Asset numbers follow list order from 79 at position 0; for example
                        // Scales at position 5 opens civil1/84.htm. The run continues up to Total
                        // Station at position 41 and civil1/120.htm.
                        intent.putExtra("url", "file:///android_asset/civil1/79.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Object And Uses Of Surveying")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/80.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                    if (selected.equals("Primary Divisions In Surveying")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/81.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Fundamental Principles Of Surveying")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/82.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Plans And Maps")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/83.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Scales")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/84.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Types Of Graphical Scales")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/85.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Units Of Measurements")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/86.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Linear Measurements and Chain Surveying")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/87.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Measurement with Chains or Tapes")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/88.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("INSTRUMENTS USED IN CHAINING")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/89.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // The all-caps CHAIN SURVEYING opens civil1/90.htm while Chain Surveying opens
                    // the first https page; equals keeps the two apart.
                    if (selected.equals("CHAIN SURVEYING")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/90.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Technical Terms")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/91.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Selection of Stations")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/92.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Offsets")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/93.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Field Book")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/94.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Field Work")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/95.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("RANGING")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/96.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("ERRORS IN CHAINING")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/97.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("TAPE CORRECTIONS")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/98.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // Only this exact text matches; the longer Compass Surveying – Prismatic
                    // Compass: row fails this equals and uses its own branch.
                    if (selected.equals("Compass Surveying")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/99.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("TYPES OF COMPASS")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/100.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("METHOD OF USING A COMPASS")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/101.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Bearing")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/102.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Declination And Dip")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/103.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Local Attraction")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/104.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Chain And Compass Surveying Field Work")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/105.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Plane Table Surveying")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/106.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Methods Of Plane Tabling")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/107.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("ERRORS IN PLANE TABLE SURVEYING")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/108.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("ADVANTAGES AND LIMITATIONS OF PLANE TABLE SURVEY")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/109.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Level And Levelling")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/110.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Methods Of Levelling")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/111.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Terms Used In Direct Method Of Levelling")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/112.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Temporary Adjustments Of A Level")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/113.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Types Of Direct Levelling")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/114.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // The vertical bar is literal text in the title, not a separator; equals
                    // compares it like any other character.
                    if (selected.equals("Modern Tools of Surveying | THEODOLITE")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/115.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Parts of a Vernier Theodolite")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/116.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Use of Theodolite")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/117.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Measurement of Vertical Angle")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/118.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Electromagnetic Distance Measuring Instruments")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/119.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Total Station")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/120.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // From here the asset number no longer equals 79 plus the position: Mapping
                    // and Contouring at position 42 opens civil1/122.htm.
                    if (selected.equals("Mapping and Contouring")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/122.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("Methods Of Contouring")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/123.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // The two measurement-unit rows at positions 44 and 45 open civil1/156.htm and
                    // civil1/157.htm.
                    if (selected.equals("Measurement-Units")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/156.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("More Useful Measurement Units")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil1/157.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    // The last two asset rows, positions 46 and 47, read from the civil2 folder
                    // rather than civil1; their titles must equal setData's entries character for
                    // character.
                    if (selected.equals("How to Measure A Tall Building or Skyscraper Without Leaving the Ground")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/49.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }
                    if (selected.equals("How to Measure a Tall Building or Skyscaper - 5 More Techniques")) {

                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("id", position);
                        intent.putExtra("url", "file:///android_asset/civil2/50.htm");
                        intent.putExtra("value", adapter.getItem(position));
                        startActivity(intent);
                    }

                }
            });
            // The returned view owns the ListView and its click listener.
            return view;
        }

        /**
         * Builds the 67 row titles in display order. The order decides each row's position, which
         * is sent as the id extra, and the https group's page numbers, so reordering changes both.
         * Each call replaces the list with a new one rather than appending.
         */
        private void setData() {
            stringArrayList = new ArrayList<>();
            stringArrayList.add("Introduction to Surveying");
            stringArrayList.add("Object And Uses Of Surveying");
            stringArrayList.add("Primary Divisions In Surveying");
            stringArrayList.add("Fundamental Principles Of Surveying");
            stringArrayList.add("Plans And Maps");
            stringArrayList.add("Scales");
            stringArrayList.add("Types Of Graphical Scales");
            stringArrayList.add("Units Of Measurements");
            stringArrayList.add("Linear Measurements and Chain Surveying");
            stringArrayList.add("Measurement with Chains or Tapes");
            stringArrayList.add("INSTRUMENTS USED IN CHAINING");
            stringArrayList.add("CHAIN SURVEYING");
            stringArrayList.add("Technical Terms");
            stringArrayList.add("Selection of Stations");
            stringArrayList.add("Offsets");
            stringArrayList.add("Field Book");
            stringArrayList.add("Field Work");
            stringArrayList.add("RANGING");
            stringArrayList.add("ERRORS IN CHAINING");
            stringArrayList.add("TAPE CORRECTIONS");
            stringArrayList.add("Compass Surveying");
            stringArrayList.add("TYPES OF COMPASS");
            stringArrayList.add("METHOD OF USING A COMPASS");
            stringArrayList.add("Bearing");
            stringArrayList.add("Declination And Dip");
            stringArrayList.add("Local Attraction");
            stringArrayList.add("Chain And Compass Surveying Field Work");
            stringArrayList.add("Plane Table Surveying");
            stringArrayList.add("Methods Of Plane Tabling");
            stringArrayList.add("ERRORS IN PLANE TABLE SURVEYING");
            stringArrayList.add("ADVANTAGES AND LIMITATIONS OF PLANE TABLE SURVEY");
            stringArrayList.add("Level And Levelling");
            stringArrayList.add("Methods Of Levelling");
            stringArrayList.add("Terms Used In Direct Method Of Levelling");
            stringArrayList.add("Temporary Adjustments Of A Level");
            stringArrayList.add("Types Of Direct Levelling");
            stringArrayList.add("Modern Tools of Surveying | THEODOLITE");
            stringArrayList.add("Parts of a Vernier Theodolite");
            stringArrayList.add("Use of Theodolite");
            stringArrayList.add("Measurement of Vertical Angle");
            stringArrayList.add("Electromagnetic Distance Measuring Instruments");
            stringArrayList.add("Total Station");
            stringArrayList.add("Mapping and Contouring");
            stringArrayList.add("Methods Of Contouring");
            stringArrayList.add("Measurement-Units");
            stringArrayList.add("More Useful Measurement Units");
            stringArrayList.add("How to Measure A Tall Building or Skyscraper Without Leaving the Ground");
            stringArrayList.add("How to Measure a Tall Building or Skyscaper - 5 More Techniques");
            // Position 48 starts the group whose addresses are https pages numbered 1 to 19 in
            // this order.
            stringArrayList.add("Chain Surveying");
            stringArrayList.add("Compass Surveying – Prismatic Compass:");
            stringArrayList.add("To find QB from WCB");
            stringArrayList.add("Levelling:");
            stringArrayList.add("Methods of Levelling:");
            stringArrayList.add("Control Networks");
            stringArrayList.add("Locating Position");
            stringArrayList.add("Plotting Detail");
            stringArrayList.add("Error and uncertainty");
            stringArrayList.add("Units Of Measurement");
            stringArrayList.add("Errors In Measurement");
            stringArrayList.add("Basic concept of errors");
            stringArrayList.add("Vertical control");
            stringArrayList.add("Bench mark (BM)");
            stringArrayList.add("EQUIPMENT");
            stringArrayList.add("Distance measurement");
            stringArrayList.add("Distance Adjustment");
            stringArrayList.add("Field surveying");
            stringArrayList.add("Measuring Principles");
        }
    }

    /**
     * Loads posts of a fixed category from the network into a RecyclerView, one page per request.
     * The first page comes from onCreateView and from pull-to-refresh. Later pages are requested
     * when the scroll view reaches its bottom while canLoadMore is true and isDataLoading is
     * false. The request callbacks set both flags, and stopPageLoad undoes a page advance that did
     * not load, so a later scroll asks for the same page again.
     */
    public static class OnlinePostsFragment extends Fragment {
        private FragmentCategoryPostLayoutBinding binding;
        /**
         * Fixed category id handed to ApiRequests.buildCategoryPosts with every page request.
         */
        private int categoryId = 38;
        /**
         * Number of the last page asked for by scrolling; the scroll listener raises it before
         * loading, stopPageLoad lowers it again when a later page fails, and refresh sets it back
         * to 1.
         */
        private int pageNumber = 1;
        private CategoryLinearPostListAdapter linearPostListAdapter;
        /**
         * Shared with the adapter: new pages are appended to this same list and the adapter is
         * told to redraw, so it must not be replaced after onCreateView.
         */
        private List<PostModel> postList;
        private Enum layoutType;
        /**
         * isDataLoading blocks a second page request while one is running. canLoadMore starts
         * false and turns true only when a page returns posts, so the scroll listener asks for
         * nothing until the first page has arrived with items.
         */
        private Boolean isDataLoading = false, canLoadMore = false;

        /**
         * The empty Bundle carries no arguments; the category comes from the categoryId field.
         */
        public static OnlinePostsFragment newInstance() {
            OnlinePostsFragment fragment = new OnlinePostsFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);
            // The request starts before postList and the adapter are created below. This order
            // holds because enqueue returns at once and Retrofit on Android delivers its callbacks
            // on the main thread, after onCreateView has returned and both exist. The no-network
            // branch runs at once, but it touches only binding, which is already inflated.
            loadCategoryPosts(1, true);

            initListener();

            postList = new ArrayList<>();
            linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
            binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
            // With nested scrolling off, the outer nestedscrollView does the scrolling, and its
            // listener is what detects the bottom and starts the next page.
            binding.postRecycler.setNestedScrollingEnabled(false);
            binding.postRecycler.setAdapter(linearPostListAdapter);

            // Only taps on the row's parent_view open a post; the position indexes postList, which
            // is the list the adapter draws, so it names the tapped post.
            linearPostListAdapter.setItemClickListener((position, view) -> {
                if (view.getId() == R.id.parent_view) {
                    Bundle bundle = new Bundle();
                    // PostDetailActivity receives the post id as post_id and the rendered title as
                    // page_title.
                    bundle.putInt("post_id", postList.get(position).getId());
                    bundle.putString("page_title", postList.get(position).getTitle().getRendered());
                    startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtras(bundle));
                }
            });
            // This listener is the only place in the fragment that asks for a page past the first.
            binding.nestedscrollView.setOnScrollChangeListener(onNestedScrollChange());
            return binding.getRoot();
        }

        private void initListener() {
            // Pull-to-refresh reloads from page 1 through refreshData.
            binding.swipeRefresh.setOnRefreshListener(this::refreshData);
        }

        /**
         * Reloads with isFirstTimeLoad true, so a page with posts replaces the list instead of
         * appending to it. The refresh spinner is hidden right after the request is queued, not
         * when it answers; when online, the shimmer shown for page 1 marks the wait instead.
         */
        private void refreshData() {
            // Resetting the field means the next scroll asks for page 2, not the page after the
            // last one loaded before the refresh.
            pageNumber = 1;
            loadCategoryPosts(1, true);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * Ends a page load that brought no posts: clears isDataLoading so scrolling can try again,
         * hides the footer progress bar and, for a later page, steps pageNumber back. For example,
         * the scroll listener moves pageNumber from 3 to 4, the request fails, pageNumber returns
         * to 3, and the next scroll to the bottom asks for page 4 again. First loads leave the
         * field alone.
         */
        private void stopPageLoad(boolean isFirstTimeLoad) {
            isDataLoading = false;
            binding.progressBar.setVisibility(View.GONE);
            if (!isFirstTimeLoad) {
                this.pageNumber--;
            }
        }

        /**
         * The parameter shadows the pageNumber field. The scroll listener advances the field and
         * passes it in, while first load and refresh pass 1. Page 1 hides the list and shows the
         * linear shimmer, and later pages rely on the footer progress bar instead. With no
         * network, noInternetLayout is shown, no request is made, and the page advance is undone.
         */
        private void loadCategoryPosts(int pageNumber, final Boolean isFirstTimeLoad) {
            // Offline, only the no-internet view and stopPageLoad run, so the shimmer, the list
            // and the empty view keep whatever state they had.
            if (!NetworkChangeReceiver.isNetworkConnected()) {
                binding.noInternetLayout.setVisibility(View.VISIBLE);
                stopPageLoad(isFirstTimeLoad);
            } else {
                binding.noInternetLayout.setVisibility(View.GONE);
                // Only page 1 hides the list and the empty view behind the shimmer; later pages
                // keep the list visible and rely on the footer progress bar the scroll listener
                // showed.
                if (pageNumber == 1) {
                    binding.postRecycler.setVisibility(View.GONE);
                    binding.emptyListLayout.setVisibility(View.GONE);
                    binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
                }
                // The query is built from the category and the page argument, not the field, so a
                // refresh asks for page 1 whatever pageNumber held.
                HashMap<String, String> map = ApiRequests.buildCategoryPosts(categoryId, pageNumber);
                Call<List<PostModel>> categoryPostsCall = ApiClient.getInstance().getApiInterface().getPosts(map);
                // enqueue runs the call off the main thread and returns at once; everything below
                // happens later, in one of the two callbacks.
                categoryPostsCall.enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An answer that comes after the screen was left has no screen to show on.
                        if (getActivity() == null) return;
                        // Only successful HTTP answers reach this branch; a successful answer with
                        // a null body leaves the flags and views as they are.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A non-empty page allows more loading. For a first load, the old
                                // posts are cleared just before the new ones are added, so a
                                // refresh swaps the list in one step instead of leaving it empty
                                // while the request runs.
                                if (response.body().size() > 0) {
                                    canLoadMore = true;
                                    if (isFirstTimeLoad) {
                                        postList.clear();
                                    }
                                    // addAll appends, so each later page extends the list; for
                                    // example, two pages of 10 posts give 20 rows.
                                    postList.addAll(response.body());
                                    linearPostListAdapter.notifyDataSetChanged();
                                    binding.postRecycler.setVisibility(View.VISIBLE);
                                    // Both shimmer views in the binding are hidden once posts are
                                    // visible.
                                    binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                                    binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                                } else {
                                    // An empty page ends the paging. With no posts at all, as on a
                                    // first load of an empty category, an empty-state view from
                                    // BaseActivity.setEmptyLayout with the no_data text replaces
                                    // the list; otherwise the posts already loaded stay on screen.
                                    if (postList.size() == 0) {
                                        // The container is emptied first so that repeated empty
                                        // answers do not stack several empty-state views.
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
                                    // With canLoadMore off, the scroll listener asks for no
                                    // further pages until a refresh brings a non-empty page.
                                    canLoadMore = false;
                                }
                                // isDataLoading is cleared here after a successful response with
                                // a body, and also when a request fails. Until that happens, the
                                // scroll listener starts no further page.
                                isDataLoading = false;
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else if (response.code() == 400) {
                            // An HTTP 400 stops paging: loading ends, no more pages are asked for,
                            // and pageNumber keeps its raised value, unlike the other error paths.
                            // For example, if page 6 answers 400, pageNumber stays 6 and further
                            // scrolling starts nothing.
                            isDataLoading = false;
                            canLoadMore = false;
                            binding.progressBar.setVisibility(View.GONE);

                        } else {
                            // Other HTTP errors show the warning and end the current page load.
                            // canLoadMore keeps its value and the list replaces the shimmer.
                            stopPageLoad(isFirstTimeLoad);
                            binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                            binding.postRecycler.setVisibility(View.VISIBLE);
                            AppHelper.failedWarning(getContext(), binding.getRoot());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        // Network errors and failures to convert the answer land here; the same
                        // getActivity guard drops an answer that arrives after the fragment has
                        // been detached.
                        if (getActivity() == null) return;
                        binding.gridShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        // stopPageLoad clears the loading flag and, for a later page, steps
                        // pageNumber back so the same page is tried again on the next scroll;
                        // canLoadMore keeps its value.
                        stopPageLoad(isFirstTimeLoad);
                        // The list is shown even after a failed load, so posts loaded earlier stay
                        // in view under the warning.
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
            }
        }

        /**
         * Returns the listener that starts the next page. A scrollY at or below 0 is the top and
         * does nothing; the bottom is reached when canScrollVertically with a positive direction
         * returns false, meaning the view cannot move further down.
         */
        private NestedScrollView.OnScrollChangeListener onNestedScrollChange() {
            return new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // if it is scrollable view and can not scroll anymore then it is scroll bottom
                    if (scrollY <= 0) {
                        // on scroll top

                    } else if (!view.canScrollVertically(130)) {
                        // on scroll bottom

                        if (canLoadMore) {
                            // Both flags must allow it: canLoadMore says the last page had posts,
                            // and isDataLoading says no request is running. The flag is set before
                            // the call because scroll events keep arriving while the request runs,
                            // and each would otherwise queue another page.
                            if (!isDataLoading) {
                                isDataLoading = true;
                                binding.progressBar.setVisibility(View.VISIBLE);
                                // The field is raised and then passed in, so page 2 follows the
                                // first page, and page 3 comes on the next bottom reach after page
                                // 2 has arrived.
                                pageNumber++;
                                loadCategoryPosts(pageNumber, false);
                            }
                        }

                    }
                }
            };
        }

    }

    /**
     * Shows questions as expandable groups, each with one answer as its child, plus one button
     * that expands or collapses all groups and one that shuffles the question order.
     * listDataHeader and listDataChild are built by prepareListData and handed to
     * ExpandableQAListAdapter; the buttons change the view or the header order and then ask the
     * adapter to redraw.
     */
    public static class QAFragment extends Fragment {
        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Maps each question's text to a one-item list holding its answer; being keyed by text,
         * its entries do not depend on the header order that shuffle changes.
         */
        HashMap<String, List<String>> listDataChild;
        /**
         * Question texts in display order; shuffle reorders this list in place.
         */
        List<String> listDataHeader;

        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View view = binding.getRoot();
            Button expandAllButton  = binding.expandAllButton;
            Button shuffle = binding.shuffle;
            // prepareListData must run before the adapter is built below, since it creates the
            // list and map the adapter receives.
            prepareListData();
            // The shuffle listener is attached before the adapter field is set; a click can arrive
            // only after onCreateView returns, by which time the adapter exists.
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });
            expandableListView = binding.expandableListView;
            // The adapter is given the list and map references prepareListData made, and shuffle
            // later reorders that same list.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);

            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Group 0 decides the direction: if it is open, every group is collapsed and
                    // the label becomes Expand All; otherwise every group is expanded and the
                    // label becomes Collapse All. For example, with only group 3 opened by hand,
                    // group 0 is closed, so a tap expands all groups rather than closing group 3.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int position = 0; position < count; position++) {
                            expandableListView.collapseGroup(position);
                            expandAllButton.setText("Expand All");
                        }
                    } else {
                        for (int position = 0; position < count; position++) {
                            expandableListView.expandGroup(position);
                            expandAllButton.setText("Collapse All");
                        }
                    }
                    // The adapter is told to redraw after the bulk change to the groups.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // The pager can keep this fragment after its view is destroyed, so dropping the
            // binding lets the old view tree go; a new binding is made in the next onCreateView.
            binding = null;
        }

        /**
         * Collections.shuffle reorders listDataHeader in place. Because the answers map is keyed
         * by question text, each question keeps its answer entry whatever its new position.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }
        /**
         * Builds 30 questions and 30 answers from two parallel arrays, where index i of answers
         * answers index i of questions. Each question becomes one header and a map key whose value
         * is a one-item answer list. Each call starts from new collections instead of adding to
         * the old ones.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // Sample questions and answers
            String[] questions = {
                    "What is surveying?",
                    "What are the types of surveying?",
                    "What is the purpose of surveying?",
                    "What is a level in surveying?",
                    "What is a theodolite?",
                    "What is the difference between plane surveying and geodetic surveying?",
                    "What is the principle of surveying?",
                    "What is chain surveying?",
                    "What is triangulation in surveying?",
                    "What are benchmarks in surveying?",
                    "What is leveling in surveying?",
                    "What is the purpose of a surveyor's compass?",
                    "What is total station in surveying?",
                    "What is the difference between open traverse and closed traverse?",
                    "What is contouring in surveying?",
                    "What is the difference between a surveyor's level and a dumpy level?",
                    "What is photogrammetry?",
                    "What is the significance of GPS in modern surveying?",
                    "What is EDM in surveying?",
                    "What are surveying field notes?",
                    "What is datum in surveying?",
                    "What are the different types of errors in surveying?",
                    "What is back sight and fore sight in leveling?",
                    "What is the purpose of a plumb bob in surveying?",
                    "What is the process of reducing levels in surveying?",
                    "What is the role of a prism in surveying?",
                    "What is traversing in surveying?",
                    "What is a baseline in surveying?",
                    "What is an aerial survey?",
                    "What is chainage in surveying?"
            };

            // The loop indexes answers by each question's position, so this array must stay in
            // step with questions: a missing answer throws ArrayIndexOutOfBoundsException and an
            // extra one is ignored.
            String[] answers = {
                    "Surveying is the process of determining the positions of points on the earth's surface and the distances and angles between them.",
                    "Types of surveying include plane surveying, geodetic surveying, chain surveying, and topographic surveying.",
                    "The purpose of surveying is to create maps, determine boundaries, and plan construction projects by accurately measuring the earth's surface.",
                    "A level is an instrument used in surveying to measure the height differences between points.",
                    "A theodolite is a precision instrument used to measure horizontal and vertical angles.",
                    "Plane surveying assumes the earth is flat over small areas, while geodetic surveying accounts for the curvature of the earth.",
                    "The principle of surveying is to work from whole to part, ensuring the entire area is covered with high precision.",
                    "Chain surveying is a simple method of surveying where measurements are made with chains or tapes.",
                    "Triangulation is a surveying method where a network of triangles is used to measure distances and positions.",
                    "Benchmarks are fixed reference points of known elevation used in leveling.",
                    "Leveling is the process of determining the relative heights of points on the earth's surface.",
                    "A surveyor's compass is used to measure angles in the horizontal plane, primarily for direction finding.",
                    "A total station is an electronic/optical instrument used to measure angles, distances, and coordinates.",
                    "An open traverse does not return to the starting point, while a closed traverse forms a loop and returns to the beginning.",
                    "Contouring is the process of mapping elevations on the ground to create contour lines representing constant elevation.",
                    "A surveyor's level is a basic leveling instrument, while a dumpy level is a more robust and stable instrument for precise leveling.",
                    "Photogrammetry is the science of making measurements from photographs, often used for mapping large areas.",
                    "GPS (Global Positioning System) is significant in modern surveying because it allows for accurate location data over large areas.",
                    "EDM (Electronic Distance Measurement) is a method used to measure distances accurately using electromagnetic waves.",
                    "Surveying field notes are detailed records of observations, measurements, and calculations made during a survey.",
                    "A datum is a reference surface or point used to measure elevations and coordinates in surveying.",
                    "Errors in surveying include systematic errors, random errors, and gross errors.",
                    "Back sight is the reading taken on a leveling staff held at a known elevation, while fore sight is the reading taken at a new point.",
                    "A plumb bob is used to ensure that survey instruments are vertically aligned.",
                    "Reducing levels is the process of calculating the height differences between survey points.",
                    "A prism in surveying reflects the signal sent by total stations to accurately measure distances.",
                    "Traversing is a method of surveying where a series of connected lines are measured to determine positions.",
                    "A baseline is a straight reference line used in surveying from which distances and angles are measured.",
                    "An aerial survey is conducted using drones or aircraft to capture images and data for mapping large areas.",
                    "Chainage is the distance measured along a survey line, usually marked at regular intervals."
            };

            // Adding questions and answers to the lists
            for (int i = 0; i < questions.length; i++) {
                // A repeated question would appear twice in the header list but keep only the
                // later answer, since put replaces the map entry for the same key.
                listDataHeader.add(questions[i]);
                List<String> answerList = new ArrayList<>();
                answerList.add(answers[i]);
                listDataChild.put(questions[i], answerList);
            }
        }
    }
}
