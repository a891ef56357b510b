package decoding

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.core.os.bundleOf
import camera.CameraManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import come.ellisapps.zxing.R
import come.ellisapps.zxing.ui.CaptureFragment
import java.util.Hashtable
import java.util.Vector
import java.util.concurrent.CountDownLatch

/**
 * The scanner's decode loop: asks the camera for preview frames, decodes each on its own thread
 * with ZXing, and hands a found barcode's text to the capture screen's REQUEST_KEY result.
 */
class MessageHandler(
    private val fragment: CaptureFragment,
    decodeFormats: Vector<BarcodeFormat>,
    private val viewfinderView: View,
) : Handler(Looper.getMainLooper()) {
    var state = HandlerState.SUCCESS
    private val decodeThread = DecodeThread(decodeFormats)

    init {
        decodeThread.start()
        CameraManager.instance.startPreview()
        restartPreviewAndDecode()
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            R.id.auto_focus -> if (state == HandlerState.PREVIEW) {
                CameraManager.instance.requestAutoFocus(this, R.id.auto_focus)
            }
            R.id.decode_succeeded -> {
                state = HandlerState.SUCCESS
                val text = (message.obj as Result).text
                fragment.parentFragmentManager.setFragmentResult(
                    CaptureFragment.REQUEST_KEY, bundleOf(CaptureFragment.ARGUMENT_ITEM_RESULT to text)
                )
            }
            R.id.decode_failed -> if (state != HandlerState.DONE) {
                state = HandlerState.PREVIEW
                CameraManager.instance.requestPreviewFrame(decodeThread.handler(), R.id.decode)
            }
        }
    }

    /** Asks for the next frame again, after a result was handled. */
    fun restartPreviewAndDecode() {
        if (state == HandlerState.SUCCESS) {
            state = HandlerState.PREVIEW
            CameraManager.instance.requestPreviewFrame(decodeThread.handler(), R.id.decode)
            CameraManager.instance.requestAutoFocus(this, R.id.auto_focus)
            viewfinderView.invalidate()
        }
    }

    /** Stops the decode thread and waits for it briefly. */
    fun quitSynchronously() {
        state = HandlerState.DONE
        Message.obtain(decodeThread.handler(), R.id.quit).sendToTarget()
        try {
            decodeThread.join(500L)
        } catch (ignored: InterruptedException) {
        }
    }

    private inner class DecodeThread(decodeFormats: Vector<BarcodeFormat>) : Thread("decode") {
        private val reader = MultiFormatReader().apply {
            val hints = Hashtable<DecodeHintType, Any>()
            if (decodeFormats.isNotEmpty()) hints[DecodeHintType.POSSIBLE_FORMATS] = decodeFormats
            setHints(hints)
        }
        private val ready = CountDownLatch(1)
        private lateinit var handler: Handler

        fun handler(): Handler {
            ready.await()
            return handler
        }

        override fun run() {
            Looper.prepare()
            handler = object : Handler(Looper.myLooper()!!) {
                override fun handleMessage(message: Message) {
                    when (message.what) {
                        R.id.decode -> decode(message.obj as ByteArray, message.arg1, message.arg2)
                        R.id.quit -> Looper.myLooper()?.quit()
                    }
                }
            }
            ready.countDown()
            Looper.loop()
        }

        /** The frame comes in the sensor's landscape; it is turned upright as the screen shows it. */
        private fun decode(data: ByteArray, width: Int, height: Int) {
            val rotated = ByteArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    rotated[x * height + height - y - 1] = data[y * width + x]
                }
            }
            val source = PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false)
            val result = try {
                reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            } catch (e: ReaderException) {
                null
            } finally {
                reader.reset()
            }
            if (result != null) {
                Message.obtain(this@MessageHandler, R.id.decode_succeeded, result).sendToTarget()
            } else {
                Message.obtain(this@MessageHandler, R.id.decode_failed).sendToTarget()
            }
        }
    }
}
