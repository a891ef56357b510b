/*
 * Adapts one wrapped target object to several callback interfaces, so a single class can be handed
 * to a Braze web view listener, a fragment result listener and the app's own consumer types. Each
 * entry point casts the target to the type it needs and forwards its arguments. An instance
 * therefore works only for the entry points that match the object it was built with; any other
 * call fails with a ClassCastException. apply also uses kind to choose the cast on the result.
 * send posts a gzipped JSON log batch over HttpURLConnection and turns the outcome into an x3_2
 * status record.
 */
package app.callbacks4

import android.os.Bundle
import android.util.Log
import androidx.compose.material3.re_2
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.work.ListenableWorker
import app.animation.ExploreLogger
import app.callbacks2.Callback4
import app.callbacks2.Consumer2
import app.callbacks2.ResultConsumer
import app.capture.CaptureFragmentCompanion
import app.capture.ModelMapper
import app.capture.WorkerResultAction
import app.checklist.CallbackDispatcher
import app.comment.media.PostActionCallback
import app.flow.Flowable
import app.flow.ResultBundle
import app.inappmessage.AppSession
import app.json.JsonStreamWriter
import app.json.JsonWriterOptions
import app.log.LogEventBatch
import app.log.LogEventReader
import app.network.ConnectionFailure
import app.search.SpoonacularSearchLauncher
import app.tracker.ActivityCreatedHolder
import app.transform.Transform
import app.transport.TransportConfig
import com.braze.support.BrazeLogger
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener
import com.evdanor.itb.business.bean.ShareBean
import com.evdanor.itb.business.ui.community.CommunityActionHandler
import com.evdanor.itb.business.utils.CommentWorker
import com.evdanor.itb.business.utils.PostWorker
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.gms.internal.play_billing.k0_2
import com.quabetro.spoonacular.hub.ObroRexFragment
import come.evdanor.zxing.ui.CaptureFragment
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Optional
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * target is cast again on every call and never stored in a typed form; kind is read only by apply,
 * and the other entry points ignore it.
 */
class ForwardingAdapter(
    private val target: Any,
    private val kind: Int,
) : Consumer2, FragmentResultListener, IWebViewClientStateListener, ResultConsumer, Callback4 {

    /**
     * Passes the three arguments through unchanged and requires the handler's result to be a
     * ShareBean, otherwise the cast throws.
     */
    override fun createShare(o: Any, o1: Any, o3: Any): ShareBean {
        val handler = target as CommunityActionHandler
        return handler.invoke(o, o1, o3) as ShareBean
    }

    override fun accept(o: Any) {
        val companion: CaptureFragmentCompanion = CaptureFragment.Companion
        // The dispatcher's return value is dropped, because accept returns Unit.
        val dispatcher = target as CallbackDispatcher
        dispatcher.invoke(o)
    }

    // Dispatches to the wrapped function selected by kind and casts its result.
    override fun apply(o: Any): Any? {
        // Kind selects both the target type and the expected result type: 0, 1, 2 and 5 expect a
        // Flowable; 3, 4 and 6 to 12 a CommunityHost; 16, 17, 18 and 21 a ResultBundle; 19 a Food;
        // 20 and 22 a ListenableWorker.Result. Kinds without a branch, such as 13 or 23, fall into
        // else and are treated like 24 and 25, meaning a Transform whose result must be an
        // Optional.
        return when (kind) {
            0 -> {
                val n = target as Transform
                n.invoke(o) as Flowable<*, *>
            }
            1 -> {
                val h = target as AttachmentPreview
                h.invoke(o) as Flowable<*, *>
            }
            2 -> {
                val n = target as Transform
                n.invoke(o) as Flowable<*, *>
            }
            3 -> {
                val re = target as re_2
                re.invoke(o) as CommunityHost
            }
            4 -> {
                val n = target as Transform
                n.invoke(o) as CommunityHost
            }
            5 -> {
                val n = target as Transform
                n.invoke(o) as Flowable<*, *>
            }
            6 -> {
                val n = target as Transform
                n.invoke(o) as CommunityHost
            }
            7 -> {
                val n = target as Transform
                n.invoke(o) as CommunityHost
            }
            8 -> {
                val n = target as Transform
                n.invoke(o) as CommunityHost
            }
            9 -> {
                val n = target as Transform
                n.invoke(o) as CommunityHost
            }
            10 -> {
                val n = target as Transform
                n.invoke(o) as CommunityHost
            }
            11 -> {
                val n = target as Transform
                n.invoke(o) as CommunityHost
            }
            12 -> {
                val n = target as Transform
                n.invoke(o) as CommunityHost
            }
            16 -> {
                val b = target as WorkerResultAction
                b.invoke(o) as ResultBundle
            }
            17 -> {
                val m = target as ModelMapper
                m.invoke(o) as ResultBundle
            }
            18 -> {
                val m = target as ModelMapper
                m.invoke(o) as ResultBundle
            }
            19 -> {
                val b = target as WorkerResultAction
                b.invoke(o) as Food
            }
            20 -> {
                val stabilityParams: Int = CommentWorker.stabilityParams
                val b = target as WorkerResultAction
                b.invoke(o) as ListenableWorker.Result
            }
            21 -> {
                val stabilityParams: Int = PostWorker.stabilityParams
                val l = target as PostActionCallback
                l.invoke(o) as ResultBundle
            }
            22 -> {
                val stabilityParams: Int = PostWorker.stabilityParams
                val b = target as WorkerResultAction
                b.invoke(o) as ListenableWorker.Result
            }
            24 -> {
                val n = target as Transform
                n.invoke(o) as Optional<*>
            }
            25 -> {
                val n = target as Transform
                n.invoke(o) as Optional<*>
            }
            else -> {
                val n = target as Transform
                n.invoke(o) as Optional<*>
            }
        }
    }

    // Posts the gzipped JSON batch; connection failures map to 500, encoding and I/O failures to 400.
    fun send(request: ActivityCreatedHolder): x3_2 {
        // The connect timeout is fixed at 30000 ms, while the read timeout and the JSON writer
        // options come from this config.
        val config = target as TransportConfig
        val loggable = Log.isLoggable("TRuntime.".plus("CctTransportBackend"), 4)
        val url = request.url as URL
        if (loggable) {
            String.format("Making request to: %s", url)
        }
        val connection = url.openConnection() as HttpURLConnection
        connection.connectTimeout = 30000
        connection.readTimeout = config.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically, so 301, 302 and 307 reach the code below and
        // are returned with their Location rather than being chased here.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries a key; with a null key the
        // request goes out without it.
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        var responseCode = 0
        try {
            val outputStream: OutputStream = connection.outputStream
            // The nested use blocks close the gzip stream first, which writes its trailer, and
            // then the connection stream. The flush at the end pushes the buffered writer's text
            // into the gzip stream before it closes.
            outputStream.use {
                GZIPOutputStream(outputStream).use { stream ->
                    val batch = request.batch as LogEventBatch
                    val options = config.jsonConfig.target as JsonWriterOptions
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val streamWriter = JsonStreamWriter(
                        writer,
                        options.indent,
                        options.serializeNulls,
                        options.lenient,
                        options.htmlSafe,
                    )
                    streamWriter.write(batch)
                    streamWriter.endDocument()
                    streamWriter.out.flush()
                }
            }
        } catch (e: ConnectException) {
            Log.isLoggable("TRuntime.".plus("CctTransportBackend"), 6)
            return x3_2(500, null, 0.0.toLong())
        } catch (e: UnknownHostException) {
            Log.isLoggable("TRuntime.".plus("CctTransportBackend"), 6)
            return x3_2(500, null, 0.0.toLong())
        } catch (e: ConnectionFailure) {
            Log.isLoggable("TRuntime.".plus("CctTransportBackend"), 6)
            return x3_2(400, null, 0.0.toLong())
        } catch (e: IOException) {
            Log.isLoggable("TRuntime.".plus("CctTransportBackend"), 6)
            return x3_2(400, null, 0.0.toLong())
        }
        // The status is read only after the whole body has been written and the streams closed.
        // Any of the caught failures returns early, so this point is reached only on a successful
        // upload.
        responseCode = connection.responseCode
        if (Log.isLoggable("TRuntime.".plus("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", responseCode)
        }
        k0_2.e("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        k0_2.e("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // The three redirect codes go to the else branch. Any other status except 200, for example
        // 404, is returned as is with a null URL and zero as its third value.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return x3_2(responseCode, null, 0.0.toLong())
            }
            val inputStream = connection.inputStream
            val result: x3_2 = inputStream.use { raw ->
                val stream1 = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(raw)
                } else {
                    raw
                }
                stream1.use { s ->
                    val a1 = LogEventReader.read(BufferedReader(InputStreamReader(s))).value
                    x3_2(responseCode, null, a1)
                }
            }
            return result
        } else {
            // The Location header is returned as a URL together with the redirect status and a
            // zero third value, which leaves the caller to decide whether to send again.
            val headerField = connection.getHeaderField("Location")
            return x3_2(
                responseCode,
                URL(headerField),
                0.0.toLong()
            )
        }
    }

    /**
     * The wrapper is opened only when both the view wrapper and the message are present. Any
     * exception from opening is logged instead of thrown, so it never escapes the web view
     * callback.
     */
    override fun onPageFinished() {
        val session = target as AppSession
        val tag = AppSession.TAG
        try {
            val wrapper = session.viewWrapper
            val message = session.message
            if (wrapper != null && message != null) {
                BrazeLogger.e(tag, "Page has finished loading. Opening in-app message view wrapper.")
                wrapper.open(message)
            }
        } catch (e1: Exception) {
            BrazeLogger.f(tag, "Failed to open view wrapper in page finished listener", e1)
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val companion: ExploreLogger = ObroRexFragment.Companion
        val fragment = target as ObroRexFragment
        // A missing "spoonacular_recipe" entry adds nothing, but the current list is still sent on
        // below.
        val parcelable = bundle.getParcelable<SpoonacularRecipe>("spoonacular_recipe")
        // pendingRecipes collects recipes across results, and each result sends the whole list.
        // After two results that both carry a recipe, the second bundle holds both recipes.
        val recipes = fragment.pendingRecipes
        if (parcelable != null) {
            recipes.add(parcelable)
        }
        val launcher = fragment.getHubViewModel() as SpoonacularSearchLauncher
        val bundle1 = bundleOf(Pair("spoonacular_list", recipes))
        // If the launcher's fragment reference yields null, no result is sent, but the recipe
        // stays in pendingRecipes and goes out with the next result.
        val host = launcher.fragmentRef.get()
        if (host != null) {
            host.setFragmentResult("requestCodeIngredientSpoonacularCreateRecipe", bundle1)
        }
    }
}
