package com.bumptech.glide

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import com.evdanor.itb.common.utils.CustomTabsLauncher

/**
 * The app's helpers that sit in this package under an obfuscated name; written from their callers. [p] opens a web
 * page (a link to another host, a link in a post or comment, the legal pages).
 */
object c {
    /** Opens [url] in a custom tab: binds the browser's tab service, and CustomTabsLauncher launches the tab once it connects. */
    @JvmStatic
    fun p(context: Context, url: String?) {
        CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", CustomTabsLauncher(context, url))
    }
}
