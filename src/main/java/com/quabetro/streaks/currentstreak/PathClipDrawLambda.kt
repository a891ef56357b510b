/*
 * Draw callback that clips the node's content to clipPath, so only the part inside the path is
 * drawn; mode selects a branch of the when.
 */
package com.quabetro.streaks.currentstreak

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath

private class PathClipDrawLambda(
    val clipPath: Path,
    val mode: Int
): (ContentDrawScope) -> Unit {
    override fun invoke(contentDrawScope: ContentDrawScope) {
        when( mode ) {
            0 -> {
                // drawContent runs inside the clipPath block, so the Intersect clip applies to it
                // and pixels outside the path are dropped.
                contentDrawScope.clipPath(clipPath, ClipOp.Intersect) {
                    contentDrawScope.drawContent()
                }
            }
            else -> {
                contentDrawScope.clipPath(clipPath, ClipOp.Intersect) {
                    contentDrawScope.drawContent()
                }
            }
        }
    }
}
