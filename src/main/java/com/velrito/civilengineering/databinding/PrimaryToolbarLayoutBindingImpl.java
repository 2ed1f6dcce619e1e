/*
 * Concrete binding for the primary toolbar layout; it finds the views and tracks a single dirty
 * bit, but binds no variables or expressions. The constructor maps five views in one pass and
 * hands them to the parent constructor in slot order. It then clears the root toolbar's tag,
 * registers the binding on the root and marks everything dirty, which requests a rebind.
 * executeBindings only clears the flags, so hasPendingBindings returns true from construction
 * until the first execution.
 */
package com.velrito.civilengineering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrito.civilengineering.R;
import com.velrito.civilengineering.customview.RobotoTextView;

public class PrimaryToolbarLayoutBindingImpl extends PrimaryToolbarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the array that mapBindings fills. Slot 0 is left for the root
        // Toolbar, which is why only four ids appear here.
        sViewsWithIds.put(R.id.toolbar_title, 1);
        sViewsWithIds.put(R.id.toolbar_menu_search, 2);
        sViewsWithIds.put(R.id.toolbar_menu_cart, 3);
        sViewsWithIds.put(R.id.cart_counter, 4);
    }

    public PrimaryToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of that array: the root in slot 0 plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PrimaryToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (Toolbar) bindings[0]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (RobotoTextView) bindings[1]
            );
        // Runs after mapping, so the layout tag used to find the root no longer sits on the
        // toolbar.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each call, including the one from the constructor, resets the flags to the
                // single bit 0x1 and schedules executeBindings through requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole update, because no expressions are evaluated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
