/*
 * Wraps a composable lambda as a row-content function that Compose calls with a RowScope, composer
 * and change flags. The RowScope is not passed on, and both variant branches behave the same.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class ButtonContentLambda(
    val content: ComposableLambda,
    val variant: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        when (variant) {
            0 -> {
                // Skips only when the masked flags equal 16 and the composer is skipping;
                // otherwise the content runs with change flags of 0.
                if ((p3 and 0x51) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    content.invoke(p2, 0)
                }
            }
            else -> {
                if ((p3 and 0x51) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    content.invoke(p2, 0)
                }
            }
        }
    }
}
