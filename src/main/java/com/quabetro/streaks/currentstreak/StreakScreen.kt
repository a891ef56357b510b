/*
 * Lays out the whole streak screen in one column: a badge header, the row of all badges, then
 * either the newly achieved badge or the progress and record sections, followed by a share button
 * and a report link. The badge and its progress are derived from the streak length once, up front,
 * and showCurrentAchievement decides both the animations and which middle section appears. Click
 * callbacks are passed straight through to the header's close action, the share button and the
 * report text.
 */
package com.quabetro.streaks.currentstreak

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.quabetro.streaks.StreakBadge
import com.quabetro.streaks.repository.StreakInfo
import com.quabetro.streaks.StreakBadgeRow.renderBadges
import com.selrovan.compose.widgets.ButtonWidgets
import com.selrovan.compose.widgets.intSpacerHeight
import com.quabetro.streaks.currentstreak.AchievedBadgeSection.showAchievedBadge
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors
import java.util.Locale

@Composable
internal fun showStreakScreen(
  streakInfo: StreakInfo,
  showCurrentAchievement: Boolean,
  onCloseClicked: () -> Unit,
  onShareTapped: () -> Unit,
  onReportClicked: () -> Unit,
) {
  // progress is only used by the non-achievement branch below, but is computed on every
  // composition.
  val badge = StreakBadge.findBadgeForDays(streakInfo.streakLength)
  val progress = badge.getProgress(streakInfo.streakLength)
  Column(
    modifier = Modifier.background(MaterialTheme.currentQuabetroColors.viewBackground),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    showBadge(
      badge = badge,
      animate = showCurrentAchievement,
      showDays = showCurrentAchievement,
      onCloseClick = onCloseClicked,
    )
    intSpacerHeight(20)
    renderBadges(
      currentBadge = badge,
      animateNext = showCurrentAchievement,
    )
    intSpacerHeight(20)
    // An achieved streak shows the unlocked badge; otherwise the progress, percentile and record
    // are shown.
    if (showCurrentAchievement) {
      showAchievedBadge(
        modifier = Modifier,
        achievedBadge = badge,
      )
    } else {
      showBadge(
        modifier = Modifier,
        badge = badge,
        progress = progress,
        streakDays = streakInfo.streakLength,
        ratio = streakInfo.percentile,
        bonus = streakInfo.record,
      )
    }
    intSpacerHeight(20)

    // Share button
    ButtonWidgets.roundedContentButton(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp)
        .height(50.dp),
      onClick = onShareTapped,
      content = {
        ShareButton()
      },
    )
    // Locale.ROOT in the label below keeps uppercasing the same whatever the device language, so
    // for example Turkish dotted-I rules never apply.
    intSpacerHeight(20)
    // Report Issue
    Text(
      modifier = Modifier.clickable { onReportClicked() },
      text = "Report Issue"
        .uppercase(Locale.ROOT),
      color = ThemeDefaults.lightPrimary,
      style = AppTypography2.label4.copy(textDecoration = TextDecoration.Underline),
    )
    intSpacerHeight(20)
  } // end of column view
}
