/*
 * Emits one small button inside a row, padded 15dp at its end, and passes it the stored title,
 * flag and callback positionally.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * TopAppBar action content: a small button padded at its end.
 */
class TopAppBarAction(
    private val title: String,
    private val showBack: Boolean,
    private val onNavigationClick: () -> Unit,
) {
    /**
     * As a RowScope extension, it can only be invoked from inside a row's content.
     */
    @Composable
    operator fun RowScope.invoke() {
        ButtonWidgets.smallButton(
            Modifier.padding(end = 15.dp),
            title,
            showBack,
            onNavigationClick,
        )
    }
}
