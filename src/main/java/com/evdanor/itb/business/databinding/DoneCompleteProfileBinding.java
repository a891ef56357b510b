package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.widget.UserAvatarView;
import com.google.android.material.button.MaterialButton;

/** Base binding for the complete-profile done screen: the views DoneCompleteProfileBindingImpl maps. */
public abstract class DoneCompleteProfileBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnAction;
    @NonNull
    public final TextView tvAbout;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final UserAvatarView viewUserAvatar;

    public DoneCompleteProfileBinding(DataBindingComponent bindingComponent, View root, MaterialButton btnAction,
            TextView tvAbout, TextView tvName, TextView tvUsername, UserAvatarView viewUserAvatar) {
        super((Object) bindingComponent, root, 0);
        this.btnAction = btnAction;
        this.tvAbout = tvAbout;
        this.tvName = tvName;
        this.tvUsername = tvUsername;
        this.viewUserAvatar = viewUserAvatar;
    }
}
