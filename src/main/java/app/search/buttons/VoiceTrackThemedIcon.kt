/*
 * Row-slot composable drawing the microphone drawable tinted with the theme's outline gray; its
 * text Voice track is what accessibility services announce.
 */
package app.search.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import theme2.ThemeDefaults

/**
 * Identical to VoiceTrackWhiteIcon except for the tint: same drawable, same description, 6 dp of
 * padding and Fit scaling.
 */
val VoiceTrackThemedIcon: @Composable RowScope.() -> Unit = {
    val modifier: Modifier = Modifier.fillMaxSize().padding(6.dp)
    Image(painterResource(R.drawable.ic_mic), "Voice track", modifier, contentScale = ContentScale.Fit, colorFilter = ColorFilter.tint(ThemeDefaults.outlineGray))
}
