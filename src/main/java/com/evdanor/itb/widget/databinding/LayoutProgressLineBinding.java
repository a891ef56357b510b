/*
 * Wraps the single progress-line layout: one progress bar, three text views and one warning view,
 * found by id under a ConstraintLayout root. inflate builds the tree from
 * R.layout.layout_progress_line and hands it to bind, which returns a binding with all five
 * references set or throws, naming the first id it could not find.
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

public final class LayoutProgressLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbProgressbar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressTitle;

  @NonNull
  public final TextView tvProgressTotal;

  /**
   * Typed only as View, so it offers no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewWarningBar;

  private LayoutProgressLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbProgressbar, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressTitle, @NonNull TextView tvProgressTotal,
      @NonNull View viewWarningBar) {
    this.rootView = rootView;
    this.pbProgressbar = pbProgressbar;
    this.tvProgress = tvProgress;
    this.tvProgressTitle = tvProgressTitle;
    this.tvProgressTotal = tvProgressTotal;
    this.viewWarningBar = viewWarningBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout parameters and is not attached; the
    // caller adds getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout parameters, but the root is added only when attachToParent
    // is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.layout_progress_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null ends the search with id holding that view's
    // id. For example, if pb_progressbar and tv_progress were found, a missing tv_progress_title
    // is the one reported.
    missingId: {
      id = R.id.pb_progressbar;
      ProgressBar pbProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_title;
      TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_total;
      TextView tvProgressTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTotal == null) {
        break missingId;
      }

      id = R.id.view_warning_bar;
      View viewWarningBar = ViewBindings.findChildViewById(rootView, id);
      if (viewWarningBar == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails here with ClassCastException.
      return new LayoutProgressLineBinding((ConstraintLayout) rootView, pbProgressbar, tvProgress,
          tvProgressTitle, tvProgressTotal, viewWarningBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
