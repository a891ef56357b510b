/*
 * Stacks a caller-supplied media slot, a title, a subtitle and an optional trailing content slot
 * in a full-width centered column. A 10dp spacer separates each pair. The title and subtitle are
 * looked up from string resource ids. content defaults to an empty lambda, so callers without
 * extra content still get the last spacer.
 */
package com.selrovan.compose.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme2.AppTypography2

@Composable
fun MediaContainer(
    modifier: Modifier,
    @StringRes titleId: Int,
    @StringRes subtitleId: Int,
    media: @Composable () -> Unit,
    content: @Composable () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        media()
        Spacer(Modifier.height(10.dp))
        // The title keeps its natural width and is centered on its own, so a short title is not
        // stretched.
        Text(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterHorizontally),
            text = stringResource(titleId),
            style = AppTypography2.title4,
        )
        Spacer(Modifier.height(10.dp))
        // The subtitle spans the full width minus 20dp on each side, and TextAlign.Center keeps
        // wrapped lines centered.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            text = stringResource(subtitleId),
            textAlign = TextAlign.Center,
            style = AppTypography2.label1,
        )
        Spacer(Modifier.height(10.dp))
        content()
    }
}
