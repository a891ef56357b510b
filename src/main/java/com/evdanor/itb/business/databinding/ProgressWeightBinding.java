/*
 * Holds references for the weight progress subpage: the date range selector, the subpage toolbar
 * include, a weight header include, the weight summary layout, and a RecyclerView with a no-data
 * TextView under the root LinearLayout. All of them arrive once through the constructor. The first
 * three constructor arguments go straight to ViewDataBinding.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.ui.progress.DateRangeLayout;
import com.evdanor.itb.business.ui.progress.ProgressWeightLayout;

public abstract class ProgressWeightBinding extends ViewDataBinding {
  @NonNull
  public final DateRangeLayout dateRangeLayout;

  @NonNull
  public final ToolbarProgressSubpageBinding toolbarBinding;

  /**
   * Typed to the weight header; the activity and food bindings share only the toolbar include type
   * with this one.
   */
  @NonNull
  public final HeaderProgressWeightBinding headerBinding;

  @NonNull
  public final ProgressWeightLayout weightLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvNoData;

  protected ProgressWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateRangeLayout dateRangeLayout, ToolbarProgressSubpageBinding toolbarBinding,
      HeaderProgressWeightBinding headerBinding, ProgressWeightLayout weightLayout,
      LinearLayout rootLayout, RecyclerView rvData, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateRangeLayout = dateRangeLayout;
    this.toolbarBinding = toolbarBinding;
    this.headerBinding = headerBinding;
    this.weightLayout = weightLayout;
    this.rootLayout = rootLayout;
    this.rvData = rvData;
    this.tvNoData = tvNoData;
  }
}
