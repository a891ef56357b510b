/*
 * Binds a notifications header: a LinearLayout root with a MaterialButton found by id
 * mb_mark_all_read. inflate builds the view unattached and attaches it itself when asked. It then
 * looks up the button and stores both views.
 */
package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;

public final class ItemNotificationsHeaderBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  public ItemNotificationsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root the header itself, so the LinearLayout cast holds. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_notifications_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemNotificationsHeaderBinding((LinearLayout) root, root.findViewById(R.id.mb_mark_all_read));
  }

}
