package com.selrovan.compose.widgets

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * Restart callback that calls one of two content buttons of [ButtonWidgets] again with the
 * captured arguments; [shapeTag] selects which one.
 */
class ShapedButtonContent(
    private val modifier: Modifier,
    private val cornerRadius: RoundedCornerShape,
    private val enabled: Boolean,
    private val onClick: Function0<Unit>,
    private val content: ComposableLambda,
    private val flags1: Int,
    private val flags2: Int,
    private val shapeTag: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags3: Int) {
        // Setting the low bit forces the restarted call to recompose. updateChangedFlags turns the
        // saved parameter states into ones valid for a fresh call.
        val changed = updateChangedFlags(flags1 or 1)
        // Only tag 0 selects the rounded button. Every other value falls through to the outlined
        // one, not just 1. flags2 is passed on unchanged as the second changed word.
        when (shapeTag) {
            0 -> ButtonWidgets.roundedContentButton(
                modifier = modifier,
                shape = cornerRadius,
                enabled = enabled,
                onClick = onClick,
                content = content,
                composer = composer,
                changed = changed,
                changed1 = flags2
            )

            else -> ButtonWidgets.outlinedContentButton(
                modifier = modifier,
                shape = cornerRadius,
                enabled = enabled,
                onClick = onClick,
                content = content,
                composer = composer,
                changed = changed,
                changed1 = flags2
            )
        }
    }
}
