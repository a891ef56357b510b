/*
 * Binds a progress-food row whose root is a LinearLayout and hands six TextViews to the base
 * class, with no variables or expressions of its own. The public constructor lets mapBindings walk
 * the layout once, and the private one casts the views it found. The dirty-flag methods only track
 * whether a rebind is pending, since executeBindings writes nothing to any view.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;

public class ItemProgressFoodBindingImpl extends ItemProgressFoodBinding {

    /**
     * Maps each tagged view id to its slot in the bindings array; slot 0 is kept for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date_label, 1);
        sViewsWithIds.put(R.id.tv_total, 2);
        sViewsWithIds.put(R.id.tv_breakfast, 3);
        sViewsWithIds.put(R.id.tv_lunch, 4);
        sViewsWithIds.put(R.id.tv_dinner, 5);
        sViewsWithIds.put(R.id.tv_snack, 6);
    }

    public ItemProgressFoodBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Seven slots cover the root plus the six ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemProgressFoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base class in the order 3, 1, 5, 4, 6, 2, that is breakfast, date label,
        // dinner, lunch, snack, total.
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 1, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default: 
            return false;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
