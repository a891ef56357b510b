package app.coil

import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

class UriCacheKeyer : Keyer {

    override fun key(data: Any, options: Options): String {
        // Any data that is not a Uri throws ClassCastException here.
        val uri = data as Uri
        // Only resource URIs get the night bits appended, so day and night images cache
        // separately.
        return when(uri.scheme) {
            "android.resource" -> {
                // Return a cache key that takes into account the day/night mode.
                uri.toString() + '-' + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            }
            else -> uri.toString()
        }
    }
}
