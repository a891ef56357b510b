package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.SingleOptionExpandableLayout;

/**
 * Base binding of the settings page, written from SettingsBindingImpl: the views it hands over, in its
 * order, named after their ids; the included toolbar is its one observed field (local field 0).
 */
public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull public final ToolbarSettingsSubpageBinding layoutToolbar2;
  @NonNull public final SingleOptionExpandableLayout layoutActivityAllowance;
  @NonNull public final SingleOptionExpandableLayout layoutApiEndpoint;
  @NonNull public final RelativeLayout layoutDarkMode;
  @NonNull public final SingleOptionExpandableLayout layoutExtraAllowance;
  @NonNull public final SingleOptionExpandableLayout layoutHeight;
  @NonNull public final RelativeLayout layoutSecondaryMetric;
  @NonNull public final SingleOptionExpandableLayout layoutSecondaryMetricPro;
  @NonNull public final RelativeLayout layoutUseDecimals;
  @NonNull public final SingleOptionExpandableLayout layoutWeekStarts;
  @NonNull public final SingleOptionExpandableLayout layoutWeight;
  @NonNull public final ScrollView scrollView;
  @NonNull public final Switch swCcpaOptout;
  @NonNull public final Switch swDarkMode;
  @NonNull public final Switch swIconBadge;
  @NonNull public final Switch swSecondaryMetric;
  @NonNull public final Switch swUseDecimals;
  @NonNull public final TextView textviewCcpaOptout;
  @NonNull public final TextView tvDebug;
  @NonNull public final TextView tvSecondaryMetricNonPro;

  protected SettingsBinding(DataBindingComponent bindingComponent, View root,
      ToolbarSettingsSubpageBinding layoutToolbar2, SingleOptionExpandableLayout layoutActivityAllowance,
      SingleOptionExpandableLayout layoutApiEndpoint, RelativeLayout layoutDarkMode,
      SingleOptionExpandableLayout layoutExtraAllowance, SingleOptionExpandableLayout layoutHeight,
      RelativeLayout layoutSecondaryMetric, SingleOptionExpandableLayout layoutSecondaryMetricPro,
      RelativeLayout layoutUseDecimals, SingleOptionExpandableLayout layoutWeekStarts,
      SingleOptionExpandableLayout layoutWeight, ScrollView scrollView, Switch swCcpaOptout,
      Switch swDarkMode, Switch swIconBadge, Switch swSecondaryMetric, Switch swUseDecimals,
      TextView textviewCcpaOptout, TextView tvDebug, TextView tvSecondaryMetricNonPro) {
    super(bindingComponent, root, 1);
    this.layoutToolbar2 = layoutToolbar2;
    this.layoutActivityAllowance = layoutActivityAllowance;
    this.layoutApiEndpoint = layoutApiEndpoint;
    this.layoutDarkMode = layoutDarkMode;
    this.layoutExtraAllowance = layoutExtraAllowance;
    this.layoutHeight = layoutHeight;
    this.layoutSecondaryMetric = layoutSecondaryMetric;
    this.layoutSecondaryMetricPro = layoutSecondaryMetricPro;
    this.layoutUseDecimals = layoutUseDecimals;
    this.layoutWeekStarts = layoutWeekStarts;
    this.layoutWeight = layoutWeight;
    this.scrollView = scrollView;
    this.swCcpaOptout = swCcpaOptout;
    this.swDarkMode = swDarkMode;
    this.swIconBadge = swIconBadge;
    this.swSecondaryMetric = swSecondaryMetric;
    this.swUseDecimals = swUseDecimals;
    this.textviewCcpaOptout = textviewCcpaOptout;
    this.tvDebug = tvDebug;
    this.tvSecondaryMetricNonPro = tvSecondaryMetricNonPro;
  }

  // Rows of the older settings form (SettingsFragment) that the Impl's view table doesn't hold, looked up by id.
  public Switch getSwitchTrackInfo() {
    return getRoot().findViewById(R.id.switch_track_info);
  }

  public Switch getSwitchCalPerHour() {
    return getRoot().findViewById(R.id.switch_cal_per_hour);
  }

  public Switch getSwitchExtras() {
    return getRoot().findViewById(R.id.switch_extras);
  }

  public View getLayoutAllowances() {
    return getRoot().findViewById(R.id.layout_allowances);
  }
}
