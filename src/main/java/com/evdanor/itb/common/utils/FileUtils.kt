package com.evdanor.itb.common.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** Local files behind content URIs. */
object FileUtils {
    /** The file path behind [uri]: the media store's data column for a content URI, else the URI's own path. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val column = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (column >= 0 && it.moveToFirst()) return it.getString(column)
            }
        }
        return uri.path
    }
}
