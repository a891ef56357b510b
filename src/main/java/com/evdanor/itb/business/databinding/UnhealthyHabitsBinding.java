package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base of UnhealthyHabitsBindingImpl and its sw600dp form: the views their constructors hand on, written from them.
 */
public abstract class UnhealthyHabitsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvBingeEating;

  @NonNull
  public final TextView tvJunkFood;

  @NonNull
  public final TextView tvSugaryFood;

  @NonNull
  public final TextView tvSocialSupport;

  @NonNull
  public final TextView tvWillpower;

  @NonNull
  public final TextView tvLimitedTime;

  @NonNull
  public final TextView tvKnowledge;

  @NonNull
  public final TextView tvHighCosts;

  @NonNull
  public final TextView tvSocialPressure;

  @NonNull
  public final TextView tvEmotionalEating;

  protected UnhealthyHabitsBinding(DataBindingComponent bindingComponent, View root, MaterialButton btnContinue, AppCompatImageView ivBack, TextView tvBingeEating, TextView tvJunkFood, TextView tvSugaryFood, TextView tvSocialSupport, TextView tvWillpower, TextView tvLimitedTime, TextView tvKnowledge, TextView tvHighCosts, TextView tvSocialPressure, TextView tvEmotionalEating) {
    super((Object) bindingComponent, root, 0);
    this.btnContinue = btnContinue;
    this.ivBack = ivBack;
    this.tvBingeEating = tvBingeEating;
    this.tvJunkFood = tvJunkFood;
    this.tvSugaryFood = tvSugaryFood;
    this.tvSocialSupport = tvSocialSupport;
    this.tvWillpower = tvWillpower;
    this.tvLimitedTime = tvLimitedTime;
    this.tvKnowledge = tvKnowledge;
    this.tvHighCosts = tvHighCosts;
    this.tvSocialPressure = tvSocialPressure;
    this.tvEmotionalEating = tvEmotionalEating;
  }
}
