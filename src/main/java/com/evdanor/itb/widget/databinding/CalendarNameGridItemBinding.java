/*
 * Wraps a grid item layout whose root is a single TextView, exposed both through getRoot and as
 * tvTextName. inflate creates it detached, attaches it to the parent when requested, and binds;
 * bind only checks for null and casts.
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

public final class CalendarNameGridItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTextName;

  private CalendarNameGridItemBinding(@NonNull TextView rootView, @NonNull TextView tvTextName) {
    this.rootView = rootView;
    this.tvTextName = tvTextName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarNameGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarNameGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_name_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarNameGridItemBinding bind(@NonNull View rootView) {
    // Rejected up front because casting null would succeed and leave both fields null; a root that
    // is not a TextView instead throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvTextName = (TextView) rootView;

    return new CalendarNameGridItemBinding((TextView) rootView, tvTextName);
  }
}
