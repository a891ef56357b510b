/*
 * Binds an input row made of an EditText, two TextViews and a divider. Its content is inflated
 * straight into a caller-supplied parent, which then serves as the binding's root. No parent-free
 * inflate exists, and bind places no type requirement on the root, so getRoot returns whatever
 * view was bound.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;

/**
 * Typed as View rather than a layout class, because bind accepts any root and never casts it.
 */
public final class LayoutRightEdittextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText edtRightInput;

  @NonNull
  public final TextView tvRightHint;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final View viewDivider;

  private LayoutRightEdittextBinding(@NonNull View rootView, @NonNull EditText edtRightInput,
      @NonNull TextView tvRightHint, @NonNull TextView tvRightTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.edtRightInput = edtRightInput;
    this.tvRightHint = tvRightHint;
    this.tvRightTitle = tvRightTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRightEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because parent is both the inflation target and the root that gets bound;
    // a null parent fails here, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the inflated content to parent at once.
    // The view it returns is not kept.
    inflater.inflate(R.layout.layout_right_edittext, parent);
    // Binds parent itself, so getRoot returns parent and the four views are looked up among all of
    // parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static LayoutRightEdittextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first id whose lookup returns null stops the search. For example, if edt_right_input is
    // found but tv_right_hint is missing, the exception names tv_right_hint and the last two ids
    // are never searched.
    missingId: {
      id = R.id.edt_right_input;
      EditText edtRightInput = ViewBindings.findChildViewById(rootView, id);
      if (edtRightInput == null) {
        break missingId;
      }

      id = R.id.tv_right_hint;
      TextView tvRightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRightHint == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new LayoutRightEdittextBinding(rootView, edtRightInput, tvRightHint, tvRightTitle,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
