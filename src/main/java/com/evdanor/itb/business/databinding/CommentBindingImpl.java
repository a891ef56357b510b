/*
 * Binds a comment row whose id table lists sixteen views. They include a divider, an avatar, the
 * username, coach, dot and follow labels, a more-actions button, the message text, a media list,
 * an error group with its icon, failure text and delete and retry buttons, a timestamp and a
 * reply-to label. The constructor takes fifteen views plus the root and hands them all to
 * CommentBinding without further work. No variables are bound. mDirtyFlags, which starts at 0,
 * records a pending rebind: invalidateAll sets it to 1 and requests a rebind, and executeBindings
 * only clears it.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.UserAvatarView;
import com.evdanor.itb.widget.socialtextview.CommentMessageTextView;

public class CommentBindingImpl extends CommentBinding  {

    /**
     * Slots run from 1 to 16 in table order, with slot 0 left for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 1);
        sViewsWithIds.put(R.id.view_user_avatar, 2);
        sViewsWithIds.put(R.id.tv_user_username, 3);
        sViewsWithIds.put(R.id.tv_user_coach, 4);
        sViewsWithIds.put(R.id.tv_user_dot, 5);
        sViewsWithIds.put(R.id.tv_follow, 6);
        sViewsWithIds.put(R.id.iv_action_more, 7);
        sViewsWithIds.put(R.id.tv_message, 8);
        sViewsWithIds.put(R.id.rv_media, 9);
        sViewsWithIds.put(R.id.group_error, 10);
        sViewsWithIds.put(R.id.img_exclamantion, 11);
        sViewsWithIds.put(R.id.lbl_message_failed_upload, 12);
        sViewsWithIds.put(R.id.btn_delete, 13);
        sViewsWithIds.put(R.id.btn_retry, 14);
        sViewsWithIds.put(R.id.tv_user_timestamp, 15);
        sViewsWithIds.put(R.id.tv_reply_to, 16);
    }

    public CommentBindingImpl(DataBindingComponent bindingComponent, View root, ImageButton actionMoreButton,
            TextView followText, Group errorGroup, ImageView exclamationImage, ConstraintLayout commentLayout,
            RecyclerView mediaList, TextView coachText, CommentMessageTextView messageText, TextView dotText,
            TextView replyToText, TextView timestampText, TextView usernameText, TextView failedUploadText,
            View divider, UserAvatarView avatarView) {
        super(bindingComponent, root, actionMoreButton, followText, errorGroup, exclamationImage, commentLayout,
                mediaList, coachText, messageText, dotText, replyToText, timestampText, usernameText,
                failedUploadText, divider, avatarView);
    }

    @Override
    public final void invalidateAll() {
        // Flag writes and reads are made only under this object's lock, so the write here is seen
        // by hasPendingBindings on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so a rebind request is never made while holding it.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. After invalidateAll that value is 1, and after
            // executeBindings it is 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Ignores both arguments and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass, since there is no expression to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
