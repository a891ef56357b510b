/*
 * Binds a profile-completion layout of twelve views, all handed in to the constructor and passed
 * on to the superclass. No variables are bound. mDirtyFlags tracks whether a rebind is due:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings clears it to 0, and
 * hasPendingBindings reports true while it is nonzero.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AboutMeInfoCompleteProfileBindingImpl extends AboutMeInfoCompleteProfileBinding  {

    /**
     * Maps each view id to its slot index, from 1 to 12. Slot 0 is left for the root view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status_bar, 1);
        sViewsWithIds.put(R.id.user_name_scrollView, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_skip, 4);
        sViewsWithIds.put(R.id.info_title, 5);
        sViewsWithIds.put(R.id.info_subtitle, 6);
        sViewsWithIds.put(R.id.info_content, 7);
        sViewsWithIds.put(R.id.edit_about_me, 8);
        sViewsWithIds.put(R.id.layout_complete, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
        sViewsWithIds.put(R.id.btn_complete_small, 11);
        sViewsWithIds.put(R.id.btn_complete, 12);
    }

    public AboutMeInfoCompleteProfileBindingImpl(DataBindingComponent bindingComponent, View root,
            MaterialButton cancelButton, MaterialButton completeButton, MaterialButton completeSmallButton,
            MaterialEditText aboutMeEdit, FrameLayout completeLayout, Toolbar toolbar, TextView skipText,
            LinearLayout statusBarLayout) {
        super(bindingComponent, root, cancelButton, completeButton, completeSmallButton, aboutMeEdit,
                completeLayout, toolbar, skipText, statusBarLayout);
    }

    @Override
    public final void invalidateAll() {
        // The flags are written and read only while holding this object's lock, so a rebind
        // request and executeBindings running on different threads each see a whole value.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Ignores both arguments and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole binding pass, since this layout has no expressions to
        // evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
