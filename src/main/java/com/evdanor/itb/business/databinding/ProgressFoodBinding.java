/*
 * Holds non-null references to the food progress screen's views and its included toolbar and
 * header bindings, set once from the subclass's mapped array. Besides the data list and the
 * no-data text, it keeps a blurred ScrollView with an inner LinearLayout, an upgrade TextView and
 * a FrameLayout for the data. Showing or hiding these views is left to the code that uses the
 * binding.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.ui.progress.DateRangeLayout;
import com.evdanor.itb.business.ui.progress.ProgressFoodLayout;

public abstract class ProgressFoodBinding extends ViewDataBinding {
  @NonNull
  public final DateRangeLayout dateRangeLayout;

  @NonNull
  public final ToolbarProgressSubpageBinding toolbarBinding;

  @NonNull
  public final HeaderProgressFoodBinding headerBinding;

  /**
   * A ScrollView that wraps blurredInsideLayout; the subclass maps it, its inner layout and
   * tvUpgrade from slots 8, 9 and 10.
   */
  @NonNull
  public final ScrollView blurredLayout;

  @NonNull
  public final LinearLayout blurredInsideLayout;

  @NonNull
  public final FrameLayout dataLayout;

  @NonNull
  public final ProgressFoodLayout foodLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * The subclass passes _localFieldCount as 2, one observable slot for each include. All fields
   * are final and set only here.
   */
  protected ProgressFoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateRangeLayout dateRangeLayout, ToolbarProgressSubpageBinding toolbarBinding,
      HeaderProgressFoodBinding headerBinding, ScrollView blurredLayout,
      LinearLayout blurredInsideLayout, FrameLayout dataLayout, ProgressFoodLayout foodLayout,
      LinearLayout rootLayout, RecyclerView rvData, TextView tvNoData, TextView tvUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateRangeLayout = dateRangeLayout;
    this.toolbarBinding = toolbarBinding;
    this.headerBinding = headerBinding;
    this.blurredLayout = blurredLayout;
    this.blurredInsideLayout = blurredInsideLayout;
    this.dataLayout = dataLayout;
    this.foodLayout = foodLayout;
    this.rootLayout = rootLayout;
    this.rvData = rvData;
    this.tvNoData = tvNoData;
    this.tvUpgrade = tvUpgrade;
  }
}
