/*
 * Sends the typed code through the view model, then handles the response on the main thread, where
 * the fragment's views can be touched.
 */
package com.evdanor.itb.business.ui

import com.evdanor.itb.common.entities.BasicResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun verifyCodeCoroutine(fragment: PhoneVerificationVerifyFragment, code: String) {
    val response: BasicResponse = fragment.viewModel.verifyCode(code)
    withContext(Dispatchers.Main) { verifyResponseCoroutine(fragment, response) }
}
