/*
 * Maps data-binding layout resource ids and root view tags to the binding classes that wrap an
 * inflated view. A static block fills two maps keyed by the same tag strings before any lookup
 * runs. getDataBinder first checks that the layout id is one of the registered ones. It then reads
 * the view's tag, checks that the tag maps back to that same id, and builds the binding from the
 * tag's constructor. getLayoutId turns a tag into its layout id, giving 0 for an unknown or null
 * tag.
 */
package com.velrito.civilengineering;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrito.civilengineering.databinding.ActivityNewsTemplateLayoutBindingImpl;
import com.velrito.civilengineering.databinding.NavHeaderLayoutBindingImpl;
import com.velrito.civilengineering.databinding.PrimaryToolbarLayoutBindingImpl;
import com.velrito.civilengineering.databinding.RecyclerListItemBindingImpl;
import com.velrito.civilengineering.databinding.RecyclerMainActivityBindingImpl;
import com.velrito.civilengineering.databinding.RecyclerMainLayoutBindingImpl;
import com.velrito.civilengineering.databinding.SearchToolbarLayoutBindingImpl;
import com.velrito.civilengineering.databinding.SearchToolbarLayoutBindingLdrtlImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Lists the app's data-binding layouts. Each layout's root carries the tag "layout/NAME_0" (or
 * "layout-ldrtl/NAME_0" for the right-to-left copy), and the tag picks the binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each tag to its layout id. The plain and ldrtl search toolbar tags share
   * search_toolbar_layout's id, so the values are not unique and this map can't be inverted to
   * find a tag from an id.
   */
  private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();
  /**
   * Maps each tag to the constructor of its binding. add writes both maps together, so every key
   * of LAYOUT_IDS is also a key here.
   */
  private static final Map<String, BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDINGS = new HashMap<>();

  static {
    add("layout/activity_news_template_layout_0", R.layout.activity_news_template_layout, ActivityNewsTemplateLayoutBindingImpl::new);
    add("layout/nav_header_layout_0", R.layout.nav_header_layout, NavHeaderLayoutBindingImpl::new);
    add("layout/primary_toolbar_layout_0", R.layout.primary_toolbar_layout, PrimaryToolbarLayoutBindingImpl::new);
    add("layout/search_toolbar_layout_0", R.layout.search_toolbar_layout, SearchToolbarLayoutBindingImpl::new);
    // Uses the same layout id as the line above but a different binding class. The tag on the
    // inflated root decides which of the two getDataBinder builds.
    add("layout-ldrtl/search_toolbar_layout_0", R.layout.search_toolbar_layout, SearchToolbarLayoutBindingLdrtlImpl::new);
    add("layout/recycler_list_item_0", R.layout.recycler_list_item, RecyclerListItemBindingImpl::new);
    add("layout/recycler_main_activity_0", R.layout.recycler_main_activity, RecyclerMainActivityBindingImpl::new);
    add("layout/recycler_main_layout_0", R.layout.recycler_main_layout, RecyclerMainLayoutBindingImpl::new);
  }

  private static void add(String tag, int layoutId, BiFunction<DataBindingComponent, View, ViewDataBinding> binding) {
    LAYOUT_IDS.put(tag, layoutId);
    BINDINGS.put(tag, binding);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // containsValue scans all eight values. An id this mapper doesn't know returns null, which
    // tells the caller there is no binding here for that layout.
    if (!LAYOUT_IDS.containsValue(layoutId)) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The tag must be a known key and must map to the requested id. Example: a view tagged
    // "layout-ldrtl/search_toolbar_layout_0" and requested as search_toolbar_layout passes. A
    // nav_header_layout tag requested as recycler_list_item fails. The null check comes first, so
    // unboxing for the comparison can't throw.
    Integer tagLayoutId = LAYOUT_IDS.get(tag);
    if (tagLayoutId == null || tagLayoutId != layoutId) {
      throw new IllegalArgumentException("The tag for "
          + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
    }
    // Reached only when the tag is a key of LAYOUT_IDS, and therefore of BINDINGS, so get finds a
    // constructor here.
    return BINDINGS.get(tag).apply(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of the app has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map, and so does a tag that isn't registered.
    Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the _all id has a name here; any other id gives null.
    return localId == BR._all ? "_all" : null;
  }
}
