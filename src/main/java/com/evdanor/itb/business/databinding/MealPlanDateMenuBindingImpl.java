/*
 * Locates the date picker views by id in a ConstraintLayout root and passes them to the parent.
 * mapBindings fills an eight-slot array. The private constructor casts the slots in the parent's
 * argument order, clears the root tag, tags the root with this binding and schedules a first
 * rebind. The dirty word starts fully set, and executeBindings resets it under a lock on this
 * binding.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.kizitonwose.calendar.view.CalendarView;

public class MealPlanDateMenuBindingImpl extends MealPlanDateMenuBinding {

    /**
     * Seven ids take slots 1 to 7 and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 1);
        sViewsWithIds.put(R.id.tv_month, 2);
        sViewsWithIds.put(R.id.bt_prev_month, 3);
        sViewsWithIds.put(R.id.bt_next_month, 4);
        sViewsWithIds.put(R.id.calendarView, 5);
        sViewsWithIds.put(R.id.bt_save, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
    }

    public MealPlanDateMenuBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 8 slots: the root plus seven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    /**
     * Slot 4 (next month) and slot 3 (previous month) are passed first, because the parent takes
     * next before previous; slots 6, 7, 5, 1 and 2 follow.
     */
    private MealPlanDateMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageButton) bindings[4]
            , (AppCompatImageButton) bindings[3]
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[7]
            , (CalendarView) bindings[5]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so that the view can lead back to it.
        setRootTag(root);
        // Sets the single dirty bit and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Replaces any set bits with 0x1, then requests a rebind.
     */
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
     * Returns true for any id without storing the value.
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
     * Clears the dirty word only; no views are written, and hasPendingBindings then returns false.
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
