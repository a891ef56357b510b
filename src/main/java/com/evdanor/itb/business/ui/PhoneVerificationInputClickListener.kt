/*
 * Routes a click by the type code it was built with. Type 0 goes back and hides the keyboard. Type
 * 1 opens the country picker dialog with an empty argument bundle on the activity's fragment
 * manager. Any other value launches the phone submission.
 */
package com.evdanor.itb.business.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import kotlinx.coroutines.launch
import navigation.navigateBack

class PhoneVerificationInputClickListener(
    private val fragment: PhoneVerificationInputFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.navigateBack()
                fragment.hideKeyboard()
            }
            1 -> {
                Bundle().let {
                    CountryPickerDialogFragment().apply {
                        arguments = it
                    }.show((fragment.activity as QMUIFragmentActivity).supportFragmentManager, "CountryPicker")
                }
            }
            else -> {
                // The submit runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed before it finishes.
                fragment.lifecycleScope.launch {
                    PhoneVerificationSubmitter(fragment).submit()
                }
            }
        }
    }
}
