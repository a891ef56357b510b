package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_phone_verification_input: the views that PhoneVerificationInputBindingImpl
 * hands in, in its constructor's order.
 */
public abstract class PhoneVerificationInputBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAction;
  @NonNull
  public final EditText etPhoneNumber;
  @NonNull
  public final ImageView ivErrorIcon;
  @NonNull
  public final ImageView ivFlag;
  @NonNull
  public final LinearLayout layoutCountry;
  @NonNull
  public final RelativeLayout layoutPhoneNumber;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvCountryCode;
  @NonNull
  public final TextView tvErrorMessage;
  @NonNull
  public final LinearLayout userNameScrollView;

  public PhoneVerificationInputBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton btnAction, EditText etPhoneNumber, ImageView ivErrorIcon, ImageView ivFlag,
      LinearLayout layoutCountry, RelativeLayout layoutPhoneNumber, Toolbar toolbar,
      TextView tvCountryCode, TextView tvErrorMessage, LinearLayout userNameScrollView) {
    super((Object) _bindingComponent, _root, 0);
    this.btnAction = btnAction;
    this.etPhoneNumber = etPhoneNumber;
    this.ivErrorIcon = ivErrorIcon;
    this.ivFlag = ivFlag;
    this.layoutCountry = layoutCountry;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.toolbar = toolbar;
    this.tvCountryCode = tvCountryCode;
    this.tvErrorMessage = tvErrorMessage;
    this.userNameScrollView = userNameScrollView;
  }
}
