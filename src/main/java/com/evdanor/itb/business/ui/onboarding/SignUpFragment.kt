package com.evdanor.itb.business.ui.onboarding

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import app.codeless.AppUtils.startFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentSignUpBinding
import com.evdanor.itb.business.viewmodel.SignUpViewModel
import com.evdanor.itb.business.viewmodel.UserViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Status
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.rengwuxian.materialedittext.MaterialEditText
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sign-up screen, opened from the log-in screen's sign-up link: name, e-mail and password fields
 * that check themselves when they lose focus, and a sign-up button enabled once all three hold
 * text. A free e-mail hands the new user on to the welcome screen.
 */
class SignUpFragment : CoreFragment(R.layout.fragment_sign_up) {
    companion object

    val binding by viewBinding(FragmentSignUpBinding::bind)
    val viewModel: SignUpViewModel by viewModel()
    val userViewModel: UserViewModel by activityViewModel()

    /** The user being signed up, with the app's defaults, made when the view is. */
    var user: User? = null
    var googleSignInClient: GoogleSignInClient? = null

    /** Whether the password is shown in plain text. */
    var signInStarted = false

    val nameInput: MaterialEditText get() = binding.etName
    val emailInput: MaterialEditText get() = binding.etEmail
    val passwordInput: MaterialEditText get() = binding.edtPassword
    val emailErrorIcon: ImageView get() = binding.ivEmailError
    val showHidePwdIcon: ImageView get() = binding.ivShowHidePwd

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        user = User.createUserV2(2)
        nameInput.onFocusChangeListener = SignUpFocusListener(this, 0)
        emailInput.onFocusChangeListener = SignUpFocusListener(this, 1)
        passwordInput.onFocusChangeListener = SignUpFocusListener(this, 2)
        nameInput.doAfterTextChanged { SignUpInputCallback(this, 0).invoke(it) }
        emailInput.doAfterTextChanged { SignUpInputCallback(this, 1).invoke(it) }
        passwordInput.doAfterTextChanged { SignUpInputCallback(this, 2).invoke(it) }
        updateSignUpButtonState()
        googleSignInClient = GoogleSignIn.getClient(
            requireActivity(),
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        )
        binding.ivBack.setOnClickListener(SignUpClickListener(this, 0))
        binding.btnSignUp.setOnClickListener(SignUpClickListener(this, 1))
        binding.tvLogin.setOnClickListener(SignUpClickListener(this, 2))
        binding.btnSignUpGoogle.setOnClickListener(SignUpClickListener(this, 3))
        showHidePwdIcon.setOnClickListener(SignUpClickListener(this, 4))
    }

    /** Sign-up is enabled while the three fields hold text (blanks are refused on submit). */
    fun updateSignUpButtonState() {
        binding.btnSignUp.isEnabled = !nameInput.text.isNullOrEmpty() &&
            !emailInput.text.isNullOrEmpty() && !passwordInput.text.isNullOrEmpty()
    }

    /**
     * Asks the server whether the user's e-mail is still free: a free one hands the user to the
     * shared view model and opens the welcome screen, a taken one shows the server's message.
     */
    fun checkEmailRegistered(isGoogleSignIn: Boolean) {
        val newUser = user ?: return
        viewModel.checkEmailExists(newUser.email).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> showMessage(getString(R.string.text_validating))
                Status.SUCCESS -> {
                    hideLoading()
                    if (resource.data?.success == true) {
                        userViewModel.userLiveData.value = newUser
                        startFragment(WelcomeFragment())
                    } else {
                        showToast(resource.data?.message)
                    }
                }
                Status.ERROR -> {
                    hideLoading()
                    showToast(resource.message)
                }
                else -> {}
            }
        }
    }
}
