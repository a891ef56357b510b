/*
 * Sends a verification code using the country code and phone number typed into the fragment. On
 * success it hides the keyboard and opens a PhoneVerificationVerifyFragment with an empty argument
 * bundle.
 */
package com.evdanor.itb.business.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evdanor.itb.common.entities.BasicResponse
import com.google.common.base.Strings
import app.codeless.AppUtils.startFragment

class PhoneVerificationSubmitter(private val fragment: PhoneVerificationInputFragment) {
    suspend fun submit() {
        val response: BasicResponse = fragment.viewModel.sendVerificationCode(
            fragment.binding.tvCountryCode.text.toString(),
            fragment.binding.etPhoneNumber.text.toString(),
        )
        if (response.success) {
            fragment.hideKeyboard()
            val bundle = Bundle()
            val it: Fragment = PhoneVerificationVerifyFragment()
            it.arguments = bundle
            fragment.startFragment(it)
        } else {
            val message = response.message
            // nullToEmpty turns a null response message into an empty string, so an error tip is
            // still shown.
            fragment.showErrorTip(Strings.nullToEmpty(message))
        }
    }
}
