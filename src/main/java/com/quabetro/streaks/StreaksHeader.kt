/*
 * Draws a centered streak header row with a badge icon, a title, a badge count, a loading
 * animation and a hide toggle button. It reads the view model's state flow. The badge parts show
 * only when the streak is neither hidden nor loading, and the animation shows only while loading.
 * Both buttons call the same toggle; only their icon differs.
 */
package com.quabetro.streaks

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evdanor.itb.business.ui.home.NewBadgeClickListener
import com.selrovan.compose.widgets.intSpacerWidth
import theme2.AppTypography2
import theme2.currentQuabetroColors

@Composable
fun StreaksHeader(
    modifier: Modifier,
    viewModel: StreaksViewModel,
    onNewBadgeClicked: NewBadgeClickListener
) {
  // The State object itself is passed to the content classes, while the delegated value below is
  // read here for the visibility flags.
  val streaksState = viewModel.state.collectAsState()
  val streaksViewState by streaksState

  Row(
      modifier = modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
  ) {
    // Clicking the badge icon reports a new-badge click, because the clickable modifier sits on
    // the animated container.
    AnimatedVisibility(visible = !streaksViewState.hide && !streaksViewState.isloading, modifier = Modifier.clickable(onClick = onNewBadgeClicked)) {
      with(BadgeIconContent(streaksState)) { Content() }
    }

    intSpacerWidth(4)

    Text(
      text = stringResource(id = R.string.streaks).uppercase(),
      style = AppTypography2.subtitle2,
      color = MaterialTheme.currentQuabetroColors.primaryTextColor
      )

    intSpacerWidth(4)

    AnimatedVisibility(visible = !streaksViewState.hide && !streaksViewState.isloading) {
      with(BadgeCountContent(streaksState)) { Content() }
    }

    // Requested on every composition, not only while loading, so it is ready when the animation
    // appears.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))

    // Never shown together with the badge parts, since those need isloading false; with hide set
    // and not loading, none of the three shows.
    AnimatedVisibility(visible = streaksViewState.isloading) {
      with(LottieAnimationContent(composition)) { Content() }
    }

    // When hidden, the button shows the see icon, otherwise the unsee icon; both are 20 dp,
    // transparent, with no elevation or padding, so only the icon shows.
    if (streaksViewState.hide) {
      Button(
          onClick = { viewModel.toggleStreaksHidden() },
          modifier = Modifier.size(20.dp),
          elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
          colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
          contentPadding = PaddingValues(0.dp),
          content = { with(SeeStreakInfoIcon) { Content() } }
      )
    } else {
      Button(
          onClick = { viewModel.toggleStreaksHidden() },
          modifier = Modifier.size(20.dp),
          elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
          colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
          contentPadding = PaddingValues(0.dp),
          content = { with(UnseeStreakInfoIcon) { Content() } }
      )
    }
  }
}
