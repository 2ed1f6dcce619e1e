/*
 * Gives typed access to the home toolbar's notification_counter and its bookmark, notification and
 * search menu views. bind takes a Toolbar root: either one just inflated here, or the include root
 * that ActivityNewsTemplateLayoutBindingImpl finds by id. bind checks each child in turn and names
 * the first missing one in a NullPointerException; otherwise it returns an immutable binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.civilengineering.R;

/**
 * Binding for home_toolbar_layout. The root Toolbar is also exposed as toolbar; an include may give
 * it another id.
 */
public final class HomeToolbarLayoutBinding implements ViewBinding {
  /**
   * The same object as toolbar; returned by getRoot.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView notificationCounter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarMenuBookmark;

  @NonNull
  public final RelativeLayout toolbarMenuNotification;

  @NonNull
  public final RelativeLayout toolbarMenuSearch;

  private HomeToolbarLayoutBinding(@NonNull Toolbar rootView, @NonNull TextView notificationCounter,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarMenuBookmark,
      @NonNull RelativeLayout toolbarMenuNotification, @NonNull RelativeLayout toolbarMenuSearch) {
    this.rootView = rootView;
    this.notificationCounter = notificationCounter;
    this.toolbar = toolbar;
    this.toolbarMenuBookmark = toolbarMenuBookmark;
    this.toolbarMenuNotification = toolbarMenuNotification;
    this.toolbarMenuSearch = toolbarMenuSearch;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached by hand below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToolbarLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup so that a break reports the failing resource.
      id = R.id.notification_counter;
      TextView notificationCounter = ViewBindings.findChildViewById(rootView, id);
      if (notificationCounter == null) {
        break missingId;
      }

      // The cast happens between lookups. A root that is not a Toolbar throws ClassCastException
      // after notification_counter is found but before the menu views are checked.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_menu_bookmark;
      RelativeLayout toolbarMenuBookmark = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenuBookmark == null) {
        break missingId;
      }

      id = R.id.toolbar_menu_notification;
      RelativeLayout toolbarMenuNotification = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenuNotification == null) {
        break missingId;
      }

      id = R.id.toolbar_menu_search;
      RelativeLayout toolbarMenuSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenuSearch == null) {
        break missingId;
      }

      return new HomeToolbarLayoutBinding((Toolbar) rootView, notificationCounter, toolbar,
          toolbarMenuBookmark, toolbarMenuNotification, toolbarMenuSearch);
    }
    // Reached only through a break; the message carries the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
