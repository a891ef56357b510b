/*
 * Draws a streak summary made of a heading, the current day count, and a progress bar that runs
 * from 0 to the day count of the next badge. Once the gray track is laid out, its pixel width and
 * the percentage in progress set how far the gradient and the looping animation are drawn. The
 * rest of the fill is clipped away. The current badge picks the gradient colours. The next badge,
 * when there is one, supplies the icon at the end of the bar and the right-hand label.
 */
package com.quabetro.streaks.currentstreak

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.quabetro.streaks.R
import com.quabetro.streaks.StreakBadge
import com.selrovan.compose.widgets.spacerHeight
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

/**
 * progress is treated as a percentage of the track, since it is divided by 100 below. streakDays
 * is shown as a plain number with no formatting.
 */
@Composable
fun CurrentStreak(
    modifier: Modifier,
    currentBadge: StreakBadge,
    streakDays: Int,
    progress: Double,
    ) {
    // Holds the track width in pixels, which onGloballyPositioned writes below. It starts at 0, so
    // no fill shows until the first layout pass reports a size.
    val trackWidth = remember { mutableStateOf(0) }
    // Reading trackWidth inside derivedStateOf means a new layout width recomputes the value, and
    // keying remember on progress rebuilds it when the percentage changes. For example, progress
    // 40.0 on a 500 px track gives 40*500/100 = 200 px. toInt truncates, so 33.3 on 301 px gives
    // 100 px.
    val progressWidth by remember(progress) { derivedStateOf { ((progress * trackWidth.value) / 100).toInt() } }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.streaks),
            style = AppTypography2.heading2,
            color = MaterialTheme.currentQuabetroColors.primaryTextColor
        )

        spacerHeight(20.0)

        Text(
            text = streakDays.toString(),
            style = AppTypography2.display1,
            color = MaterialTheme.currentQuabetroColors.primaryTextColor
        )

        spacerHeight(20.0)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Aligns children to the end, so the next badge icon sits over the right end of the
            // full-width track.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                // The order of these modifiers matters. onGloballyPositioned comes after the start
                // padding, so it reports the width inside that padding. background comes before
                // drawWithCache, so the gray track is painted at full width outside the clip, and
                // only the children are cut off.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp)
                        .padding(start = 6.dp)
                        .onGloballyPositioned { trackWidth.value = it.size.width }
                        .background(ThemeDefaults.borderGray, RoundedCornerShape(5.dp))
                        .drawWithCache {
                            // only the part up to the current progress is drawn
                            onDrawWithContent {
                                // progressWidth is read at draw time, so a change to it redraws
                                // the bar. A value of 0 hides the children fully, and a value
                                // equal to the track width shows all of them.
                                clipRect(right = progressWidth.toFloat()) {
                                    this@onDrawWithContent.drawContent()
                                }
                            }
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // Each tier fades from its own colour to the next tier's colour, so ONE_WEEK
                    // runs from ONE_WEEK.color to TWO_WEEKS.color. This when is an expression with
                    // no else branch, so any new StreakBadge value must get a case here or the
                    // code will not compile.
                    val gradientColors = when (currentBadge) {
                        StreakBadge.NO_STREAK -> {
                            listOf(
                                StreakBadge.NO_STREAK.color,
                                StreakBadge.THREE_DAYS.color
                            )
                        }

                        StreakBadge.THREE_DAYS -> {
                            listOf(
                                StreakBadge.THREE_DAYS.color,
                                StreakBadge.ONE_WEEK.color,
                            )
                        }

                        StreakBadge.ONE_WEEK -> {
                            listOf(
                                StreakBadge.ONE_WEEK.color,
                                StreakBadge.TWO_WEEKS.color,
                            )
                        }

                        StreakBadge.TWO_WEEKS -> {
                            listOf(
                                StreakBadge.TWO_WEEKS.color,
                                StreakBadge.ONE_MONTH.color,
                            )
                        }

                        StreakBadge.ONE_MONTH -> {
                            listOf(
                                StreakBadge.ONE_MONTH.color,
                                StreakBadge.TWO_MONTHS.color,
                            )
                        }

                        StreakBadge.TWO_MONTHS -> {
                            listOf(
                                StreakBadge.TWO_MONTHS.color,
                                StreakBadge.THREE_MONTHS.color,
                            )
                        }

                        StreakBadge.THREE_MONTHS -> {
                            listOf(
                                StreakBadge.THREE_MONTHS.color,
                                StreakBadge.HUNDRED_DAYS.color,
                            )
                        }

                        // The top tier has no next colour, so its gradient spans the colours of
                        // all seven earlier tiers in order across the track.
                        StreakBadge.HUNDRED_DAYS -> {
                            listOf(
                                StreakBadge.NO_STREAK,
                                StreakBadge.THREE_DAYS,
                                StreakBadge.ONE_WEEK,
                                StreakBadge.TWO_WEEKS,
                                StreakBadge.ONE_MONTH,
                                StreakBadge.TWO_MONTHS,
                                StreakBadge.THREE_MONTHS,
                            ).map {
                                it.color
                            }
                        }
                    }
                    // The gradient fill spans the whole track width. The parent's clip, not the
                    // size of this Box, decides how much of it is shown.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(10.dp)
                            .background(Brush.horizontalGradient(gradientColors), RoundedCornerShape(5.dp)),
                        contentAlignment = Alignment.TopStart) {
                        // The animation loops forever on top of the gradient at the same size, and
                        // the parent's clip cuts it off along with the gradient.
                        LottieAnimation(
                            composition = rememberLottieComposition(
                                spec = LottieCompositionSpec.RawRes(R.raw.progress)
                            ).value,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(10.dp),
                            iterations = LottieConstants.IterateForever)
                    }
                }

                // When there is no next badge, no icon is drawn. apply makes the next badge the
                // receiver, so imageRes refers to that badge.
                currentBadge.nextBadge?.apply {
                    Image(
                        painter = painterResource(id = this.imageRes),
                        contentDescription = "Badge icon",
                        modifier = Modifier.size(20.dp)
                    )
                }
            }

            spacerHeight(5.0)

            // SpaceBetween pins the 0 label under the start of the bar and the target label under
            // its end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ){
                Text(
                "0",
                    style = AppTypography2.display5,
                    color = MaterialTheme.currentQuabetroColors.primaryTextColor
                )
                // Shows the next badge's day count as the end value of the bar, and falls back to
                // 100 when there is no next badge.
                Text(
                    "${currentBadge.nextBadge?.days ?: 100}",
                    modifier = Modifier.size(20.dp),
                    style = AppTypography2.display5,
                    color = MaterialTheme.currentQuabetroColors.primaryTextColor
                )
            }
        }
    }
}
