/*
 * Declares five typed views of a header layout as final public fields of a ViewDataBinding
 * subclass: two ImageViews, a RecyclerView and two TextViews. A subclass supplies each view
 * through the protected constructor. That constructor forwards the binding component, root and
 * local field count to ViewDataBinding before storing the views.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemGroupDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGroupPhoto;

  @NonNull
  public final ImageView ivRecipeShadow;

  @NonNull
  public final RecyclerView rvProfileThumbnail;

  @NonNull
  public final TextView tvGroupMembers;

  @NonNull
  public final TextView tvGroupName;

  protected ItemGroupDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGroupPhoto, ImageView ivRecipeShadow,
      RecyclerView rvProfileThumbnail, TextView tvGroupMembers, TextView tvGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGroupPhoto = ivGroupPhoto;
    this.ivRecipeShadow = ivRecipeShadow;
    this.rvProfileThumbnail = rvProfileThumbnail;
    this.tvGroupMembers = tvGroupMembers;
    this.tvGroupName = tvGroupName;
  }
}
