/*
 * Draws a 30dp white trash-can icon centred vertically at the end edge of its box as the delete
 * cue for an instruction, and wraps it in an object whose invoke takes the BoxScope as an
 * argument.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import theme2.ThemeDefaults

@Composable
fun BoxScope.DeleteIconEnd() {
    // CenterEnd and the end padding both follow layout direction, so in right-to-left layouts the
    // icon moves to the left; padding comes before size, so it takes 60dp across, 30dp inset plus
    // the 30dp icon.
    Image(
        painter = painterResource(R.drawable.ic_trash_can),
        contentDescription = "Delete Instruction",
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .padding(end = 30.dp)
            .size(30.dp),
        colorFilter = ColorFilter.tint(ThemeDefaults.white)
    )
}

/**
 * The icon as the object `CreateRecipeSheetSingletons` hands to `composableLambdaInstance`, in the form of `DeleteSwipeIcon`.
 */
object DeleteIconEnd {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // with(scope) supplies the BoxScope receiver that the extension composable and its align
        // modifier need.
        with(scope) { DeleteIconEnd() }
    }
}
