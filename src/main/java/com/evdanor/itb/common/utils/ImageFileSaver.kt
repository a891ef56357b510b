package com.evdanor.itb.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.media.MediaUtils
import java.io.File

/** Saves a share card as a JPEG in the app's external cache and hands back its content uri. */
object ImageFileSaver {
    /** Null when there is no bitmap or the file can't be written. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap?, name: String): Uri? {
        if (bitmap == null) return null
        val path = MediaUtils.saveBitmapToFile(context.externalCacheDir, bitmap, name) ?: return null
        // The authority is the app's FileProvider (filepaths.xml shares the external cache).
        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(path))
    }
}
