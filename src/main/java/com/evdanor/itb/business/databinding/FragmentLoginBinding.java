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

/**
 * View binding of fragment_login: the e-mail and password fields with their error icons, the
 * password toggle, and the log-in, Google, forgot-password and sign-up controls.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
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
  public final TextView tvForget;
  @NonNull
  public final MaterialButton btnLogin;
  @NonNull
  public final MaterialButton btnLoginGoogle;
  @NonNull
  public final TextView tvSignUp;

  private FragmentLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    etEmail = rootView.findViewById(R.id.et_email);
    ivEmailError = rootView.findViewById(R.id.iv_email_error);
    edtPassword = rootView.findViewById(R.id.edt_password);
    ivPwdError = rootView.findViewById(R.id.iv_pwd_error);
    ivShowHidePwd = rootView.findViewById(R.id.iv_show_hide_pwd);
    tvForget = rootView.findViewById(R.id.tv_forget);
    btnLogin = rootView.findViewById(R.id.btn_login);
    btnLoginGoogle = rootView.findViewById(R.id.btn_login_google);
    tvSignUp = rootView.findViewById(R.id.tv_sign_up);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    return new FragmentLoginBinding((LinearLayout) rootView);
  }
}
