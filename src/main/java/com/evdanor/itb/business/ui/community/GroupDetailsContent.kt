/*
 * Wraps a GroupDetailsFragment as a callable composable that draws the fragment's DialogContent
 * stretched to fill all available space.
 */
package com.evdanor.itb.business.ui.community

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class GroupDetailsContent(
    private val fragment: GroupDetailsFragment
) {
    @Composable
    operator fun invoke() {
        fragment.DialogContent(modifier = Modifier.fillMaxSize())
    }
}
