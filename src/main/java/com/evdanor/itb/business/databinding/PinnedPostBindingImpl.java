/*
 * Finds a pinned post's photo and message views by id through mapBindings and passes them to the
 * parent's fields. It then tags the root and marks itself dirty. From then on, the dirty flag is
 * shared by invalidateAll, hasPendingBindings and executeBindings, each reading or writing it
 * under a lock on this instance.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;

public class PinnedPostBindingImpl extends PinnedPostBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the two view ids to slots 1 and 2; slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_photo, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
    }

    public PinnedPostBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Slot count 3 is the highest index 2 plus 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    /**
     * Slot 1 must be an ImageView and slot 2 a TextView, or the casts throw during construction.
     */
    private PinnedPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view after the root's mapping tag is cleared.
        setRootTag(root);
        // Overwrites the all-ones starting flag with 1, so the binding starts out with a pass
        // pending.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the single flag used by this binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for 1 or any other nonzero value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can mark the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass only lowers the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
