package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;
import com.rengwuxian.materialedittext.MaterialEditText;

/** View binding of fragment_forget_password: back, the e-mail field with its error icon, send. */
public final class FragmentForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final MaterialEditText etEmail;
  @NonNull
  public final ImageView ivEmailError;
  @NonNull
  public final MaterialButton btnSend;

  private FragmentForgetPasswordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    ivBack = rootView.findViewById(R.id.iv_back);
    etEmail = rootView.findViewById(R.id.et_email);
    ivEmailError = rootView.findViewById(R.id.iv_email_error);
    btnSend = rootView.findViewById(R.id.btn_send);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    return new FragmentForgetPasswordBinding((LinearLayout) rootView);
  }
}
