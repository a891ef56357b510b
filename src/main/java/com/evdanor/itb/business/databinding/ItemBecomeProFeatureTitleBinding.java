/*
 * Binds a feature-title row: a LinearLayout root, its title and an optional free-column label.
 * inflate builds the view tree, attaches it if asked, then looks the two children up by id.
 */
package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

public final class ItemBecomeProFeatureTitleBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /** The "free" column's label; null where the layout has none. */
  @Nullable
  public final TextView lblFeatureFree;

  public ItemBecomeProFeatureTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title) {
    // Two-view form for callers that have no label; it leaves lblFeatureFree null.
    this(rootView, title, null);
  }

  public ItemBecomeProFeatureTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title, @Nullable TextView lblFeatureFree) {
    this.rootView = rootView;
    this.title = title;
    this.lblFeatureFree = lblFeatureFree;
  }

  @NonNull
  public static ItemBecomeProFeatureTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the new LinearLayout, not the parent.
    // addView below then attaches it, which needs a non-null parent when attachToParent is true.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_become_pro_feature_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemBecomeProFeatureTitleBinding(root, root.findViewById(R.id.title),
        root.findViewById(R.id.lbl_feature_free));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
