/*
 * Holds typed references to the views of a list item whose root is a CardView: an
 * AppCompatImageView, a menu ImageView and three RobotoTextView fields for the text, date and
 * comment count. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.recycler_list_item. Each bind overload casts the result of ViewDataBinding's bind for
 * the same layout id. Overloads without a component use DataBindingUtil.getDefaultComponent(). A
 * concrete subclass chosen by the data binding library finds the views and passes them to the
 * protected constructor.
 */
package com.velrito.civilengineering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrito.civilengineering.R;
import com.velrito.civilengineering.customview.RobotoTextView;

public abstract class RecyclerListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CardView parentView;

  @NonNull
  public final RobotoTextView postCommentCount;

  @NonNull
  public final RobotoTextView postDate;

  @NonNull
  public final ImageView postMenu;

  @NonNull
  public final RobotoTextView textView;

  /**
   * Stores the views the subclass found; _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected RecyclerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, CardView parentView, RobotoTextView postCommentCount,
      RobotoTextView postDate, ImageView postMenu, RobotoTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.parentView = parentView;
    this.postCommentCount = postCommentCount;
    this.postDate = postDate;
    this.postMenu = postMenu;
    this.textView = textView;
  }

  @NonNull
  public static RecyclerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inside list containers, attachToRoot is normally false, because the container adds the item
    // view itself once root has supplied the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class, so the returned object is a
    // RecyclerListItemBinding.
    return ViewDataBinding.<RecyclerListItemBinding>inflateInternal(inflater, R.layout.recycler_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the item's XML layout parameters are not applied until it joins a
    // container.
    return ViewDataBinding.<RecyclerListItemBinding>inflateInternal(inflater, R.layout.recycler_list_item, null, false, component);
  }

  public static RecyclerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from recycler_list_item.
    return (RecyclerListItemBinding)bind(component, view, R.layout.recycler_list_item);
  }
}
