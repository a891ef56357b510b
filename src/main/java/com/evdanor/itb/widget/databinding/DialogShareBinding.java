/*
 * Binds the dialog_share layout to typed fields: a LinearLayout root with a dismiss image, two
 * MaterialButtons and a FrameLayout container. inflate builds the view tree and hands its root to
 * bind. bind checks each required child by ID and either returns the binding or throws a
 * NullPointerException naming the missing resource.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;
import com.google.android.material.button.MaterialButton;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareDismiss;

  @NonNull
  public final MaterialButton mbShareCommunity;

  @NonNull
  public final MaterialButton mbShareSocial;

  @NonNull
  public final FrameLayout rlShareContainer;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShareDismiss,
      @NonNull MaterialButton mbShareCommunity, @NonNull MaterialButton mbShareSocial,
      @NonNull FrameLayout rlShareContainer) {
    this.rootView = rootView;
    this.ivShareDismiss = ivShareDismiss;
    this.mbShareCommunity = mbShareCommunity;
    this.mbShareSocial = mbShareSocial;
    this.rlShareContainer = rlShareContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only supplies layout params unless attachToParent is true. Otherwise
    // the caller must add getRoot() to a container itself.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_share_dismiss;
      // findChildViewById returns a generic type, so a view with this ID but of another class
      // fails here with ClassCastException instead of returning null.
      ImageView ivShareDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDismiss == null) {
        break missingId;
      }

      id = R.id.mb_share_community;
      MaterialButton mbShareCommunity = ViewBindings.findChildViewById(rootView, id);
      if (mbShareCommunity == null) {
        break missingId;
      }

      id = R.id.mb_share_social;
      MaterialButton mbShareSocial = ViewBindings.findChildViewById(rootView, id);
      if (mbShareSocial == null) {
        break missingId;
      }

      id = R.id.rl_share_container;
      FrameLayout rlShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlShareContainer == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, ivShareDismiss, mbShareCommunity,
          mbShareSocial, rlShareContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. The
    // local variable shares its name with the label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
