/*
 * Binds a layout rooted in a FrameLayout, exposing the root as backgroundHolder alongside an
 * ImageView, a ConstraintLayout, a TextView and a UserAvatarView found by id. The inflate
 * overloads create the tree and pass it to bind, and bind can also wrap a tree the caller already
 * has. Lookups run in a fixed order, and the first missing id ends binding with a
 * NullPointerException naming that id's resource.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.UserAvatarView;

public final class LayoutSharePostsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root instead of looking
   * it up by id.
   */
  @NonNull
  public final FrameLayout backgroundHolder;

  @NonNull
  public final ImageView ivActionAdd;

  @NonNull
  public final ConstraintLayout layoutCompose;

  @NonNull
  public final TextView tvShareWithUs;

  @NonNull
  public final UserAvatarView viewUserAvatar;

  private LayoutSharePostsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backgroundHolder, @NonNull ImageView ivActionAdd,
      @NonNull ConstraintLayout layoutCompose, @NonNull TextView tvShareWithUs,
      @NonNull UserAvatarView viewUserAvatar) {
    this.rootView = rootView;
    this.backgroundHolder = backgroundHolder;
    this.ivActionAdd = ivActionAdd;
    this.layoutCompose = layoutCompose;
    this.tvShareWithUs = tvShareWithUs;
    this.viewUserAvatar = viewUserAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attachment happens below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_share_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePostsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root needs no id lookup, so this cast is its only check: a root that is not a
      // FrameLayout fails with ClassCastException before any child is searched.
      FrameLayout backgroundHolder = (FrameLayout) rootView;

      id = R.id.iv_action_add;
      ImageView ivActionAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivActionAdd == null) {
        break missingId;
      }

      id = R.id.layout_compose;
      ConstraintLayout layoutCompose = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompose == null) {
        break missingId;
      }

      id = R.id.tv_share_with_us;
      TextView tvShareWithUs = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWithUs == null) {
        break missingId;
      }

      id = R.id.view_user_avatar;
      UserAvatarView viewUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewUserAvatar == null) {
        break missingId;
      }

      return new LayoutSharePostsBinding((FrameLayout) rootView, backgroundHolder, ivActionAdd,
          layoutCompose, tvShareWithUs, viewUserAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
