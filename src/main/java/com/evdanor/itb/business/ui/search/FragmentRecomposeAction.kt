package com.evdanor.itb.business.ui.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import kotlin.jvm.functions.Function2

class FragmentRecomposeAction(
    val fragment: SearchFragment,
    val changedFlags: Int,
    val mode: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Re-runs the same composable when its scope restarts. Setting the low bit of the changed
     * flags forces the call to recompose instead of skipping.
     */
    override fun invoke(composer: Composer, unused: Int) {
        // Mode 0 restarts the delete dialog. Any other mode restarts the screen content.
        when (mode) {
            0 -> fragment.DeleteConfirmDialog(
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            )
            else -> fragment.ScreenContent(
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
