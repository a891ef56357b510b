/*
 * Abstract data binding for a milestone row holding one final image handle, set once by the
 * protected constructor from a view the subclass found.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShareCommunityMilestoneItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMilestone;

  protected ShareCommunityMilestoneItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMilestone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMilestone = ivMilestone;
  }
}
