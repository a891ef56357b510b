// Lines of CommonUtils.kt that stay out of the build: copies of served libraries' internals. The Facebook SDK's
// GraphResponse response parsing (its FacebookRequestError constructor with the error fields is private), OkHttp's
// MediaType parsing (its patterns and constructor are private) and kotlinx.serialization's serializer lookup by KType
// (its caches and the obfuscated lg, xg, vg, m4, i1_2, p0_2, n_2 stand nowhere). README names it.
package app.shared

import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Locale
import kotlin.reflect.KTypeProjection
import kotlinx.serialization.internal.i1_2
import kotlinx.serialization.internal.p0_2
import kotlinx.serialization.n_2
import okhttp3.i0_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
@Throws(JSONException::class)
private fun parseSingleResult(request: GraphRequest, connection: HttpURLConnection, `object`: Any, rawData: Any): GraphResponse {
    var result: Any = `object`
    if (`object` is JSONObject) {

        var error: FacebookRequestError? = null
        try {
            if (`object`.has("code")) {
                val responseCode: Int = `object`.getInt("code")
                val body: Any? = Utility.getStringPropertyAsJSON(`object`, "body", "FACEBOOK_NON_JSON_RESULT")

                if (body is JSONObject) {
                    var errorType: String? = null
                    var errorMessage: String? = null
                    var errorCode: Int = -1
                    var errorSubcode: Int = -1
                    var fbErrorMessage: String? = null
                    var fbErrorTitle: String? = null
                    var fbErrorIsTransient: Boolean = false
                    var hasError: Boolean = false

                    // Two error shapes are read: a nested "error" object, or flat
                    // "error_code"/"error_msg"/"error_reason" keys. The flat shape never sets the
                    // user title, the user message or the transient flag.
                    if (body.has("error")) {
                        val errorObject: JSONObject? =
                            Utility.getStringPropertyAsJSON(body, "error", null) as JSONObject?
                        errorType = errorObject?.optString("type", null)
                        errorMessage = errorObject?.optString("message", null)
                        errorCode = errorObject?.optInt("code", -1) ?: -1
                        errorSubcode = errorObject?.optInt("error_subcode", -1) ?: -1
                        fbErrorMessage = errorObject?.optString("error_user_msg", null)
                        fbErrorTitle = errorObject?.optString("error_user_title", null)
                        fbErrorIsTransient = errorObject?.optBoolean("is_transient", false) ?: false
                        hasError = true
                    } else if (
                        body.has("error_code") ||
                        body.has("error_msg") ||
                        body.has("error_reason")) {
                        errorType = body.optString("error_reason", null)
                        errorMessage = body.optString("error_msg", null)
                        errorCode = body.optInt("error_code", -1)
                        errorSubcode = body.optInt("error_subcode", -1)
                        hasError = true
                    }

                    if (hasError) {
                        error =
                        FacebookRequestError(
                            responseCode,
                            errorCode,
                            errorSubcode,
                            errorType,
                            errorMessage,
                            fbErrorTitle,
                            fbErrorMessage,
                            `object`,
                            rawData,
                            null,
                            fbErrorIsTransient
                        )
                    }
                }

                if (error == null) {
                    // A status outside 200..299 with no error in the body still fails: a 404 with
                    // a plain body gives an error whose code and subcode are -1.
                    if (200 > responseCode || 299 < responseCode) {
                        val body: Any? = if (`object`.has("body")) {
                            Utility.getStringPropertyAsJSON(`object`, "body", "FACEBOOK_NON_JSON_RESULT")
                        } else {
                            null
                        }
                        error =
                            FacebookRequestError(
                                responseCode,
                                -1,
                                -1,
                                null,
                                null,
                                null,
                                null,
                                `object`,
                                rawData,
                                null,
                                false,
                            )
                    }
                }
            }
        } catch (ignored: JSONException) {
            // A malformed error body is dropped here, so parsing falls through to the success path
            // below.
            error = null
        }

        if (error != null) {
            error.toString()
            if (error.errorCode == 190) {
                val token: AccessToken? = request.accessToken
                // Only a failure on the token that is still current touches the session, so an
                // error from an older token leaves a newer login alone.
                if (token != null && token == AccessToken.getCurrentAccessToken()) {
                    // Any subcode but 493 clears the current token. 493 keeps the token but marks
                    // it expired.
                    if (error.subErrorCode != 493) {
                        AccessTokenManager.getInstance().currentAccessToken = null
                    } else {
                        val currentToken: AccessToken? = AccessToken.getCurrentAccessToken()
                        // A token that has already expired is left unchanged.
                        if (currentToken != null && !Date().after(currentToken.expires)) {
                            // Replace the current token with a copy that expires now.
                            val current: AccessToken? = AccessTokenManager.getInstance().currentAccessToken
                            if (current != null) {
                                // Expiry and last refresh are both set to now. Every other field,
                                // including the data access expiry, is copied.
                                val expiredToken = AccessToken(
                                    current.token,
                                    current.applicationId,
                                    current.userId,
                                    current.permissions,
                                    current.declinedPermissions,
                                    current.expiredPermissions,
                                    current.source,
                                    Date(),
                                    Date(),
                                    current.dataAccessExpirationTime,
                                )
                                AccessTokenManager.getInstance().currentAccessToken = expiredToken
                            }
                        }
                    }
                }
            }
            return GraphResponse(request, connection, error)
        }

        val body: Any? = Utility.getStringPropertyAsJSON(`object`, "body", "FACEBOOK_NON_JSON_RESULT")

        if (body is JSONObject) {
            return GraphResponse(request, connection, body.toString(), body)
        }

        if (body is JSONArray) {
            return GraphResponse(request, connection, body.toString(), body)
        }

        // A JSON object whose body is neither an object nor an array becomes a response with raw
        // text "null".
        result = JSONObject.NULL
    }

    // Any element that is not a JSON object, such as a bare string or number, is rejected. The
    // caller records that failure as an error response for its request.
    if (result !== JSONObject.NULL) {

        // This shouldn't happen, but if the server returns valid JSON with unexpected
        // content, provide a better error message for logging.

        throw FacebookException("Got unexpected object type in response, class: " + result.javaClass.simpleName)

    }

    return GraphResponse(request, connection, result.toString(), null as JSONObject?)
}

@Throws(IOException::class, JSONException::class)
public fun parseResponses(stream: InputStream,
    connection: HttpURLConnection,
    requests: GraphRequestBatch,
): ArrayList<GraphResponse> {

    val responseString: String = Utility.readStreamToString(stream)

    Logger.log(
        LoggingBehavior.INCLUDE_RAW_RESPONSES,
        "Response",
        "Response (raw)\n  Size: %d\n  Response:\n%s\n",
        responseString.length,
        responseString
    )

    val originalResult: Any = JSONTokener(responseString).nextValue()

    val requestCount: Int = requests.size
    val results: ArrayList<GraphResponse> = ArrayList(requestCount)

    // Handle the multi-request case (normal) vs. the 1 special-cased graph object request.
    var result: Any = originalResult
    // A single request gets a bare body, not an array. Wrapping it as [{"body": ..., "code":
    // status}] lets the loop below parse it like a batch entry. Reading the status code can throw
    // IOException; that is recorded as an error and the raw result is kept.
    if (requestCount == 1) {
        val request: GraphRequest = requests[0]

        try {
            val resultObject: JSONObject = JSONObject()
            resultObject.put("body", originalResult)
            resultObject.put("code", connection.responseCode)
            val resultArray: JSONArray = JSONArray()
            result = resultArray
            resultArray.put(resultObject)
        } catch (ex: JSONException) {
            results.add(GraphResponse(request, connection, FacebookRequestError(ex)))
            result = originalResult
        } catch (ex: IOException) {
            results.add(GraphResponse(request, connection, FacebookRequestError(ex)))
            result = originalResult
        }
    }

    // The array must hold exactly one entry per request, or the whole batch fails below. Responses
    // already added are then discarded.
    if (result is JSONArray &&
        result.length() == requestCount
    ) {

        for (i in 0 ..< result.length()) {
            val request: GraphRequest = requests[i]
            try {
                val `obj`: Any = result.get(i)
                // Every response carries the whole parsed payload as its raw data, not just its
                // own entry.
                val requestResult: GraphResponse = parseSingleResult(request, connection, `obj`, originalResult)
                results.add(requestResult)
            } catch (ex: JSONException) {
                results.add(GraphResponse(request, connection, FacebookRequestError(ex)))
            } catch (ex: FacebookException) {
                results.add(GraphResponse(request, connection, FacebookRequestError(ex)))
            }
        }
        Logger.log(
            LoggingBehavior.REQUESTS,
            "Response",
            "Response\n  Id: %s\n  Size: %d\n  Responses:\n%s\n",
            requests.id,
            responseString.length,
            results
        )

        return results
    }

    throw FacebookException("Unexpected number of results")
}

public fun String.parseMediaType(): i0_2 {
    val typeSubtype = i0_2.d.matcher(this)
    require(typeSubtype.lookingAt()) { "No subtype found for: \"$this\"" }
    val type = typeSubtype.group(1).lowercase(Locale.US)
    // The subtype is read but not kept.
    typeSubtype.group(2).lowercase(Locale.US)

    // Names and values are stored alternately, each name directly followed by its value.
    val parameterNamesAndValues = ArrayList<String>()
    val parameter = i0_2.e.matcher(this)
    var position = typeSubtype.end()
    while (position < length) {
        parameter.region(position, length)
        require(parameter.lookingAt()) {
            "Parameter is not formatted correctly: \"${substring(position)}\" for: \"$this\""
        }

        val name = parameter.group(1)
        // A segment with no name, such as a stray ";", is skipped without adding a pair.
        if (name == null) {
            position = parameter.end()
            continue
        }

        val token = parameter.group(2)
        val value = when {
            // When group 2 is absent, group 3 supplies the value.
            token == null -> parameter.group(3)
            // Single quotes are stripped only when something lies between them: 'a' becomes a,
            // while '' stays as written.
            token.startsWith("'") && token.endsWith("'") && token.length > 2 ->
                token.substring(1, token.length - 1)
            else -> token
        }

        parameterNamesAndValues += name
        parameterNamesAndValues += value
        position = parameter.end()
    }

    return i0_2(this, type, parameterNamesAndValues.toTypedArray())
}

/**
 * Any IllegalArgumentException, including the format checks in parseMediaType, yields null here.
 */
public fun String.parseMediaTypeOrNull(): i0_2? {
    var mediaType: i0_2? = null
    try {
        mediaType = parseMediaType()
    } catch (ignored: IllegalArgumentException) {
    }
    return mediaType
}

public fun serializerForType(
    module: xg.a_2,
    type: lg.r_2,
    failOnMissingSerializer: Boolean,
): kotlinx.serialization.b_2? {
    val rootClass: lg.c = i1_2.g(type)
    val typeImpl = type as p0_2
    val isNullable: Boolean = typeImpl.c()
    val typeArguments: List<lg.r_2> = (typeImpl.a() as Iterable<KTypeProjection>).map<KTypeProjection, lg.r_2> {
        (it.type ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had $type")) as lg.r_2
    }

    // A cached serializer is looked up first, in the nullable or non-nullable cache as the type
    // requires.
    val cached: kotlinx.serialization.b_2? = if (typeArguments.isEmpty()) {
        if (!isNullable) n_2.a.a(rootClass) else n_2.b.a(rootClass)
    } else {
        (if (!isNullable) n_2.c.p(rootClass, typeArguments) else n_2.d.p(rootClass, typeArguments)).getOrNull()
    }
    if (cached != null) {
        return cached
    }

    val serializer: kotlinx.serialization.b_2? = if (typeArguments.isEmpty()) {
        if (module.a[rootClass] != null) {
            throw ClassCastException()
        }
        null
    } else {
        val serializers = m4.o_2.s(module, typeArguments, failOnMissingSerializer) ?: return null
        m4.o_2.o(rootClass, serializers) { typeArguments[0].classifier } ?: run {
            if (module.a[rootClass] != null) {
                throw ClassCastException()
            }
            null
        }
    }

    return if (serializer != null) {
        // A nullable type gets the serializer wrapped by vg.a_2.a. A non-nullable type gets it
        // unwrapped.
        if (isNullable) vg.a_2.a(serializer) else serializer
    } else {
        null
    }
}
