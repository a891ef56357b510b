/*
 * Binds the onboarding upgrade screen, whose only bound parts are two included plan layouts held
 * in the container at slot 1. The constructor maps the view tree into six slots, passes both
 * includes to the parent, links them as contained bindings and invalidates everything. mDirtyFlags
 * uses bit 0x1 for the pro include, 0x2 for the basic include and 0x4 for a full invalidation.
 * executeBindings clears it and forwards the pass to both includes.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.baseAdapters.BR;

public class OnboardUpgradeBindingImpl extends OnboardUpgradeBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Tells mapBindings that the view in slot 1 holds two includes, to be bound into slot 3
        // (pro) and slot 4 (basic).
        sIncludes.setIncludes(1, 
            new String[] {"layout_onboarding_upgrade_pro", "layout_onboarding_upgrade_basic"},
            new int[] {3, 4},
            new int[] {com.evdanor.itb.business.R.layout.layout_onboarding_upgrade_pro,
                com.evdanor.itb.business.R.layout.layout_onboarding_upgrade_basic});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is located by resource id, and it lands in slot 5, the last of six.
        sViewsWithIds.put(com.evdanor.itb.business.R.id.toolbar, 5);
    }

    public OnboardUpgradeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OnboardUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the basic binding first, so slot 4 is passed before slot 3.
        super(bindingComponent, root
            , (com.evdanor.itb.business.databinding.OnboardingUpgradeBasicLayoutBinding) bindings[4]
            , (com.evdanor.itb.business.databinding.OnboardingUpgradeProLayoutBinding) bindings[3]
            );
        // the toolbar is only type-checked here, it is not bound
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) bindings[5];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Linking the includes lets a rebind requested inside either of them reach this binding.
        setContainedBinding(this.basicLayout);
        setContainedBinding(this.proLayout);
        View view2 = (View) bindings[2];
        // Slot 2 has neither an include nor an id entry, so it can be null, and the status-bar
        // binding is made only for a found view.
        if (view2 != null) {
            com.evdanor.itb.common.databinding.IncludeTransparentStatusBarBinding.bind(view2);
        }
        setRootTag(root);
        // Has to follow the super call, because invalidateAll calls into both includes and they
        // must already be stored.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the flags read exactly 0x4 afterwards.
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
                    // A change to the pro include as a whole sets bit 0x1 and returns true so the
                    // runtime rebinds; other field ids return false.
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
            // Flags are cleared first, and both includes run whichever bits were set, so 0x2 alone
            // still executes the pro include.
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
