/*
 * Abstract data-binding base for the learn-basics screen that holds a back image, a step image and
 * a ViewPager. It passes 0 observed fields to the superclass, so no observables are tracked.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class LearnBasicsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;
  @NonNull
  public final AppCompatImageView ivLearnBasicsStep;
  @NonNull
  public final ViewPager vpLearnBasics;

  public LearnBasicsBinding(DataBindingComponent bindingComponent, View root,
    AppCompatImageView ivBack, AppCompatImageView ivLearnBasicsStep, ViewPager vpLearnBasics) {
    super((Object) bindingComponent, root, 0);
    this.ivBack = ivBack;
    this.ivLearnBasicsStep = ivLearnBasicsStep;
    this.vpLearnBasics = vpLearnBasics;
  }
}
