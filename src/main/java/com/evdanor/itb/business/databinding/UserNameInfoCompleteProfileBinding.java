package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rengwuxian.materialedittext.MaterialEditText;

/** Base binding for the complete-profile username step: the views its fragment reaches. */
public abstract class UserNameInfoCompleteProfileBinding extends ViewDataBinding {

    public UserNameInfoCompleteProfileBinding(DataBindingComponent _bindingComponent, View _root,
        MaterialButton btnBack, MaterialButton btnNext, MaterialButton btnClear, MaterialEditText etUsername,
        AppCompatImageView ivUsernameStatus, FrameLayout layoutNext, Toolbar toolbar, LinearLayout layoutRoot) {
        super((Object) _bindingComponent, _root, 0);
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.btnClear = btnClear;
        this.etUsername = etUsername;
        this.ivUsernameStatus = ivUsernameStatus;
        this.layoutNext = layoutNext;
        this.toolbar = toolbar;
        this.layoutRoot = layoutRoot;
    }
    public final MaterialButton btnBack;
    public final MaterialButton btnNext;
    public final MaterialButton btnClear;
    public final MaterialEditText etUsername;
    public final AppCompatImageView ivUsernameStatus;
    public final FrameLayout layoutNext;
    public final Toolbar toolbar;
    public final LinearLayout layoutRoot;
}
