/*
 * Handles clicks on the forgotten-password screen, with actionType choosing what happens: 0 hands
 * the fragment to AppUtils.logOutFragment, and any other value validates the typed email. A valid
 * email is trimmed and checked through the user repository. An invalid one marks the field as an
 * error instead.
 */
package com.evdanor.itb.business.ui.onboarding

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.CallbackDispatcher
import app.extensions.observeIntoNewLiveData
import app.codeless.AppUtils

class ForgetPasswordClickListener(
    private val fragment: ForgetPasswordFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> AppUtils.logOutFragment(fragment)
            else -> if (fragment.emailEditText.validate()) {
                val email = fragment.emailEditText.getText().toString().trim { it <= ' ' }
                val viewModel = fragment.viewModel
                // Each click creates a new LiveData and observer. The result reaches
                // CallbackDispatcher(15, fragment, email) only while the view lifecycle is active.
                viewModel.userRepository.isEmailAvailable(email).observeIntoNewLiveData(viewModel.schedulers).observe(
                    fragment.viewLifecycleOwner,
                    CallbackDispatcher(15, fragment, email)::invoke
                )
            } else {
                // On the error path the input tint, the email error icon and a long toast mark the
                // address as invalid, and nothing is sent to the repository.
                fragment.emailEditText.setPrimaryColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.input_error)
                )
                fragment.binding.ivEmailError.visibility = View.VISIBLE
                fragment.showToast(R.string.error_invalid_email, Toast.LENGTH_LONG)
            }
        }
    }
}
