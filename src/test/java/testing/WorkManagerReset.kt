package testing

import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.TimeUnit

/**
 * WorkManager keeps one instance per process, and every test that resumes an activity of the app
 * sets it up on that test's application. A test that reads WorkManager starts it afresh with this.
 */
fun resetWorkManager() {
    // The instance left over shares the app's work database: its work is cancelled first, so that it neither holds
    // nor takes the next test's work.
    runCatching { WorkManagerImpl.getInstance()?.cancelAllWork()?.result?.get(10, TimeUnit.SECONDS) }
    for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
        WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}
