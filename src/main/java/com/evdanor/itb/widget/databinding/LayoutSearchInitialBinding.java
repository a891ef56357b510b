/*
 * Wraps an inflated search placeholder layout whose root is a ConstraintLayout, holding typed
 * references to an icon and two text views so callers do not repeat findViewById calls. Both
 * inflate overloads end in bind, and bind can also wrap a view tree the caller already holds. bind
 * looks up each child by id in a fixed order, then either builds the binding or throws naming the
 * first id it could not find.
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

public final class LayoutSearchInitialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final TextView tvNoResultsMessage;

  @NonNull
  public final TextView tvNoResultsTitle;

  private LayoutSearchInitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearchIcon, @NonNull TextView tvNoResultsMessage,
      @NonNull TextView tvNoResultsTitle) {
    this.rootView = rootView;
    this.ivSearchIcon = ivSearchIcon;
    this.tvNoResultsMessage = tvNoResultsMessage;
    this.tvNoResultsTitle = tvNoResultsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchInitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root are not applied, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards lets the parent supply layout params while this
    // method decides on attachment; if attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_search_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchInitialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.tv_no_results_message;
      TextView tvNoResultsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultsMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_results_title;
      TextView tvNoResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultsTitle == null) {
        break missingId;
      }

      // The cast runs only after all three children have been found, and fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutSearchInitialBinding((ConstraintLayout) rootView, ivSearchIcon,
          tvNoResultsMessage, tvNoResultsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
