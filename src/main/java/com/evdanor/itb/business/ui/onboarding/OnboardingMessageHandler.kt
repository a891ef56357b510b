/*
 * Handles messages for one of two owners, chosen by the constructor. Built with a
 * LearnMoreFragment and a looper, it hides that fragment's progress bar on each message, if the
 * bar exists. Built with a PlatformServiceClient on the calling thread's looper, it ignores
 * messages.
 */
package com.evdanor.itb.business.ui.onboarding

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.facebook.internal.PlatformServiceClient

class OnboardingMessageHandler : Handler {
    val kind: Int
    val target: Any

    constructor(fragment: LearnMoreFragment, looper: Looper) : super(looper) {
        this.kind = 0
        this.target = fragment
    }

    constructor(connection: PlatformServiceClient) : super() {
        this.kind = 1
        this.target = connection
    }

    override fun handleMessage(message: Message) {
        when (this.kind) {
            0 -> {
                super.handleMessage(message)
                (target as LearnMoreFragment).progressBar?.visibility = View.GONE
            }

            else -> {
            }
        }
    }
}
