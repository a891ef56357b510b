/*
 * A no-argument callback whose effect is chosen by its code: 0 opens the subscriptions page
 * through an ACTION_VIEW intent, and any other value starts the yearly-offer-and-exit flow for the
 * fragment.
 */
package com.selrovan.account.advanced

import android.content.Intent
import android.net.Uri

internal class AdvancedSettingsActions(
    private val fragment: AdvancedSettingsFragment,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions"),
                )
            )

            else -> {
                fragment.profileSyncViewModel.showYearlyOfferAndExitFlow(fragment)
            }
        }
    }
}
