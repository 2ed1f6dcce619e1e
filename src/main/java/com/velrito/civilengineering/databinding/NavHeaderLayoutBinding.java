/*
 * Declares the binding type for the drawer header layout and its static creation methods. The
 * short inflate and bind forms pass DataBindingUtil's default component to the deprecated forms,
 * which go through ViewDataBinding by layout id. The subclass NavHeaderLayoutBindingImpl sets up
 * the base state.
 */
package com.velrito.civilengineering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrito.civilengineering.R;

/**
 * Binding for nav_header_layout, the drawer's header. It looks up no views of its own.
 */
public abstract class NavHeaderLayoutBinding extends ViewDataBinding {

  /**
   * _localFieldCount is how many observable fields are tracked; the subclass passes 0.
   */
  protected NavHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NavHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates nav_header_layout and returns the binding created for it.
    return ViewDataBinding.<NavHeaderLayoutBinding>inflateInternal(inflater, R.layout.nav_header_layout, root, attachToRoot, component);
  }

  public static NavHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding of an already inflated view under this layout id.
    return (NavHeaderLayoutBinding)bind(component, view, R.layout.nav_header_layout);
  }
}
