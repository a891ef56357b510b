/*
 * Handles the outcome of an AppsFlyer invite-link request for InvitePhoneContactFragment. A
 * generated link clears the view model's isSending flag and then sends the invite SMS with that
 * link, while an error shows its message instead. Both paths run their UI work in the fragment's
 * lifecycleScope on the main dispatcher.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.lifecycleScope
import com.appsflyer.share.LinkGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InvitePhoneContactLinkListener(val fragment: InvitePhoneContactFragment) : LinkGenerator.ResponseListener {
    override fun onResponse(link: String) {
        val fragment = fragment
        val isSending = fragment.viewModel.isSending
        val sending = false
        // isSending is set before the coroutine launches, so it is cleared even if the fragment is
        // destroyed before the SMS step runs.
        isSending.value = sending
        val lifecycleScope = fragment.lifecycleScope
        val scope = lifecycleScope
        scope.launch(Dispatchers.Main) { InviteSmsSender(fragment, link).send() }
    }

    override fun onResponseError(errMsg: String) {
        val fragment = fragment
        val lifecycleScope = fragment.lifecycleScope
        val scope = lifecycleScope
        scope.launch(Dispatchers.Main) { fragment.showLoadContactsError(errMsg) }
    }
}
