/*
 * Draws a local drawable centered over the image area of a Coil slot, and
 * `ImageWidgets.loadableImage` uses it as its error content. Both values are fixed at
 * construction. `Content` must be called from inside the slot with that slot's scope, so the
 * drawable is sized against the image bounds.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.SubcomposeAsyncImageScope

/**
 * Image slot content that shows a local drawable resource centered over the image area.
 * Nothing is drawn when [drawableResId] is 0.
 */
class DrawableImageContent(
    private val drawableResId: Int,
    private val contentScale: ContentScale
) {

    /**
     * Must run inside a SubcomposeAsyncImage slot lambda, because the scope it receives provides
     * matchParentSize.
     */
    @Composable
    fun Content(scope: SubcomposeAsyncImageScope) {
        // This keeps painterResource from ever being called with 0, which is not a valid resource
        // id.
        if (drawableResId != 0) {
            with(scope) {
                // The Box fills the image area without changing its size, and the child's
                // align(Center) overrides the TopStart default.
                Box(
                    modifier = Modifier.matchParentSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(id = drawableResId),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.Center),
                        contentScale = this@DrawableImageContent.contentScale
                    )
                }
            }
        }
    }
}
