/*
 * Finds the views of a profile photo layout by id and wires four of them into the parent's fields.
 * It then marks itself dirty so a bind pass follows. The id table feeds mapBindings, whose slot
 * array the private constructor unpacks. After construction, the dirty flag is shared by
 * invalidateAll, hasPendingBindings and executeBindings, and executeBindings only clears it.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.ThemedStatusBar;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class PhotoInfoCompleteProfileBindingImpl extends PhotoInfoCompleteProfileBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; indexes run 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.info_title, 3);
        sViewsWithIds.put(R.id.info_subtitle, 4);
        sViewsWithIds.put(R.id.info_content, 5);
        sViewsWithIds.put(R.id.layout_add_photo, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
    }

    /**
     * Entry point used with an inflated root: it locates the views first, then hands the slot
     * array to the private constructor.
     */
    public PhotoInfoCompleteProfileBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The size of 9 is the highest table index 8 plus 1, leaving slot 0 for the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * Slot numbers in the casts must match the id table: for example, slot 8 is the next button
     * and slot 7 the avatar.
     */
    private PhotoInfoCompleteProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[8]
            , (CircleImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (Toolbar) bindings[2]
            );
        // Type checks for the mapped views that have no field of their own
        TextView infoContent = (TextView) bindings[5];
        TextView infoSubtitle = (TextView) bindings[4];
        TextView infoTitle = (TextView) bindings[3];
        // Each cast fails with ClassCastException during construction if the layout puts another
        // view type at that slot.
        ThemedStatusBar viewStatusBar = (ThemedStatusBar) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's mapping tag has already been cleared on the line above; this then stores the
        // binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 1 before construction returns.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One flag is enough because the binding has no variables to track one by one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still owed, whether the flag is 1 or any other value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the pending state; there are no expressions, so no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
