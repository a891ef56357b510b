/*
 * Passes WebView callbacks on to caller lambdas while keeping navigation and HTTP credentials
 * within a fixed host allow list. Links to other hosts open in an external app instead of the
 * WebView. Page start and finish toggle pageIsLoading, and main-frame errors go to onError. Stored
 * credentials are given only to allowed hosts.
 */
package com.selrovan.compose.widgets

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewLoadingClient(
    val context: Context,
    val authCredentials: WebAuth?,
    val pageIsLoading: (Boolean) -> Unit,
    val onError: (String) -> Unit
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val host = request?.url?.host
        when {
            // A URL without a host skips this branch and gets default handling. Returning true
            // stops the WebView from loading the outside link itself.
            host != null && !isAllowedHost(host) -> {
                request?.url?.let {
                    val intentWebView = Intent(Intent.ACTION_VIEW, Uri.parse(it.toString()))
                    context.startActivity(intentWebView)
                }
                return true
            }

            else -> {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageIsLoading(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        pageIsLoading(false)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Only main-frame errors that carry a description reach onError.
        if (request?.isForMainFrame == true) {
            error?.description?.let { onError(it.toString()) }
        }
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        // When no credentials are stored, or the host is outside the list, the base class handles
        // the challenge.
        if (authCredentials == null) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
            return
        }
        authCredentials?.let {
            if (isAllowedHost(host)) {
                handler?.proceed(authCredentials.username, authCredentials.password)
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }
    }

    private fun isAllowedHost(host: String?): Boolean {
        if (host == null) return false
        val normalized = host.lowercase()
        return listOf("mealplanner.example", "nutritionsite.example", "writesonic.com").any {
            normalized == it || normalized.endsWith(".$it")
        }
    }
}
