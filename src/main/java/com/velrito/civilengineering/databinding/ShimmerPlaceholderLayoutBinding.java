/*
 * Holds the inflated placeholder layout, whose root view is exposed both as getRoot and as
 * shimmerView. Callers either inflate it, optionally attaching it to a parent, or wrap an existing
 * view with bind.
 */
package com.velrito.civilengineering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrito.civilengineering.R;

/**
 * Binding for shimmer_placeholder_layout, the placeholder shown while posts load. Its root is
 * exposed as shimmerView.
 */
public final class ShimmerPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View shimmerView;

  /**
   * Only bind calls this, and it passes the same view twice, so rootView and shimmerView always
   * refer to one view.
   */
  private ShimmerPlaceholderLayoutBinding(@NonNull View rootView, @NonNull View shimmerView) {
    this.rootView = rootView;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.shimmer_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // The root is the placeholder itself; an include may give it another id.
    View shimmerView = rootView;

    return new ShimmerPlaceholderLayoutBinding(rootView, shimmerView);
  }
}
