/*
 * Wraps the empty-search-result layout: a MaterialButton, an icon ImageView and two text views
 * under a ConstraintLayout root. inflate builds the tree from R.layout.layout_search_empty and
 * calls bind. bind looks up the four ids in order and returns a binding with every field non-null,
 * or throws with the name of the first missing id.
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
import com.google.android.material.button.MaterialButton;

public final class LayoutSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Material Components MaterialButton, so bind needs the layout to declare
   * btn_new_search as that class or a subclass.
   */
  @NonNull
  public final MaterialButton btnNewSearch;

  @NonNull
  public final ImageView ivNoResultsIcon;

  @NonNull
  public final TextView tvNoResultsMessage;

  @NonNull
  public final TextView tvNoResultsTitle;

  private LayoutSearchEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNewSearch, @NonNull ImageView ivNoResultsIcon,
      @NonNull TextView tvNoResultsMessage, @NonNull TextView tvNoResultsTitle) {
    this.rootView = rootView;
    this.btnNewSearch = btnNewSearch;
    this.ivNoResultsIcon = ivNoResultsIcon;
    this.tvNoResultsMessage = tvNoResultsMessage;
    this.tvNoResultsTitle = tvNoResultsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without container layout parameters and is left
    // for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create suitable layout parameters for the root here; adding the root
    // happens in the next step.
    View root = inflater.inflate(R.layout.layout_search_empty, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records each lookup target before the search, so the error path below reports exactly the
    // first view that was not found. For example, if btn_new_search is found but
    // iv_no_results_icon is missing, the message names iv_no_results_icon.
    missingId: {
      id = R.id.btn_new_search;
      MaterialButton btnNewSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnNewSearch == null) {
        break missingId;
      }

      id = R.id.iv_no_results_icon;
      ImageView ivNoResultsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoResultsIcon == null) {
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

      // Casting the root throws ClassCastException if the bound view is not a ConstraintLayout.
      return new LayoutSearchEmptyBinding((ConstraintLayout) rootView, btnNewSearch, ivNoResultsIcon,
          tvNoResultsMessage, tvNoResultsTitle);
    }
    // getResourceName turns the stored id into its package:type/entry form, which is appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
