/*
 * Wraps the fragment's own content in a Surface with the light background, linking Compose nested
 * scrolling to the enclosing view-based scrolling.
 */
package com.evdanor.itb.business.ui.community

import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import theme2.ThemeDefaults

@Composable
fun InvitePhoneContactContent(
    activity: InvitePhoneContactFragment
) {

    Surface(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .background(ThemeDefaults.surfaceLight)
    ) {
        // The fragment supplies the whole UI; this composable adds only the container.
        activity.renderContent()
    }
}
