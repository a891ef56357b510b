package customtabs

import android.content.ComponentName
import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import com.evdanor.itb.common.utils.CustomTabsLauncher

/**
 * The Fitbit sign-in's tab connection (FitbitSchemeActivity binds it): once the browser's tab service connects it
 * opens Fitbit's authorize page, which redirects to itrackbites://auth/fitbit with the code. The "fitbit.auth.url"
 * setting points the page at another Fitbit sign-in host, as it does the token exchange (README).
 */
class CustomTabsConnection(context: Context) : CustomTabsServiceConnection() {
    private val launcher = CustomTabsLauncher(context,
        (System.getProperty("fitbit.auth.url") ?: "https://www.fitbit.com/") +
            "oauth2/authorize?response_type=code&client_id=YOUR_FITBIT_CLIENT_ID" +
            "&redirect_uri=itrackbites%3A%2F%2Fauth%2Ffitbit&scope=activity%20weight")

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        launcher.onCustomTabsServiceConnected(name, client)
    }

    override fun onServiceDisconnected(name: ComponentName) {
    }
}
