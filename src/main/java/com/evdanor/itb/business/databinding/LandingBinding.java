package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the landing screen's views, each set once in the constructor.
 */
public abstract class LandingBinding extends ViewDataBinding {
  public final View contentLayout;

  public final MaterialButton startButton;

  public final ViewPager viewPager;

  public final TextView signInButton;

  public final LinearLayout indicatorLayout;

  public LandingBinding(DataBindingComponent dataBindingComponent, View root, View contentLayout,
      MaterialButton startButton, ViewPager viewPager, TextView signInButton,
      LinearLayout indicatorLayout) {
    super((Object) dataBindingComponent, root, 0);
    this.contentLayout = contentLayout;
    this.startButton = startButton;
    this.viewPager = viewPager;
    this.signInButton = signInButton;
    this.indicatorLayout = indicatorLayout;
  }
}
