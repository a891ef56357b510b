/*
 * Rewrites requests aimed at the API host to the scheme and host of the staging or production base
 * URL. The choice comes from the "isStaging" preference, read on every request. Path and query of
 * the original URL are kept. Requests for other hosts, and URLs whose host cannot be converted, go
 * through unchanged.
 */
package app.network2

import com.evdanor.itb.common.utils.ChecklistPrefs
import java.net.URISyntaxException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class StagingUrlInterceptor(
    val preferenceUtil: ChecklistPrefs
): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        var nRequest = chain.request()
        val url = nRequest.url.host
        //If the url host does not contain the API host
        if (!url.contains("api.foodlog.example")) {
            return chain.proceed(nRequest)
        }

        //Create a new request with the scheme and host of the selected env
        val isStaging = preferenceUtil.getBoolean("isStaging", false)
        val alternativeBaseUrl = if (isStaging) "https://staging-api.foodlog.example/api/v2/" else "https://api.foodlog.example/api/v2/"
        val alterHttpUrl = alternativeBaseUrl.toHttpUrlOrNull()

        if (alterHttpUrl != null) {
            val newUrl = try {
                val builder = nRequest.url.newBuilder()
                builder.scheme(alterHttpUrl.scheme)
                // The host is read through java.net.URI; a URISyntaxException leaves newUrl null
                // and the original request is sent.
                builder.host(alterHttpUrl.toUrl().toURI().host)
                builder.build()
            } catch (e: URISyntaxException) {
                e.printStackTrace()
                null
            }

            if (newUrl != null) {
                nRequest = nRequest.newBuilder()
                    .url(newUrl)
                    .build()
            }
        }

        return chain.proceed(nRequest)
    }
}
