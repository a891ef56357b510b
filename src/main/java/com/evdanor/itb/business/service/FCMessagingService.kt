package com.evdanor.itb.business.service

import com.appsflyer.AppsFlyerLib
import com.braze.push.BrazeFirebaseMessagingService

/**
 * Messaging service based on BrazeFirebaseMessagingService that also forwards new tokens to AppsFlyer.
 */
class FCMessagingService : BrazeFirebaseMessagingService() {

    override fun onNewToken(newToken: String) {
        // Braze handles the token first, then AppsFlyer receives the same token for uninstall
        // tracking.
        super.onNewToken(newToken)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, newToken)
    }
}
