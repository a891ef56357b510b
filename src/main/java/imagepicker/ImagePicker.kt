package imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Picks one image from the device's gallery for a fragment, and copies the picked image into the app's cache, so the
 * caller gets a file path it can read.
 */
class ImagePicker {
    private var context: Context? = null

    @Suppress("DEPRECATION")
    fun pickImage(fragment: Fragment) {
        context = fragment.requireContext().applicationContext
        fragment.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE)
    }

    /** Picks under the caller's own [requestCode], for a screen with more than one picker. */
    @Suppress("DEPRECATION")
    fun pickImage(fragment: Fragment, requestCode: Int) {
        context = fragment.requireContext().applicationContext
        fragment.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode)
    }

    /** The path of the image picked in [data] (copied as [obtainPathResult] does), or null. */
    fun getImagePath(data: Intent?): String? = obtainPathResult(REQUEST_CODE, Activity.RESULT_OK, data)?.firstOrNull()

    /** The picked image's path, or null when [requestCode] is not this picker's or nothing was picked. */
    fun obtainPathResult(requestCode: Int, resultCode: Int, data: Intent?): List<String>? {
        val uri = data?.data
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || uri == null) return null
        val context = context ?: return null
        val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}")
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return null
        return listOf(file.absolutePath)
    }

    companion object {
        const val REQUEST_CODE = 0x1d0
    }
}
