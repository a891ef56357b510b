/*
 * Handles a click in the re-auth dialog. Action id 0 posts a deep-link event built by
 * DeepLinkTO.createNewDeepLinkTO(400) on the fragment's event bus and then dismisses the dialog,
 * while any other id only dismisses it.
 */
package com.evdanor.itb.business.ui

import com.evdanor.itb.common.entities.DeepLinkTO
import com.evdanor.itb.common.eventbus.DeepLinkEvents

class ReAuthFitbitClickAction(
    private val fragment: ReAuthFitbitDialogFragment,
    private val actionId: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        when (actionId) {
            0 -> {
                fragment.eventBusLazy.value.post(
                    DeepLinkEvents.DeepLinkEvent(DeepLinkTO.createNewDeepLinkTO(400))
                )
                fragment.dismiss()
            }

            else -> {
                fragment.dismiss()
            }
        }
    }
}
