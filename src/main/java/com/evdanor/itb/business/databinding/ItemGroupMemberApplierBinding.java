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

import com.google.android.material.button.MaterialButton;

/** The views of item_group_member_applier (a join request's row). */
public final class ItemGroupMemberApplierBinding implements ViewBinding {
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

  @NonNull
  public final MaterialButton mbApprove;

  @NonNull
  public final MaterialButton mbDecline;

  private ItemGroupMemberApplierBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    civMemberProfile = rootView.findViewById(R.id.civ_member_profile);
    ivPlan = rootView.findViewById(R.id.iv_plan);
    tvFollow = rootView.findViewById(R.id.tv_follow);
    tvMemberAbout = rootView.findViewById(R.id.tv_member_about);
    tvMemberDot = rootView.findViewById(R.id.tv_member_dot);
    tvMemberName = rootView.findViewById(R.id.tv_member_name);
    mbApprove = rootView.findViewById(R.id.mb_approve);
    mbDecline = rootView.findViewById(R.id.mb_decline);
  }

  @NonNull
  public static ItemGroupMemberApplierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_member_applier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemGroupMemberApplierBinding((LinearLayout) root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
