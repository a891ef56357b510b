/*
 * Row-slot composable drawing the pencil drawable, described as Create Food and tinted outline
 * gray.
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
 * Uses 9 dp of padding, against 8 dp for the barcode icon and 6 dp for the microphone icons, so
 * the pencil draws slightly smaller in the same box.
 */
val CreateFoodIcon: @Composable RowScope.() -> Unit = {
    val modifier: Modifier = Modifier.fillMaxSize().padding(9.dp)
    Image(painterResource(R.drawable.ic_pencil), "Create Food", modifier, contentScale = ContentScale.Fit, colorFilter = ColorFilter.tint(ThemeDefaults.outlineGray))
}
