package com.selrovan.account.settingspanel

import android.webkit.WebViewClient
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.selrovan.account.R

/** Written from its caller (ScaffoldWithBackHandler): the panel's title bar, whose back button hands on to the dispatcher. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopAppBar(back: OnBackPressedDispatcher?) {
    TopAppBar(
        title = { Text(stringResource(R.string.settings)) },
        navigationIcon = { TextButton(onClick = { back?.onBackPressed() }) { Text("<") } }
    )
}

/** Written from its caller (the panel's web route): the page at url in a web view; with allowInternalRequests its links open in it too. */
@Composable
fun WebView(url: String, allowInternalRequests: Boolean, modifier: Modifier) {
    AndroidView(
        factory = { context ->
            android.webkit.WebView(context).apply {
                settings.javaScriptEnabled = true
                if (allowInternalRequests) webViewClient = WebViewClient()
            }
        },
        modifier = modifier.fillMaxSize(),
        update = { it.loadUrl(url) }
    )
}
