package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the filter screen's list, set once in the constructor.
 */
public abstract class FilterBinding extends ViewDataBinding {
  public final RecyclerView rvFilter;

  public FilterBinding(DataBindingComponent dataBindingComponent, View root,
      RecyclerView rvFilter) {
    super((Object) dataBindingComponent, root, 0);
    this.rvFilter = rvFilter;
  }
}
