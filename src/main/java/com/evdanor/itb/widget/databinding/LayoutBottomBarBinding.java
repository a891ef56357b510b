/*
 * Binds the layout_bottom_bar layout: a RelativeLayout root with five AppCompatImageButtons, four
 * RelativeLayout containers and five TextViews, all published as final fields. Callers get a
 * binding from inflate, which creates the tree and calls bind, or from bind on an existing root.
 * bind resolves all fourteen children in a fixed order: buttons first, then containers, then
 * texts. Any absent ID aborts with an exception that names it, so a returned binding never holds a
 * null child.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;

public final class LayoutBottomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton ibBottomCommunity;

  @NonNull
  public final AppCompatImageButton ibBottomMeals;

  @NonNull
  public final AppCompatImageButton ibBottomProgress;

  @NonNull
  public final AppCompatImageButton ibBottomTracker;

  @NonNull
  public final AppCompatImageButton ibButtonAdd;

  @NonNull
  public final RelativeLayout layoutCommunity;

  @NonNull
  public final RelativeLayout layoutMealplans;

  @NonNull
  public final RelativeLayout layoutRecipe;

  @NonNull
  public final RelativeLayout layoutTracker;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvMeals;

  @NonNull
  public final TextView tvNotificationCount;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTracker;

  @NonNull
  public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached bar with no parent and no parent layout params; the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater. With attachToParent true a null
    // parent throws there, and otherwise the bar is added as the parent's last child.
    View root = inflater.inflate(R.layout.layout_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root RelativeLayout, the view all the fields below were found under.
    return rootView;
  }

  /**
   * Takes the fourteen children plus the root, in the same order as the lookups in bind; only bind
   * calls this.
   */
  private LayoutBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton ibBottomCommunity,
      @NonNull AppCompatImageButton ibBottomMeals,
      @NonNull AppCompatImageButton ibBottomProgress,
      @NonNull AppCompatImageButton ibBottomTracker,
      @NonNull AppCompatImageButton ibButtonAdd, @NonNull RelativeLayout layoutCommunity,
      @NonNull RelativeLayout layoutMealplans, @NonNull RelativeLayout layoutRecipe,
      @NonNull RelativeLayout layoutTracker, @NonNull TextView tvCommunity,
      @NonNull TextView tvMeals, @NonNull TextView tvNotificationCount,
      @NonNull TextView tvProgress, @NonNull TextView tvTracker) {
    this.rootView = rootView;
    this.ibBottomCommunity = ibBottomCommunity;
    this.ibBottomMeals = ibBottomMeals;
    this.ibBottomProgress = ibBottomProgress;
    this.ibBottomTracker = ibBottomTracker;
    this.ibButtonAdd = ibButtonAdd;
    this.layoutCommunity = layoutCommunity;
    this.layoutMealplans = layoutMealplans;
    this.layoutRecipe = layoutRecipe;
    this.layoutTracker = layoutTracker;
    this.tvCommunity = tvCommunity;
    this.tvMeals = tvMeals;
    this.tvNotificationCount = tvNotificationCount;
    this.tvProgress = tvProgress;
    this.tvTracker = tvTracker;
  }

  @NonNull
  public static LayoutBottomBarBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on break, it holds the ID that just came back null.
    int id;
    // Breaking out of this block skips construction and falls through to the throw; returning
    // inside it is the only success path.
    missingId: {
      id = R.id.ib_bottom_community;
      AppCompatImageButton ibBottomCommunity = ViewBindings.findChildViewById(rootView, id);
      if (ibBottomCommunity == null) {
        break missingId;
      }

      id = R.id.ib_bottom_meals;
      AppCompatImageButton ibBottomMeals = ViewBindings.findChildViewById(rootView, id);
      if (ibBottomMeals == null) {
        break missingId;
      }

      id = R.id.ib_bottom_progress;
      AppCompatImageButton ibBottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (ibBottomProgress == null) {
        break missingId;
      }

      id = R.id.ib_bottom_tracker;
      AppCompatImageButton ibBottomTracker = ViewBindings.findChildViewById(rootView, id);
      if (ibBottomTracker == null) {
        break missingId;
      }

      id = R.id.ib_button_add;
      AppCompatImageButton ibButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibButtonAdd == null) {
        break missingId;
      }

      // The four containers are checked after all five buttons, so a layout missing both a button
      // and a container reports the button.
      id = R.id.layout_community;
      RelativeLayout layoutCommunity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommunity == null) {
        break missingId;
      }

      id = R.id.layout_mealplans;
      RelativeLayout layoutMealplans = ViewBindings.findChildViewById(rootView, id);
      if (layoutMealplans == null) {
        break missingId;
      }

      id = R.id.layout_recipe;
      RelativeLayout layoutRecipe = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecipe == null) {
        break missingId;
      }

      id = R.id.layout_tracker;
      RelativeLayout layoutTracker = ViewBindings.findChildViewById(rootView, id);
      if (layoutTracker == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_meals;
      TextView tvMeals = ViewBindings.findChildViewById(rootView, id);
      if (tvMeals == null) {
        break missingId;
      }

      // tv_notification_count is required like the others; a bar layout without it cannot be bound
      // at all.
      id = R.id.tv_notification_count;
      TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tracker;
      TextView tvTracker = ViewBindings.findChildViewById(rootView, id);
      if (tvTracker == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws, even after every child was found.
      return new LayoutBottomBarBinding((RelativeLayout) rootView, ibBottomCommunity, ibBottomMeals,
          ibBottomProgress, ibBottomTracker, ibButtonAdd, layoutCommunity, layoutMealplans,
          layoutRecipe, layoutTracker, tvCommunity, tvMeals, tvNotificationCount, tvProgress,
          tvTracker);
    }
    // For example, if only layout_recipe is absent, id is R.id.layout_recipe and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
