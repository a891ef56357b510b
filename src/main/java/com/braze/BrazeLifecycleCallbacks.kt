/*
 * Registered as Application activity lifecycle callbacks, each callback first passes
 * isActivityAllowed, which rejects the notification trampoline and then checks one of two
 * exclusion sets depending on the callback. Start and stop get the Braze instance from the
 * application context and hand an action to requestAction. Create, resume and pause drive
 * AppSession.inAppMessageManager: they initialize it on create, register the activity on resume
 * and unregister it on pause. Both exclusion sets must be assigned before the first callback
 * arrives.
 */
package com.braze

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.braze.push.NotificationTrampolineActivity
import com.braze.support.BrazeLogger
import com.braze.support.LogPriority
import app.inappmessage.AppSession

/**
 * Activity lifecycle callbacks that open and close sessions and drive the in-app message manager
 * automatically, skipping excluded activity classes.
 */
internal class BrazeLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Checked only by onActivityStarted and onActivityStopped. As a lateinit, reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var startStopExcludedClasses: Set<Class<*>?>

    /**
     * Checked by create, resume and pause. An activity listed here but not in
     * startStopExcludedClasses still goes through the start and stop actions but never gets in-app
     * message registration.
     */
    internal lateinit var excludedActivityClasses: Set<Class<*>?>

    // Start/stop callbacks use their own exclusion set; the notification trampoline is never allowed.
    internal fun isActivityAllowed(activity: Activity, isStartStopLifecycleMethod: Boolean): Boolean {
        // Tested before either set is read, so the trampoline is rejected even when it appears in
        // neither set.
        if (activity.javaClass == NotificationTrampolineActivity::class.java) {
            BrazeLogger.log(this, LogPriority.V, message = SkipTrampolineActivityLog)
            return false
        }

        val isAllowedActivity: Boolean = if (isStartStopLifecycleMethod) {
            !startStopExcludedClasses.contains(activity.javaClass)
        } else {
            !excludedActivityClasses.contains(activity.javaClass)
        }

        return isAllowedActivity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!this.isActivityAllowed(activity, false)) {
            return
        } else {
            BrazeLogger.log(this, LogPriority.V, message = ActivityCreatedLog(activity))

            // Initialize the InAppMessageManager with the application context.
            // registerInAppMessageManager is called in onActivityResumed.
            AppSession.inAppMessageManager.initialize(activity.applicationContext)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Undoes the registration made in onActivityResumed. Both callbacks use the same exclusion
     * set, so an activity is either both registered and unregistered or neither.
     */
    override fun onActivityPaused(activity: Activity) {
        if (!this.isActivityAllowed(activity, false)) {
            return
        } else {
            BrazeLogger.log(this, LogPriority.V, message = ActivityPausedLog(activity))
            AppSession.inAppMessageManager.unregisterInAppMessageManager(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (!this.isActivityAllowed(activity, false)) {
            return
        } else {
            BrazeLogger.log(this, LogPriority.V, message = InAppMessageRegistrationLog(activity))
            AppSession.inAppMessageManager.registerInAppMessageManager(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        if (!this.isActivityAllowed(activity, true)) {
            return
        } else {
            BrazeLogger.log(this, LogPriority.V, message = OpenSessionLog(activity))
            // Uses the application context, not the activity. Any failure inside the action is
            // reported under FailedOpenSessionMessage.
            val braze = Braze.getOrCreateInstance(activity.applicationContext)
            braze.requestAction(
                action = EmptyClickAction(activity, braze),
                actionExceptionMessage = FailedOpenSessionMessage,
                shouldWaitForInit = true,
            )
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (!this.isActivityAllowed(activity, true)) {
            return
        } else {
            BrazeLogger.log(this, LogPriority.V, message = CloseSessionLog(activity))
            // Mirrors onActivityStarted with CloseSessionAction, and failures are reported under
            // CloseSessionFailure.
            val braze = Braze.getOrCreateInstance(activity.applicationContext)
            braze.requestAction(
                action = CloseSessionAction(activity, braze),
                actionExceptionMessage = CloseSessionFailure,
                shouldWaitForInit = true,
            )
        }
    }
}
