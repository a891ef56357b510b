package testing

import androidx.work.impl.WorkManagerImpl

/**
 * WorkManager keeps one instance per process, and every test that resumes an activity of the app
 * sets it up on that test's application. A test that reads WorkManager starts it afresh with this.
 */
fun resetWorkManager() {
    for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
        WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}
