/*
 * Feeds an ExpandableListView with questions as group rows and their answers as child rows, using
 * Android's built-in list-item layouts. A group position indexes listDataHeader. A child lookup
 * goes from the group position to the question text, then to that question's answer list in
 * listDataChild. row inflates a view only when there is no recycled one to reuse.
 */
package com.velrito.civilengineering.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Questions as groups, each with its answers as children. The answers are looked up by the
 * question's text, so reordering the questions keeps each answer with its question.
 */
public class ExpandableQAListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<String> listDataHeader;
    /**
     * Every header must be a key here with a non-null list; a missing key makes getChildrenCount
     * and getChild throw a NullPointerException. Two identical question texts share one answer
     * list.
     */
    private final HashMap<String, List<String>> listDataChild;

    public ExpandableQAListAdapter(Context context, List<String> listDataHeader,
                                   HashMap<String, List<String>> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: headers ["Q1", "Q2"] with Q2 mapped to ["a", "b"] give group 1 two children.
        return listDataChild.get(listDataHeader.get(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returning false says they don't follow an item
        // when the lists change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView question = row(convertView, parent, android.R.layout.simple_expandable_list_item_1);
        // Question rows are bold; answer rows keep their layout's normal style.
        question.setTypeface(null, Typeface.BOLD);
        question.setText(getGroup(groupPosition));
        return question;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView answer = row(convertView, parent, android.R.layout.simple_list_item_1);
        answer.setText(getChild(groupPosition, childPosition));
        return answer;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answer rows can't be selected, so the list's child-click handling ignores them.
        return false;
    }

    /**
     * A recycled row is used as it is, and only a missing one is inflated. The cast holds because
     * both layouts used here have a TextView as their root.
     */
    private TextView row(View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        return (TextView) convertView;
    }
}
