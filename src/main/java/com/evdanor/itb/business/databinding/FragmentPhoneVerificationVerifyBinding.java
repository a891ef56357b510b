package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;

/** View binding of fragment_phone_verification_verify: the four code boxes, the code field, timer, resend and verify. */
public final class FragmentPhoneVerificationVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvEnterCodeTitle;
  @NonNull
  public final TextView tvNumber1;
  @NonNull
  public final TextView tvNumber2;
  @NonNull
  public final TextView tvNumber3;
  @NonNull
  public final TextView tvNumber4;
  @NonNull
  public final EditText etPlaceholder;
  @NonNull
  public final TextView tvErrorMessage;
  @NonNull
  public final TextView tvTimer;
  @NonNull
  public final TextView tvResend;
  @NonNull
  public final MaterialButton btnAction;

  private FragmentPhoneVerificationVerifyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    tvEnterCodeTitle = rootView.findViewById(R.id.tv_enter_code_title);
    tvNumber1 = rootView.findViewById(R.id.tv_number_1);
    tvNumber2 = rootView.findViewById(R.id.tv_number_2);
    tvNumber3 = rootView.findViewById(R.id.tv_number_3);
    tvNumber4 = rootView.findViewById(R.id.tv_number_4);
    etPlaceholder = rootView.findViewById(R.id.et_placeholder);
    tvErrorMessage = rootView.findViewById(R.id.tv_error_message);
    tvTimer = rootView.findViewById(R.id.tv_timer);
    tvResend = rootView.findViewById(R.id.tv_resend);
    btnAction = rootView.findViewById(R.id.btn_action);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneVerificationVerifyBinding bind(@NonNull View rootView) {
    return new FragmentPhoneVerificationVerifyBinding((LinearLayout) rootView);
  }
}
