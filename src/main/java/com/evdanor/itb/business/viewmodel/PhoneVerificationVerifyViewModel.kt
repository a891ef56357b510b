package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.PhoneVerificationRepo
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.entities.BasicResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class PhoneVerificationVerifyViewModel(
    private val phoneRepository: PhoneVerificationRepo,
) : BaseViewModel() {
    /**
     * Separate flags let verifying and resending be shown independently.
     */
    val verifyingState = MutableStateFlow(false)
    val requestingState = MutableStateFlow(false)

    /** Messages of requests that failed with a throw, for the screen's error line. */
    val errorFlow = MutableSharedFlow<String?>()

    /**
     * The screen closes on an emission. verifyCode's caller (VerifyResponseCoroutine) already pops
     * the verification screens on success, so nothing emits here.
     */
    val verifyPhoneFlow = MutableSharedFlow<Unit>()


    suspend fun verifyCode(code: String): BasicResponse {
        return try {
            verifyingState.value = true

            val basicResponse =
                phoneRepository.verifyCode(code)

            verifyingState.value = false

            basicResponse
        } catch (throwable: Throwable) {
            verifyingState.value = false
            errorFlow.emit(throwable.localizedMessage ?: throwable.message)

            BasicResponse.error(throwable.localizedMessage ?: throwable.message ?: "")
        }
    }

    // Requests a new code for the number previously stored in the repository
    suspend fun requestCode(): BasicResponse {
        return try {
            requestingState.value = true

            // These were stored by the input screen; they are null if no code was requested
            // through that repository.
            val countryCode = phoneRepository.countryCode
            val phoneNumber = phoneRepository.phoneNumber

            // Country code is checked first, so when both are missing the error is "Empty country
            // code". Empty strings are not rejected here.
            val basicResponse = when {
                countryCode == null -> BasicResponse.error("Empty country code")
                phoneNumber == null -> BasicResponse.error("Empty number")
                else -> phoneRepository.requestVerificationCode(countryCode + phoneNumber)
            }

            requestingState.value = false

            basicResponse
        } catch (throwable: Throwable) {
            requestingState.value = false
            errorFlow.emit(throwable.localizedMessage ?: throwable.message)

            BasicResponse.error(throwable.localizedMessage ?: throwable.message ?: "")
        }
    }

}
