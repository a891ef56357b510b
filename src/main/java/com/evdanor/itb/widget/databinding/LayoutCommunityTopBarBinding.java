/*
 * Binds the layout_community_top_bar layout, a ConstraintLayout root with five ImageButtons and a
 * notification count TextView. Both inflate methods hand the new root to bind. bind finds the six
 * children in field order and returns a binding only if every one exists; otherwise it throws with
 * the resource name of the first missing ID.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;

public final class LayoutCommunityTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibFilter;

  @NonNull
  public final ImageButton ibGroups;

  @NonNull
  public final ImageButton ibHome;

  @NonNull
  public final ImageButton ibInvite;

  @NonNull
  public final ImageButton ibNotifications;

  @NonNull
  public final TextView tvNotificationCount;

  @NonNull
  public static LayoutCommunityTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is left to addView so it happens exactly once
    // when requested.
    View root = inflater.inflate(R.layout.layout_community_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout, the ancestor of every child field.
    return rootView;
  }

  /**
   * Private; reached only from bind with non-null children.
   */
  private LayoutCommunityTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibFilter, @NonNull ImageButton ibGroups, @NonNull ImageButton ibHome,
      @NonNull ImageButton ibInvite, @NonNull ImageButton ibNotifications,
      @NonNull TextView tvNotificationCount) {
    this.rootView = rootView;
    this.ibFilter = ibFilter;
    this.ibGroups = ibGroups;
    this.ibHome = ibHome;
    this.ibInvite = ibInvite;
    this.ibNotifications = ibNotifications;
    this.tvNotificationCount = tvNotificationCount;
  }

  @NonNull
  public static LayoutCommunityTopBarBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.ib_filter;
      ImageButton ibFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibFilter == null) {
        break missingId;
      }

      id = R.id.ib_groups;
      ImageButton ibGroups = ViewBindings.findChildViewById(rootView, id);
      if (ibGroups == null) {
        break missingId;
      }

      id = R.id.ib_home;
      ImageButton ibHome = ViewBindings.findChildViewById(rootView, id);
      if (ibHome == null) {
        break missingId;
      }

      id = R.id.ib_invite;
      ImageButton ibInvite = ViewBindings.findChildViewById(rootView, id);
      if (ibInvite == null) {
        break missingId;
      }

      id = R.id.ib_notifications;
      ImageButton ibNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ibNotifications == null) {
        break missingId;
      }

      // Resolved last, so a missing count view is reported only when all five buttons were found.
      id = R.id.tv_notification_count;
      TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new LayoutCommunityTopBarBinding((ConstraintLayout) rootView, ibFilter, ibGroups,
          ibHome, ibInvite, ibNotifications, tvNotificationCount);
    }
    // Reached only by break; id holds R.id.ib_home, for example, if ib_filter and ib_groups were
    // found but ib_home was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
