/*
 * Wraps the macros-only progress layout: for each of carbs, fat and protein it holds a progress
 * bar, a value text view, a title text view and a warning view, twelve children in all under a
 * ConstraintLayout root. inflate builds the tree from R.layout.layout_progress_macros and passes
 * it to bind. bind resolves the twelve ids in a fixed order and returns a binding with every field
 * set, or throws with the resource name of the first id it could not find.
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
 * Each macro has four matching fields: a progress bar, a value text, a title text and a warning
 * view. When the layout gains or loses a view, the field, the constructor parameter and the lookup
 * in bind must all change together.
 */
public final class LayoutProgressMacrosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbMacrosCarbs;

  @NonNull
  public final ProgressBar pbMacrosFat;

  @NonNull
  public final ProgressBar pbMacrosProtein;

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

  @NonNull
  public final View viewWarningCarbs;

  @NonNull
  public final View viewWarningFat;

  @NonNull
  public final View viewWarningProtein;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * is non-null.
   */
  private LayoutProgressMacrosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbMacrosCarbs, @NonNull ProgressBar pbMacrosFat,
      @NonNull ProgressBar pbMacrosProtein, @NonNull TextView tvMacrosCarbs,
      @NonNull TextView tvMacrosCarbsTitle, @NonNull TextView tvMacrosFat,
      @NonNull TextView tvMacrosFatTitle, @NonNull TextView tvMacrosProtein,
      @NonNull TextView tvMacrosProteinTitle, @NonNull View viewWarningCarbs,
      @NonNull View viewWarningFat, @NonNull View viewWarningProtein) {
    this.rootView = rootView;
    this.pbMacrosCarbs = pbMacrosCarbs;
    this.pbMacrosFat = pbMacrosFat;
    this.pbMacrosProtein = pbMacrosProtein;
    this.tvMacrosCarbs = tvMacrosCarbs;
    this.tvMacrosCarbsTitle = tvMacrosCarbsTitle;
    this.tvMacrosFat = tvMacrosFat;
    this.tvMacrosFatTitle = tvMacrosFatTitle;
    this.tvMacrosProtein = tvMacrosProtein;
    this.tvMacrosProteinTitle = tvMacrosProteinTitle;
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
   * Inflates detached and without parent layout parameters; the caller is responsible for placing
   * getRoot() in a hierarchy.
   */
  @NonNull
  public static LayoutProgressMacrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressMacrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but false for attachToRoot yields a root with layout parameters
    // that fit parent, while deciding attachment separately below.
    View root = inflater.inflate(R.layout.layout_progress_macros, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, so a parent
    // is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressMacrosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so when a lookup returns null and the block is left, id
    // still names that first missing view, and later lookups are skipped.
    missingId: {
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

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new LayoutProgressMacrosBinding((ConstraintLayout) rootView, pbMacrosCarbs, pbMacrosFat,
          pbMacrosProtein, tvMacrosCarbs, tvMacrosCarbsTitle, tvMacrosFat, tvMacrosFatTitle,
          tvMacrosProtein, tvMacrosProteinTitle, viewWarningCarbs, viewWarningFat,
          viewWarningProtein);
    }
    // For example, if the three progress bars and tv_macros_carbs were found but
    // tv_macros_carbs_title is missing, the exception message ends with id/tv_macros_carbs_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
