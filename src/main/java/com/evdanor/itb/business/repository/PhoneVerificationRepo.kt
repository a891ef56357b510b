package com.evdanor.itb.business.repository

import api2.ApiClient
import com.evdanor.itb.common.entities.BasicResponse
import kotlinx.coroutines.flow.MutableStateFlow

class PhoneVerificationRepo(
  private val requestManager: ApiClient
) {
  private val codeFlow = MutableStateFlow("")
  var countryCode: String? = null
  var phoneNumber: String? = null

  val code get() = codeFlow

  /** Asks the server to text a code to [phone] (country code and number together). */
  suspend fun requestVerificationCode(phone: String): BasicResponse =
    requestManager.api.updatePhoneVerification(phone)

  suspend fun verifyCode(code: String): BasicResponse {
    // Both parts must be set first; if either is null an error response returns without calling
    // the API.
    val country = countryCode ?: return BasicResponse.error("Empty country code")
    val number = phoneNumber ?: return BasicResponse.error("Empty number")
    val response = requestManager.api.verifyPhone(country + number, code)

    // Input is cleared only on success, so a failed code can be retried without setting the number
    // again.
    if (response.success) {
      // Publish the verified number before clearing the pending input
      phoneNumber?.let { codeFlow.emit(it) }
      countryCode = null
      phoneNumber = null
    }

    return response
  }
}
