/*
 * Finds a pinned section's title, collapse icon and list by id with mapBindings and wires the icon
 * and list into the parent's fields. It then tags the root and marks itself dirty. After that,
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag, guarded by a lock on
 * this instance.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;

public class PinnedWrapperBindingImpl extends PinnedWrapperBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the three view ids to slots 1 to 3; slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_collapse, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public PinnedWrapperBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Slot count 4 is the highest index 3 plus 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * The casts follow the id table: slot 2 is the collapse icon and slot 3 the list.
     */
    private PinnedWrapperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // Type check for the mapped title view, which has no field of its own
        TextView tvTitle = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view once the root's mapping tag has been cleared.
        setRootTag(root);
        // Replaces the all-ones starting flag with 1 so a pass is pending right after
        // construction.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, so a plain assignment is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero flags mean a pass is still owed.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing ever triggers a rebind from here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass consists only of clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
