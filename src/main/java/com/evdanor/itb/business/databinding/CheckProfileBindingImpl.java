/*
 * Binds a profile-check layout of two buttons under a LinearLayout root. It looks up views through
 * mapBindings with three slots, passes them to CheckProfileBinding, registers itself on the root
 * and calls invalidateAll. mDirtyFlags tracks a pending rebind that executeBindings clears.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;

public class CheckProfileBindingImpl extends CheckProfileBinding  {

    /**
     * btn_profile takes slot 1 and btn_back slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_profile, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
    }

    public CheckProfileBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CheckProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is swapped relative to the table: slot 2 fills backButton and slot 1 fills
        // profileButton.
        super(bindingComponent, root
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Sets the flags to 1 under the lock, then requests a rebind outside it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Ignores its arguments and always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
