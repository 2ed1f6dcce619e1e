/*
 * Concrete binding for a post list item. mapBindings walks the item's tree and stores the card
 * root in slot 0 and five views found by id in slots 1 to 5. The constructor casts these slots and
 * passes them up as the base class's fields. There are no variables, so the dirty flag is the only
 * rebind state.
 */
package com.velrito.civilengineering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrito.civilengineering.R;
import com.velrito.civilengineering.customview.RobotoTextView;

public class RecyclerListItemBindingImpl extends RecyclerListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow these ids, not the order of the constructor arguments. For example,
        // post_comment_count sits in slot 4 yet is the third view passed up. Five ids plus the
        // root make the 6 slots passed to mapBindings.
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.text_view, 2);
        sViewsWithIds.put(R.id.post_date, 3);
        sViewsWithIds.put(R.id.post_comment_count, 4);
        sViewsWithIds.put(R.id.post_menu, 5);
    }

    public RecyclerListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order; slot 0 is the root. No observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (CardView) bindings[0]
            , (RobotoTextView) bindings[4]
            , (RobotoTextView) bindings[3]
            , (ImageView) bindings[5]
            , (RobotoTextView) bindings[2]
            );
        // parentView is the root card from slot 0. Its tag is cleared, and setRootTag records this
        // binding on the root.
        this.parentView.setTag(null);
        setRootTag(root);
        // Sets bit 0 so the first pending-bindings pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; the lock guards mDirtyFlags, which executeBindings
                // also writes.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flag.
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
        // No observable fields are tracked, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
