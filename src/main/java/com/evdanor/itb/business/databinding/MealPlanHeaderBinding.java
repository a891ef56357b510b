package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding of the meal plan header, written from MealPlanHeaderBindingImpl: it holds the views
 * that the Impl hands over, in the Impl's order. The included loss plan badge is its one observed
 * field (local field 0), so its rebinds go through this binding.
 */
public abstract class MealPlanHeaderBinding extends ViewDataBinding {
  @NonNull public final ImageButton btnBack;
  @NonNull public final ImageButton btOverflowMenu;
  @NonNull public final AppCompatImageButton btShare;
  @NonNull public final LossPlanBadgeView lossPlanBadge;
  @NonNull public final View divider1;
  @NonNull public final View divider2;
  @NonNull public final ImageView imgAvatar;
  @NonNull public final ImageView imgMealplanHeader;
  @NonNull public final LinearLayout layoutUser;
  @NonNull public final MaterialTextView tvCommentsMealplan;
  @NonNull public final MaterialTextView tvDescription;
  @NonNull public final MaterialTextView tvInspiredBy;
  @NonNull public final MaterialTextView tvName;
  @NonNull public final MaterialTextView tvPeopleUsingMealplan;
  @NonNull public final MaterialTextView tvUserName;

  protected MealPlanHeaderBinding(DataBindingComponent bindingComponent, View root, ImageButton btnBack,
      ImageButton btOverflowMenu, AppCompatImageButton btShare, LossPlanBadgeView lossPlanBadge,
      View divider1, View divider2, ImageView imgAvatar, ImageView imgMealplanHeader,
      LinearLayout layoutUser, MaterialTextView tvCommentsMealplan, MaterialTextView tvDescription,
      MaterialTextView tvInspiredBy, MaterialTextView tvName, MaterialTextView tvPeopleUsingMealplan,
      MaterialTextView tvUserName) {
    super(bindingComponent, root, 1);
    this.btnBack = btnBack;
    this.btOverflowMenu = btOverflowMenu;
    this.btShare = btShare;
    this.lossPlanBadge = lossPlanBadge;
    setContainedBinding(this.lossPlanBadge);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imgAvatar = imgAvatar;
    this.imgMealplanHeader = imgMealplanHeader;
    this.layoutUser = layoutUser;
    this.tvCommentsMealplan = tvCommentsMealplan;
    this.tvDescription = tvDescription;
    this.tvInspiredBy = tvInspiredBy;
    this.tvName = tvName;
    this.tvPeopleUsingMealplan = tvPeopleUsingMealplan;
    this.tvUserName = tvUserName;
  }
}
