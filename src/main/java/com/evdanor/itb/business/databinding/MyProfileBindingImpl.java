/*
 * Binds the profile editing screen. The constructor receives every view, including the included
 * transparent toolbar binding, and passes them to the superclass. No variables are bound and no
 * fields are observed, so the only state is one dirty bit, set by invalidateAll and cleared by
 * executeBindings. invalidateAll and hasPendingBindings act on this binding's own flag alone; the
 * included toolbar is neither invalidated nor queried here.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evdanor.itb.widget.ExpandableLayout;

public class MyProfileBindingImpl extends MyProfileBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 26 follow this order: the toolbar and the avatar controls, then the scroll
        // view. Next, name, username, about and email each get a container, an edit text and an
        // error text, with username also getting a plain text view. Then come the gender, birthday
        // and height expandable sections, the show-progress row and switch, and the log out,
        // advanced and empty texts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdanor.itb.business.R.id.included, 2);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.iv_avatar, 3);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.iv_take_photo, 4);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.scroll_view, 5);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_name, 6);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.et_name, 7);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_error_name, 8);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_username, 9);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.et_username, 10);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_username, 11);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_error_username, 12);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_about, 13);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.et_about, 14);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_error_about, 15);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_email, 16);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.et_email, 17);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_error_email, 18);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_gender, 19);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_birthday, 20);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_height, 21);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_show_progress, 22);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.sw_show_progress, 23);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_log_out, 24);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_advanced, 25);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_empty, 26);
    }

    /**
     * Takes the views in alphabetical parameter order rather than slot order and forwards them
     * unchanged.
     */
    public MyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            EditText etAbout, EditText etEmail, EditText etName, EditText etUsername,
            ToolbarTransparentInsetsBinding included, ImageView ivAvatar, ImageView ivTakePhoto,
            LinearLayout layoutAbout, ExpandableLayout layoutBirthday, LinearLayout layoutEmail,
            ExpandableLayout layoutGender, ExpandableLayout layoutHeight, LinearLayout layoutName,
            LinearLayout layoutShowProgress, LinearLayout layoutUsername, ScrollView scrollView,
            SwitchCompat swShowProgress, TextView tvAdvanced, TextView tvEmpty, TextView tvErrorAbout,
            TextView tvErrorEmail, TextView tvErrorName, TextView tvErrorUsername, TextView tvLogOut,
            TextView tvUsername) {
        super(bindingComponent, root, etAbout, etEmail, etName, etUsername, included, ivAvatar, ivTakePhoto,
                layoutAbout, layoutBirthday, layoutEmail, layoutGender, layoutHeight, layoutName,
                layoutShowProgress, layoutUsername, scrollView, swShowProgress, tvAdvanced, tvEmpty, tvErrorAbout,
                tvErrorEmail, tvErrorName, tvErrorUsername, tvLogOut, tvUsername);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single flag overwrites any previous value.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass; only this binding's own flag is set before it.
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports only this binding's flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any variable id is reported as set and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no watched fields, so every change returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
