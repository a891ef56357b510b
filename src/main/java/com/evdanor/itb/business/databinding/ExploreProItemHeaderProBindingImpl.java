/*
 * Concrete pro-header binding that hands its three views to the parent. Otherwise it only tracks,
 * through a single dirty flag, whether a rebind is pending.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;

public class ExploreProItemHeaderProBindingImpl extends ExploreProItemHeaderProBinding {

    /**
     * Slot indices for the header views: avatar 1, name 2, member-since 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_member_since, 3);
    }

    public ExploreProItemHeaderProBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView ivAvatar, TextView tvName, TextView tvMemberSince) {
        super(bindingComponent, root, ivAvatar, tvName, tvMemberSince);
    }
    @Override
    public final void executeBindings() {
        // Only clearing is needed, since no view is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is pending, and the flag is read under the same lock
            // the writers take.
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
        // Any variable id is accepted and ignored, since nothing here reads variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags;
}
