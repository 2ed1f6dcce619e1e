/*
 * Holds typed references to the views of the primary toolbar layout: the toolbar, its title, the
 * search and cart menu containers and a cart counter text. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.primary_toolbar_layout, and each bind overload
 * casts what ViewDataBinding's bind returns for that same layout id. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). The class is abstract:
 * PrimaryToolbarLayoutBindingImpl looks up the views, hands them to the protected constructor and
 * keeps the dirty state.
 */
package com.velrito.civilengineering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrito.civilengineering.R;
import com.velrito.civilengineering.customview.RobotoTextView;

public abstract class PrimaryToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cartCounter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarMenuCart;

  @NonNull
  public final RelativeLayout toolbarMenuSearch;

  @NonNull
  public final RobotoTextView toolbarTitle;

  /**
   * Receives views that the subclass has already found. _localFieldCount goes to ViewDataBinding
   * as the number of observable fields it must track, and PrimaryToolbarLayoutBindingImpl passes
   * 0.
   */
  protected PrimaryToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cartCounter, Toolbar toolbar, RelativeLayout toolbarMenuCart,
      RelativeLayout toolbarMenuSearch, RobotoTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartCounter = cartCounter;
    this.toolbar = toolbar;
    this.toolbarMenuCart = toolbarMenuCart;
    this.toolbarMenuSearch = toolbarMenuSearch;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static PrimaryToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view, and the
    // caller adds the view to a parent later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrimaryToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is built, so the cast to
    // PrimaryToolbarLayoutBinding matches the object that comes back.
    return ViewDataBinding.<PrimaryToolbarLayoutBinding>inflateInternal(inflater, R.layout.primary_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PrimaryToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrimaryToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's XML layout parameters are not applied until the view is added
    // to a container.
    return ViewDataBinding.<PrimaryToolbarLayoutBinding>inflateInternal(inflater, R.layout.primary_toolbar_layout, null, false, component);
  }

  public static PrimaryToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrimaryToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from primary_toolbar_layout, because the
    // layout id picks the binding class.
    return (PrimaryToolbarLayoutBinding)bind(component, view, R.layout.primary_toolbar_layout);
  }
}
