/*
 * Gives typed access to two CircleImageView children of a layout, stored as the avatar and plan
 * images. inflate adds the layout's views into a non-null parent and binds that parent, so getRoot
 * returns the parent. bind looks up the avatar first, then the plan image, and throws with the
 * resource name of the first one missing.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutNewUserAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivPlan;

  private LayoutNewUserAvatarBinding(@NonNull View rootView, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivPlan) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPlan = ivPlan;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewUserAvatarBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Setting id before each lookup lets the shared error path below report whichever view was
      // absent.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      CircleImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      // Reached only when both images exist; the root keeps its own type, since no cast narrows
      // it.
      return new LayoutNewUserAvatarBinding((View) rootView, ivAvatar, ivPlan);
    }
    // If the avatar is missing, id still holds R.id.iv_avatar and the plan image is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutNewUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused here with a NullPointerException, because the @NonNull annotation
    // alone is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching happens inside this call, since a non-null parent is given, so the views become
    // children of parent before bind searches it.
    inflater.inflate(R.layout.layout_new_user_avatar, parent);
    return bind(parent);
  }
}
