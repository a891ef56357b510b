/*
 * Runs an ANR process check on the application's ActivityManager under crash-shield protection. If
 * the shield already marks this object as crashing, the run does nothing. Ordinary exceptions,
 * including a failed cast, are dropped, and any other throwable is handed to the crash shield.
 */
package app.facebook.memory

import android.app.ActivityManager
import android.content.Context.ACTIVITY_SERVICE
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object ActivityManagerTask : Runnable {
    override fun run() {
        // The ActivityManager is looked up fresh on every run.
        if (!CrashShieldHandler.isObjectCrashing(this)) {
            try {
                val activityManager = FacebookSdk.getApplicationContext().getSystemService(ACTIVITY_SERVICE)
                ANRDetector.checkProcessError(activityManager as ActivityManager)
            } catch (exception: Exception) {
                // Exceptions are ignored
            } catch (throwable: Throwable) {
                // Only non-Exception throwables reach here, such as Errors, because the Exception
                // catch above takes everything else first.
                CrashShieldHandler.handleThrowable(throwable, this)
            }
        }
    }
}
