/*
 * Data-binding class for a layout with a title text and a meal-plan button. It has no variables or
 * expressions, so its only state is a dirty flag: invalidateAll sets the flag and executeBindings
 * clears it.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;

public class EmptyGroceriesBindingImpl extends EmptyGroceriesBinding {

    /**
     * Maps each view id to its slot index in a bound-views array, numbered from 1 in declaration
     * order.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.bt_edit_meal_plan, 2);
    }

    public EmptyGroceriesBindingImpl(DataBindingComponent bindingComponent, View root, MaterialButton btEditMealPlan, TextView tvTitle) {
        super(bindingComponent, root, btEditMealPlan, tvTitle);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so running the bindings only marks this binding
            // clean.
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock so that hasPendingBindings sees it, and
                // requestRebind runs after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags;
}
