package upload

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import kotlin.math.sqrt
import app.callbacks4.ErrorException
import app.callbacks4.OnError
import app.callbacks4.OnSuccess
import app.callbacks4.ResponseData

abstract class CoreUtils {

    companion object {
        @JvmStatic
        fun setTransparentNavigationBar(activity: FragmentActivity) {
            val window = activity.window
            val decorView = window.decorView

            val systemUiVisibilityFlags = decorView.systemUiVisibility
            // The flag is ORed in so that existing flags survive. The light flag requests dark
            // navigation icons over the white bar.
            decorView.systemUiVisibility = systemUiVisibilityFlags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            window.navigationBarColor = Color.WHITE
        }

        @JvmStatic
        fun setTransparentStatusBar(activity: AppCompatActivity) {
            val window = activity.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Draw the status bar transparent
            val flags =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // This assignment replaces every earlier systemUiVisibility flag, so the light status
            // bar flag has to be ORed in afterwards.
            window.decorView.systemUiVisibility = flags
            // This flag is required for the window to draw statusBarColor.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        @JvmStatic
        fun getStatusBarHeight(context: Context): Int {
            var result = 0
            // getIdentifier yields 0 when the resource is missing, and 0 is returned in that case.
            val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resId > 0) result = context.resources.getDimensionPixelSize(resId)
            return result
        }


        @JvmStatic
        fun <T> replaceAll(list: MutableList<T>, t: T, predicate: (T, T) -> Boolean) {
            // Replaces, in place, every element e for which predicate(e, t) holds. The list size
            // never changes.
            val listIterator = list.listIterator()
            while (listIterator.hasNext()) if (predicate.invoke(listIterator.next(), t)) listIterator.set(
                t
            )
        }

        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            // The weights sum to 1, so a gray with r = g = b = v has luminance v. White (255)
            // counts as light, while gray 128 does not. Alpha is ignored.
            val luminance = sqrt(
                r * r * .241 +
                        g * g * .691 +
                        b * b * .068
            )
            return luminance > 130
        }


        @JvmStatic
        fun readBigEndianLong(offset: Int, source: ByteArray): Long {
            // Reads source[offset..offset+7] with the first byte most significant. The "and 255"
            // stops sign extension, so bytes 00 .. 00 FF give 255 rather than -1.
            return source[offset + 7].toLong() and 255 or (source[offset + 6].toLong() and 255 shl 8) or (
                    source[offset + 5].toLong() and 255 shl 16) or
                    (source[offset + 4].toLong() and 255 shl 24) or
                    (source[offset + 3].toLong() and 255 shl 32) or
                    (source[offset + 2].toLong() and 255 shl 40) or
                    (source[offset + 1].toLong() and 255 shl 48) or
                    (source[offset].toLong() and 255 shl 56)
        }


        /**
        Writes the given long integer [value] to the given [array] in big-endian format.
        @param array The byte array to write the value to.
        @param offset The offset at which to start writing the value.
        @param value The long integer value to write.
         */
        @JvmStatic
        fun writeBigEndianLong(array: ByteArray, offset: Int, value: Long) {
            // This is the inverse of readBigEndianLong: the highest byte goes to offset. For
            // example, 258 leaves bytes 01 02 at offset+6 and offset+7.
            var i = 7
            while (i >= 0) {
                array[offset + (7 - i)] = (value shr (i * 8)).toByte()
                i--
            }
        }

        @JvmStatic
        fun decodeZigZagInt(value: Int): Int {
            // ushr keeps the sign bit from spreading: 0 → 0, 1 → -1, 2 → 1, 3 → -2.
            return (value ushr 1) xor -(value and 1)
        }

        @JvmStatic
        fun decodeZigZagLong(value: Long): Long {
            // The same mapping, applied to 64-bit values.
            return value ushr 1 xor -(value and 1)
        }

        @JvmStatic
        fun ResponseData.toSingle(): io.reactivex.Observable<*> {
            // The when has no else branch, so every new ResponseData subtype needs a branch here.
            return when(this) {
                is OnSuccess -> io.reactivex.Observable.just(data)
                is OnError -> io.reactivex.Observable.error<Any>(
                    ErrorException(error.code, error.message, error.cause)
                )
            }
        }

        /**
        Converts a [Throwable] to an [OnError] instance. If the exception is already an [ErrorException],
        it is converted to an [OnError] instance using its `toError()` function.
        If the exception is not an [ErrorException], a new [ErrorException] instance is created with the
        error code 99000 and the message and cause of the original exception.
         */
        @JvmStatic
        fun Throwable.toResultError(): OnError {
            return if (this@toResultError is ErrorException) {
                OnError(this@toResultError.toError())
            } else {
                OnError(ErrorException(99000, message, this@toResultError).toError())
            }
        }
    }

}
