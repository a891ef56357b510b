/*
 * Shows a centered message screen: a looping Lottie animation loaded from a raw resource, then a
 * bold title and a lighter centered subtitle read from string resources, separated by 20 dp and 10
 * dp gaps. The Column fills the width and centers its children, so the title also centers on its
 * own.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import theme2.AppTypography2

@Composable
public fun LottieMessageContent(
  modifier: Modifier.Companion,
  lottieRes: Int,
  titleRes: Int,
  subtitleRes: Int,
) {
  // The composition stays null while the raw resource loads, so the animation area is empty at
  // first and fills in on recomposition.
  val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRes))
  Column(
    modifier = Modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Int.MAX_VALUE iterations keep the animation repeating for as long as it stays on screen.
    LottieAnimation(composition = composition, iterations = Int.MAX_VALUE)
    Spacer(Modifier.height(20.dp))
    val fontFamily = AppTypography2.avenirFamily
    Text(
      text = stringResource(titleRes),
      modifier = Modifier.wrapContentWidth().align(Alignment.CenterHorizontally),
      style = AppTypography2.avenirBlack(),
    )
    Spacer(Modifier.height(10.dp))
    Text(
      text = stringResource(subtitleRes),
      modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
      textAlign = TextAlign.Center,
      style = AppTypography2.avenirLight().copy(fontSize = 16.sp),
    )
  }
}
