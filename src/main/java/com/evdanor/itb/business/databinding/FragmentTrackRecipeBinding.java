package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evdanor.itb.widget.ExpandableLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.willy.ratingbar.BaseRatingBar;

/**
 * Base binding of the recipe tracking page, written from FragmentTrackRecipeBindingImpl and its tablet
 * variant: the views they hand over, in their order, named after their ids; the included bottom
 * action bar is its one observed field (local field 0).
 */
public abstract class FragmentTrackRecipeBinding extends ViewDataBinding {
  @NonNull public final ConstraintLayout clRecipeHeader;
  @NonNull public final ExpandableLayout elTrackDate;
  @NonNull public final ExpandableLayout elTrackServing;
  @NonNull public final FrameLayout flRecipeCook;
  @NonNull public final FrameLayout flRecipePrep;
  @NonNull public final LayoutBottomActionBinding layoutBottomAction;
  @NonNull public final ImageView ivRecipeAvatar;
  @NonNull public final ImageView ivRecipeLight;
  @NonNull public final ImageView ivRecipePhoto;
  @NonNull public final LinearLayout llTrackFood;
  @NonNull public final BaseRatingBar rbRecipeRating;
  @NonNull public final RadioButton rbTrackBreakfast;
  @NonNull public final RadioButton rbTrackDinner;
  @NonNull public final RadioButton rbTrackLunch;
  @NonNull public final RadioButton rbTrackSnack;
  @NonNull public final BaseRatingBar rbUserRating;
  @NonNull public final RadioGroup rgTrackType;
  @NonNull public final RecyclerView rvRecipeDirection;
  @NonNull public final RecyclerView rvRecipeIngredient;
  @NonNull public final LinearLayout llContent;
  @NonNull public final QMUITopBar topbar;
  @Nullable public final IncludeTrackMacrosBinding trackMacrosRoot;
  @NonNull public final TextView tvDetails;
  @NonNull public final TextView tvMacrosTitle;
  @NonNull public final TextView tvRecipeBites;
  @NonNull public final TextView tvRecipeCook;
  @NonNull public final TextView tvRecipeDescription;
  @NonNull public final TextView tvRecipeDifficulty;
  @NonNull public final TextView tvRecipeName;
  @NonNull public final TextView tvRecipeNote;
  @NonNull public final TextView tvRecipePoints;
  @NonNull public final TextView tvRecipePrep;
  @NonNull public final TextView tvRecipeServes;
  @NonNull public final TextView tvRecipeTime;
  @NonNull public final TextView tvTitleDescription;
  @NonNull public final TextView tvTitleDirections;
  @NonNull public final TextView tvTitleNote;
  @NonNull public final TextView tvTrackCalories;
  @NonNull public final TextView tvTrackCarbs;
  @NonNull public final TextView tvTrackCholesterol;
  @NonNull public final TextView tvTrackFat;
  @NonNull public final TextView tvTrackFiber;
  @NonNull public final TextView tvTrackProtein;
  @NonNull public final TextView tvTrackSaturatedFat;
  @NonNull public final TextView tvTrackSodium;
  @NonNull public final TextView tvTrackSugars;
  @NonNull public final TextView tvTrackUnsaturatedFat;
  @NonNull public final TextView tvUserName;

  protected FragmentTrackRecipeBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout clRecipeHeader, ExpandableLayout elTrackDate, ExpandableLayout elTrackServing,
      FrameLayout flRecipeCook, FrameLayout flRecipePrep, LayoutBottomActionBinding layoutBottomAction,
      ImageView ivRecipeAvatar, ImageView ivRecipeLight, ImageView ivRecipePhoto, LinearLayout llTrackFood,
      BaseRatingBar rbRecipeRating, RadioButton rbTrackBreakfast, RadioButton rbTrackDinner,
      RadioButton rbTrackLunch, RadioButton rbTrackSnack, BaseRatingBar rbUserRating, RadioGroup rgTrackType,
      RecyclerView rvRecipeDirection, RecyclerView rvRecipeIngredient, LinearLayout llContent,
      QMUITopBar topbar, IncludeTrackMacrosBinding trackMacrosRoot, TextView tvDetails,
      TextView tvMacrosTitle, TextView tvRecipeBites, TextView tvRecipeCook, TextView tvRecipeDescription,
      TextView tvRecipeDifficulty, TextView tvRecipeName, TextView tvRecipeNote, TextView tvRecipePoints,
      TextView tvRecipePrep, TextView tvRecipeServes, TextView tvRecipeTime, TextView tvTitleDescription,
      TextView tvTitleDirections, TextView tvTitleNote, TextView tvTrackCalories, TextView tvTrackCarbs,
      TextView tvTrackCholesterol, TextView tvTrackFat, TextView tvTrackFiber, TextView tvTrackProtein,
      TextView tvTrackSaturatedFat, TextView tvTrackSodium, TextView tvTrackSugars,
      TextView tvTrackUnsaturatedFat, TextView tvUserName) {
    super(bindingComponent, root, 1);
    this.clRecipeHeader = clRecipeHeader;
    this.elTrackDate = elTrackDate;
    this.elTrackServing = elTrackServing;
    this.flRecipeCook = flRecipeCook;
    this.flRecipePrep = flRecipePrep;
    this.layoutBottomAction = layoutBottomAction;
    this.ivRecipeAvatar = ivRecipeAvatar;
    this.ivRecipeLight = ivRecipeLight;
    this.ivRecipePhoto = ivRecipePhoto;
    this.llTrackFood = llTrackFood;
    this.rbRecipeRating = rbRecipeRating;
    this.rbTrackBreakfast = rbTrackBreakfast;
    this.rbTrackDinner = rbTrackDinner;
    this.rbTrackLunch = rbTrackLunch;
    this.rbTrackSnack = rbTrackSnack;
    this.rbUserRating = rbUserRating;
    this.rgTrackType = rgTrackType;
    this.rvRecipeDirection = rvRecipeDirection;
    this.rvRecipeIngredient = rvRecipeIngredient;
    this.llContent = llContent;
    this.topbar = topbar;
    this.trackMacrosRoot = trackMacrosRoot;
    this.tvDetails = tvDetails;
    this.tvMacrosTitle = tvMacrosTitle;
    this.tvRecipeBites = tvRecipeBites;
    this.tvRecipeCook = tvRecipeCook;
    this.tvRecipeDescription = tvRecipeDescription;
    this.tvRecipeDifficulty = tvRecipeDifficulty;
    this.tvRecipeName = tvRecipeName;
    this.tvRecipeNote = tvRecipeNote;
    this.tvRecipePoints = tvRecipePoints;
    this.tvRecipePrep = tvRecipePrep;
    this.tvRecipeServes = tvRecipeServes;
    this.tvRecipeTime = tvRecipeTime;
    this.tvTitleDescription = tvTitleDescription;
    this.tvTitleDirections = tvTitleDirections;
    this.tvTitleNote = tvTitleNote;
    this.tvTrackCalories = tvTrackCalories;
    this.tvTrackCarbs = tvTrackCarbs;
    this.tvTrackCholesterol = tvTrackCholesterol;
    this.tvTrackFat = tvTrackFat;
    this.tvTrackFiber = tvTrackFiber;
    this.tvTrackProtein = tvTrackProtein;
    this.tvTrackSaturatedFat = tvTrackSaturatedFat;
    this.tvTrackSodium = tvTrackSodium;
    this.tvTrackSugars = tvTrackSugars;
    this.tvTrackUnsaturatedFat = tvTrackUnsaturatedFat;
    this.tvUserName = tvUserName;
  }
}
