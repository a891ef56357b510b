/*
 * Abstract data binding for a community group row with four final view handles: circular logo,
 * group name, member count and status text. The protected constructor assigns each once from views
 * a subclass has already found, and the local field count goes straight to ViewDataBinding.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ShareCommunityGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivGroupLogo;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvStatus;

  protected ShareCommunityGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivGroupLogo, TextView tvGroupName,
      TextView tvMemberCount, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGroupLogo = ivGroupLogo;
    this.tvGroupName = tvGroupName;
    this.tvMemberCount = tvMemberCount;
    this.tvStatus = tvStatus;
  }
}
