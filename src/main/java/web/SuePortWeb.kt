package web

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.selrovan.compose.widgets.WebAuth
import com.selrovan.compose.widgets.WebViewLoadingClient

/**
 * The AI chat page on the app's host, logged in with the user's credentials; written from
 * `SuePortBottomSheet`'s call, as `SuePortSheetFragment` loads the same page.
 */
@Composable
fun SuePortWeb(modifier: Modifier?, hostUrl: String, authId: String, authSecret: String) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                webChromeClient = WebChromeClient()
                settings.javaScriptEnabled = true
                webViewClient = WebViewLoadingClient(context, WebAuth(authId, authSecret), {}, {})
                loadUrl("${hostUrl}api/external/botsonic.php")
            }
        },
        modifier = modifier ?: Modifier.fillMaxSize(),
    )
}
