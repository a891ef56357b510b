package com.evdanor.itb.business.ui.onboarding

import android.view.View
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.ShareClickListener
import com.evdanor.itb.business.ui.community.FunctionObserver
import reactive.observeIntoNewLiveData
import util.AppUtils

class ForgetPasswordClickListener(
    private val fragment: ForgetPasswordFragment,
    private val actionType: Int
) : View.OnClickListener {
    /**
     * Action 0 pops back. Any other value validates and submits the email.
     */
    override fun onClick(view: View) {
        when (actionType) {
            0 -> AppUtils.popBackStack(fragment)
            else -> if (fragment.getEmailEditText().validate()) {
                // Strips leading and trailing spaces and control characters.
                val email = fragment.getEmailEditText().getText().toString().trim { it <= ' ' }
                val viewModel = fragment.viewModel
                // Each click creates a new LiveData and observer. The result reaches
                // ShareClickListener(15, fragment, email) only while the view lifecycle is active.
                viewModel.userRepository.isEmailAvailable(email).observeIntoNewLiveData(viewModel.schedulers).observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(ShareClickListener(15, fragment, email))
                )
            } else {
                // On invalid input the field turns the error colour, the error icon shows and a
                // toast appears.
                fragment.getEmailEditText().setPrimaryColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.input_error)
                )
                fragment.binding.ivEmailError.visibility = View.VISIBLE
                fragment.showToast(R.string.error_invalid_email, 1)
            }
        }
    }
}
