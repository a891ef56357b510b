package com.selrovan.compose.widgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import theme2.ThemeDefaults

/*
 * Compose's Color is a value class: Java sees it as a packed long and cannot name its mangled
 * members (Color.toString-impl, Icon-ww6aTOc, ThemeDefaults' getters). The Java forms in this
 * package (OptionData, the CloseIconComposable holders) reach them through these.
 */

/** The option's tint, which the Java class keeps packed, as the Color it stands for. */
val OptionData.tintColor: Color get() = Color(tint.toULong())

/** Color's own text for a packed value ("Color(r, g, b, a, space)"). */
fun packedColorText(value: Long): String = Color(value.toULong()).toString()

/** The close drawable in the accent blue, with no content description (as ImageTitleDialogContent draws it). */
@Composable
fun CloseIcon() {
    Icon(painterResource(com.evdanor.itb.widget.R.drawable.ic_close), null, tint = ThemeDefaults.accentBlue)
}
