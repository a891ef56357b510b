package com.evdanor.itb.business.ui.onboarding

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import app.analytics2.AnalyticsDispatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentLoginBinding
import com.evdanor.itb.common.base.CoreFragment
import com.rengwuxian.materialedittext.MaterialEditText
import org.koin.android.ext.android.inject

/**
 * Log-in screen, opened from the landing screen's sign-in link: e-mail and password fields that
 * check themselves when they lose focus, and a log-in button enabled once both hold text.
 */
class LoginFragment : CoreFragment(R.layout.fragment_login) {
    companion object

    val TAG = "LoginFragment"
    val binding by viewBinding(FragmentLoginBinding::bind)
    val helper2: Lazy<AnalyticsDispatcher> = inject()

    val mailInput: MaterialEditText get() = binding.etEmail
    val passwordInput: MaterialEditText get() = binding.edtPassword
    val showHidePwdView: ImageView get() = binding.ivShowHidePwd

    /** Whether the password is shown in plain text. */
    var isSigningIn = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mailInput.onFocusChangeListener = LoginFieldFocusListener(this, 0)
        passwordInput.onFocusChangeListener = LoginFieldFocusListener(this, 1)
        mailInput.doAfterTextChanged { updateLoginButton() }
        passwordInput.doAfterTextChanged { updateLoginButton() }
        updateLoginButton()
    }

    /** Log-in is enabled while both fields hold more than blanks. */
    fun updateLoginButton() {
        binding.btnLogin.isEnabled =
            !mailInput.text.isNullOrBlank() && !passwordInput.text.isNullOrBlank()
    }
}
