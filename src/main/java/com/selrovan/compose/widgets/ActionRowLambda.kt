package com.selrovan.compose.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ActionRowRestartLambda(val modifier: Modifier.Companion, val contentModifier: Modifier.Companion, val style: Int, val size: Int, val flagsA: Int, val flagsB: Int, val onClose: () -> Unit, val onAction: () -> Unit, val changedFlags: Int) :
    Function2<Composer, Int, Unit> {
    /**
     * Reruns ActionRow with the captured arguments, ignoring the incoming changed value and
     * passing the stored flags with bit 1 set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ActionRow(modifier, contentModifier, style, size, flagsA, flagsB, onClose, onAction, composer, updateChangedFlags(changedFlags or 1))
    }
}
