/*
 * Holds a modifier, a title-or-callback value and two flag values captured at construction, and
 * replays them as a composable when invoked.
 */
package com.quabetro.spoonacular.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selrovan.compose.widgets.PillButton

/** Re-invokes [IconTitle] (mode 0) or [PillButton] (any other mode) with the captured arguments. */
internal class ComposableWrapper(
    @JvmField val capturedModifier: Modifier,
    @JvmField val capturedTitle: Any,
    @JvmField val defaultFlags: Int,
    @JvmField val additionalFlags: Int,
    @JvmField val mode: Int,
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(
    ) {
        // capturedTitle must fit the chosen branch: a String for mode 0, a () -> Unit for any
        // other mode, or the cast throws ClassCastException during composition.
        when (mode) {
            0 -> {
                // defaultFlags is passed positionally as IconTitle's third argument.
                IconTitle(
                    modifier = capturedModifier,
                    title = capturedTitle as String,
                    defaultFlags,
                )
            }

            else -> {
                PillButton(
                    modifier = capturedModifier,
                    capturedTitle as () -> Unit,
                )
            }
        }
    }
}
