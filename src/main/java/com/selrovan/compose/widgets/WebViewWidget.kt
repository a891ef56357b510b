package com.selrovan.compose.widgets

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

object WebViewWidget {
    /**
     * A composable that displays a WebView loading the given [url].
     *
     * @param modifier The modifier to be applied to the WebView.
     * @param url The URL to load in the WebView.
     * @param config Configuration for the WebView.
     * @param placeholder Composable content to display while the WebView is loading.
     * @param errorContent Composable content to display if there was an error loading the WebView.
     *
     * Create a WebView widget that loads the given [url] in Jetpack Compose,
     * a Compose wrapper around the View system's WebView.
     *
     */
    @Composable
    fun showUrl(
        modifier: Modifier,
        url: String,
        config: WebAuth? = null,
        placeholder: @Composable () -> Unit = {},
        errorContent: @Composable () -> Unit = {},
    ) {
        // The page's loading and error, as WebViewLoadingClient reports them.
        val loading = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf<String?>(null) }
        // AndroidView calls the factory only when it creates the view, so url is not a key here.
        // (The compiled form named FoodSelectionCallback kind 20, which no file holds, for this.)
        val factory: (Context) -> android.webkit.WebView =
            remember(config, placeholder, errorContent) {
                { context: Context -> android.webkit.WebView(context) }
            }
        // Including url in the keys means a new url gives a new update callback. The WebView
        // itself is kept. (The compiled form named ActionDispatcher kind 3, out, whose body this is.)
        val update: (android.webkit.WebView) -> Unit =
            remember(config, placeholder, errorContent, url) {
                { webView: android.webkit.WebView ->
                    // The client is installed before loadUrl, so the first page load already goes
                    // through it.
                    webView.webViewClient = WebViewLoadingClient(webView.context, config, { loading.value = it }, { error.value = it })
                    webView.settings.javaScriptEnabled = true
                    webView.loadUrl(url)
                }
            }
        // The factory and update are remembered, so they are rebuilt only when their keys change.
        // placeholder shows over the page while it loads, errorContent once it failed.
        Box(contentAlignment = Alignment.Center) {
            AndroidView(factory = factory, modifier = modifier, update = update)
            if (error.value != null) errorContent() else if (loading.value) placeholder()
        }
    }
}
