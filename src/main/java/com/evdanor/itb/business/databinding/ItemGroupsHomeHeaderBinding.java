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
 * View binding of item_groups_home_header: the all-groups and my-groups tabs and the add button.
 */
public final class ItemGroupsHomeHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAllGroups;

  @NonNull
  public final TextView tvMyGroups;

  @NonNull
  public final ImageView ivActionAdd;

  private ItemGroupsHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAllGroups, @NonNull TextView tvMyGroups, @NonNull ImageView ivActionAdd) {
    this.rootView = rootView;
    this.tvAllGroups = tvAllGroups;
    this.tvMyGroups = tvMyGroups;
    this.ivActionAdd = ivActionAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_groups_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_all_groups;
      TextView tvAllGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvAllGroups == null) {
        break missingId;
      }

      id = R.id.tv_my_groups;
      TextView tvMyGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGroups == null) {
        break missingId;
      }

      id = R.id.iv_action_add;
      ImageView ivActionAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivActionAdd == null) {
        break missingId;
      }

      return new ItemGroupsHomeHeaderBinding((LinearLayout) rootView, tvAllGroups, tvMyGroups, ivActionAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
