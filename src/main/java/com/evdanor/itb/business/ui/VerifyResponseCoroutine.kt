/*
 * On success, pops the back stack past the invite screen if one is present, otherwise past the
 * phone input screen; on failure, shows the response message.
 */
package com.evdanor.itb.business.ui

import com.evdanor.itb.common.entities.BasicResponse
import app.codeless.AppUtils

internal fun verifyResponseCoroutine(fragment: PhoneVerificationVerifyFragment, input: BasicResponse) {
    if (input.success) {
        if (fragment.requireActivity().supportFragmentManager.findFragmentByTag("InviteFriendFragment") != null)
        {
            if (AppUtils.canPopBackStack(fragment))
                // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the named entry is popped as well.
                fragment.activity?.supportFragmentManager?.popBackStack("InviteFriendFragment",
                    1)
        }
        else
            if (AppUtils.canPopBackStack(fragment))
                fragment.activity?.supportFragmentManager?.popBackStack("PhoneVerificationInputFragment",
                    1)
    }
    else fragment.showError(input.message)
}
