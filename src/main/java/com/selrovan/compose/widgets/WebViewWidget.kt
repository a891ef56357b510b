package com.selrovan.compose.widgets

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.material3.internal.ActionDispatcher
import com.evdanor.itb.business.repository.FoodSelectionCallback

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
        // AndroidView calls the factory only when it creates the view, so url is not a key here.
        val factory: (Context) -> android.webkit.WebView =
            remember(config, placeholder, errorContent) {
                FoodSelectionCallback(config, 20, placeholder, errorContent)
            }
        // Including url in the keys means a new url gives a new update callback. The WebView
        // itself is kept.
        val update: (android.webkit.WebView) -> Unit =
            remember(config, placeholder, errorContent, url) {
                ActionDispatcher(config, placeholder, errorContent, url, 3)
            }
        // The factory and update are remembered, so they are rebuilt only when their keys change.
        AndroidView(factory = factory, modifier = modifier, update = update)
    }
}
