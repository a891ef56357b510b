/*
 * Lays out the create-group screen as a column on the theme background. A full-width spacer sized
 * to the status bar inset sits above the fragment's own content, so that content begins below the
 * system status bar.
 */
package com.evdanor.itb.business.ui.community

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun CreateGroupContent(fragment: CreateGroupFragment) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacer uses the same background, so the status-bar strip matches the rest of the
        // screen.
        Spacer(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
        )

        fragment.Content()

    }
}
