/*
 * Gives typed access to the views of fragment_qa_expand_list: the expand-all button, the shuffle
 * button and the expandable list. inflate builds the tree and passes its root to bind. bind finds
 * each child by id and throws a NullPointerException that names the first missing one. Otherwise
 * it returns an immutable binding whose getRoot is the LinearLayout.
 */
package com.velrito.civilengineering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.civilengineering.R;

/**
 * Binding for fragment_qa_expand_list: the two buttons and the expandable list under a
 * LinearLayout root.
 */
public final class FragmentQaExpandListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button expandAllButton;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final Button shuffle;

  private FragmentQaExpandListBinding(@NonNull LinearLayout rootView,
      @NonNull Button expandAllButton, @NonNull ExpandableListView expandableListView,
      @NonNull Button shuffle) {
    this.rootView = rootView;
    this.expandAllButton = expandAllButton;
    this.expandableListView = expandableListView;
    this.shuffle = shuffle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQaExpandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQaExpandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent only supplies layout params. The root is added by hand
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qa_expand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQaExpandListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves the failing id behind for the message.
      id = R.id.expand_all_button;
      Button expandAllButton = ViewBindings.findChildViewById(rootView, id);
      if (expandAllButton == null) {
        break missingId;
      }

      id = R.id.expandable_list_view;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.shuffle;
      Button shuffle = ViewBindings.findChildViewById(rootView, id);
      if (shuffle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentQaExpandListBinding((LinearLayout) rootView, expandAllButton,
          expandableListView, shuffle);
    }
    // Reached only through a break; the numeric id is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
