/*
 * Holds references for the progress home screen: the date range selector, the included home
 * toolbar binding, and one summary layout each for activity, food and weight inside the root
 * LinearLayout. The subclass constructor assigns all of them once. There is no header include and
 * no list, so the subclass reserves just one observable slot.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.ui.progress.DateRangeLayout;
import com.evdanor.itb.business.ui.progress.ProgressActivityLayout;
import com.evdanor.itb.business.ui.progress.ProgressFoodLayout;
import com.evdanor.itb.business.ui.progress.ProgressWeightLayout;

public abstract class ProgressHomeBinding extends ViewDataBinding {
  @NonNull
  public final DateRangeLayout dateRangeLayout;

  @NonNull
  public final ToolbarProgressHomeBinding toolbarBinding;

  @NonNull
  public final ProgressActivityLayout activityLayout;

  @NonNull
  public final ProgressFoodLayout foodLayout;

  @NonNull
  public final ProgressWeightLayout weightLayout;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The fields are final and set only here, so each reference stays fixed for the life of the
   * binding.
   */
  protected ProgressHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateRangeLayout dateRangeLayout, ToolbarProgressHomeBinding toolbarBinding,
      ProgressActivityLayout activityLayout, ProgressFoodLayout foodLayout,
      ProgressWeightLayout weightLayout, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateRangeLayout = dateRangeLayout;
    this.toolbarBinding = toolbarBinding;
    this.activityLayout = activityLayout;
    this.foodLayout = foodLayout;
    this.weightLayout = weightLayout;
    this.rootLayout = rootLayout;
  }
}
