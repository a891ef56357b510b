package com.evdanor.itb.business.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import app.analytics2.AnalyticsDispatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentLoginBinding
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.evdanor.itb.business.viewmodel.LoginViewModel
import com.evdanor.itb.business.viewmodel.UserViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.rengwuxian.materialedittext.MaterialEditText
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Log-in screen, opened from the landing screen's sign-in link: e-mail and password fields that
 * check themselves when they lose focus, and a log-in button enabled once both hold text.
 */
class LoginFragment : CoreFragment(R.layout.fragment_login) {
    companion object

    val TAG = "LoginFragment"
    val binding by viewBinding(FragmentLoginBinding::bind)
    val helper2: Lazy<AnalyticsDispatcher> = inject()
    val loginViewModel: Lazy<LoginViewModel> = viewModel()
    val userViewModel: Lazy<UserViewModel> = activityViewModel()

    /** Google sign-in's client, made when the view is. */
    var googleSignInClient: GoogleSignInClient? = null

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
        googleSignInClient = GoogleSignIn.getClient(
            requireActivity(),
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        )
        binding.btnLogin.setOnClickListener(LoginClickListener(this, 1))
        binding.btnLoginGoogle.setOnClickListener(LoginClickListener(this, 2))
        showHidePwdView.setOnClickListener(LoginClickListener(this, 3))
        subscribeThrottledClicks(binding.tvForget, LoginNavigator(this))
        binding.tvSignUp.setOnClickListener(LoginClickListener(this, 4))
    }

    /**
     * Logs in with the e-mail and the password (or a Google ID token); LoginResultCallback shows
     * the progress and the outcome, and opens home on success.
     */
    fun signInWithAccount(email: String, password: String?, googleToken: String?) {
        val callback = LoginResultCallback(this, 0)
        loginViewModel.value.login(email, password, googleToken)
            .observe(viewLifecycleOwner) { callback.invoke(it) }
    }

    /** Google sign-in's answer (request 9001): the picked account signs in with its ID token. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9001) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            val account = if (task.isSuccessful) task.result else return
            signInWithAccount(account.email ?: return, null, account.idToken)
        }
    }

    /** Log-in is enabled while both fields hold more than blanks. */
    fun updateLoginButton() {
        binding.btnLogin.isEnabled =
            !mailInput.text.isNullOrBlank() && !passwordInput.text.isNullOrBlank()
    }
}
