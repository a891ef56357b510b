/*
 * Turns exported log text into an email attachment. LogExportCallback writes the received text to
 * a file and wraps that file in a content Uri. Its Uri result matches the input type of
 * LogEmailCallback, which opens an email with that attachment and then reports success as a
 * Boolean. Failures to write the file are only logged, while API failures are forwarded to the
 * next callback.
 */
package com.evdanor.itb.business.ui.progress

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.profile.ApiCallback
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.utils.AppHolder
import com.evdanor.itb.common.utils.ShareHelper
import logging.Logger2
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter

class LogExportCallback(
    private val fragment: ProgressDataSource,
    private val context: Context,
    private val callback: ApiCallback<Uri?>
) : ApiCallback<String?>() {

    override fun onSuccess(message: String?, data: String?) {
        try {
            // Only the first external files directory is used. If the list is empty, nothing is
            // written and the next callback is not called.
            val externalFilesDirs = context.getExternalFilesDirs(null)
            if (externalFilesDirs.isNotEmpty()) {
                // FileOutputStream truncates any earlier export that has the same name.
                val exportFile = File(externalFilesDirs[0], fragment.getFileName())

                // Nested use closes the writer before the stream, so the text is flushed before
                // the Uri is handed on.
                FileOutputStream(exportFile).use { fos ->
                    OutputStreamWriter(fos).use { writer ->
                        writer.append(data)
                    }
                }

                // The authority must match a FileProvider declared by the app, and the file must
                // lie in one of its configured paths. Otherwise an exception is thrown, caught
                // below and only logged.
                val uri = FileProvider.getUriForFile(
                    context,
                    "com.evdanor.itrackbitesplus.fileprovider",
                    exportFile
                )
                callback.onSuccess("", uri)
            }
        } catch (e: Exception) {
            Logger2.tag("LogsExportable")
                .error("getEmailAttachment() Error: $e")
        }
    }

    /**
     * The failure is logged and then passed on, so the next callback still learns the export
     * failed.
     */
    override fun onFailure(e: ApiException) {
        super.onFailure(e)
        Logger2.logError(e, e.errorMessage)
        callback.onFailure(e)
    }
}

class LogEmailCallback(
    private val fragment: ProgressDataSource,
    private val callback: ApiCallback<Boolean>,
    private val context: Context
) : ApiCallback<Uri?>() {

    override fun onSuccess(message: String?, data: Uri?) {
        // With no attachment Uri, success is reported without composing an email.
        if (data == null) {
            callback.onSuccess("", true)
        } else {
            val subject = fragment.getTitle()
            // The body leaves blank space above a divider, followed by the app version, the
            // Android release and the device model.
            val body = "Fitlog Log Export\n\n\n\n\n\n\n\n-----------------------------------\nFitlog: v9.12 (20251125.1821), Android: " +
                "${Build.VERSION.RELEASE}, (${AppHolder.deviceModel()})"
            // The recipient is empty, so the user fills it in within the mail app.
            ShareHelper.sendEmail(context, "", subject, body, data)
            callback.onSuccess("", true)
        }
    }
}
