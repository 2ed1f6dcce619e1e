/*
 * Holds typed references to the views of the search toolbar layout: the Toolbar, an EditText for
 * the search term and a clear icon. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.search_toolbar_layout. The bind overloads cast ViewDataBinding's bind result for
 * the same layout id. Overloads without a component use DataBindingUtil.getDefaultComponent(). Two
 * subclasses, SearchToolbarLayoutBindingImpl and SearchToolbarLayoutBindingLdrtlImpl, find the
 * views the same way and pass them to the protected constructor.
 */
package com.velrito.civilengineering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrito.civilengineering.R;

public abstract class SearchToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView clearSearch;

  @NonNull
  public final EditText searchTerm;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to track; both
   * subclasses pass 0.
   */
  protected SearchToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView clearSearch, EditText searchTerm, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSearch = clearSearch;
    this.searchTerm = searchTerm;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SearchToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete subclass comes back, so the cast to
    // SearchToolbarLayoutBinding holds for either one.
    return ViewDataBinding.<SearchToolbarLayoutBinding>inflateInternal(inflater, R.layout.search_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the XML layout parameters of the root are not applied until it is
    // attached.
    return ViewDataBinding.<SearchToolbarLayoutBinding>inflateInternal(inflater, R.layout.search_toolbar_layout, null, false, component);
  }

  public static SearchToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from search_toolbar_layout.
    return (SearchToolbarLayoutBinding)bind(component, view, R.layout.search_toolbar_layout);
  }
}
