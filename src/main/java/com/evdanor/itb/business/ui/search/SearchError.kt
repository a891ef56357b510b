package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.R
import theme2.AppTypography2

/**
 * A failed search: its title and subtitle, and a button that runs [onClickRetry].
 * Written from SearchIngredientsFragment's call.
 */
@Composable
fun SearchError(title: String, subtitle: String, onClickRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(text = title, style = AppTypography2.subtitle1, textAlign = TextAlign.Center)
        Text(text = subtitle, style = AppTypography2.subtitle2, textAlign = TextAlign.Center)
        Button(onClick = onClickRetry) {
            Text(text = stringResource(R.string.retry))
        }
    }
}
