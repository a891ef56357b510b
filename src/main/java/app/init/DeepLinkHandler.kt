/*
 * Turns an AppsFlyer deep-link result into an https link and opens DeepLinkActivity with it;
 * not-found and error results are only logged. The same object is also an observable source whose
 * subscribe hands the emitter to the application as syncSubject, so the application can push
 * values to whoever subscribed.
 */
package app.init

import android.content.Intent
import android.net.Uri
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.evdanor.itb.business.ui.DeepLinkActivity
import com.evdanor.itrackbitesplus.ITBApplication
import timber.log.Timber as Logger2
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.util.Locale
import org.json.JSONException

class DeepLinkHandler(private val app: ITBApplication) : DeepLinkListener, ObservableOnSubscribe<Any> {
    /**
     * getString on the click-event JSON can throw JSONException, and this annotation declares it
     * for Java callers.
     */
    @Throws(JSONException::class)
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                Logger2.d("BaseApplication: %s", "Deep link found")
                val deepLink: DeepLink = deepLinkResult.deepLink
                val deepLinkValue = deepLink.deepLinkValue
                if (deepLinkValue != null) {
                    // The value is lowercased before it becomes the path: for a value Recipe with
                    // click event {id: 42}, the built link has host links.mealapp.example, path
                    // recipe and query id=42.
                    val deepLinkValueStr = deepLinkValue.lowercase(Locale.getDefault())
                    val params = deepLink.clickEvent

                    val iter = params.keys()
                    val builder: Uri.Builder = Uri.Builder().scheme("https")
                        .path(deepLinkValueStr)
                        .authority("links.mealapp.example")

                    // Every click event entry becomes a query parameter of the deep link
                    while (iter.hasNext()) {
                        val key = iter.next()
                        val value = params.getString(key)
                        builder.appendQueryParameter(key, value)
                    }

                    val i = Intent(app, DeepLinkActivity::class.java)
                    // Started from the application, outside any activity, so it needs a task of its own.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    i.data = builder.build()
                    app.startActivity(i)
                }
            }
            DeepLinkResult.Status.NOT_FOUND -> {
                Logger2.d("BaseApplication: %s", "Deep link not found")
            }
            else -> {
                // Any other status reports the error, which may be null.
                val deepLinkResultError: DeepLinkResult.Error? = deepLinkResult.error
                Logger2.d("BaseApplication: %s",
                    "There was an error getting Deep Link data: " + deepLinkResultError
                )
            }
        }
    }

    /**
     * Each subscription replaces any emitter stored earlier on the application.
     */
    override fun subscribe(syncSubject: ObservableEmitter<Any>) {
        app.syncSubject = syncSubject
    }
}
