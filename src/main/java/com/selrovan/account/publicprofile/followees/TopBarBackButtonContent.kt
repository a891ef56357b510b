/*
 * Draws a flat, transparent button with zero elevation and zero content padding in a top bar row,
 * showing SearchIconContent. It appears only while the visible state is true and the dismissed
 * state is false. A click sets dismissed to true, which removes the button on recomposition;
 * nothing here resets it, so it stays hidden until the owner clears the flag.
 */
package com.selrovan.account.publicprofile.followees

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class TopBarBackButtonContent(
    private val visibleState: androidx.compose.runtime.State<Boolean>,
    private val dismissedState: androidx.compose.runtime.MutableState<Boolean>,
) {
    @androidx.compose.runtime.Composable
    operator fun RowScope.invoke() {
        if (visibleState.value && !dismissedState.value) {
            Button(
                onClick = { dismissedState.value = true },
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                ),
                contentPadding = androidx.compose.foundation.layout.PaddingValues(0.dp),
                content = SearchIconContent,
            )
        }
    }
}
