// Stand-in for the in-app survey SDK's (com.teldaro, not served) request sender: it posts each request as JSON to
// the survey host that NetworkConfig names, under the workspace key, visitor and environment of its metadata.
package com.teldaro.internal.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.teldaro.internal.network.delayed.RequestMetadata
import com.teldaro.internal.network.requests.DelayedEvents
import com.teldaro.internal.network.requests.DelayedSurveyHistory
import com.teldaro.internal.network.requests.RecordError
import com.teldaro.internal.network.requests.SurveyAnswer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

internal class RequestSender {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    suspend fun sendSurveyAnswer(surveyAnswer: SurveyAnswer, requestMetadata: RequestMetadata) =
        post("answers", moshi.adapter(SurveyAnswer::class.java).toJson(surveyAnswer), requestMetadata)

    suspend fun sendSurveyHistory(surveyHistory: DelayedSurveyHistory, requestMetadata: RequestMetadata) =
        post("history", moshi.adapter(DelayedSurveyHistory::class.java).toJson(surveyHistory), requestMetadata)

    suspend fun sendVisitorAttribute(visitorId: String, body: Any, requestMetadata: RequestMetadata) =
        post("visitors/$visitorId/attributes", moshi.adapter(Any::class.java).toJson(body), requestMetadata)

    suspend fun sendDelayedEvents(events: DelayedEvents, requestMetadata: RequestMetadata) =
        post("events", moshi.adapter(DelayedEvents::class.java).toJson(events), requestMetadata)

    suspend fun sendRecordError(recordError: RecordError, requestMetadata: RequestMetadata) =
        post("errors", moshi.adapter(RecordError::class.java).toJson(recordError), requestMetadata)

    /** Reports an error of the survey views to the host, off the calling thread. */
    fun notifyOfThrowable(throwable: Throwable) {
        val json = moshi.adapter(RecordError::class.java).toJson(RecordError(throwable))
        val metadata = RequestMetadata()
        Thread { kotlinx.coroutines.runBlocking { post("errors", json, metadata) } }.start()
    }

    private suspend fun post(path: String, json: String, metadata: RequestMetadata): ApiResponse<String> =
        withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url(NetworkConfig.instance.baseUrl + path)
                .header("X-Workspace-Key", metadata.authentication)
                .header("X-Visitor", metadata.visitor)
                .header("X-Environment", metadata.environment)
                .header("X-Survey", metadata.survey?.toString() ?: "")
                .post(json.toRequestBody("application/json".toMediaType()))
                .build()
            try {
                client.newCall(request).execute().use { response ->
                    when {
                        response.isSuccessful -> ApiResponse.Success(response.body?.string() ?: "")
                        response.code == 409 -> ApiResponse.Done
                        response.code in 400..499 -> ApiResponse.Failure(response.code)
                        else -> ApiResponse.Retry
                    }
                }
            } catch (e: IOException) {
                ApiResponse.Retry
            }
        }

    companion object {
        private val client = OkHttpClient()
    }
}
