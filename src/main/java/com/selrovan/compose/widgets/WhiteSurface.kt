/*
 * Draws a full-width white Surface with empty content and a zIndex of 1, which places it above
 * siblings in the same parent. It takes no parameters, so callers cannot change its size or color.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.zIndex

@Composable
fun WhiteSurface() {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            // Drawn above sibling content
            .zIndex(zIndex = 1f),
        color = Color.White
    ) {}
}
