/*
 * Gives a Row a content slot that emits no UI elements at all.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.EmptyRowContent() {
    // Renders nothing
}
