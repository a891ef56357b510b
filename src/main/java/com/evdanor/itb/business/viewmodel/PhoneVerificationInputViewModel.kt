/*
 * Requests an SMS verification code and stores the country code and number in the repository so a
 * later screen can request the code again. It also exposes sending progress and the last failure
 * as state flows.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.PhoneVerificationRepo
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.entities.BasicResponse
import kotlinx.coroutines.flow.MutableStateFlow

class PhoneVerificationInputViewModel(private val phoneRepository: PhoneVerificationRepo) :
    BaseViewModel() {
    val sendingState = MutableStateFlow(false)

    /** The last request that failed with a throw; the input screen shows its message. */
    val errorFlow = MutableStateFlow<Throwable?>(null)


    suspend fun sendVerificationCode(countryCode: String, phoneNumber: String): BasicResponse {
        return try {
            sendingState.value = true
            // Stored before the request, so they are kept even if it throws.
            phoneRepository.countryCode = countryCode
            phoneRepository.phoneNumber = phoneNumber

            val basicResponse =
                phoneRepository.requestVerificationCode(countryCode + phoneNumber)

            sendingState.value = false

            basicResponse
        } catch (throwable: Throwable) {
            sendingState.value = false
            errorFlow.value = throwable

            // A throw also becomes an error BasicResponse, so callers never see the exception. The
            // message falls back to an empty string.
            BasicResponse.error(throwable.localizedMessage ?: throwable.message ?: "")
        }
    }

}
