/*
 * Wraps the calories-and-macros progress layout and holds one typed reference for each of its
 * sixteen child views, so callers can read and update them without repeated lookups. Callers get
 * an instance from inflate, which builds the tree from
 * R.layout.layout_progress_calories_and_macros and passes it to bind, or they call bind directly
 * on a tree they already have. bind resolves every required id and either returns a binding with
 * all fields set or throws, so a returned instance never holds a null field. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;

/**
 * Every field is final and set once in the private constructor, so each binding stays tied to the
 * view tree that was passed to bind for its whole lifetime.
 */
public final class LayoutProgressCaloriesAndMacrosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbCalories;

  @NonNull
  public final ProgressBar pbMacrosCarbs;

  @NonNull
  public final ProgressBar pbMacrosFat;

  @NonNull
  public final ProgressBar pbMacrosProtein;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCaloriesTitle;

  @NonNull
  public final TextView tvMacrosCarbs;

  @NonNull
  public final TextView tvMacrosCarbsTitle;

  @NonNull
  public final TextView tvMacrosFat;

  @NonNull
  public final TextView tvMacrosFatTitle;

  @NonNull
  public final TextView tvMacrosProtein;

  @NonNull
  public final TextView tvMacrosProteinTitle;

  /**
   * The four warning fields are typed only as View, so without a cast they offer only View methods
   * such as visibility changes.
   */
  @NonNull
  public final View viewWarningCalories;

  @NonNull
  public final View viewWarningCarbs;

  @NonNull
  public final View viewWarningFat;

  @NonNull
  public final View viewWarningProtein;

  /**
   * Private, so bind is the only way to build an instance; it stores the references it is given
   * without checking them and relies on bind having already rejected nulls.
   */
  private LayoutProgressCaloriesAndMacrosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbCalories, @NonNull ProgressBar pbMacrosCarbs,
      @NonNull ProgressBar pbMacrosFat, @NonNull ProgressBar pbMacrosProtein,
      @NonNull TextView tvCalories, @NonNull TextView tvCaloriesTitle,
      @NonNull TextView tvMacrosCarbs, @NonNull TextView tvMacrosCarbsTitle,
      @NonNull TextView tvMacrosFat, @NonNull TextView tvMacrosFatTitle,
      @NonNull TextView tvMacrosProtein, @NonNull TextView tvMacrosProteinTitle,
      @NonNull View viewWarningCalories, @NonNull View viewWarningCarbs, @NonNull View viewWarningFat,
      @NonNull View viewWarningProtein) {
    this.rootView = rootView;
    this.pbCalories = pbCalories;
    this.pbMacrosCarbs = pbMacrosCarbs;
    this.pbMacrosFat = pbMacrosFat;
    this.pbMacrosProtein = pbMacrosProtein;
    this.tvCalories = tvCalories;
    this.tvCaloriesTitle = tvCaloriesTitle;
    this.tvMacrosCarbs = tvMacrosCarbs;
    this.tvMacrosCarbsTitle = tvMacrosCarbsTitle;
    this.tvMacrosFat = tvMacrosFat;
    this.tvMacrosFatTitle = tvMacrosFatTitle;
    this.tvMacrosProtein = tvMacrosProtein;
    this.tvMacrosProteinTitle = tvMacrosProteinTitle;
    this.viewWarningCalories = viewWarningCalories;
    this.viewWarningCarbs = viewWarningCarbs;
    this.viewWarningFat = viewWarningFat;
    this.viewWarningProtein = viewWarningProtein;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static LayoutProgressCaloriesAndMacrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressCaloriesAndMacrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater give the root layout
    // parameters that suit parent without adding it yet.
    View root = inflater.inflate(R.layout.layout_progress_calories_and_macros, parent, false);
    // Attaching happens here as a separate step; if attachToParent is true and parent is null,
    // addView throws NullPointerException, so that case needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressCaloriesAndMacrosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the first required
    // view that was not found, and no later ids are searched.
    missingId: {
      id = R.id.pb_calories;
      ProgressBar pbCalories = ViewBindings.findChildViewById(rootView, id);
      if (pbCalories == null) {
        break missingId;
      }

      id = R.id.pb_macros_carbs;
      ProgressBar pbMacrosCarbs = ViewBindings.findChildViewById(rootView, id);
      if (pbMacrosCarbs == null) {
        break missingId;
      }

      id = R.id.pb_macros_fat;
      ProgressBar pbMacrosFat = ViewBindings.findChildViewById(rootView, id);
      if (pbMacrosFat == null) {
        break missingId;
      }

      id = R.id.pb_macros_protein;
      ProgressBar pbMacrosProtein = ViewBindings.findChildViewById(rootView, id);
      if (pbMacrosProtein == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_calories_title;
      TextView tvCaloriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesTitle == null) {
        break missingId;
      }

      id = R.id.tv_macros_carbs;
      TextView tvMacrosCarbs = ViewBindings.findChildViewById(rootView, id);
      if (tvMacrosCarbs == null) {
        break missingId;
      }

      id = R.id.tv_macros_carbs_title;
      TextView tvMacrosCarbsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMacrosCarbsTitle == null) {
        break missingId;
      }

      id = R.id.tv_macros_fat;
      TextView tvMacrosFat = ViewBindings.findChildViewById(rootView, id);
      if (tvMacrosFat == null) {
        break missingId;
      }

      id = R.id.tv_macros_fat_title;
      TextView tvMacrosFatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMacrosFatTitle == null) {
        break missingId;
      }

      id = R.id.tv_macros_protein;
      TextView tvMacrosProtein = ViewBindings.findChildViewById(rootView, id);
      if (tvMacrosProtein == null) {
        break missingId;
      }

      id = R.id.tv_macros_protein_title;
      TextView tvMacrosProteinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMacrosProteinTitle == null) {
        break missingId;
      }

      id = R.id.view_warning_calories;
      View viewWarningCalories = ViewBindings.findChildViewById(rootView, id);
      if (viewWarningCalories == null) {
        break missingId;
      }

      id = R.id.view_warning_carbs;
      View viewWarningCarbs = ViewBindings.findChildViewById(rootView, id);
      if (viewWarningCarbs == null) {
        break missingId;
      }

      id = R.id.view_warning_fat;
      View viewWarningFat = ViewBindings.findChildViewById(rootView, id);
      if (viewWarningFat == null) {
        break missingId;
      }

      id = R.id.view_warning_protein;
      View viewWarningProtein = ViewBindings.findChildViewById(rootView, id);
      if (viewWarningProtein == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout, even if every child id
      // was found.
      return new LayoutProgressCaloriesAndMacrosBinding((ConstraintLayout) rootView, pbCalories,
          pbMacrosCarbs, pbMacrosFat, pbMacrosProtein, tvCalories, tvCaloriesTitle, tvMacrosCarbs,
          tvMacrosCarbsTitle, tvMacrosFat, tvMacrosFatTitle, tvMacrosProtein, tvMacrosProteinTitle,
          viewWarningCalories, viewWarningCarbs, viewWarningFat, viewWarningProtein);
    }
    // getResourceName returns the full package:type/entry name. For example, if pb_calories and
    // pb_macros_carbs were found but pb_macros_fat is missing, the message ends in
    // id/pb_macros_fat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
