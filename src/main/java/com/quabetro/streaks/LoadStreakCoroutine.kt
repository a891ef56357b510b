/*
 * Fetches streak info from the repository into the view model, then checks for a badge upgrade
 * against the badge held before loading, logging failures.
 */
package com.quabetro.streaks

import com.quabetro.streaks.repository.StreakError
import logging.Logger2
import com.quabetro.streaks.StreaksViewModel.Companion.markBadgeUpgrade
import com.quabetro.streaks.StreaksViewModel.Companion.onStreakLoaded

import java.util.concurrent.CancellationException

internal suspend fun loadStreakCoroutine(streaksViewModel: StreaksViewModel) {
    try {
        // Read before loading so it holds the old badge; null if no length yet.
        val origBadge = streaksViewModel.streakInfo?.streakLength?.let {
            StreakBadge.findBadgeForDays(it)
        }
        val info = streaksViewModel.repository.getStreakInfo()
        streaksViewModel.onStreakLoaded(info)
        
        streaksViewModel.markBadgeUpgrade(origBadge, info)
    } catch (e: StreakError) {
        if (e is StreakError.NoStreak) {
            Logger2.debug(e, "No Streak for user")
        } else if (e.cause !is CancellationException) {
            Logger2.error(e)
        }
    } catch (ignore: CancellationException) {
        // cancelled
    } catch (e: Exception) {
        Logger2.error(e)
    }
}
