/*
 * Binds the meal plan upgrade screen from a close button supplied by the caller. Its single dirty
 * bit tracks requested rebinds, and executeBindings clears that bit without touching any view.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.Button;

public class MealPlanUpgradeBindingImpl extends MealPlanUpgradeBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The upgrade image takes slot 1 and the close button slot 2; the superclass has no field
        // for the image.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdanor.itb.business.R.id.img_mealplan_upgrade, 1);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.btn_close, 2);
    }

    /**
     * No view mapping happens here; the button arrives ready-made.
     */
    public MealPlanUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Button closeButton) {
        super(bindingComponent, root, closeButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the only flag before the rebind is scheduled.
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
        // Any variable id is reported as set and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
