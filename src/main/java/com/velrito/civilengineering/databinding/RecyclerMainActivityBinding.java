/*
 * Gives typed access to the single RecyclerView in the recycler main activity layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.recycler_main_activity. The bind
 * overloads cast ViewDataBinding's bind result for the same layout id. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). A concrete subclass finds the RecyclerView
 * and passes it to the protected constructor.
 */
package com.velrito.civilengineering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrito.civilengineering.R;

public abstract class RecyclerMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount goes to ViewDataBinding as the count of observable fields to track.
   */
  protected RecyclerMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecyclerMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerMainActivityBinding>inflateInternal(inflater, R.layout.recycler_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent leaves the root's XML layout parameters unapplied until it is
    // attached.
    return ViewDataBinding.<RecyclerMainActivityBinding>inflateInternal(inflater, R.layout.recycler_main_activity, null, false, component);
  }

  public static RecyclerMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from recycler_main_activity.
    return (RecyclerMainActivityBinding)bind(component, view, R.layout.recycler_main_activity);
  }
}
