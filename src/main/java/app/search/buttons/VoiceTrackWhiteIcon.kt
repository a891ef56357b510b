/*
 * Row-slot composable drawing the microphone drawable in plain white, a fixed color rather than
 * one taken from the theme.
 */
package app.search.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R

/**
 * ColorFilter.tint replaces the drawable's colors with white while keeping its alpha, so the icon
 * shows as a white silhouette.
 */
val VoiceTrackWhiteIcon: @Composable RowScope.() -> Unit = {
    val modifier: Modifier = Modifier.fillMaxSize().padding(6.dp)
    Image(painterResource(R.drawable.ic_mic), "Voice track", modifier, contentScale = ContentScale.Fit, colorFilter = ColorFilter.tint(Color.White))
}
