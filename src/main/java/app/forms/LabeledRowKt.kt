/*
 * Lays out one form row with a title at the start and caller-supplied content at the end, inside a
 * fixed-height bar that uses the theme's componentBackground.
 */
package app.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme2.currentQuabetroColors

@Composable
fun labeledRow(modifier: Modifier, title: String, style: TextStyle, color: Color, content: @Composable ()->Unit ){
    // The caller's modifier comes first, so the 50dp height, background and 20dp horizontal
    // padding are applied after it; SpaceBetween pushes the title and the content to opposite
    // ends.
    Row (
        modifier = modifier.fillMaxWidth().height(50.dp).background(MaterialTheme.currentQuabetroColors.componentBackground).padding(20.dp,0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically ){
        Text( title, color = color, style = style)
        content()
    }
}
