/*
 * Binds the promo layout by looking up its views through mapBindings and the id table, then
 * passing them to AddPromoBinding. The constructor also binds the included status bar layout and
 * registers this binding on the root. Then it calls invalidateAll, which schedules the first pass.
 * mDirtyFlags follows the same set, clear and check cycle as the other binding classes.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.databinding.IncludeElevatedStatusBarBinding;
import com.google.android.material.button.MaterialButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AddPromoBindingImpl extends AddPromoBinding {

    /**
     * Gives each view id a slot from 1 to 5. The slot numbers set the indexes that the private
     * constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.bt_clear_promo, 3);
        sViewsWithIds.put(R.id.et_promo_code, 4);
        sViewsWithIds.put(R.id.bt_submit_upgrade, 5);
    }

    public AddPromoBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array has 6 slots: index 0 for the root and 1 to 5 for the ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private AddPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes match the table: 3 is the clear button, 5 the submit button, 4 the code field
        // and 2 the toolbar.
        super(bindingComponent, root
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[5]
            , (MaterialEditText) bindings[4]
            , (Toolbar) bindings[2]
            );
        // binds the included status bar layout, if present
        if (bindings[1] != null) {
            // The returned binding is not kept; only the included view gets bound.
            IncludeElevatedStatusBarBinding.bind((View) bindings[1]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, after the root's own tag has been cleared.
        setRootTag(root);
        // Sets the flags to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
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
        // Ignores its arguments and always reports the variable as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change requests a rebind.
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
