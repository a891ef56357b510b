package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The create-recipe cancel dialog's views (fragment_create_recipe_cancel_dialog): the close icon and the save and
 * leave buttons; CreateRecipeCancelDialogFragment.BindingFactory looks them up.
 */
public final class FragmentCreateRecipeCancelDialogBinding implements ViewBinding {
  public final ImageView ivCancel;
  private final LinearLayout rootView;
  public final MaterialButton mbLeave;
  public final MaterialButton mbSave;

  public FragmentCreateRecipeCancelDialogBinding(ImageView ivCancel, LinearLayout rootView,
      MaterialButton mbLeave, MaterialButton mbSave) {
    this.ivCancel = ivCancel;
    this.rootView = rootView;
    this.mbLeave = mbLeave;
    this.mbSave = mbSave;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
