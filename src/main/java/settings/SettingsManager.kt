package settings

import com.evdanor.itb.common.utils.AppPreferences
import org.koin.core.context.GlobalContext

/**
 * The settings holder that the upgrade screen's view model is built with; Koin holds one. The
 * view model reads nothing of it yet.
 */
class SettingsManager {
    /** Whether the user is still in onboarding: its tasks are not all done. */
    fun isOnboarding(): Boolean = !GlobalContext.get().get<AppPreferences>().isOnboardingComplete()

    companion object {
        /** The one Koin holds. */
        @JvmStatic
        fun getInstance(): SettingsManager = GlobalContext.get().get()
    }
}
