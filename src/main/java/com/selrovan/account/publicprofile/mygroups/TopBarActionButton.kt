/*
 * Shows a borderless top-bar search button only while visibleState is true and the user has not
 * tapped it. A tap sets dismissedState, which hides the button for as long as that shared state
 * stays true. Transparent background, zero elevation and zero padding leave only SearchIconContent
 * visible.
 */
package com.selrovan.account.publicprofile.mygroups

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.TopBarActionButton(
    visibleState: State<Boolean>,
    dismissedState: MutableState<Boolean>
) {
    val visible by visibleState
    // This delegated var writes straight into the shared MutableState, so the caller also sees the
    // dismissal.
    var dismissedOnScreen by dismissedState
    if (visible && !dismissedOnScreen) {
        Button(
            onClick = { dismissedOnScreen = true },
            contentPadding = PaddingValues(0.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp
            ),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            content = SearchIconContent
        )
    }
}
