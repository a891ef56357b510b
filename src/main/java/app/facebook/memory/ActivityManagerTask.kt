package app.facebook.memory

import android.app.ActivityManager
import android.content.Context.ACTIVITY_SERVICE
import com.facebook.FacebookSdk
import fensatix.FensaTixHandler

object ActivityManagerTask : Runnable {
    override fun run() {
        // Nothing runs while the crash shield has marked this object.
        if (!FensaTixHandler.isShielded(this)) {
            try {
                val activityManager = FacebookSdk.getApplicationContext().getSystemService(ACTIVITY_SERVICE)
                ApiResponseHandler.handle(activityManager as ActivityManager)
            } catch (exception: Exception) {
                // Exceptions are ignored
            } catch (throwable: Throwable) {
                FensaTixHandler.recordCrash(this, throwable)
            }
        }
    }
}
