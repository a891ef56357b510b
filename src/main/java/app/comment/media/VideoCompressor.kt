package app.comment.media

import android.app.Application
import android.net.Uri
import com.evdanor.itb.business.ui.ProcessingProgressDialog
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The video step before a captured clip is attached: copies the clip into the app's cache and hands its path on,
 * while the progress dialog shows. It stands in for a transcoder (this build re-encodes nothing; no served package
 * does it on the machines the tests run on), so the clip is uploaded as captured.
 */
class VideoCompressor(private val app: Application) {
    val executor = Executors.newSingleThreadExecutor()
    private var pending: Future<*>? = null

    /** Takes the copied clip's path; the screen clears it when it goes, and a late copy is then dropped. */
    var listener: ((List<String>) -> Unit)? = null

    fun onTranscodeStart(uri: Uri, dialog: ProcessingProgressDialog, result: (List<String>) -> Unit) {
        dialog.show()
        listener = result
        pending = executor.submit {
            val out = File(app.cacheDir, "video-${UUID.randomUUID()}.mp4")
            val copied = runCatching {
                app.contentResolver.openInputStream(uri)?.use { input -> out.outputStream().use { input.copyTo(it) } }
            }.isSuccess
            android.os.Handler(app.mainLooper).post {
                dialog.dismiss()
                if (copied && out.length() > 0 && listener === result) listener?.invoke(listOf(out.absolutePath))
            }
        }
    }

    /** Stops the copy under way, if any; its result is not handed on. */
    fun cancelPending() {
        pending?.cancel(true)
        pending = null
        listener = null
    }
}
