/*
 * Declares typed view fields for the home screen layout and the static methods that create its
 * binding. inflate and bind each have a short form that supplies DataBindingUtil's default
 * component and a deprecated form that takes one explicitly. Both forms go through ViewDataBinding
 * by layout id. The subclass ActivityNewsTemplateLayoutBindingImpl finds the views and passes them
 * to the constructor here.
 */
package com.velrito.civilengineering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.velrito.civilengineering.R;

/**
 * Holds the views of activity_news_template_layout, the home screen, and the bindings of its two
 * includes. Each field is final and is set once, in the constructor.
 */
public abstract class ActivityNewsTemplateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final DrawerLayout homeDrawerlayout;

  /**
   * The toolbar include, wrapped in its own view binding rather than kept as a raw view.
   */
  @NonNull
  public final HomeToolbarLayoutBinding homeToolbar;

  @NonNull
  public final NavigationView mainNavView;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The slider's placeholder include, likewise wrapped in its own binding.
   */
  @NonNull
  public final ShimmerPlaceholderLayoutBinding sliderShimmerView;

  @NonNull
  public final ViewPager sliderViewpager;

  protected ActivityNewsTemplateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fab, DrawerLayout homeDrawerlayout,
      HomeToolbarLayoutBinding homeToolbar, NavigationView mainNavView, TemplateView myTemplate,
      RecyclerView recyclerView, ShimmerPlaceholderLayoutBinding sliderShimmerView,
      ViewPager sliderViewpager) {
    // _localFieldCount is how many observable fields the base class tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.homeDrawerlayout = homeDrawerlayout;
    this.homeToolbar = homeToolbar;
    this.mainNavView = mainNavView;
    this.myTemplate = myTemplate;
    this.recyclerView = recyclerView;
    this.sliderShimmerView = sliderShimmerView;
    this.sliderViewpager = sliderViewpager;
  }

  @NonNull
  public static ActivityNewsTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_news_template_layout and returns the binding created for it.
    return ViewDataBinding.<ActivityNewsTemplateLayoutBinding>inflateInternal(inflater, R.layout.activity_news_template_layout, root, attachToRoot, component);
  }

  public static ActivityNewsTemplateLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsTemplateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding of this view under this layout id.
    return (ActivityNewsTemplateLayoutBinding)bind(component, view, R.layout.activity_news_template_layout);
  }
}
