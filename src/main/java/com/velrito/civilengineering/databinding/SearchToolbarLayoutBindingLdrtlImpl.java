/*
 * Concrete search toolbar binding whose body matches SearchToolbarLayoutBindingImpl line for line.
 * It maps the Toolbar root, the search term field and the clear icon into a three-slot array and
 * passes them to SearchToolbarLayoutBinding. It then clears the root's tag, registers the binding
 * and invalidates. Its dirty tracking is one bit, which invalidateAll sets and executeBindings
 * clears, so hasPendingBindings returns true from construction until the first execution.
 */
package com.velrito.civilengineering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrito.civilengineering.R;

public class SearchToolbarLayoutBindingLdrtlImpl extends SearchToolbarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_term, 1);
        // The numbers are array slots for mapBindings; slot 0 is the root Toolbar, which is not
        // listed here.
        sViewsWithIds.put(R.id.clear_search, 2);
    }

    public SearchToolbarLayoutBindingLdrtlImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers the root in slot 0 and the two ids above, and every slot is read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchToolbarLayoutBindingLdrtlImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent constructor order: slot 2 is the clear icon, slot 1 the EditText and slot 0 the
        // Toolbar.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (EditText) bindings[1]
            , (Toolbar) bindings[0]
            );
        // Clears the tag that mapBindings used to identify the root.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any call sets the flags to 0x1 and requests a rebind, which later runs
                // executeBindings.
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
        synchronized(this) {
            // Resetting the flags ends the pending state; there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
