/*
 * Gives typed access to the category post screen's views through the ViewBinding pattern. inflate
 * builds the view tree and passes its root to bind. bind looks up each child by id, wraps both
 * shimmer includes in ShimmerPlaceholderLayoutBinding and returns an immutable binding. If a
 * required view is missing, bind stops with a NullPointerException that names its resource.
 * Callers reach the tree through getRoot and the public fields.
 */
package com.velrito.civilengineering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.civilengineering.R;

/**
 * Binding for fragment_category_post_layout. The root SwipeRefreshLayout is also exposed as
 * swipeRefresh, and the two placeholder includes come with their own bindings.
 */
public final class FragmentCategoryPostLayoutBinding implements ViewBinding {
  /**
   * The same object as swipeRefresh; it is kept private and returned by getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout emptyListLayout;

  @NonNull
  public final ShimmerPlaceholderLayoutBinding gridShimmerView;

  @NonNull
  public final ShimmerPlaceholderLayoutBinding linearShimmerView;

  @NonNull
  public final NestedScrollView nestedscrollView;

  @NonNull
  public final TextView noInternetLayout;

  @NonNull
  public final RecyclerView postRecycler;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Set by casting the root, not by an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentCategoryPostLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout emptyListLayout, @NonNull ShimmerPlaceholderLayoutBinding gridShimmerView,
      @NonNull ShimmerPlaceholderLayoutBinding linearShimmerView,
      @NonNull NestedScrollView nestedscrollView, @NonNull TextView noInternetLayout,
      @NonNull RecyclerView postRecycler, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyListLayout = emptyListLayout;
    this.gridShimmerView = gridShimmerView;
    this.linearShimmerView = linearShimmerView;
    this.nestedscrollView = nestedscrollView;
    this.noInternetLayout = noInternetLayout;
    this.postRecycler = postRecycler;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryPostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; parent only supplies layout params. Attaching is done by hand
    // below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_category_post_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryPostLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break leaves the block, it still holds the
      // id that failed. For example, with no progress_bar the message names that resource. The
      // order of the checks decides which missing view gets reported.
      id = R.id.empty_list_layout;
      LinearLayout emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.grid_shimmer_view;
      View gridShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (gridShimmerView == null) {
        break missingId;
      }
      // The include's root is found by the include's id and then wrapped in the placeholder's own
      // binding.
      ShimmerPlaceholderLayoutBinding binding_gridShimmerView = ShimmerPlaceholderLayoutBinding.bind(gridShimmerView);

      id = R.id.linear_shimmer_view;
      View linearShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (linearShimmerView == null) {
        break missingId;
      }
      ShimmerPlaceholderLayoutBinding binding_linearShimmerView = ShimmerPlaceholderLayoutBinding.bind(linearShimmerView);

      id = R.id.nestedscroll_view;
      NestedScrollView nestedscrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedscrollView == null) {
        break missingId;
      }

      id = R.id.no_internet_layout;
      TextView noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.post_recycler;
      RecyclerView postRecycler = ViewBindings.findChildViewById(rootView, id);
      if (postRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself is the SwipeRefreshLayout. A root of another type makes this cast throw
      // ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentCategoryPostLayoutBinding((SwipeRefreshLayout) rootView, emptyListLayout,
          binding_gridShimmerView, binding_linearShimmerView, nestedscrollView, noInternetLayout,
          postRecycler, progressBar, swipeRefresh);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
