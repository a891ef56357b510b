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
 * View binding of item_groups_big: a suggested group card with its logo, name, member count and join button.
 */
public final class ItemGroupsBigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBrandIcon;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupCount;

  @NonNull
  public final TextView tvGroupJoin;

  private ItemGroupsBigBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBrandIcon, @NonNull TextView tvGroupName, @NonNull TextView tvGroupCount, @NonNull TextView tvGroupJoin) {
    this.rootView = rootView;
    this.ivBrandIcon = ivBrandIcon;
    this.tvGroupName = tvGroupName;
    this.tvGroupCount = tvGroupCount;
    this.tvGroupJoin = tvGroupJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_groups_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_brand_icon;
      ImageView ivBrandIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandIcon == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_count;
      TextView tvGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCount == null) {
        break missingId;
      }

      id = R.id.tv_group_join;
      TextView tvGroupJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupJoin == null) {
        break missingId;
      }

      return new ItemGroupsBigBinding((LinearLayout) rootView, ivBrandIcon, tvGroupName, tvGroupCount, tvGroupJoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
