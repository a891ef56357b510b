/*
 * Binds a progress-weight screen of eight mapped views, two of which are included sub-layouts (a
 * toolbar and a header) whose bindings this class owns and drives. A dirty-flag word records
 * whether a full rebind or a rebind of one included binding is pending. invalidateAll sets the
 * full-rebind bit and cascades to both children, onFieldChange routes each child's change notice
 * into its own bit, and executeBindings clears the flags and executes both children.
 * hasPendingBindings reports pending work here or in either child. setVariable stores nothing.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.ui.progress.DateRangeLayout;
import com.evdanor.itb.business.ui.progress.ProgressWeightLayout;
import com.evdanor.itb.common.databinding.IncludeElevatedStatusBarBinding;

import com.evdanor.itb.business.BR;

public class ProgressWeightBindingImpl extends ProgressWeightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final IncludeElevatedStatusBarBinding mboundView1;
    // bit 0: header binding, bit 1: toolbar binding, bit 2: full rebind
    private long mDirtyFlags = -1L;

    static {
        // The 8 is the total number of binding slots. Index 0 (the root) is the layout that holds
        // both includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The three arrays run in parallel: position 0 of each is the toolbar (slot 2) and
        // position 1 is the header (slot 3).
        sIncludes.setIncludes(0,
                new String[]{"toolbar_progress_subpage", "header_progress_weight"},
                new int[]{2, 3},
                new int[]{R.layout.toolbar_progress_subpage, R.layout.header_progress_weight});
        // Plain id-bearing views take slots 4 to 7; slot 1 appears in neither table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_range_layout, 4);
        sViewsWithIds.put(R.id.layout_weight, 5);
        sViewsWithIds.put(R.id.rv_data, 6);
        sViewsWithIds.put(R.id.tv_no_data, 7);
    }

    public ProgressWeightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 8-element array by slot index, which the private
        // constructor then casts to each field's type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProgressWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one for each included binding; their ids 0
        // and 1 are the ones onFieldChange switches on.
        super(bindingComponent, root, 2,
                (DateRangeLayout) bindings[4],
                (ToolbarProgressSubpageBinding) bindings[2],
                (HeaderProgressWeightBinding) bindings[3],
                (ProgressWeightLayout) bindings[5],
                (LinearLayout) bindings[0],
                (RecyclerView) bindings[6],
                (TextView) bindings[7]);
        // Registering each child as contained makes its rebind requests and change notices flow
        // through this binding.
        setContainedBinding(toolbarBinding);
        setContainedBinding(headerBinding);
        // Because slot 1 is in neither table it may be null, in which case mboundView1 stays null
        // rather than being bound.
        mboundView1 = bindings[1] != null ? IncludeElevatedStatusBarBinding.bind((View) bindings[1]) : null;
        // The root's layout tag is cleared, and setRootTag then stores this binding on root so
        // later lookups on that view find this instance.
        rootLayout.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes sure the first executeBindings pass runs.
        invalidateAll();
    }

    /**
     * Only a whole-object change (BR._all) sets the toolbar bit; any other field id returns false,
     * so no rebind is requested.
     */
    private boolean onToolbarChanged(ToolbarProgressSubpageBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors onToolbarChanged but sets the header bit, 1.
     */
    private boolean onHeaderChanged(HeaderProgressWeightBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the children run, so a change arriving
            // mid-pass sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, executing means forwarding to the toolbar and then the
        // header.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside this object's lock, so this lock is not held while they
        // take their own.
        return toolbarBinding.hasPendingBindings()
                || headerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR replaces any partial bits with the single
            // full-rebind value 4.
            mDirtyFlags = 4;
        }
        toolbarBinding.invalidateAll();
        headerBinding.invalidateAll();
        // This schedules a pass that reaches executeBindings.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // Local field 0 is the header and 1 is the toolbar; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((HeaderProgressWeightBinding) object,
                        fieldId);
            case 1:
                return onToolbarChanged((ToolbarProgressSubpageBinding) object,
                        fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner to both children lets lifecycle-aware values inside them observe
        // the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id returns true and nothing is stored.
        return true;
    }
}
