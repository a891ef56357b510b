/*
 * Holds the divider and legend layout of a calendar header. bind hands any view to DataBindingUtil
 * to get its binding.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class CalendarHeaderBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final View divider;

  public final LinearLayout legendLayout;

  static {
    // Assigned 0 in a static block rather than at its declaration.
    DEFAULT_VALUE = 0;
  }

  public CalendarHeaderBinding(DataBindingComponent dataBindingComponent, View root,
      View divider, LinearLayout legendLayout) {
    // A count of 0 means no observable fields are tracked.
    super((Object) dataBindingComponent, root, 0);
    this.divider = divider;
    this.legendLayout = legendLayout;
  }

    public static CalendarHeaderBinding bind(View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
