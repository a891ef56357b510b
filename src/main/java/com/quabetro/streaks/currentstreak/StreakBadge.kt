/*
 * Draws a streak badge card made of a coloured band, a transparent close button in the top-right
 * corner, and the badge image, which can show its day count. When animate is true, a Lottie
 * hexagon ring plays in the band and a launched effect updates rotationRate. The image box reads
 * rotationRate as its rotation angle. The close icon's tint depends on the badge.
 */
package com.quabetro.streaks.currentstreak

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.quabetro.streaks.R
import com.quabetro.streaks.StreakBadge
import theme2.AppTypography2
import theme2.ThemeDefaults.darkPrimary
import theme2.ThemeDefaults.white

@Composable
internal fun showBadge(
    modifier: Modifier = Modifier, badge: StreakBadge, animate: Boolean, showDays: Boolean, onCloseClick: () -> Unit
){
    // Only NO_STREAK and HUNDRED_DAYS get darkPrimary; every other badge gets white, and this tint
    // is used for the close icon.
    val textColor = when(badge){
        StreakBadge.NO_STREAK-> darkPrimary
        StreakBadge.HUNDRED_DAYS-> darkPrimary
        else -> white
    }
    // Children are stacked; TopStart is the default position, and a child's own align modifier
    // overrides it.
    Box(modifier = modifier,
        contentAlignment = Alignment.TopStart){
        //background hexagon
        Box(modifier = Modifier
            .background(badge.color)
            .height(100.dp)
            .fillMaxWidth()
            .clip(RectangleShape),
            contentAlignment = Alignment.TopStart){
            if(animate) {
                // The composition loads asynchronously and stays null until ready. The 50dp offset
                // pushes the ring halfway down the 100dp band, and the rectangle clip cuts off
                // what falls below.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.hexagon_ring))
                LottieAnimation(
                    composition = composition,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier.fillMaxWidth().height(100.dp).offset(y = 50.dp))
            }
        }
        // Transparent colours, zero elevation and zero padding leave only the icon visible, inside
        // a 40dp touch target inset 20dp from the top and end.
        Button(
            onClick = onCloseClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 20.dp, end = 20.dp)
                .size(40.dp),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            CloseIcon(tint = textColor)
        }

        // Rotation angle in degrees, kept across recompositions; it stays 0 when animate is false.
        val rotationRate = remember { mutableStateOf(0f)}
        if(animate) {
            // Keyed on Unit, so the effect starts once when it enters composition and
            // recomposition does not restart it.
            LaunchedEffect(Unit, block = { launchRotationAnimation(rotationRate) })
        }
        // rotationRate.value is read here, so each update recomposes the box at the new angle; the
        // 60dp top padding places it below the band's top.
        Box(modifier = Modifier
            .padding(top= 60.dp)
            .size(80.dp)
            .align(Alignment.Center)
            .rotate(rotationRate.value),
            contentAlignment = Alignment.Center) {

            Image(modifier = Modifier.size(80.dp),
                painter = painterResource(id = badge.imageRes),
                contentDescription = "Badge icon",
                contentScale = ContentScale.Fit)
            // The day count is centred over the image by contentAlignment and rotates together
            // with it.
            if(showDays){
                Text(text = badge.days.toString(),
                    color = white, style = AppTypography2.display3)
            }
        }
    }
}
