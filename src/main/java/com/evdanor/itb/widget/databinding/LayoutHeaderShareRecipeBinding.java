/*
 * Gives typed access to the views of a recipe header layout whose root is a ConstraintLayout: four
 * images, a BaseRatingBar and seven text views. inflate creates the tree, adds it to the parent
 * only when attachToParent is set, and always passes the layout's own root to bind. bind first
 * casts the root, then looks up the twelve children one by one in a fixed order, stopping at the
 * first missing id and throwing with its resource name. On success the root is stored twice, as
 * the value getRoot returns and as clRecipeHeader, so both fields name the same object.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;
import com.willy.ratingbar.BaseRatingBar;

public final class LayoutHeaderShareRecipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecipeHeader;

  @NonNull
  public final ImageView ivRecipeLight;

  @NonNull
  public final ImageView ivRecipePhoto;

  @NonNull
  public final ImageView ivRecipeShadow;

  @NonNull
  public final ImageView ivTrackBites;

  @NonNull
  public final BaseRatingBar rbRecipeRating;

  @NonNull
  public final TextView tvPerServing;

  @NonNull
  public final TextView tvRecipeBites;

  @NonNull
  public final TextView tvRecipeDifficulty;

  @NonNull
  public final TextView tvRecipeName;

  @NonNull
  public final TextView tvRecipePoints;

  @NonNull
  public final TextView tvRecipeServes;

  @NonNull
  public final TextView tvRecipeTime;

  private LayoutHeaderShareRecipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecipeHeader, @NonNull ImageView ivRecipeLight,
      @NonNull ImageView ivRecipePhoto, @NonNull ImageView ivRecipeShadow,
      @NonNull ImageView ivTrackBites, @NonNull BaseRatingBar rbRecipeRating,
      @NonNull TextView tvPerServing, @NonNull TextView tvRecipeBites,
      @NonNull TextView tvRecipeDifficulty, @NonNull TextView tvRecipeName,
      @NonNull TextView tvRecipePoints, @NonNull TextView tvRecipeServes,
      @NonNull TextView tvRecipeTime) {
    this.rootView = rootView;
    this.clRecipeHeader = clRecipeHeader;
    this.ivRecipeLight = ivRecipeLight;
    this.ivRecipePhoto = ivRecipePhoto;
    this.ivRecipeShadow = ivRecipeShadow;
    this.ivTrackBites = ivTrackBites;
    this.rbRecipeRating = rbRecipeRating;
    this.tvPerServing = tvPerServing;
    this.tvRecipeBites = tvRecipeBites;
    this.tvRecipeDifficulty = tvRecipeDifficulty;
    this.tvRecipeName = tvRecipeName;
    this.tvRecipePoints = tvRecipePoints;
    this.tvRecipeServes = tvRecipeServes;
    this.tvRecipeTime = tvRecipeTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderShareRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and its own layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderShareRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so inflate returns the new ConstraintLayout root rather than parent; with
    // true, bind would receive parent and its cast could fail or bind the wrong view.
    View root = inflater.inflate(R.layout.layout_header_share_recipe, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the bound root the same whether or not it was added; parent must
      // not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderShareRecipeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Unlike the lookups below, this cast comes first, so a root that is not a ConstraintLayout
      // throws ClassCastException before any child is searched.
      ConstraintLayout clRecipeHeader = (ConstraintLayout) rootView;

      // Each step sets id before the lookup so a break leaves it naming the view that was not
      // found.
      id = R.id.iv_recipe_light;
      ImageView ivRecipeLight = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipeLight == null) {
        break missingId;
      }

      id = R.id.iv_recipe_photo;
      ImageView ivRecipePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipePhoto == null) {
        break missingId;
      }

      id = R.id.iv_recipe_shadow;
      ImageView ivRecipeShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipeShadow == null) {
        break missingId;
      }

      id = R.id.iv_track_bites;
      ImageView ivTrackBites = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackBites == null) {
        break missingId;
      }

      // The rating bar must be found under this id and be a BaseRatingBar; an unrelated view type
      // under the id would fail at the assignment with ClassCastException.
      id = R.id.rb_recipe_rating;
      BaseRatingBar rbRecipeRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRecipeRating == null) {
        break missingId;
      }

      id = R.id.tv_per_serving;
      TextView tvPerServing = ViewBindings.findChildViewById(rootView, id);
      if (tvPerServing == null) {
        break missingId;
      }

      id = R.id.tv_recipe_bites;
      TextView tvRecipeBites = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeBites == null) {
        break missingId;
      }

      id = R.id.tv_recipe_difficulty;
      TextView tvRecipeDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_recipe_name;
      TextView tvRecipeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeName == null) {
        break missingId;
      }

      id = R.id.tv_recipe_points;
      TextView tvRecipePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipePoints == null) {
        break missingId;
      }

      id = R.id.tv_recipe_serves;
      TextView tvRecipeServes = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeServes == null) {
        break missingId;
      }

      id = R.id.tv_recipe_time;
      TextView tvRecipeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root is passed both as rootView and,
      // already cast, as clRecipeHeader.
      return new LayoutHeaderShareRecipeBinding((ConstraintLayout) rootView, clRecipeHeader,
          ivRecipeLight, ivRecipePhoto, ivRecipeShadow, ivTrackBites, rbRecipeRating, tvPerServing,
          tvRecipeBites, tvRecipeDifficulty, tvRecipeName, tvRecipePoints, tvRecipeServes,
          tvRecipeTime);
    }
    // For example, if tv_recipe_name is missing, the three text views before it were found, the
    // ones after it are never searched, and the message names tv_recipe_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
