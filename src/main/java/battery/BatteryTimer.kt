package battery

import android.app.Activity
import android.os.Handler
import android.os.Looper

/** Closes the scanner's activity after five minutes without a scan, so the camera does not drain the battery. */
class BatteryTimer(private val activity: Activity) {
    private val handler = Handler(Looper.getMainLooper())
    private val finish = Runnable { activity.finish() }

    fun start() {
        handler.removeCallbacks(finish)
        handler.postDelayed(finish, 5 * 60 * 1000L)
    }

    fun stop() = handler.removeCallbacks(finish)

    fun cancel() = stop()
}
