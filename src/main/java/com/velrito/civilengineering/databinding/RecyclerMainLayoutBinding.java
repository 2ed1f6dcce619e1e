/*
 * Gives typed access to the recycler main layout: a LinearLayout field named partialLayout and a
 * RecyclerView named setGenerelRecycler. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.recycler_main_layout. The bind overloads cast
 * ViewDataBinding's bind result for that same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds both views and hands them to
 * the protected constructor.
 */
package com.velrito.civilengineering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrito.civilengineering.R;

public abstract class RecyclerMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout partialLayout;

  @NonNull
  public final RecyclerView setGenerelRecycler;

  /**
   * Keeps the two views the subclass found; _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected RecyclerMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout partialLayout, RecyclerView setGenerelRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partialLayout = partialLayout;
    this.setGenerelRecycler = setGenerelRecycler;
  }

  @NonNull
  public static RecyclerMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class, so the returned object is a
    // RecyclerMainLayoutBinding.
    return ViewDataBinding.<RecyclerMainLayoutBinding>inflateInternal(inflater, R.layout.recycler_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's XML layout parameters wait until the view is attached.
    return ViewDataBinding.<RecyclerMainLayoutBinding>inflateInternal(inflater, R.layout.recycler_main_layout, null, false, component);
  }

  public static RecyclerMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from recycler_main_layout.
    return (RecyclerMainLayoutBinding)bind(component, view, R.layout.recycler_main_layout);
  }
}
