/*
 * Binds one row of a user list with no variables. sViewsWithIds gives the avatar and three text
 * views slots 1 to 4 of the collected views array, and the constructor passes these views along
 * with a ConstraintLayout group. Dirty state is one bit, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.UserAvatarView;

public class UserFollowingFollowersItemBindingImpl extends UserFollowingFollowersItemBinding  {

    /**
     * Slots follow the ids' order: avatar 1, name 2, about 3, status 4. The group layout has no
     * entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_user_avatar, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_user_about, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
    }

    public long mDirtyFlags;

    /**
     * Arguments reach the base class in the order group, name, about, status, avatar, which
     * differs from the slot order above.
     */
    public UserFollowingFollowersItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull ConstraintLayout groupUser, @NonNull TextView tvUserName, @NonNull TextView tvUserAbout, @NonNull TextView tvStatus, @NonNull UserAvatarView viewUserAvatar) {
        super(bindingComponent, root, groupUser, tvUserName, tvUserAbout, tvStatus, viewUserAvatar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole row because no bound values need separate
                // tracking.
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
        // No observed fields exist, so no change notification can dirty this row.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view setters run; resetting the flag is all the rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
