/*
 * Binds the views of a settings home screen to typed fields and tracks whether a rebind is due.
 * mapBindings fills a 53-slot array from the include and id tables. The private constructor casts
 * each slot to the parent's field type, registers the included toolbar as a child and invalidates
 * everything. State is one dirty word under the instance lock. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also reach the toolbar child, and executeBindings
 * does nothing beyond clearing the word and running that child.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.BR;
import com.evdanor.itb.business.R;

public class SettingsHomeBindingImpl extends SettingsHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root LinearLayout takes slot 0, and its include of toolbar_settings_home is placed
        // in slot 2, which becomes the ToolbarSettingsHomeBinding field; 53 is the same count
        // handed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(53);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_settings_home"},
            new int[] {2},
            new int[] {R.layout.toolbar_settings_home});
        // Assigns slots 3 to 52 by view id, and each view found is stored at its slot;
        // R.id.tv_unlock, for instance, gets slot 4 and is cast to MaterialButton, while
        // R.id.layout_step_tracking gets 35 as a SingleOptionExpandableLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_unlock, 3);
        sViewsWithIds.put(R.id.tv_unlock, 4);
        sViewsWithIds.put(R.id.tv_my_profile, 5);
        sViewsWithIds.put(R.id.tv_weight_loss_plan, 6);
        sViewsWithIds.put(R.id.tv_reminders, 7);
        sViewsWithIds.put(R.id.tv_settings, 8);
        sViewsWithIds.put(R.id.layout_role_non_pro, 9);
        sViewsWithIds.put(R.id.layout_sharing_fitbit_non_pro, 10);
        sViewsWithIds.put(R.id.iv_sharing_fitbit_non_pro, 11);
        sViewsWithIds.put(R.id.tv_sharing_fitbit_non_pro_subtitle, 12);
        sViewsWithIds.put(R.id.tv_sharing_fitbit_non_pro_hint, 13);
        sViewsWithIds.put(R.id.iv_fitbit_non_pro, 14);
        sViewsWithIds.put(R.id.layout_sharing_health_connect_non_pro, 15);
        sViewsWithIds.put(R.id.iv_sharing_health_connect_non_pro, 16);
        sViewsWithIds.put(R.id.tv_sharing_health_connect_non_pro_subtitle, 17);
        sViewsWithIds.put(R.id.tv_sharing_health_connect_non_pro_hint, 18);
        sViewsWithIds.put(R.id.iv_health_connect_non_pro, 19);
        sViewsWithIds.put(R.id.layout_sharing_export_non_pro, 20);
        sViewsWithIds.put(R.id.iv_sharing_export_non_pro, 21);
        sViewsWithIds.put(R.id.tv_sharing_export_non_pro_subtitle, 22);
        sViewsWithIds.put(R.id.tv_sharing_export_non_pro_hint, 23);
        sViewsWithIds.put(R.id.iv_export_non_pro, 24);
        sViewsWithIds.put(R.id.layout_role_pro, 25);
        sViewsWithIds.put(R.id.iv_sharing_fitbit, 26);
        sViewsWithIds.put(R.id.tv_sharing_fitbit_subtitle, 27);
        sViewsWithIds.put(R.id.tv_sharing_fitbit_connection, 28);
        sViewsWithIds.put(R.id.tv_sharing_fitbit_hint, 29);
        sViewsWithIds.put(R.id.layout_sharing_health_connect_pro, 30);
        sViewsWithIds.put(R.id.iv_sharing_health_connect, 31);
        sViewsWithIds.put(R.id.tv_sharing_health_connect_subtitle, 32);
        sViewsWithIds.put(R.id.tv_sharing_health_connect_connection, 33);
        sViewsWithIds.put(R.id.tv_sharing_health_connect_hint, 34);
        sViewsWithIds.put(R.id.layout_step_tracking, 35);
        sViewsWithIds.put(R.id.layout_sharing_export, 36);
        sViewsWithIds.put(R.id.iv_sharing_export_pro, 37);
        sViewsWithIds.put(R.id.tv_sharing_export_pro_subtitle, 38);
        sViewsWithIds.put(R.id.tv_sharing_export_pro_hint, 39);
        sViewsWithIds.put(R.id.iv_export_pro, 40);
        sViewsWithIds.put(R.id.tv_help_checklist, 41);
        sViewsWithIds.put(R.id.tv_help_glp, 42);
        sViewsWithIds.put(R.id.tv_help_guide, 43);
        sViewsWithIds.put(R.id.tv_help_center, 44);
        sViewsWithIds.put(R.id.tv_email_us, 45);
        sViewsWithIds.put(R.id.tv_add_promo_code, 46);
        sViewsWithIds.put(R.id.tv_restore_purchases, 47);
        sViewsWithIds.put(R.id.tv_guidelines, 48);
        sViewsWithIds.put(R.id.tv_policy, 49);
        sViewsWithIds.put(R.id.tv_terms, 50);
        sViewsWithIds.put(R.id.tv_settings_version, 51);
        sViewsWithIds.put(R.id.tv_settings_copyright, 52);
    }

    /**
     * Starts with all bits set, so a fresh binding reports pending work before invalidateAll or
     * executeBindings has touched the word.
     */
    public long mDirtyFlags = -1L;

    public SettingsHomeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings must finish before the private constructor so every final field in the
        // parent can be filled from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private SettingsHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.evdanor.itb.business.databinding.ToolbarSettingsHomeBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[30]
            , (com.evdanor.itb.widget.SingleOptionExpandableLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[50]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Registers this binding as the toolbar binding's container; the toolbar's own rebind
        // requests are then handled by this parent rather than scheduled alone.
        setContainedBinding(this.layoutToolbar2);
        // bindings[1] may be null, so the status-bar include is bound only when the view exists,
        // and its binding object is not stored.
        if (bindings[1] != null) {
            com.evdanor.itb.common.databinding.IncludeElevatedStatusBarBinding.bind((android.view.View) bindings[1]);
        }
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, after the root LinearLayout's tag has been reset
        // to null.
        setRootTag(root);
        // Must follow the super call, because it invalidates layoutToolbar2, which is null until
        // the parent constructor assigns it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the word to flag 1 outright, so a pending flag 0 is replaced; the toolbar
                // is then invalidated directly.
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
        // A dirty toolbar child makes this binding report pending work too, even with its own word
        // at zero.
        if (layoutToolbar2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner as its parent binding.
        layoutToolbar2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included toolbar, is handled; every other id returns false
        // without marking anything.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar2((com.evdanor.itb.business.databinding.ToolbarSettingsHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar2(com.evdanor.itb.business.databinding.ToolbarSettingsHomeBinding LayoutToolbar2, int fieldId) {
        // A BR._all notification from the toolbar ORs in flag 0 and returns true; any narrower
        // field id is rejected and the flags stay as they were.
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
            // Clearing happens first and under the lock, so a change reported while the toolbar
            // executes sets a bit that survives for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar child's pending bindings as part of this pass.
        executeBindingsOn(layoutToolbar2);
    }
    /* flag mapping
        flag 0 (0x1L): layoutToolbar2
        flag 1 (0x2L): null
        flag mapping end*/
}
