/*
 * Data-binding class for a layout with twelve id-tagged views and no bound variables or included
 * layouts, so its binding cycle only tracks and clears a dirty flag. invalidateAll marks the
 * binding dirty and requests a rebind, hasPendingBindings reports whether that mark is still set,
 * and executeBindings clears it without writing to any view. Every read and write of mDirtyFlags
 * happens inside synchronized(this), so the rebind pass and callers on other threads see one
 * consistent value.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class UserNameInfoCompleteProfileBindingImpl extends UserNameInfoCompleteProfileBinding {

    /**
     * Maps each view id resource to its slot index among the bound views; the slots run 1 to 12
     * with no gaps, and slot 0 gets no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status_bar, 1);
        sViewsWithIds.put(R.id.user_name_scrollView, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.info_title, 4);
        sViewsWithIds.put(R.id.info_subtitle, 5);
        sViewsWithIds.put(R.id.info_content, 6);
        sViewsWithIds.put(R.id.edt_user_name, 7);
        sViewsWithIds.put(R.id.iv_username_status, 8);
        sViewsWithIds.put(R.id.layout_next, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
        sViewsWithIds.put(R.id.btn_next_small, 11);
        sViewsWithIds.put(R.id.btn_next, 12);
    }

    public UserNameInfoCompleteProfileBindingImpl(DataBindingComponent bindingComponent, View root,
            MaterialButton btnCancel, MaterialButton btnNext, MaterialButton btnNextSmall,
            MaterialEditText edtUserName, AppCompatImageView ivUsernameStatus, FrameLayout layoutNext,
            Toolbar toolbar, LinearLayout contentLayout) {
        super(bindingComponent, root, btnCancel, btnNext, btnNextSmall, edtUserName, ivUsernameStatus, layoutNext,
                toolbar, contentLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces any earlier value, which is harmless
                // because 0x1 is the only bit this class uses.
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so clearing the flag is the whole pass;
            // afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
