/*
 * Binds one suggested-group row that has no variables or observed fields. The constructor maps
 * five slots, the root plus four views found by id, and invalidates; executeBindings only clears
 * mDirtyFlags.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OnboardingSuggestedGroupsItemBindingImpl extends OnboardingSuggestedGroupsItemBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Resource ids map to slots 1 to 4, and slot 0 is the root RelativeLayout.
        sViewsWithIds.put(com.evdanor.itb.business.R.id.iv_group_logo, 1);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_join, 2);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_group_name, 3);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_member_count, 4);
    }

    public OnboardingSuggestedGroupsItemBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // No include table is passed, since this row has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private OnboardingSuggestedGroupsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent as logo 1, group name 3, join 2 and member count 4, matching its
        // parameter order rather than slot order.
        super(bindingComponent, root
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit set after invalidation, and hasPendingBindings stays true
                // until executeBindings zeroes it.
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
            // Every variable id is accepted and ignored.
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
