/*
 * Inserts a full-width spacer as tall as the status bar inset. The invoke operator lets callers
 * write StatusBarSpacer() as if it were a composable function.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object StatusBarSpacer {
    @Composable
    operator fun invoke() {
        Spacer(
            Modifier
                .statusBarsPadding()
                .fillMaxWidth(),
        )
    }
}
