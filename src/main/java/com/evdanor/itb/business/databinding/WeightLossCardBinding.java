/*
 * Abstract binding base holding an included toolbar binding, a ProgressBar and a RecyclerView, and
 * reserving one observed local field.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WeightLossCardBinding extends ViewDataBinding {
  public final ToolbarSettingsSubpageBinding toolbarSettingsSubpage;
  public final ProgressBar progressBar;
  public final RecyclerView rvCard;

  public WeightLossCardBinding(DataBindingComponent _bindingComponent, View _root,
      ToolbarSettingsSubpageBinding toolbarSettingsSubpage, ProgressBar progressBar, RecyclerView rvCard) {
    // The 1 reserves one local field slot; the subclass uses slot 0 for the toolbar include's
    // change reports.
    super((Object) _bindingComponent, _root, 1);
    this.toolbarSettingsSubpage = toolbarSettingsSubpage;
    this.progressBar = progressBar;
    this.rvCard = rvCard;
  }
}
