/*
 * Binds a sign-up screen whose LinearLayout root holds name, email and password fields, each
 * paired with an error icon, along with a password visibility toggle, two sign-up buttons, a back
 * image and a login text. bind casts the root, and the constructor looks up every child by
 * resource id once, so callers reuse these public fields instead of searching the tree again.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final MaterialEditText etName;
  @NonNull
  public final ImageView ivNameError;
  @NonNull
  public final MaterialEditText etEmail;
  @NonNull
  public final ImageView ivEmailError;
  @NonNull
  public final MaterialEditText edtPassword;
  @NonNull
  public final ImageView ivPwdError;
  @NonNull
  public final ImageView ivShowHidePwd;
  @NonNull
  public final MaterialButton btnSignUp;
  @NonNull
  public final MaterialButton btnSignUpGoogle;
  @NonNull
  public final TextView tvLogin;

  private FragmentSignUpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each findViewById searches the root and all its descendants, so every id must exist
    // somewhere in the inflated layout for its field to hold a view.
    ivBack = rootView.findViewById(R.id.iv_back);
    etName = rootView.findViewById(R.id.et_name);
    ivNameError = rootView.findViewById(R.id.iv_name_error);
    etEmail = rootView.findViewById(R.id.et_email);
    ivEmailError = rootView.findViewById(R.id.iv_email_error);
    edtPassword = rootView.findViewById(R.id.edt_password);
    ivPwdError = rootView.findViewById(R.id.iv_pwd_error);
    ivShowHidePwd = rootView.findViewById(R.id.iv_show_hide_pwd);
    btnSignUp = rootView.findViewById(R.id.btn_sign_up);
    btnSignUpGoogle = rootView.findViewById(R.id.btn_sign_up_google);
    tvLogin = rootView.findViewById(R.id.tv_login);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view passed in is not a LinearLayout.
    return new FragmentSignUpBinding((LinearLayout) rootView);
  }
}
