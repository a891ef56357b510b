/*
 * OkHttp interceptor whose behaviour is chosen by the constructor mode. Mode 0 only replaces a
 * missing or empty POST body with a JSON "{}" body. Every other mode logs the URL and adds Basic
 * authorization from stored user credentials unless the request already has that header. It also
 * sets JSON content headers plus app version, device, platform and timezone headers before
 * proceeding. Credentials come from ChecklistPrefsHolder's in-memory fields, falling back to its
 * stored preferences.
 */
package app.network2

import android.os.Build
import android.text.TextUtils
import android.util.Base64
import app.logging.tree.BreadcrumbTree
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class RequestInterceptor(val mode: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        when(mode) {
            // POST requests without a body are sent with an empty JSON object
            0 -> {
                val originalRequest = chain.request()
                val authenticatedRequest: Request.Builder = chain.request().newBuilder()
                if ("POST" == originalRequest.method) {
                    val body = originalRequest.body
                    // contentLength() returns -1 when the length is unknown, so such bodies are
                    // replaced by "{}" as well.
                    if (body == null || body.contentLength() <= 0L) {
                        authenticatedRequest.method("POST", RequestBody.create("application/json".toMediaType(), "{}"))
                    }
                }
                return chain.proceed(authenticatedRequest.build())
            }
            else -> {

                val request = chain.request()
                BreadcrumbTree(0).i("Request: %s", request.url.toString())
                val newRequest: Request.Builder = request.newBuilder()

                val appHolder = ChecklistPrefsHolder.defaultInstance
                // An empty in-memory value falls back to the preference stored under the same key;
                // the secret is resolved the same way.
                val userAuthId = if (TextUtils.isEmpty(appHolder.userAuthId)) {
                    appHolder.preferences.getString("userAuthId", "")
                } else {
                    appHolder.userAuthId
                }
                val userAuthSecret = if (TextUtils.isEmpty(appHolder.userAuthSecret)) {
                    appHolder.preferences.getString("userAuthSecret", "")
                } else {
                    appHolder.userAuthSecret
                }
                val authCredentials =
                    "${userAuthId}:${userAuthSecret}".toByteArray()
                // NO_WRAP keeps the encoding on one line, since a line break would corrupt the
                // header; e.g. id "a" and secret "b" give "a:b" and "Basic YTpi".
                val basicAuth = "Basic ${Base64.encodeToString(authCredentials, Base64.NO_WRAP)}"

                // values() gives an empty list when the header is absent, so an Authorization
                // header already on the request wins over the stored credentials.
                val currentBasicAuth = request.headers.values("Authorization")
                if (currentBasicAuth == null || currentBasicAuth.size == 0) {
                    newRequest.header("Authorization", basicAuth)
                }
                // header() replaces any existing value for the name, so these override whatever
                // the caller set.
                newRequest.header("Content-Type", "application/json")
                newRequest.header("Accept", "application/json")
                newRequest.header("ITB-VERSION", "V9.12")
                newRequest.header("ITB-DEVICE", Build.BRAND + " " + Build.MODEL)
                newRequest.header("ITB-PLATFORM", "Android " + Build.VERSION.RELEASE)
                newRequest.header("ITB-TIMEZONE", TimeZone.getDefault().id)

                newRequest.method(request.method, request.body)

                val authenticatedRequest = newRequest.build()

                val response = chain.proceed(authenticatedRequest)
                return response
            }
        }

    }
}
