/*
 * Builds the mismatch prompt binding from an inflated card layout by finding its buttons by id.
 * The public constructor has mapBindings fill a four-slot view array. The private constructor
 * casts those slots into the parent's fields, clears the root card's tag, tags the root with this
 * binding and marks everything dirty. The dirty word starts with every bit set, and
 * executeBindings resets it to 0.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;

public class LossPlanMismatchBindingImpl extends LossPlanMismatchBinding {

    /**
     * Slot numbers are indexes into the mapBindings result. Slot 0 is the root card, so the
     * buttons take slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_continue, 1);
        sViewsWithIds.put(R.id.btn_browse_plans, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }

    public LossPlanMismatchBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 4 is the slot count: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * Slot order and argument order differ. Slot 2 (browse plans) is passed first, slot 3 (cancel)
     * second and slot 1 (continue) third, to match the parent's parameter list.
     */
    private LossPlanMismatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[1]
            );
        ((CardView) bindings[0]).setTag(null);
        // Stores this binding as the root's tag so that it can be found again from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind before any caller receives it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while some dirty bit remains set.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and keeps no value.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the dirty word without writing any view, after which hasPendingBindings reports
     * false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
