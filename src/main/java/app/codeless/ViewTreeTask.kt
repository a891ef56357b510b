/*
 * Timer work that snapshots the tracked activity's view tree and queues it for sending through the
 * owner. run reads the activity reference, then the indexing flag, then the owner's handler. It
 * posts a BackgroundTask on that handler and waits up to one second for its string result. It then
 * builds a JSON object holding the screen name, that string and a one-element array with
 * ViewHierarchy.describeView of the root view, and hands DispatchRunnable(14, owner, tree) to
 * FacebookSdk.d(). Every read of ViewTreeLogger or DecorationLambdas is guarded by
 * FensaTixHandler.isShielded, with throwables passed to handleThrowable.
 */
package app.codeless

import android.app.Activity
import android.os.Handler
import app.extensions.getActivityRootView
import app.runner.DispatchRunnable
import app.worker.BackgroundTask
import com.facebook.FacebookSdk
import fensatix.FensaTixHandler
import hierarchy.ViewHierarchy
import java.lang.ref.Reference
import java.util.TimerTask
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Captures the current activity's view tree with a screenshot and hands it to the owner for sending. */
class ViewTreeTask constructor(val owner: ViewTreeLogger) : TimerTask() {

    override fun run() {
        try {
            var activityRef: Reference<*>? = null
            if (!FensaTixHandler.isShielded(ViewTreeLogger::class.java)) {
                try {
                    activityRef = owner.activityRef
                } catch (t: Throwable) {
                    FensaTixHandler.handleThrowable(ViewTreeLogger::class.java, t)
                }
            }
            // If the shield check skipped the read or the read threw, activityRef is still null
            // and !! throws; the outer catch then ends the run quietly.
            val activity = activityRef!!.get() as Activity?
            val rootView = getActivityRootView(activity)
            // Nothing is captured when the referenced activity is gone or its root view is not
            // available.
            if (activity == null || rootView == null) {
                return
            }
            val activityName = activity.javaClass.simpleName
            var indexingEnabled = false
            if (!FensaTixHandler.isShielded(DecorationLambdas::class.java)) {
                try {
                    indexingEnabled = DecorationLambdas.indexingEnabled.get()
                } catch (t: Throwable) {
                    FensaTixHandler.handleThrowable(DecorationLambdas::class.java, t)
                }
            }
            // Indexing turned off, or a shielded or failing DecorationLambdas read, ends the run
            // before any work is posted.
            if (!indexingEnabled) {
                return
            }
            // FutureTask lets this timer thread block on a result that BackgroundTask produces on
            // the handler's thread.
            val task = FutureTask(BackgroundTask(rootView))
            var mainThreadHandler: Handler? = null
            if (!FensaTixHandler.isShielded(ViewTreeLogger::class.java)) {
                try {
                    mainThreadHandler = owner.handler
                } catch (t: Throwable) {
                    FensaTixHandler.handleThrowable(ViewTreeLogger::class.java, t)
                }
            }
            // A skipped or failing handler read leaves mainThreadHandler null, so !! throws and
            // the outer catch ends the run.
            mainThreadHandler!!.post(task)
            var screenshot = ""
            try {
                // get with a timeout throws TimeoutException after one second. The task is not
                // cancelled, so it may still run on the handler afterwards.
                screenshot = task[1, TimeUnit.SECONDS]
            } catch (e: Exception) {
                // the screenshot stays empty
            }
            val viewTree = JSONObject()
            try {
                viewTree.put("screenname", activityName)
                viewTree.put("screenshot", screenshot)
                val viewArray = JSONArray()
                viewArray.put(ViewHierarchy.describeView(rootView))
                viewTree.put("view", viewArray)
            } catch (e: JSONException) {
                // the tree is sent with whatever was filled in
            }
            val tree = viewTree.toString()
            // A tree already built is dropped if ViewTreeLogger has become shielded.
            if (FensaTixHandler.isShielded(ViewTreeLogger::class.java)) {
                return
            }
            try {
                if (FensaTixHandler.isShielded(owner)) {
                    return
                }
                try {
                    // The inner catch reports against the owner instance, while the outer one
                    // reports against the ViewTreeLogger class.
                    FacebookSdk.d().execute(DispatchRunnable(14, owner, tree))
                } catch (t: Throwable) {
                    FensaTixHandler.handleThrowable(owner, t)
                }
            } catch (t: Throwable) {
                FensaTixHandler.handleThrowable(ViewTreeLogger::class.java, t)
            }
        } catch (e: Exception) {
            // indexing failures are ignored
        }
    }
}
