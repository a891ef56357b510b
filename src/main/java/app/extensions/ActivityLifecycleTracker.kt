/*
 * Keeps process-wide state for tracking activities: a count, a weak reference to the current
 * activity, a session and a scheduled task on one single-thread executor. enable switches tracking
 * on once per process by registering LifecycleCallbacks with the application, after passing
 * FeatureCallbacks.codelessEvents to z_2.a. The scheduled task field is cancelled and cleared only
 * while holding lock, and the session id is read from currentSession.
 */
package app.extensions

import android.app.Application
import com.facebook.internal.w_2
import com.facebook.internal.z_2
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object ActivityLifecycleTracker {

    /**
     * canonicalName is null for local and anonymous classes, and in that case the literal name is
     * used.
     */
    private val className = this::class.java.canonicalName ?: "com.facebook.appevents.internal.ActivityLifecycleTracker"
    /**
     * With a single thread, scheduled tasks run one at a time in the order they become due.
     */
    private val executor = Executors.newSingleThreadScheduledExecutor()
    private val lock = Any()
    var activityCount = 0
    var currentActivity: WeakReference<Any?>? = null
    private val resumedActivityCount = AtomicInteger()
    @Volatile
    var scheduledFuture: ScheduledFuture<*>? = null
    @Volatile
    var currentSession: com.google.android.material.datepicker.c? = null

    private val enabled = AtomicBoolean(false)
    private var applicationId: String? = null
    var lastResumeTime: Long = 0

    /**
     * Returns null when there is no session; otherwise it casts the session's f field to UUID.
     */
    @JvmStatic
    val currentSessionId: UUID?
        get() {
            if (currentSession != null) {
                return currentSession?.f as UUID?
            }
            return null
        }

    private fun cancelScheduledTask() {
        synchronized(lock) {
            // Passing false lets a task that is already running finish rather than interrupting
            // it.
            scheduledFuture?.cancel(false)
            scheduledFuture = null
        }
    }

    @JvmStatic
    fun enable(application: Application, appId: String?) {
        // compareAndSet lets only the first caller through; any later call returns without
        // changing applicationId or registering callbacks again.
        if (!enabled.compareAndSet(false, true)) return

        z_2.a(FeatureCallbacks.codelessEvents, w_2.CodelessEvents)

        applicationId = appId

        application.registerActivityLifecycleCallbacks(LifecycleCallbacks())
    }

}
