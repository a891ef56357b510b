/*
 * Data binding for an export-logs layout with week, month and quarter choices, start and end date
 * sections, and cancel and export actions. The public constructor maps the inflated tree into an
 * array by view id and casts each slot to its view type. The private constructor then tags the
 * root and marks the binding dirty, and since there are no variables, executeBindings only clears
 * the flag.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.ExpandableLayout;

public class ExportLogsBindingImpl extends ExportLogsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_week, 1);
        sViewsWithIds.put(R.id.tv_month, 2);
        sViewsWithIds.put(R.id.tv_quarter, 3);
        sViewsWithIds.put(R.id.layout_start_date, 4);
        sViewsWithIds.put(R.id.layout_end_date, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.tv_export, 7);
    }

    public ExportLogsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array has 8 slots: index 0 for the root plus the seven ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    // bindings holds the root layout at index 0 and the views registered above at their indices
    private ExportLogsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries are passed in the parent constructor's order, not by index; for example, slot 5,
        // the end-date layout, comes first.
        super(bindingComponent, root
            , (ExpandableLayout) bindings[5]
            , (ExpandableLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Links this binding to the root view after the tag on the root layout at slot 0 has been
        // cleared.
        setRootTag(root);
        // The all-ones field initializer runs after super returns but before this body, so this
        // call leaves the flag at 1 and requests the first rebind.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
