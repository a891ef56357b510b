/*
 * Binds include_menu_sheet, whose root LinearLayout holds nine LinearLayout children found by id.
 * bind looks them up in order. Once all are found it passes the root to the constructor twice, as
 * the private root and as llMenuSheet, so both fields refer to the same object. inflate builds the
 * layout and goes through bind the same way.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;

public final class IncludeMenuSheetBinding implements ViewBinding {
  /**
   * Same object as llMenuSheet; both are set from the root bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutActivity;

  @NonNull
  public final LinearLayout layoutCalculator;

  @NonNull
  public final LinearLayout layoutChecks;

  @NonNull
  public final LinearLayout layoutFood;

  @NonNull
  public final LinearLayout layoutNote;

  @NonNull
  public final LinearLayout layoutScan;

  @NonNull
  public final LinearLayout layoutVoice;

  @NonNull
  public final LinearLayout layoutWeight;

  @NonNull
  public final LinearLayout layoutZeroBites;

  /**
   * Not looked up by id: findChildViewById searches only below the root, so bind takes the root
   * itself for this field.
   */
  @NonNull
  public final LinearLayout llMenuSheet;

  /**
   * Stores bind's results unchecked; rootView and llMenuSheet arrive as the same reference.
   */
  private IncludeMenuSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutActivity, @NonNull LinearLayout layoutCalculator,
      @NonNull LinearLayout layoutChecks, @NonNull LinearLayout layoutFood,
      @NonNull LinearLayout layoutNote, @NonNull LinearLayout layoutScan,
      @NonNull LinearLayout layoutVoice, @NonNull LinearLayout layoutWeight,
      @NonNull LinearLayout layoutZeroBites, @NonNull LinearLayout llMenuSheet) {
    this.rootView = rootView;
    this.layoutActivity = layoutActivity;
    this.layoutCalculator = layoutCalculator;
    this.layoutChecks = layoutChecks;
    this.layoutFood = layoutFood;
    this.layoutNote = layoutNote;
    this.layoutScan = layoutScan;
    this.layoutVoice = layoutVoice;
    this.layoutWeight = layoutWeight;
    this.layoutZeroBites = layoutZeroBites;
    this.llMenuSheet = llMenuSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMenuSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMenuSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only through addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.include_menu_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMenuSheetBinding bind(@NonNull View rootView) {
    // Any lookup that finds nothing leaves the block with its id still in "id".
    int id;
    // Nine lookups run from layout_activity to layout_zero_bites, and the first missing one ends
    // the block. A non-ViewGroup root makes the first lookup return null.
    missingId: {
      id = R.id.layout_activity;
      LinearLayout layoutActivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivity == null) {
        break missingId;
      }

      id = R.id.layout_calculator;
      LinearLayout layoutCalculator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculator == null) {
        break missingId;
      }

      id = R.id.layout_checks;
      LinearLayout layoutChecks = ViewBindings.findChildViewById(rootView, id);
      if (layoutChecks == null) {
        break missingId;
      }

      id = R.id.layout_food;
      LinearLayout layoutFood = ViewBindings.findChildViewById(rootView, id);
      if (layoutFood == null) {
        break missingId;
      }

      id = R.id.layout_note;
      LinearLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      LinearLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.layout_voice;
      LinearLayout layoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoice == null) {
        break missingId;
      }

      id = R.id.layout_weight;
      LinearLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.layout_zero_bites;
      LinearLayout layoutZeroBites = ViewBindings.findChildViewById(rootView, id);
      if (layoutZeroBites == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a LinearLayout throws ClassCastException
      // here, after all nine children were found.
      LinearLayout llMenuSheet = (LinearLayout) rootView;

      // The same cast root is passed again as rootView, which keeps getRoot() and llMenuSheet
      // identical.
      return new IncludeMenuSheetBinding((LinearLayout) rootView, layoutActivity, layoutCalculator,
          layoutChecks, layoutFood, layoutNote, layoutScan, layoutVoice, layoutWeight,
          layoutZeroBites, llMenuSheet);
    }
    // Only reached through a break; id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
