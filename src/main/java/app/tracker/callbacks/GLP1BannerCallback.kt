/*
 * Handles the two link actions of the GLP-1 tracker banner: type 0 treats the link as a dismissal,
 * any other type as the call to action that opens it in a web view. Both report the tapped text
 * and link to EventBus2 with the query string removed, and both do nothing while the adapter has
 * no listener.
 */
package app.tracker.callbacks

import app.analytics2.EventBus2
import app.analytics2.TrackerBannerCTATapped
import app.analytics2.TrackerBannerPopUpDismissTapped
import android.net.Uri
import com.evdanor.itb.business.adapter.tracker.GLP1BannerAdapter
import com.evdanor.itb.widget.GLPWebViewFragment
import java.time.LocalDateTime
import app.codeless.AppUtils.startFragment

class GLP1BannerCallback(
    val adapter: GLP1BannerAdapter,
    val type: Int,
) : (String, Uri) -> Unit {
    override fun invoke(text: String, uri: Uri) {
        when (type) {
            0 -> {
                val listener = adapter.listener
                if (listener != null) {
                    // The query is left out of the address sent to analytics
                    val strippedUri = Uri.Builder().scheme(uri.scheme).authority(uri.authority)
                        .path(uri.path).fragment(uri.fragment).build()
                    EventBus2.dispatchAll(TrackerBannerPopUpDismissTapped(text, strippedUri.toString()))
                    val model = listener.fragment.homeViewModel
                    val preferences = model.preferences
                    // The hidden flag and the close time are both stored in preferences, and
                    // posting null clears the banner for observers of the view model; postValue
                    // also works off the main thread.
                    preferences.setGlp1BannerVisible(false)
                    preferences.setGlp1BannerClosedTime(LocalDateTime.now())
                    model.glp1Banner.postValue(null)
                }
            }
            else -> {
                val listener = adapter.listener
                if (listener != null) {
                    // The query is left out of the address sent to analytics
                    val strippedUri = Uri.Builder().scheme(uri.scheme).authority(uri.authority)
                        .path(uri.path).fragment(uri.fragment).build()
                    EventBus2.dispatchAll(TrackerBannerCTATapped(text, strippedUri.toString()))
                    // Unlike the analytics copy, the web view gets the full link with its query;
                    // true is passed as the second argument to newInstance.
                    val fragment = GLPWebViewFragment.newInstance(uri.toString(), true)
                    listener.fragment.startFragment(fragment)
                }
            }
        }
    }
}
