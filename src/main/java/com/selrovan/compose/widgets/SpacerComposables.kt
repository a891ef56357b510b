@file:JvmName("SpacerComposables")

package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Fixed-size spacers. The int versions widen size to double, so a size of 16 becomes a 16.0 dp
 * spacer.
 */
@Composable
fun intSpacerHeight(height: Int) {
    spacerHeight(height.toDouble())
}

@Composable
fun intSpacerWidth(width: Int) {
    spacerWidth(width.toDouble())
}

@Composable
fun spacerHeight(height: Double) {
    Spacer(Modifier.height(height.toFloat().dp))
}

@Composable
fun spacerWidth(width: Double) {
    Spacer(Modifier.width(width.toFloat().dp))
}
