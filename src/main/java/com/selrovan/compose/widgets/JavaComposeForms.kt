package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme2.ThemeDefaults

/*
 * Compose's value classes (Color, Dp, TextOverflow) reach Java as packed numbers, and the members
 * that take or give them have mangled names Java cannot write (Color.toString-impl, Icon-ww6aTOc,
 * Text--4IGK_g, Surface-F-jzlyU, ThemeDefaults' getters). The Java forms in this package (OptionData, the
 * CloseIconComposable holders, TextLambda, foodrecipes/FoodRecipesComposable, q/scanner/ScannerButtonContent) reach them through these.
 */

/** The option's tint, which the Java class keeps packed, as the Color it stands for. */
val OptionData.tintColor: Color get() = Color(tint.toULong())

/** ThemeDefaults.lightPrimary packed, as the Java forms pass a Color (ScannerButtonContent's bar). */
val lightPrimaryPacked: Long get() = ThemeDefaults.lightPrimary.value.toLong()

/** Color's own text for a packed value ("Color(r, g, b, a, space)"). */
fun packedColorText(value: Long): String = Color(value.toULong()).toString()

/** The close drawable in the accent blue, with no content description (as ImageTitleDialogContent draws it). */
@Composable
fun CloseIcon() {
    Icon(painterResource(com.evdanor.itb.widget.R.drawable.ic_close), null, tint = ThemeDefaults.accentBlue)
}

/** The painter as Icon draws it with no content description and Icon's default tint (SearchIconContent's). */
@Composable
fun PlainIcon(painter: Painter) {
    Icon(painter, null)
}

/** The text in the given style, with Text's other defaults (InstructionPlaceholderText's). */
@Composable
fun StyledText(text: String, style: TextStyle) {
    Text(text, style = style)
}

/** The text with Text's defaults, ending with an ellipsis where it overflows (TextLambda's). */
@Composable
fun EllipsizedText(text: String) {
    Text(text, overflow = TextOverflow.Ellipsis)
}

/** The content on a Surface with Surface's defaults (FoodRecipesComposable's previews). */
@Composable
fun SurfaceContent(content: @Composable () -> Unit) {
    Surface(content = content)
}

/** A Surface in the palette's background colour around [content] (SeeAllRestaurantsComposable's). */
@Composable
fun BackgroundSurface(content: @Composable () -> Unit) {
    Surface(color = MaterialTheme.colors.background, content = content)
}

/** Material's spinner with [padding] dp around it, its other defaults (SearchIngredientsContent's). */
@Composable
fun PaddedProgressIndicator(padding: Int) {
    CircularProgressIndicator(Modifier.padding(padding.dp))
}
