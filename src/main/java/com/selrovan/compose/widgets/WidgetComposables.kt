/*
 * Wraps a fixed set of preview-style composables behind an integer index, with one shared instance
 * per index in the companion. Calling an instance picks its UI by index in a when block and passes
 * PreviewLambda instances as click handlers.
 */
package com.selrovan.compose.widgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.google.android.gms.internal.play_billing.k0_2
import com.quabetro.spoonacular.detail.widgets.PreviewLambda
import com.selrovan.compose.R

class WidgetComposables(val index: Int) {

    companion object {
        @JvmField
        val deleteFoodDialog = WidgetComposables(0)

        @JvmField
        val emptyContent = WidgetComposables(1)

        @JvmField
        val closeIcon = WidgetComposables(2)

        @JvmField
        val createButtonPrimary = WidgetComposables(3)

        @JvmField
        val createButtonSecondary = WidgetComposables(4)

        @JvmField
        val backArrowIcon = WidgetComposables(5)

        @JvmField
        val titleBarPrimary = WidgetComposables(6)

        @JvmField
        val titleBarSecondary = WidgetComposables(7)
    }

    @Composable
    operator fun invoke() {
        // Indexes 0 to 6 each have their own branch. Index 7, and any other index passed to the
        // constructor, falls through to else.
        when (index) {
            0 -> ConfirmDialog(
                title = "Delete Food",
                text = "Are you sure you want to delete this item?",
                confirmText = "Delete",
                onConfirm = PreviewLambda(20),
                dismissText = "Cancel",
                onDismiss = PreviewLambda(21)
            )

            // Index 1 emits no UI, so emptyContent renders as an empty slot.
            1 -> Unit

            2 -> Icon(
                painter = painterResource(R.drawable.ic_close_blue),
                contentDescription = null
            )

            // Indexes 3 and 4 make the same call with the same text and differ only in their
            // PreviewLambda arguments.
            3 -> k0_2.b(
                "Title",
                "Create".uppercase(),
                true,
                PreviewLambda(22),
                PreviewLambda(23)
            )

            4 -> k0_2.b(
                "Title",
                "Create".uppercase(),
                true,
                PreviewLambda(24),
                PreviewLambda(25)
            )

            5 -> Icon(
                painter = painterResource(R.drawable.vec_arrow_back),
                contentDescription = null
            )

            // Index 6 and the else branch likewise differ only in the PreviewLambda given as
            // onNavigationIcon.
            6 -> k0_2.a(
                "Title",
                onNavigationIcon = PreviewLambda(26)
            )

            else -> k0_2.a(
                "Title",
                onNavigationIcon = PreviewLambda(27)
            )
        }
    }
}
