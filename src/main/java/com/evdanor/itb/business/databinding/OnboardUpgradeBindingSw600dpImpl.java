/*
 * Builds the upgrade-onboarding binding over a six-slot view array in which slot 1 holds the
 * included pro and basic plan layouts and slot 5 holds the toolbar. Both includes are handed to
 * the parent, linked as contained bindings and then invalidated along with this binding. State is
 * one long, mDirtyFlags: 0x1 marks the pro include, 0x2 the basic include and 0x4 a whole-binding
 * invalidation. Every executeBindings pass resets it to 0, then runs the pro include before the
 * basic one.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.baseAdapters.BR;

public class OnboardUpgradeBindingSw600dpImpl extends OnboardUpgradeBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Include slots 3 and 4 are assigned in list order, so the pro layout gets 3 and the basic
        // layout gets 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_onboarding_upgrade_pro", "layout_onboarding_upgrade_basic"},
            new int[] {3, 4},
            new int[] {com.evdanor.itb.business.R.layout.layout_onboarding_upgrade_pro,
                com.evdanor.itb.business.R.layout.layout_onboarding_upgrade_basic});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdanor.itb.business.R.id.toolbar, 5);
    }

    public OnboardUpgradeBindingSw600dpImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills six slots from the include table and the id table; neither table names
        // slots 0 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OnboardUpgradeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor: basic (slot 4) before pro (slot 3).
        super(bindingComponent, root
            , (com.evdanor.itb.business.databinding.OnboardingUpgradeBasicLayoutBinding) bindings[4]
            , (com.evdanor.itb.business.databinding.OnboardingUpgradeProLayoutBinding) bindings[3]
            );
        // the toolbar is only type-checked here, it is not bound
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) bindings[5];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        setContainedBinding(this.basicLayout);
        setContainedBinding(this.proLayout);
        View view2 = (View) bindings[2];
        if (view2 != null) {
            // The status-bar include in slot 2 is bound only when that slot holds a view, and a
            // null slot is skipped.
            com.evdanor.itb.common.databinding.IncludeTransparentStatusBarBinding.bind(view2);
        }
        setRootTag(root);
        // invalidateAll reaches into proLayout and basicLayout, so it can only run once the super
        // call has set them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        proLayout.invalidateAll();
        basicLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock first, then the pro include, then the basic
        // include; the first pending one returns true.
        if (proLayout.hasPendingBindings()) {
            return true;
        }
        if (basicLayout.hasPendingBindings()) {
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
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner as this binding, after the parent has stored
        // it.
        proLayout.setLifecycleOwner(lifecycleOwner);
        basicLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProLayout((com.evdanor.itb.business.databinding.OnboardingUpgradeProLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBasicLayout((com.evdanor.itb.business.databinding.OnboardingUpgradeBasicLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProLayout(com.evdanor.itb.business.databinding.OnboardingUpgradeProLayoutBinding ProLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only BR._all, a change to the whole pro include, is acted on: it ORs in 0x1
                    // and leaves other bits as they were.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicLayout(com.evdanor.itb.business.databinding.OnboardingUpgradeBasicLayoutBinding BasicLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(proLayout);
        executeBindingsOn(basicLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proLayout
        flag 1 (0x2L): basicLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
