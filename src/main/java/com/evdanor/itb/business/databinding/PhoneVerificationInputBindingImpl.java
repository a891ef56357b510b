/*
 * Holds eleven views of a phone number input layout: scroll container, toolbar, content area,
 * country row with flag and code, phone row with the edit text, error icon and message, and an
 * action button. It binds no data variables. The constructor only forwards the views to the parent
 * class. After that, a single dirty flag is shared by invalidateAll, hasPendingBindings and
 * executeBindings, and each of them reads or writes it under a lock on this instance.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;

public class PhoneVerificationInputBindingImpl extends PhoneVerificationInputBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each layout view id to a slot index, here 1 to 11, in the order the views are
        // listed.
        sViewsWithIds.put(R.id.user_name_scrollView, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.info_content, 3);
        sViewsWithIds.put(R.id.layout_country, 4);
        sViewsWithIds.put(R.id.iv_flag, 5);
        sViewsWithIds.put(R.id.tv_country_code, 6);
        sViewsWithIds.put(R.id.layout_phone_number, 7);
        sViewsWithIds.put(R.id.et_phone_number, 8);
        sViewsWithIds.put(R.id.iv_error_icon, 9);
        sViewsWithIds.put(R.id.tv_error_message, 10);
        sViewsWithIds.put(R.id.btn_action, 11);
    }

    /**
     * Takes views already looked up by the caller. It does not call invalidateAll or tag the root,
     * so mDirtyFlags keeps its default 0 and hasPendingBindings answers false until invalidateAll
     * is called.
     */
    public PhoneVerificationInputBindingImpl(DataBindingComponent bindingComponent, View root, MaterialButton btnAction,
            EditText etPhoneNumber, ImageView ivErrorIcon, ImageView ivFlag, LinearLayout layoutCountry,
            RelativeLayout layoutPhoneNumber, Toolbar toolbar, TextView tvCountryCode, TextView tvErrorMessage,
            LinearLayout userNameScrollView) {
        super(bindingComponent, root, btnAction, etPhoneNumber, ivErrorIcon, ivFlag, layoutCountry, layoutPhoneNumber,
                toolbar, tvCountryCode, tvErrorMessage, userNameScrollView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs the flag: with only one flag there is nothing else to keep,
                // and any nonzero value means pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the base class schedules the pass that later runs
        // executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // For example, right after invalidateAll the flag is 1 and this returns true; after
            // executeBindings it is 0 and this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and keeps nothing, since no variable feeds any view here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, false tells the base class that no rebind is needed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flag to 0, which ends the pending state; the views are left as they
            // are.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
