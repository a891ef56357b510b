/*
 * Base binding for a large meal plan creator entry. It holds an avatar image, a ConstraintLayout
 * kept as the rootLayout field, and follower and user name texts.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class MealPlanCreatorLargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView tvFollowers;

  @NonNull
  public final MaterialTextView tvUserName;

  /**
   * The parameter order matches the field declaration order: avatar, root layout, followers, user
   * name.
   */
  public MealPlanCreatorLargeBinding(DataBindingComponent bindingComponent, View root,
      ImageView imgAvatar, ConstraintLayout rootLayout, MaterialTextView tvFollowers,
      MaterialTextView tvUserName) {
    // No observable local fields are tracked, hence the 0.
    super((Object) bindingComponent, root, 0);
    this.imgAvatar = imgAvatar;
    this.rootLayout = rootLayout;
    this.tvFollowers = tvFollowers;
    this.tvUserName = tvUserName;
  }
}
