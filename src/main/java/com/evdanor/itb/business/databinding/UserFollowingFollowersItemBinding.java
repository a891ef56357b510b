package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.widget.UserAvatarView;

/**
 * Base of UserFollowingFollowersItemBindingImpl: the views its constructor hands on, written from it.
 */
public abstract class UserFollowingFollowersItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout groupUser;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserAbout;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final UserAvatarView viewUserAvatar;

  protected UserFollowingFollowersItemBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout groupUser, TextView tvUserName, TextView tvUserAbout, TextView tvStatus, UserAvatarView viewUserAvatar) {
    super((Object) bindingComponent, root, 0);
    this.groupUser = groupUser;
    this.tvUserName = tvUserName;
    this.tvUserAbout = tvUserAbout;
    this.tvStatus = tvStatus;
    this.viewUserAvatar = viewUserAvatar;
  }
}
