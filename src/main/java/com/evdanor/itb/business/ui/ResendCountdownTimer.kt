/*
 * Counts the resend timer down once per second while the fragment's timeLeft flag is set. Each
 * second it writes the remaining time into the code title on the main thread.
 */
package com.evdanor.itb.business.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ResendCountdownTimer(
    private val fragment: PhoneVerificationVerifyFragment,
    private val secondsLeft: Ref.IntRef,
) {
    suspend operator fun invoke() {
        if (fragment.timeLeft.get()) {
            delay(1000)
            while (true) {
                secondsLeft.element -= 1
                withContext(Dispatchers.Main) {
                    // The title drops the time at zero: 5 shows "Enter your code (00:05)" and 0
                    // shows "Enter your code".
                    if (secondsLeft.element == 0) {
                        fragment.binding.tvEnterCodeTitle.text = "Enter your code"
                    } else {
                        fragment.binding.tvEnterCodeTitle.text =
                            String.format("Enter your code (00:%02d)", secondsLeft.element)
                    }
                }
                // The flag is checked after each title update, so clearing it ends the loop on the
                // next tick.
                if (!fragment.timeLeft.get()) {
                    break
                }
                delay(1000)
            }
        }

    }
}
