package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evdanor.itb.business.R;

/**
 * View binding of item_groups_with_description: a group row with its description and join button.
 */
public final class ItemGroupsWithDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupImage;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupMembers;

  @NonNull
  public final TextView tvNotificationCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGroupJoin;

  private ItemGroupsWithDescriptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGroupImage, @NonNull TextView tvGroupName, @NonNull TextView tvGroupMembers, @NonNull TextView tvNotificationCount, @NonNull TextView tvDescription, @NonNull TextView tvGroupJoin) {
    this.rootView = rootView;
    this.ivGroupImage = ivGroupImage;
    this.tvGroupName = tvGroupName;
    this.tvGroupMembers = tvGroupMembers;
    this.tvNotificationCount = tvNotificationCount;
    this.tvDescription = tvDescription;
    this.tvGroupJoin = tvGroupJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsWithDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_groups_with_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsWithDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_group_image;
      ImageView ivGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupImage == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_members;
      TextView tvGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMembers == null) {
        break missingId;
      }

      id = R.id.tv_notification_count;
      TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_group_join;
      TextView tvGroupJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupJoin == null) {
        break missingId;
      }

      return new ItemGroupsWithDescriptionBinding((LinearLayout) rootView, ivGroupImage, tvGroupName, tvGroupMembers, tvNotificationCount, tvDescription, tvGroupJoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
