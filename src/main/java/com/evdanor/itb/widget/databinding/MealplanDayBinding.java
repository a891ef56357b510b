/*
 * Holds final, typed references to the ConstraintLayout root of R.layout.mealplan_day and its 22
 * required children: nine ImageViews, five LinearLayouts and eight MaterialTextViews. Instances
 * come only from bind. Both inflate overloads call bind after inflating the layout, and a caller
 * can also apply bind to a view it already has. bind resolves every child by id before building
 * anything, so a binding either exists with all 22 references set or is never created. The private
 * constructor just stores what bind found, and no field is reassigned afterwards.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;
import com.google.android.material.textview.MaterialTextView;

public final class MealplanDayBinding implements ViewBinding {
  /**
   * The view handed to bind, already cast to ConstraintLayout; getRoot exposes it so callers can
   * place or display the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMealplanBreakfast;

  @NonNull
  public final ImageView btnMealplanDinner;

  @NonNull
  public final ImageView btnMealplanLunch;

  @NonNull
  public final ImageView btnMealplanSnack;

  @NonNull
  public final ImageView imgMealplanBreakfast;

  @NonNull
  public final ImageView imgMealplanDinner;

  @NonNull
  public final ImageView imgMealplanLunch;

  @NonNull
  public final ImageView imgMealplanSnack;

  @NonNull
  public final ImageView ivTrackBites;

  @NonNull
  public final LinearLayout layoutBreakfast;

  @NonNull
  public final LinearLayout layoutDinner;

  @NonNull
  public final LinearLayout layoutLunch;

  @NonNull
  public final LinearLayout layoutMeals;

  @NonNull
  public final LinearLayout layoutSnack;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvFoodsBreakfast;

  @NonNull
  public final MaterialTextView tvFoodsDinner;

  @NonNull
  public final MaterialTextView tvFoodsLunch;

  @NonNull
  public final MaterialTextView tvFoodsSnack;

  @NonNull
  public final MaterialTextView tvNoMeals;

  @NonNull
  public final MaterialTextView tvTitleDay;

  @NonNull
  public final MaterialTextView tvTrackBites;

  /**
   * Reachable only through bind, which passes the 22 children in the same order the fields are
   * declared and only after confirming none of them is null.
   */
  private MealplanDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnMealplanBreakfast, @NonNull ImageView btnMealplanDinner,
      @NonNull ImageView btnMealplanLunch, @NonNull ImageView btnMealplanSnack,
      @NonNull ImageView imgMealplanBreakfast, @NonNull ImageView imgMealplanDinner,
      @NonNull ImageView imgMealplanLunch, @NonNull ImageView imgMealplanSnack,
      @NonNull ImageView ivTrackBites, @NonNull LinearLayout layoutBreakfast,
      @NonNull LinearLayout layoutDinner, @NonNull LinearLayout layoutLunch,
      @NonNull LinearLayout layoutMeals, @NonNull LinearLayout layoutSnack,
      @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvFoodsBreakfast,
      @NonNull MaterialTextView tvFoodsDinner, @NonNull MaterialTextView tvFoodsLunch,
      @NonNull MaterialTextView tvFoodsSnack, @NonNull MaterialTextView tvNoMeals,
      @NonNull MaterialTextView tvTitleDay, @NonNull MaterialTextView tvTrackBites) {
    this.rootView = rootView;
    this.btnMealplanBreakfast = btnMealplanBreakfast;
    this.btnMealplanDinner = btnMealplanDinner;
    this.btnMealplanLunch = btnMealplanLunch;
    this.btnMealplanSnack = btnMealplanSnack;
    this.imgMealplanBreakfast = imgMealplanBreakfast;
    this.imgMealplanDinner = imgMealplanDinner;
    this.imgMealplanLunch = imgMealplanLunch;
    this.imgMealplanSnack = imgMealplanSnack;
    this.ivTrackBites = ivTrackBites;
    this.layoutBreakfast = layoutBreakfast;
    this.layoutDinner = layoutDinner;
    this.layoutLunch = layoutLunch;
    this.layoutMeals = layoutMeals;
    this.layoutSnack = layoutSnack;
    this.tvDate = tvDate;
    this.tvFoodsBreakfast = tvFoodsBreakfast;
    this.tvFoodsDinner = tvFoodsDinner;
    this.tvFoodsLunch = tvFoodsLunch;
    this.tvFoodsSnack = tvFoodsSnack;
    this.tvNoMeals = tvNoMeals;
    this.tvTitleDay = tvTitleDay;
    this.tvTrackBites = tvTrackBites;
  }

  /**
   * Returns the view passed to bind. For a binding made by inflate, this is the freshly inflated
   * layout root, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). The layout is inflated with no parent, so its
   * root gets no layout params from a container and is left detached for the caller to add.
   */
  @NonNull
  public static MealplanDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.mealplan_day and binds its children. A given parent only shapes the inflated
   * root's layout params, and attaching is a separate step after inflation. If attachToParent is
   * true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static MealplanDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so it returns the inflated root itself
    // rather than the parent. With a non-null parent, the root still receives layout params
    // generated by that parent.
    View root = inflater.inflate(R.layout.mealplan_day, parent, false);
    // Attaching happens before bind, so if a child is missing the error is raised only after the
    // view has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each of the 22 children under rootView, in the alphabetical order of their ids, and
   * stops at the first one that is absent. rootView must be a ConstraintLayout, but that is
   * checked only by the cast at the end, after every lookup has succeeded. A root of another type
   * with all children present therefore ends in ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static MealplanDayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id
    // so the error below can name it.
    int id;
    missingId: {
      id = R.id.btn_mealplan_breakfast;
      ImageView btnMealplanBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (btnMealplanBreakfast == null) {
        break missingId;
      }

      id = R.id.btn_mealplan_dinner;
      ImageView btnMealplanDinner = ViewBindings.findChildViewById(rootView, id);
      if (btnMealplanDinner == null) {
        break missingId;
      }

      id = R.id.btn_mealplan_lunch;
      ImageView btnMealplanLunch = ViewBindings.findChildViewById(rootView, id);
      if (btnMealplanLunch == null) {
        break missingId;
      }

      id = R.id.btn_mealplan_snack;
      ImageView btnMealplanSnack = ViewBindings.findChildViewById(rootView, id);
      if (btnMealplanSnack == null) {
        break missingId;
      }

      id = R.id.img_mealplan_breakfast;
      ImageView imgMealplanBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (imgMealplanBreakfast == null) {
        break missingId;
      }

      id = R.id.img_mealplan_dinner;
      ImageView imgMealplanDinner = ViewBindings.findChildViewById(rootView, id);
      if (imgMealplanDinner == null) {
        break missingId;
      }

      id = R.id.img_mealplan_lunch;
      ImageView imgMealplanLunch = ViewBindings.findChildViewById(rootView, id);
      if (imgMealplanLunch == null) {
        break missingId;
      }

      id = R.id.img_mealplan_snack;
      ImageView imgMealplanSnack = ViewBindings.findChildViewById(rootView, id);
      if (imgMealplanSnack == null) {
        break missingId;
      }

      id = R.id.iv_track_bites;
      ImageView ivTrackBites = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackBites == null) {
        break missingId;
      }

      id = R.id.layout_breakfast;
      LinearLayout layoutBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (layoutBreakfast == null) {
        break missingId;
      }

      id = R.id.layout_dinner;
      LinearLayout layoutDinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutDinner == null) {
        break missingId;
      }

      id = R.id.layout_lunch;
      LinearLayout layoutLunch = ViewBindings.findChildViewById(rootView, id);
      if (layoutLunch == null) {
        break missingId;
      }

      id = R.id.layout_meals;
      LinearLayout layoutMeals = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeals == null) {
        break missingId;
      }

      id = R.id.layout_snack;
      LinearLayout layoutSnack = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnack == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_foods_breakfast;
      MaterialTextView tvFoodsBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodsBreakfast == null) {
        break missingId;
      }

      id = R.id.tv_foods_dinner;
      MaterialTextView tvFoodsDinner = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodsDinner == null) {
        break missingId;
      }

      id = R.id.tv_foods_lunch;
      MaterialTextView tvFoodsLunch = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodsLunch == null) {
        break missingId;
      }

      id = R.id.tv_foods_snack;
      MaterialTextView tvFoodsSnack = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodsSnack == null) {
        break missingId;
      }

      id = R.id.tv_no_meals;
      MaterialTextView tvNoMeals = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMeals == null) {
        break missingId;
      }

      id = R.id.tv_title_day;
      MaterialTextView tvTitleDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDay == null) {
        break missingId;
      }

      id = R.id.tv_track_bites;
      MaterialTextView tvTrackBites = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackBites == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null views; the cast is the last step that
      // can fail before the binding exists.
      return new MealplanDayBinding((ConstraintLayout) rootView, btnMealplanBreakfast,
          btnMealplanDinner, btnMealplanLunch, btnMealplanSnack, imgMealplanBreakfast,
          imgMealplanDinner, imgMealplanLunch, imgMealplanSnack, ivTrackBites, layoutBreakfast,
          layoutDinner, layoutLunch, layoutMeals, layoutSnack, tvDate, tvFoodsBreakfast,
          tvFoodsDinner, tvFoodsLunch, tvFoodsSnack, tvNoMeals, tvTitleDay, tvTrackBites);
    }
    // id still holds the constant from the check that broke out, so the message names only the
    // first missing child. Example: if layout_meals and tv_no_meals are both absent, the break
    // happens at layout_meals, and the message is "Missing required view with ID: " followed by
    // its resource name in package:id/layout_meals form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
