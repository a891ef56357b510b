/*
 * Binds a profile-style layout: a button, three text views and a UserAvatarView, held in two
 * LinearLayouts with two included headers. Construction walks the root into 9 slots. It then
 * passes slots 4 to 8 to the superclass, clears the tags on the layouts in slots 0 and 1, and
 * binds the includes found in slots 2 and 3. Finally it tags the root and invalidates. With no
 * variables or observed fields, the dirty flag only toggles between invalidateAll and
 * executeBindings.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanor.itb.business.R;

public class DoneCompleteProfileBindingImpl extends DoneCompleteProfileBinding  {

    /**
     * Maps the five non-include ids to slots 4 through 8. Slots 0 to 3 hold the two layouts and
     * the two includes.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_username, 5);
        sViewsWithIds.put(R.id.tv_about, 6);
        sViewsWithIds.put(R.id.view_user_avatar, 7);
        sViewsWithIds.put(R.id.btn_action, 8);
    }

    public DoneCompleteProfileBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Nine slots hold the root, the inner layout, the two includes and the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DoneCompleteProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.evdanor.itb.widget.UserAvatarView) bindings[7]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Each include is bound only when its slot was filled, so an absent view is skipped rather
        // than passed as null.
        if (bindings[2] != null) {
            com.evdanor.itb.common.databinding.IncludeTransparentStatusBarBinding.bind((android.view.View) bindings[2]);
        }
        if (bindings[3] != null) {
            com.evdanor.itb.business.databinding.ToolbarTransparentInsetsBinding.bind((android.view.View) bindings[3]);
        }
        setRootTag(root);
        // Sets the flag to 0x1 after the initializer's all-ones value and requests a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions are evaluated, so this only resets the flag to 0.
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
