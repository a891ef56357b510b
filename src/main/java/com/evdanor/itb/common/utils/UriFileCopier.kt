/*
 * Copies the bytes behind a content Uri into a named file under the app's cache directory.
 */
package com.evdanor.itb.common.utils

import android.content.Context
import android.net.Uri
import java.io.File

class UriFileCopier(private val context: Context) {

    fun copyToCache(uri: Uri, path: String): File {
        val file = File(context.cacheDir, path)
        // A null stream skips the copy, but the file is still returned.
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        return file
    }
}
