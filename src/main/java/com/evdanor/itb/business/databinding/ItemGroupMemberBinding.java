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

import com.evdanor.itb.business.R;

/** The views of item_group_member (a member's row). */
public final class ItemGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView civMemberProfile;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvMemberAbout;

  @NonNull
  public final View tvMemberDot;

  @NonNull
  public final TextView tvMemberName;

  private ItemGroupMemberBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    civMemberProfile = rootView.findViewById(R.id.civ_member_profile);
    ivPlan = rootView.findViewById(R.id.iv_plan);
    tvFollow = rootView.findViewById(R.id.tv_follow);
    tvMemberAbout = rootView.findViewById(R.id.tv_member_about);
    tvMemberDot = rootView.findViewById(R.id.tv_member_dot);
    tvMemberName = rootView.findViewById(R.id.tv_member_name);
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemGroupMemberBinding((LinearLayout) root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
