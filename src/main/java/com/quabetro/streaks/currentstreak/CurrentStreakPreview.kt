/*
 * Renders the full streak screen in the Compose preview with a fixed StreakInfo stamped with the
 * current time.
 */
package com.quabetro.streaks.currentstreak

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quabetro.spoonacular.detail.widgets.PreviewLambda
import com.quabetro.streaks.repository.StreakInfo
import org.joda.time.DateTime

@Preview
@Composable
internal fun CurrentStreakPreview() {
  val today = DateTime.now()
  // Passing true for showCurrentAchievement previews the achieved-badge branch rather than the
  // progress and record branch.
  showStreakScreen(
    StreakInfo(
      today,
      7,
      "",
      0.0,
      0,
    ),
    true,
    PreviewLambda(7),
    PreviewLambda(8),
    PreviewLambda(9),
  )
}

/** CurrentStreakPreview as a value, as CurrentStreakComposables (Java) holds it. */
internal val CurrentStreakPreviewContent: @Composable () -> Unit = { CurrentStreakPreview() }
