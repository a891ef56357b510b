/*
 * Binds the dialog_group_deleted layout to typed fields: a CardView root holding an animation
 * view, a cancel image, a button row, an OK button and two text views. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by ID and
 * either builds the binding or throws with the name of the first ID it could not find. The
 * constructor is private and only bind calls it, so every public field of an instance is non-null.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evdanor.itb.widget.R;
import com.google.android.material.button.MaterialButton;

public final class DialogGroupDeletedBinding implements ViewBinding {
  /**
   * Private so that callers reach the root through getRoot, whose CardView return type narrows the
   * plain View that ViewBinding declares.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView animImg;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogGroupDeletedBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView animImg, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llButtons, @NonNull MaterialButton okButton,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animImg = animImg;
    this.ivCancel = ivCancel;
    this.llButtons = llButtons;
    this.okButton = okButton;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root, which
    // is what bind needs. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_group_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupDeletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anim_img;
      LottieAnimationView animImg = ViewBindings.findChildViewById(rootView, id);
      if (animImg == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast runs only after all six lookups succeed, and it throws ClassCastException if the
      // layout's root is not a CardView.
      return new DialogGroupDeletedBinding((CardView) rootView, animImg, ivCancel, llButtons,
          okButton, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
