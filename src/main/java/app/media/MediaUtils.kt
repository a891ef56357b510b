package app.media

import android.content.Context
import android.graphics.Bitmap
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
        fun saveBitmapToFile(
            byteMask: File?,
            bitmap: Bitmap?,
            name: String,
        ): String? =
            try {
                val file = File(byteMask, "$name.jpg")
                if (!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }
                val fileOutputStream = FileOutputStream(file)
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
                // Returns the absolute path, or null on IOException.
                file.absolutePath
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }

        fun logPurchaseEvent(
            context: Context,
            paymentData: PurchaseParams,
        ) {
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
                    put("af_revenue", paymentData.revenue!!.toDouble())
                },
            )
        }
    }
}
