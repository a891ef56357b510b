/*
 * Requests a verification code through the view model. Back on the main thread, it starts the
 * resend timer if the request succeeds and otherwise shows the response message as an error.
 */
package com.evdanor.itb.business.ui

import com.evdanor.itb.business.viewmodel.PhoneVerificationVerifyViewModel
import com.evdanor.itb.common.entities.BasicResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitVerificationCode(private val fragment: PhoneVerificationVerifyFragment) {
    suspend operator fun invoke() {
        val response = fragment.viewModel.requestCode()
        withContext(Dispatchers.Main) {
            if (response.success) {
                fragment.startTimer()
            } else {
                fragment.showError(response.message)
            }
        }
    }
}
