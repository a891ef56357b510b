package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the tracker home toolbar's views, each set once in the constructor.
 */
public abstract class ToolbarTrackerHomeBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final Toolbar toolbar;

  public ToolbarTrackerHomeBinding(DataBindingComponent dataBindingComponent, View root,
      FrameLayout frameLayout, Toolbar toolbar) {
    super((Object) dataBindingComponent, root, 0);
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }
}
