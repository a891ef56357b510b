package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.BaseRatingBar;

/**
 * Base of RecipeSnapshotBindingImpl: the views its constructor hands on, written from it.
 */
public abstract class RecipeSnapshotBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout recipeHeader;

  @NonNull
  public final ImageView recipePhoto;

  @NonNull
  public final ImageView recipeShadow;

  @NonNull
  public final CardView recipeCard;

  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final TextView serves;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView difficulty;

  @NonNull
  public final TextView perServing;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView bites;

  protected RecipeSnapshotBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout recipeHeader, ImageView recipePhoto, ImageView recipeShadow, CardView recipeCard, BaseRatingBar ratingBar, TextView serves, TextView time, TextView difficulty, TextView perServing, TextView points, TextView bites) {
    super((Object) bindingComponent, root, 0);
    this.recipeHeader = recipeHeader;
    this.recipePhoto = recipePhoto;
    this.recipeShadow = recipeShadow;
    this.recipeCard = recipeCard;
    this.ratingBar = ratingBar;
    this.serves = serves;
    this.time = time;
    this.difficulty = difficulty;
    this.perServing = perServing;
    this.points = points;
    this.bites = bites;
  }
}
