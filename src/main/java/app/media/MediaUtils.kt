/*
 * Static helpers that share no state and can be called in any order. Two write a Bitmap as a JPEG,
 * returning either its path or a FileProvider Uri. One logs a purchase event to AppsFlyer. Three
 * throw when an argument check fails, and two compute numbers from their arguments.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import app.analytics2.PurchaseParams
import com.appsflyer.AppsFlyerLib

/**
 * type selects the client that buildClient constructs (MediaUtilsRest holds the members whose
 * classes are not in the build).
 */
class MediaUtils(
    val type: Int,
) {
    companion object {
        /**
         * Returns the absolute path of name.jpg under byteMask, written at quality 100, or null on
         * IOException; a null bitmap still leaves an empty file whose path is returned.
         */
        fun saveBitmapToFile(
            byteMask: File?,
            bitmap: Bitmap?,
            name: String,
        ): String? =
            try {
                val file = File(byteMask, "$name.jpg")
                // Creates missing parent directories so that opening the stream does not fail on a
                // new folder.
                if (!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }
                FileOutputStream(file).use { fileOutputStream ->
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    fileOutputStream.flush()
                }
                file.absolutePath
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }

        fun logPurchaseEvent(
            context: Context,
            paymentData: PurchaseParams,
        ) {
            // Period matching ignores case, so "P6M" becomes subscription.sixmonths; "p1y" and
            // every other period report subscription.yearly.
            AppsFlyerLib.getInstance().logEvent(
                context,
                "af_purchase",
                mapOf<String, Any>(
                    "af_price" to paymentData.price,
                    "af_content_type" to
                        when (paymentData.period.lowercase()) {
                            "p1y" -> "subscription.yearly"
                            "p6m" -> "subscription.sixmonths"
                            else -> "subscription.yearly"
                        },
                    "af_content_id" to paymentData.contentId,
                    "af_quantity" to 1,
                    "af_currency" to paymentData.currency,
                ).toMutableMap().apply {
                    // The map is copied to a mutable one so that af_revenue can be added; revenue
                    // must be non-null, or !! throws NullPointerException.
                    put("af_revenue", paymentData.revenue!!.toDouble())
                },
            )
        }

        fun checkNonNegative(
            value: Long,
            name: String,
        ) {
            // Zero passes; -1 with name "size" throws "size (-1) must be >= 0".
            if (value < 0L) {
                throw IllegalArgumentException("$name ($value) must be >= 0")
            }
        }

        fun checkOverflow(
            context: String,
            condition: Boolean,
            a: Int,
            b: Int,
        ) {
            // The caller computes the overflow test itself; a and b appear only in the message.
            if (!condition) {
                throw ArithmeticException("overflow: $context($a, $b)")
            }
        }

        fun saveBitmapForSharing(
            context: Context,
            bitmap: Bitmap?,
            name: String,
        ): Uri? {
            // A null bitmap returns before any file is created.
            if (bitmap == null) {
                return null
            }
            return try {
                val file = File(context.externalCacheDir, "$name.jpg")
                if (!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }
                FileOutputStream(file).use { fileOutputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)
                    fileOutputStream.flush()
                }
                // The authority must match a FileProvider declared by the app, or getUriForFile
                // throws IllegalArgumentException, which is not caught here.
                FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }

        fun checkZoomLevels(
            minZoom: Float,
            mediumZoom: Float,
            maxZoom: Float,
        ) {
            // The levels must be strictly increasing, so 1, 1, 3 fails here.
            if (minZoom >= mediumZoom) {
                throw IllegalArgumentException(
                    "Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value",
                )
            }
            if (mediumZoom >= maxZoom) {
                throw IllegalArgumentException(
                    "Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value",
                )
            }
        }

        fun unsignedLongToDouble(value: Long): Double {
            // The top 53 bits fit a Double exactly; scaling by 2048 and adding the low 11 bits
            // rebuilds the unsigned value. For example, 4097 gives 2 * 2048 + 1 = 4097.0, and -1
            // reads as 2^64 - 1, about 1.8447e19.
            val d = (value.toULong() shr 11).toDouble() * 2048 + (value and 2047).toDouble()
            return d
        }

        fun getBitmapByteSize(bitmap: Bitmap): Int {
            if (bitmap.isRecycled) {
                throw IllegalStateException(
                    "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}",
                )
            }
            return try {
                bitmap.allocationByteCount
            } catch (_: Exception) {
                // Estimate: pixel count times bytes per pixel, so 100 x 50 RGB_565 gives 10000;
                // unlisted or null configs count 4.
                val byteSize = bitmap.width * bitmap.height
                val config = bitmap.config
                byteSize *
                    if (config == Bitmap.Config.ALPHA_8) {
                        1
                    } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
                        2
                    } else if (config == Bitmap.Config.RGBA_F16) {
                        8
                    } else {
                        4
                    }
            }
        }
    }
}
