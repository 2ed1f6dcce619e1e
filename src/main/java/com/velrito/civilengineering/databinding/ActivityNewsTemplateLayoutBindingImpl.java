/*
 * Concrete binding for the home screen layout. mapBindings walks the inflated tree into an array
 * of slots, which the constructor casts and passes up as typed fields; the two include roots are
 * wrapped in their own bindings. Because there are no variables or expressions, a rebind only
 * clears the dirty flag and sets nothing on the views.
 */
package com.velrito.civilengineering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.velrito.civilengineering.R;

public class ActivityNewsTemplateLayoutBindingImpl extends ActivityNewsTemplateLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two includes are plain layouts: their roots are looked up here and bound below.
        sViewsWithIds = new SparseIntArray();
        // Maps each id to its slot. Seven ids plus the root in slot 0 make the 8 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.home_toolbar, 1);
        sViewsWithIds.put(R.id.slider_viewpager, 2);
        sViewsWithIds.put(R.id.slider_shimmer_view, 3);
        sViewsWithIds.put(R.id.my_template, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.fab, 6);
        sViewsWithIds.put(R.id.main_nav_view, 7);
    }

    public ActivityNewsTemplateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNewsTemplateLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order; slot 0 is the root. No observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[6]
            , (DrawerLayout) bindings[0]
            , HomeToolbarLayoutBinding.bind((View) bindings[1])
            , (NavigationView) bindings[7]
            , (TemplateView) bindings[4]
            , (RecyclerView) bindings[5]
            , ShimmerPlaceholderLayoutBinding.bind((View) bindings[3])
            , (ViewPager) bindings[2]
            );
        // homeDrawerlayout is the root from slot 0. Its tag is cleared after mapping, and
        // setRootTag then records this binding on the root.
        this.homeDrawerlayout.setTag(null);
        setRootTag(root);
        // Sets bit 0 so that the first pending-bindings pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. The lock guards mDirtyFlags, which executeBindings
                // also writes.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
