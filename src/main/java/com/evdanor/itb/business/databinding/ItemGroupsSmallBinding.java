/*
 * Binds a small group card: a ConstraintLayout with an image and four text views for join,
 * members, name and a notification count. inflate creates the card without attaching it, then
 * looks up the five children in a fixed order. The first missing child ends the search and its
 * resource name is thrown in a NullPointerException; otherwise the binding holds all five.
 */
package com.evdanor.itb.business.databinding;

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

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.R;

public final class ItemGroupsSmallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView joinText;

  @NonNull
  public final TextView membersText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView notificationCount;

  public ItemGroupsSmallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView joinText, @NonNull TextView membersText, @NonNull TextView nameText,
      @NonNull TextView notificationCount) {
    this.rootView = rootView;
    this.image = image;
    this.joinText = joinText;
    this.membersText = membersText;
    this.nameText = nameText;
    this.notificationCount = notificationCount;
  }

  @NonNull
  public static ItemGroupsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false for attach keeps rootView the inflated card, which the constructor call casts
    // to ConstraintLayout. The parent only supplies layout parameters.
    View rootView = inflater.inflate(R.layout.item_groups_small, parent, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if only tv_group_name is absent, the first three checks pass, id becomes
    // R.id.tv_group_name, and the break skips the last lookup.
    missingId: {
      id = R.id.iv_group_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_group_join;
      TextView joinText = ViewBindings.findChildViewById(rootView, id);
      if (joinText == null) {
        break missingId;
      }

      id = R.id.tv_group_members;
      TextView membersText = ViewBindings.findChildViewById(rootView, id);
      if (membersText == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_notification_count;
      TextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      return new ItemGroupsSmallBinding((ConstraintLayout) rootView, image, joinText, membersText,
          nameText, notificationCount);
    }
    // This point is reached only through a break, so id never refers to a view that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
