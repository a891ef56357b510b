/*
 * Shows a dialog that offers to complete the user's profile: the profile button closes it and then
 * calls the listener, while the back button only closes it.
 */
package com.evdanor.itb.business.ui.checklist

import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.CheckProfileBinding
import com.evdanor.itb.business.mvp.BaseDialogFragment
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import app.checklist.OnProfileDialogListener

class CheckProfileFragment : BaseDialogFragment<CheckProfileBinding>() {


    var profileDialogListener: OnProfileDialogListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_check_profile


    override fun initData() {
        //观察去完善用户信息按钮
        binding.profileButton.subscribeThrottledClicks {
            // Dismissing first, with state loss allowed, closes the dialog before the listener
            // reacts.
            dismissAllowingStateLoss()
            profileDialogListener?.onProfileDialog()
        }

        binding.backButton.subscribeThrottledClicks { dismissAllowingStateLoss()
        }
    }

    fun setOnProfileDialogListener(onProfileDialogListener: OnProfileDialogListener) {
        this.profileDialogListener = onProfileDialogListener
    }
}
