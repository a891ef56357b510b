/*
 * Stacks two sections in a centred column: the current streak's progress towards its badge, then
 * the streak record.
 */
package com.quabetro.streaks.currentstreak

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quabetro.streaks.StreakBadge

/**
 * The caller's modifier styles the column and, with 20 dp of horizontal padding added, each child
 * too; ratio becomes the record's percentile and bonus its record length.
 */
@Composable
internal fun showBadge(
  modifier: Modifier,
  badge: StreakBadge,
  progress: Double,
  streakDays: Int,
  ratio: Double,
  bonus: Int,
) {
  Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Progress of the current streak towards the badge.
    CurrentStreak(
      modifier = modifier.padding(horizontal = 20.dp),
      currentBadge = badge,
      streakDays = streakDays,
      progress = progress,
    )

    // The streak record.
    StreakRecordSection.showStreakRecord(
      modifier = modifier.padding(horizontal = 20.dp),
      percentile = ratio,
      recordLength = bonus,
    )
  }
}
