/*
 * Draws the Play Store badge image inside a row's scope, with no content description, so
 * accessibility services skip it.
 */
package com.selrovan.health

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object PlayStoreBadgeContent {
    @Composable
    operator fun RowScope.invoke() {
        Image(
            painter = painterResource(R.drawable.google_play_store_badge_en),
            contentDescription = null,
        )
    }

}
