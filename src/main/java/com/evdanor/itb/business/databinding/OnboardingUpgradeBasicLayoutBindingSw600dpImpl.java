/*
 * Binds a wide-screen variant of the basic upgrade layout through the data binding runtime, which
 * resolves views into a fourteen-slot array using the id-to-slot table built at class load. The
 * constructor keeps slot 0 as the root RelativeLayout, hands the select button and divider to the
 * parent, then marks the binding dirty; a rebind only clears that flag.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;

public class OnboardingUpgradeBasicLayoutBindingSw600dpImpl extends OnboardingUpgradeBasicLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so ids take 1
        // to 13 and mapBindings needs 14 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_badge_basic, 1);
        sViewsWithIds.put(R.id.tv_current_price, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.layout_feature_tracking1, 5);
        sViewsWithIds.put(R.id.layout_feature_tracking2, 6);
        sViewsWithIds.put(R.id.layout_feature_recipes, 7);
        sViewsWithIds.put(R.id.layout_feature_foods, 8);
        sViewsWithIds.put(R.id.tv_feature_foods, 9);
        sViewsWithIds.put(R.id.layout_feature_plan, 10);
        sViewsWithIds.put(R.id.layout_feature_fitbit, 11);
        sViewsWithIds.put(R.id.tv_feature_fitbit, 12);
        sViewsWithIds.put(R.id.btn_select, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OnboardingUpgradeBasicLayoutBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OnboardingUpgradeBasicLayoutBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 13 holds btn_select and slot 4 holds divider, matching the table above.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 makes hasPendingBindings report true until executeBindings resets
                // the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the dirty flags and updates no views, so a rebind has no visible effect.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
