/*
 * Data-binding implementation for the bottom comment layout that holds no variables, so its
 * binding work comes down to one dirty flag. sViewsWithIds pairs nine view ids with binding slots.
 * invalidateAll sets the flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.socialedittext.SocialEditText;

public class LayoutBottomCommentBindingImpl extends LayoutBottomCommentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indices 1 to 9, one slot per id, with no id
        // sharing a slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_emoji_quick, 1);
        sViewsWithIds.put(R.id.ib_add_media, 2);
        sViewsWithIds.put(R.id.draft_message, 3);
        sViewsWithIds.put(R.id.group_media, 4);
        sViewsWithIds.put(R.id.rv_media, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.et_comment, 7);
        sViewsWithIds.put(R.id.tv_comment, 8);
        sViewsWithIds.put(R.id.iv_send, 9);
    }

    public LayoutBottomCommentBindingImpl(DataBindingComponent bindingComponent, View root, View divider,
            SocialEditText etComment, Group groupMedia, ImageView ibAddMedia, ImageView ivSend,
            ConstraintLayout container, RecyclerView rvEmojiQuick, RecyclerView rvMedia, TextView tvComment) {
        super(bindingComponent, root, divider, etComment, groupMedia, ibAddMedia, ivSend, container,
            rvEmojiQuick, rvMedia, tvComment);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for the whole layout. With no variables, it is the only bit these
                // methods ever set.
                mDirtyFlags = 0x1L;
        }
        // requestRebind queues the binding pass that ends in executeBindings, which clears the
        // flag set above.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still due. The read is locked on this, as the
            // writes in invalidateAll and executeBindings are.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; any id and any value, null included, is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never marks the binding dirty or schedules a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only resets the flag that
            // hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
