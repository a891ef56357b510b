/*
 * Holds typed references to the progress-activity screen's views and its two included
 * sub-bindings. They are assigned once, from the array the subclass builds with mapBindings, so
 * callers can reach them without view lookups. _localFieldCount tells the base class how many
 * observable slots to reserve; the subclass passes 2, one for each include.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.ui.progress.DateRangeLayout;
import com.evdanor.itb.business.ui.progress.ProgressActivityLayout;

public abstract class ProgressActivityBinding extends ViewDataBinding {
  @NonNull
  public final DateRangeLayout dateRangeLayout;

  /**
   * A nested binding for the included subpage toolbar; its rebinding and lifecycle owner are
   * driven through the subclass.
   */
  @NonNull
  public final ToolbarProgressSubpageBinding toolbarBinding;

  @NonNull
  public final HeaderProgressActivityBinding headerBinding;

  @NonNull
  public final ProgressActivityLayout activityLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvNoData;

  protected ProgressActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateRangeLayout dateRangeLayout, ToolbarProgressSubpageBinding toolbarBinding,
      HeaderProgressActivityBinding headerBinding, ProgressActivityLayout activityLayout,
      LinearLayout rootLayout, RecyclerView rvData, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateRangeLayout = dateRangeLayout;
    this.toolbarBinding = toolbarBinding;
    this.headerBinding = headerBinding;
    this.activityLayout = activityLayout;
    this.rootLayout = rootLayout;
    this.rvData = rvData;
    this.tvNoData = tvNoData;
  }
}
