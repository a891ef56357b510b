package com.google.android.gms.internal.play_billing

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The app's own back row, placed under this obfuscated name by its one caller (CreateFoodHeaderContent):
 * a back arrow in iconColor that runs onClick, then the title, the row inset by padding.
 */
@Composable
fun a(title: String, padding: Dp, iconColor: Color, onClick: () -> Unit) {
    Row(Modifier.padding(padding), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onClick) {
            Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = iconColor)
        }
        Text(title)
    }
}
