/*
 * Serializable arguments for a web view destination, with internal requests disallowed unless set.
 */
package com.selrovan.account.settingspanel

import kotlinx.serialization.Serializable

@Serializable
data class WebViewArgs(val url: String, val allowInternalRequests: Boolean = false) {
    override fun toString(): String = "WebView(url=$url, allowInternalRequests=$allowInternalRequests)"
}
