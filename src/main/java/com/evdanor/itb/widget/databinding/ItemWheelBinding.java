/*
 * Binds the item_wheel layout, a single TextView that serves both as root and as tvName. Either
 * inflate path hands the new view to bind, which casts it instead of searching children.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.widget.R;

public final class ItemWheelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static ItemWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below attaches it once when requested.
    View root = inflater.inflate(R.layout.item_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  private ItemWheelBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemWheelBinding bind(@NonNull View rootView) {
    // A null root fails here with a named NullPointerException rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName and the root are one view, so setting its text changes the whole item.
    TextView tvName = (TextView) rootView;

    return new ItemWheelBinding((TextView) rootView, tvName);
  }
}
