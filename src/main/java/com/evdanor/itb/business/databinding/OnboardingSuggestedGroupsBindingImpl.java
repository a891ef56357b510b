/*
 * Binds the suggested-groups onboarding screen over nine slots: the root in 0, an included
 * bottom-action layout in 1 and views found by id in 2 to 8. The constructor passes seven of them
 * to the parent, links the include as a contained binding and invalidates. mDirtyFlags uses 0x1
 * for the include and 0x2 for a full invalidation. executeBindings clears it and runs the
 * include's bindings.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.baseAdapters.BR;

public class OnboardingSuggestedGroupsBindingImpl extends OnboardingSuggestedGroupsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Index 0 means the include sits directly in the root view, and its binding goes into slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_action"},
            new int[] {1},
            new int[] {com.evdanor.itb.business.R.layout.layout_bottom_action});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 2 through 8, giving nine slots in all together with the root and the
        // include.
        sViewsWithIds.put(com.evdanor.itb.business.R.id.view_status_bar, 2);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_header, 3);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.iv_back, 4);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_skip, 5);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_suggest_hint, 6);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_loading_container, 7);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.rv_groups, 8);
    }

    public OnboardingSuggestedGroupsBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OnboardingSuggestedGroupsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order: back icon 4 comes before header 3,
        // then loading container 7, list 8, skip text 5 and status-bar view 2.
        super(bindingComponent, root
            , (com.evdanor.itb.business.databinding.LayoutBottomActionBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        // the hint view is only type-checked here, it is not kept
        android.widget.TextView suggestHintView = (android.widget.TextView) bindings[6];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setContainedBinding(this.bottomAction);
        setRootTag(root);
        // Runs last, after bottomAction is stored by the super call, because invalidateAll
        // invalidates it too.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, which clears any earlier 0x1 bit until the include reports
                // again.
                mDirtyFlags = 0x2L;
        }
        bottomAction.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding even when its own flags
        // are 0.
        if (bottomAction.hasPendingBindings()) {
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
        // Forwards the owner to the include once the parent has it.
        bottomAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the bottom-action include, is known; any other id returns
                // false.
                return onChangeBottomAction((com.evdanor.itb.business.databinding.LayoutBottomActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomAction(com.evdanor.itb.business.databinding.LayoutBottomActionBinding BottomAction, int fieldId) {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomAction);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomAction
        flag 1 (0x2L): null
    flag mapping end*/
}
