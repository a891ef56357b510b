/*
 * Keeps the application holder's map of live activities in step with the activity lifecycle and,
 * on each resume, marks the session started and tells the application it is in the foreground.
 */
package app.init

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import notification.ApplicationHolder
import upload.AlertMessage as SessionAnalytics

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The map holds only a weak reference, so it does not by itself keep an activity in
        // memory.
        val weakActivity: WeakReference<Activity> = WeakReference(activity)
        ApplicationHolder.instance.activities[activity.hashCode()] = weakActivity
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // The session start event is logged only while sessionStarted is false, and this callback
        // only ever sets it to true.
        if (!ApplicationHolder.instance.sessionStarted) {
            ApplicationHolder.instance.sessionStarted = true
            SessionAnalytics.getInstance().logEvent("Session Start", null)
        }
        (activity.application as? ApplicationHolder)?.onForeground(0)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        ApplicationHolder.instance.activities.remove(activity.hashCode())
    }

}
