/*
 * Shows the streak progress screen in a rounded Compose dialog, reading the streak, the new-streak
 * flag and the log file Uri from fragment arguments. It is built through newInstance, which fills
 * the bundle the argument delegates read. The owner then sets callback, which the share action
 * runs with a flag.
 */
package com.evdanor.itb.business.ui.home

import android.net.Uri
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.quabetro.streaks.currentstreak.showStreakScreen
import com.quabetro.streaks.repository.StreakInfo
import com.selrovan.compose.ComposeDialogFragment
import fragmentargs.argument

class StreakProgressDialog : ComposeDialogFragment() {

    // Argument delegates look up the bundle entry by property name
    private val streakInfo: StreakInfo by argument()
    private val hasNewStreak: Boolean by argument()
    internal val fileUri: Uri by argument()
    /**
     * Set by the caller after newInstance, this callback is not part of the arguments bundle.
     */
    var callback: ((refresh: Boolean) -> Unit)? = null

    @Composable
    override fun Content() {
        // Close dismisses, share runs the callback and dismisses, "Report Issue" emails the log file.
        showStreakScreen(streakInfo, hasNewStreak, StreakDialogAction(this, 0)::invoke, StreakDialogAction(this, 1)::invoke, StreakDialogAction(this, 2)::invoke)
    }

    override fun cornerShape(): RoundedCornerShape = RoundedCornerShape(35.dp)

    companion object {
        internal const val TAG = "StreakProgressDialog"
        fun newInstance(streakInfo: StreakInfo, hasNewStreak: Boolean, fileUri: Uri): StreakProgressDialog {
            return StreakProgressDialog().apply {
                // These keys must equal the property names, or the delegates read a missing entry.
                arguments = bundleOf(
                    "streakInfo" to streakInfo,
                    "hasNewStreak" to hasNewStreak,
                    "fileUri" to fileUri
                )
            }
        }
    }
}
