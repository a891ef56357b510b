/*
 * Binds a one-action dialog layout: a MaterialButton, a heading image and two text views, title
 * and text, under a ConstraintLayout root. inflate inflates without attaching, adds the root to
 * parent only when attachToParent is true, and then calls bind. bind looks the children up in the
 * order button_positive, heading, text, title and throws a NullPointerException naming the first
 * missing id, so a layout that drops or renames one of these ids fails at bind time.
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

public final class DialogActionTitleOneActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonPositive;

  @NonNull
  public final ImageView heading;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private DialogActionTitleOneActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPositive, @NonNull ImageView heading, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonPositive = buttonPositive;
    this.heading = heading;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionTitleOneActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionTitleOneActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters without adding the
    // view, so the explicit addView below is the only place the view joins the parent.
    View root = inflater.inflate(R.layout.dialog_action_title_one_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionTitleOneActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.button_positive;
      MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.heading;
      ImageView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four children were found; the root cast requires the layout's root to be a
      // ConstraintLayout.
      return new DialogActionTitleOneActionBinding((ConstraintLayout) rootView, buttonPositive,
          heading, text, title);
    }
    // Only a break reaches here; id holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
