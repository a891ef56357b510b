/*
 * Row-slot composable drawing the barcode drawable, tinted with the theme's outline gray.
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
 * Fills all the space the row gives it, minus 8 dp of padding on every side, and Fit keeps the
 * icon's aspect ratio inside that box.
 */
val BarcodeIcon: @Composable RowScope.() -> Unit = {
    val modifier: Modifier = Modifier.fillMaxSize().padding(8.dp)
    Image(painterResource(R.drawable.ic_barcode), "Barcode scan", modifier, contentScale = ContentScale.Fit, colorFilter = ColorFilter.tint(ThemeDefaults.outlineGray))
}
