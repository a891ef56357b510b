package testing

import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import notification.ApplicationHolder
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric makes a new Application for each test, but `ChecklistPrefsHolder.defaultInstance` is a static built
 * once, on the first test's Application: every later test reads and writes that one store, with the log-in a test
 * before it left there (`RequestInterceptor` signed the next test's calls with that user's credentials). Before each
 * test's Application is set up, this empties the store and the credentials it caches (META-INF/services names it).
 */
class StoredLoginReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // No test has made an Application yet, so the holder is not built (and could not be).
        if (ApplicationHolder.application == null) return
        ChecklistPrefsHolder.defaultInstance.apply {
            editor.clear().commit()
            serverUserId = ""
            userAuthId = ""
            userAuthSecret = ""
        }
    }
}
