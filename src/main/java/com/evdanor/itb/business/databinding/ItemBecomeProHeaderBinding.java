/*
 * Inflates a header layout whose root is a MaterialCardView and keeps that card as its only field.
 * inflate looks up the group, the two radio buttons, the radio group and three text views by id.
 * It passes them to the constructor along with the root, and getRoot returns the card.
 */
package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBecomeProHeaderBinding implements ViewBinding {

  @NonNull
  public final MaterialCardView rootView;

  public ItemBecomeProHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull Group group, @NonNull RadioButton rbMonth, @NonNull RadioButton rbYear,
      @NonNull RadioGroup rgPlans, @NonNull TextView title, @NonNull TextView tvMonth,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemBecomeProHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the card itself, so the cast holds. When
    // attachToParent is true, parent must be non-null for addView.
    MaterialCardView root = (MaterialCardView) inflater.inflate(R.layout.item_become_pro_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemBecomeProHeaderBinding(root, root.findViewById(R.id.group), root.findViewById(R.id.rb_month),
        root.findViewById(R.id.rb_year), root.findViewById(R.id.rg_plans), root.findViewById(R.id.title),
        root.findViewById(R.id.tv_month), root.findViewById(R.id.tv_year));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
