/*
 * Chooses which activity screen to compose from the mode: 0 shows the main health content, and any
 * other value shows the not-supported content with the given modifier.
 */
package com.selrovan.health

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ActivityComposeLambda(
    private val activity: HealthConnectActivity,
    val activity2: Modifier,
    val mode: Int,
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> activity.HealthConnectContent()
            else -> activity.NotSupportedContent(activity2)
        }
    }
}
