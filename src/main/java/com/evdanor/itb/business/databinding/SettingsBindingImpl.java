/*
 * Connects the views of a settings subpage to its typed binding and tracks pending work. The
 * public constructor has mapBindings fill a 23-slot array, guided by the two static tables. The
 * private constructor then casts each slot into the parent's fields, links the included toolbar
 * binding and marks everything dirty. A dirty word guarded by the instance lock records pending
 * work, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act
 * on the toolbar child.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.BR;
import com.evdanor.itb.business.R;

public class SettingsBindingImpl extends SettingsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, and its include of toolbar_settings_subpage fills slot
        // 2, which the constructor casts to ToolbarSettingsSubpageBinding; 23 matches the count
        // given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_settings_subpage"},
            new int[] {2},
            new int[] {R.layout.toolbar_settings_subpage});
        // Fixes slots 3 to 22 by view id; for example, R.id.sw_dark_mode lands in slot 21, which
        // the constructor casts to Switch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.layout_weight, 4);
        sViewsWithIds.put(R.id.layout_height, 5);
        sViewsWithIds.put(R.id.layout_week_starts, 6);
        sViewsWithIds.put(R.id.layout_extra_allowance, 7);
        sViewsWithIds.put(R.id.layout_activity_allowance, 8);
        sViewsWithIds.put(R.id.tv_secondary_metric_non_pro, 9);
        sViewsWithIds.put(R.id.layout_secondary_metric_pro, 10);
        sViewsWithIds.put(R.id.layout_secondary_metric, 11);
        sViewsWithIds.put(R.id.sw_secondary_metric, 12);
        sViewsWithIds.put(R.id.sw_icon_badge, 13);
        sViewsWithIds.put(R.id.layout_use_decimals, 14);
        sViewsWithIds.put(R.id.sw_use_decimals, 15);
        sViewsWithIds.put(R.id.layout_ccpa_optout, 16);
        sViewsWithIds.put(R.id.textview_ccpa_optout, 17);
        sViewsWithIds.put(R.id.sw_ccpa_optout, 18);
        sViewsWithIds.put(R.id.layout_api_endpoint, 19);
        sViewsWithIds.put(R.id.layout_dark_mode, 20);
        sViewsWithIds.put(R.id.sw_dark_mode, 21);
        sViewsWithIds.put(R.id.tv_debug, 22);
    }

    /**
     * Every bit is set at creation, so hasPendingBindings is true until the first executeBindings
     * clears the word.
     */
    public long mDirtyFlags = -1L;

    public SettingsBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings runs before the private constructor so the parent's final fields can be
        // filled from the finished array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.evdanor.itb.business.databinding.ToolbarSettingsSubpageBinding) bindings[2]
            , (com.evdanor.itb.widget.SingleOptionExpandableLayout) bindings[8]
            , (com.evdanor.itb.widget.SingleOptionExpandableLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.evdanor.itb.widget.SingleOptionExpandableLayout) bindings[7]
            , (com.evdanor.itb.widget.SingleOptionExpandableLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.evdanor.itb.widget.SingleOptionExpandableLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.evdanor.itb.widget.SingleOptionExpandableLayout) bindings[6]
            , (com.evdanor.itb.widget.SingleOptionExpandableLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.Switch) bindings[18]
            , (android.widget.Switch) bindings[21]
            , (android.widget.Switch) bindings[13]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            );
        // Makes this binding the toolbar binding's container, so rebinds the toolbar requests are
        // routed through this parent.
        setContainedBinding(this.layoutToolbar2);
        // Slot 1 can be null, so the status-bar view is bound only when present; the returned
        // binding is discarded.
        if (bindings[1] != null) {
            com.evdanor.itb.common.databinding.IncludeElevatedStatusBarBinding.bind((android.view.View) bindings[1]);
        }
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Comes last because it calls into layoutToolbar2, which is assigned only by the super
        // call.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with flag 1 instead of OR-ing, then invalidates the toolbar
                // child before requesting a rebind.
                mDirtyFlags = 0x2L;
        }
        layoutToolbar2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here even when this word is zero.
        if (layoutToolbar2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes the same lifecycle.
        layoutToolbar2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar2((com.evdanor.itb.business.databinding.ToolbarSettingsSubpageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar2(com.evdanor.itb.business.databinding.ToolbarSettingsSubpageBinding LayoutToolbar2, int fieldId) {
        // Only a whole-object change, BR._all, sets flag 0 and returns true; a single field id
        // leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The word is cleared under the lock before the child runs, so a change arriving
            // during execution marks it dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar2);
    }
    /* flag mapping
        flag 0 (0x1L): layoutToolbar2
        flag 1 (0x2L): null
        flag mapping end*/
}
