package com.quabetro.scanner

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import theme2.currentQuabetroColors

/** The scan results' bar: back to the scanner. */
@Composable
fun ScanResultsTopBar(dispatcher: OnBackPressedDispatcher?) {
    TopAppBar(
        title = { Text("") },
        navigationIcon = {
            IconButton(onClick = { BackPressedAction(dispatcher, 0).invoke() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
            }
        },
        backgroundColor = MaterialTheme.currentQuabetroColors.viewBackground,
        elevation = 0.dp
    )
}
