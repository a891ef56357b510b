package com.selrovan.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ActionRowRestartLambda(val modifier: Modifier.Companion, val contentModifier: Modifier.Companion, val style: Int, val size: Int, val flagsA: Int, val flagsB: Int, val onClose: () -> Unit, val onAction: () -> Unit, val changedFlags: Int) {
    /**
     * Reruns ActionRowKt's LottieDialog with the captured arguments; Compose passes its own composer
     * and change flags.
     */
    @Composable
    operator fun invoke() {
        LottieDialog(modifier, contentModifier, style, size, flagsA, flagsB, onClose, onAction)
    }
}
