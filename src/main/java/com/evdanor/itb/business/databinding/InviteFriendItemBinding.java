/*
 * Declares three typed views of an item layout as final public fields: a CircleImageView, an
 * ImageView and a TextView. A subclass supplies them through the protected constructor after
 * ViewDataBinding is initialised.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class InviteFriendItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final TextView tvUserName;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl passes 0.
   */
  protected InviteFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAvatar, ImageView ivInvite, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivInvite = ivInvite;
    this.tvUserName = tvUserName;
  }
}
