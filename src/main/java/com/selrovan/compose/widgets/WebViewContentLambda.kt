/*
 * Holds showUrl's arguments as a composable lambda that can be stored and invoked later.
 */
package com.selrovan.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class WebViewContentLambda(
    private val modifier: Modifier,
    private val url: String,
    private val config: WebAuth?,
    private val placeholder: @Composable () -> Unit,
    private val errorContent: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // All five arguments are passed explicitly, so showUrl's parameter defaults never apply
        // through this wrapper.
        WebViewWidget.showUrl(modifier, url, config, placeholder, errorContent)
    }
}
