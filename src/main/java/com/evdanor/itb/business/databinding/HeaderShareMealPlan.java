/*
 * Abstract data-binding base for the shared meal plan header. It holds two dividers, two images
 * and four MaterialTextViews that are fixed at construction, and it declares no observable local
 * fields.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class HeaderShareMealPlan extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgMealplanHeader;

  @NonNull
  public final MaterialTextView tvCommentsMealplan;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPeopleUsingMealplan;

  @NonNull
  public final MaterialTextView tvUserName;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Parameters are ordered alphabetically by name, not in layout order, and callers must follow
   * this order.
   */
  public HeaderShareMealPlan(DataBindingComponent bindingComponent, View root,
      View divider1, View divider2, ImageView imgAvatar, ImageView imgMealplanHeader,
      MaterialTextView tvCommentsMealplan, MaterialTextView tvName,
      MaterialTextView tvPeopleUsingMealplan, MaterialTextView tvUserName) {
    // The (Object) cast selects ViewDataBinding's Object-typed constructor, and 0 local fields
    // matches LOCAL_FIELD_COUNT.
    super((Object) bindingComponent, root, 0);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imgAvatar = imgAvatar;
    this.imgMealplanHeader = imgMealplanHeader;
    this.tvCommentsMealplan = tvCommentsMealplan;
    this.tvName = tvName;
    this.tvPeopleUsingMealplan = tvPeopleUsingMealplan;
    this.tvUserName = tvUserName;
  }
}
