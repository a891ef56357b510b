@file:JvmName("HtmlUtils")

package app.html

import android.text.Html
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.support.BrazeLogger

@JvmField
val TAG: String = "HtmlUtils" + "Braze v22.0.0 ."

/**
 * Renders this text as HTML when push notification HTML rendering is enabled;
 * blank text is logged and returned unchanged.
 */
fun String.renderHtml(
    configurationProvider: BrazeConfigurationProvider,
): CharSequence {
    // Blank input skips HTML parsing and comes back as the same String.
    if (isBlank()) {
        BrazeLogger.d(TAG, BlankHtmlWarningMessage().invoke())
        return this
    }
    var renderedText: CharSequence = this
    // When rendering is disabled, the raw text is returned, so markup tags show literally.
    if (configurationProvider.isPushNotificationHtmlRenderingEnabled) {
        renderedText = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    }
    return renderedText
}
