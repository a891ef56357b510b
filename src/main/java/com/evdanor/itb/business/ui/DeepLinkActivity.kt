/*
 * Turns an incoming view intent into a DeepLinkTO and routes it, then closes itself. handleIntent
 * reads the URI's scheme, host, path and query parameters, picks a destination string and hands it
 * to resolveDeepLink. resolveDeepLink maps that string to a numeric link type and fires push-open
 * analytics for some types. The result either starts LauncherActivity or FragmentsActivity, or is
 * posted as a sticky EventBus event for screens already running. onCreate and onNewIntent both
 * feed handleIntent, so a reused instance handles each new link the same way.
 */
package com.evdanor.itb.business.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics2.CommunityPushNotificationOpened
import app.analytics2.EventBus2
import com.appsflyer.AppsFlyerLib
import com.evdanor.itb.business.R
import com.evdanor.itb.common.R as CommonR
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.entities.DeepLinkTO
import com.evdanor.itb.common.eventbus.DeepLinkEvents
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.google.android.gms.internal.play_billing.k0_2
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import de.DeviceUtils
import timber.log.Timber as Logger2
import notification.ApplicationHolder
import org.greenrobot.eventbus.EventBus

open class DeepLinkActivity : QMUIFragmentActivity() {

    /**
     * Looks up the fragment in the container given by t() and returns it only when it is a
     * QMUIFragment, otherwise null.
     */
    override fun m(): Fragment? {
        val f = supportFragmentManager.findFragmentById(t())
        return if (f is QMUIFragment) f else null
    }

    override fun t(): Int = CommonR.id.activity_container

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tablets follow the sensor, while every other device is locked to portrait.
        requestedOrientation = if (DeviceUtils.isTablet(this)) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        super.onCreate(savedInstanceState)

        handleIntent(intent)
        // A conversion listener is registered on every creation, after the launching intent has
        // been handled.
        AppsFlyerLib.getInstance().registerConversionListener(this, DeepLinkConversionListener())
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        // An intent without data is ignored entirely, and the activity is not finished in that
        // case.
        if (intent?.data != null) {
            val uri = intent.data

            Logger2.tag("DeepLink").d("uri = $uri")

            // A missing is_push extra counts as not a push.
            val isPush = intent.getBooleanExtra("is_push", false)

            var deepLink: DeepLinkTO? = null

            if (uri != null) {
                // Copies every query parameter into a map. For a repeated name, getQueryParameter
                // keeps only the first value.
                val queryParameterList = uri.queryParameterNames
                val queryParam = hashMapOf<String, String?>()
                queryParameterList.forEach {
                    queryParam[it] = uri.getQueryParameter(it)
                }

                when (uri.scheme) {
                    "mealapp", getString(CommonR.string.app_scheme) -> {
                        deepLink = resolveDeepLink(uri.host + uri.path, queryParam, isPush)
                    }
                    "http", "https" -> {
                        // Only the recognised web hosts are resolved; an "r" parameter, when
                        // present, replaces the path as the destination.
                        if ("links.mealapp.example" == uri.host
                            || "mealapp.example" == uri.host
                            || k0_2.h(this) == uri.host
                        ) {
                            queryParam["r"]?.let {
                                deepLink = resolveDeepLink(it, queryParam, isPush)
                            } ?: run {
                                // Without "r", a fixed path segment and then a single leading
                                // slash are removed, e.g. "/community" becomes "community" and
                                // resolves to type 300.
                                var path = uri.path!!.replace("/Q8p5/", "")
                                path = if (path.startsWith("/")) {
                                    path.substring(1)
                                } else {
                                    path
                                }
                                deepLink = resolveDeepLink(path, queryParam, isPush)
                                // These community analytics events fire only on this path-based
                                // branch, never when the destination came from "r".
                                if (deepLink?.deepLinkType == 3) {
                                    val source = uri.getQueryParameter("source")
                                    // An email_notification source wins over the push flag, so a
                                    // type 3 link from email reports "Email" even if is_push is
                                    // set.
                                    if (source != null && source == "email_notification") {
                                        EventBus2.dispatchAll(CommunityPushNotificationOpened("Email"))
                                    } else if (isPush) {
                                        EventBus2.dispatchAll(CommunityPushNotificationOpened("Push"))
                                    }
                                }
                                if (deepLink?.deepLinkType == 302
                                    && isPush
                                ) {
                                    EventBus2.dispatchAll(CommunityPushNotificationOpened("Push"))
                                }
                            }
                        } else {
                            // Links to any other host are passed through whole as type 10 carrying
                            // the full URI string.
                            deepLink = DeepLinkTO.createNewDeepLinkTO(10, uri.toString())
                        }
                    }
                    else -> {
                        deepLink = null
                    }
                }
            }

            // Unknown schemes and missing URIs end here: the activity closes without navigating.
            if (deepLink == null) {
                finish()
                return
            }

            val activityMap = ApplicationHolder.instance.activities
            // When the holder tracks a single activity, the launcher is started with the link
            // instead of reusing running screens.
            if (activityMap.size() == 1) {
                LauncherActivity.startWithDeepLink(this, deepLink)
            } else {
                // The activity's own intent, not the one passed in, decides whether handling is delayed
                val delayedProcessing = this.intent.getBooleanExtra("DELAYED", true)
                // DELAYED defaults to true when absent, and isAppInside is always its inverse.
                deepLink.isAppInside = !delayedProcessing
                if (delayedProcessing) {
                    // Closes every tracked activity that is still alive and whose simple class
                    // name differs from this one's, so other instances of this class are kept.
                    for (i in 0 until activityMap.size()) {
                        val act = activityMap.valueAt(i)
                        if (act.get() != null
                            && act.get()?.javaClass?.simpleName != this.javaClass.simpleName
                        ) {
                            act.get()?.finish()
                        }
                    }

                    // Users who have seen the tutorial go straight home with the link, others go
                    // through the launcher.
                    if (ChecklistPrefsHolder.defaultInstance.hasSeenTutorial()) {
                        FragmentsActivity.startHomeWithDeepLink(this, deepLink)
                    } else {
                        LauncherActivity.startWithDeepLink(this, deepLink)
                    }
                } else {
                    // A sticky post is kept by EventBus, so a subscriber that registers later
                    // still receives the link.
                    EventBus.getDefault().postSticky(DeepLinkEvents.DeepLinkEvent(deepLink))
                }
            }

            finish()
        }
    }

    companion object {
        @JvmStatic
        fun resolveDeepLink(path: String, params: HashMap<String, String?>, isPush: Boolean): DeepLinkTO {
            Logger2.tag("DeepLink").d("path = [$path], params = [$params]")

            // A non-empty deep_link_value parameter overrides the path, e.g. deep_link_value=home
            // yields type 100 whatever the path is.
            val destination = params["deep_link_value"].let {
                if (it.isNullOrEmpty()) path else it
            }
            val deeplinkTO = when (destination) {
                "pro/upgrade", "subscribe" -> {
                    // productid may be absent, in which case the link carries a null id.
                    val productId = params["productid"]
                    DeepLinkTO.createNewDeepLinkTO(2, productId)
                        .apply {
                            source = params["source"]
                        }
                }
                "home" -> DeepLinkTO.createNewDeepLinkTO(100)
                "recipe", "meals/recipe" ->
                    if (params["rid"] != null) {
                        DeepLinkTO.createNewDeepLinkTO(
                            4,
                            params["rid"]
                        )
                    } else if (params["sid"] != null) {
                        DeepLinkTO.createNewDeepLinkTO(
                            5,
                            params["sid"]
                        )
                    } else {
                        DeepLinkTO.createNewDeepLinkTO(201)
                    }
                "settings" -> DeepLinkTO.createNewDeepLinkTO(400)
                "settings/reminders" -> DeepLinkTO.createNewDeepLinkTO(401)
                "profile" -> DeepLinkTO.createNewDeepLinkTO(600, params["id"])
                "profile/progress" -> DeepLinkTO.createNewDeepLinkTO(501)
                "profile/progress/weight" -> DeepLinkTO.createNewDeepLinkTO(502)
                "profile/progress/activity" -> DeepLinkTO.createNewDeepLinkTO(504)
                "profile/progress/food" -> DeepLinkTO.createNewDeepLinkTO(503)
                "post" -> {
                    val id = params["id"]
                    // A post without an id falls back to type 1.
                    if (id == null) DeepLinkTO.createNewDeepLinkTO(1)
                    else DeepLinkTO.createNewDeepLinkTO(3, id)
                        ?: DeepLinkTO.createNewDeepLinkTO(1)
                }
                "community" -> DeepLinkTO.createNewDeepLinkTO(300)
                "community/group",
                "group" -> {
                    val id = params["id"]
                    // Unlike profile, which passes id through even when null, a group with a
                    // missing or empty id becomes type 301.
                    if (id == null || id.isEmpty()) {
                        DeepLinkTO.createNewDeepLinkTO(301)
                    } else {
                        DeepLinkTO.createNewDeepLinkTO(302, params["id"])
                    }
                }
                "community/notifications" -> DeepLinkTO.createNewDeepLinkTO(304)
                else -> {
                    when {
                        // Takes the last path segment as the id, e.g. "community/group/42" gives
                        // type 303 with id "42". A trailing slash yields an empty id.
                        destination.startsWith("community/group/") -> {
                            val list = destination.split("/")
                            DeepLinkTO.createNewDeepLinkTO(
                                303,
                                list.last()
                            )
                        }
                        destination.equals("invite") -> DeepLinkTO.createNewDeepLinkTO(800)
                        destination.equals("add") -> DeepLinkTO.createNewDeepLinkTO(700)
                        destination.equals("add/food") -> DeepLinkTO.createNewDeepLinkTO(701)
                        destination.equals("add/food/calculator") -> DeepLinkTO.createNewDeepLinkTO(703)
                        destination.equals("add/food/create") -> DeepLinkTO.createNewDeepLinkTO(702)
                        destination.equals("add/food/quickadd") -> DeepLinkTO.createNewDeepLinkTO(704)
                        destination.equals("add/food/scanner") -> DeepLinkTO.createNewDeepLinkTO(705)
                        destination.equals("add/food/voice") -> DeepLinkTO.createNewDeepLinkTO(706)
                        destination.equals("add/weight") -> DeepLinkTO.createNewDeepLinkTO(707)
                        destination.equals("add/activity") -> DeepLinkTO.createNewDeepLinkTO(708)
                        destination.equals("add/note") -> DeepLinkTO.createNewDeepLinkTO(709)
                        destination.equals("add/check") -> DeepLinkTO.createNewDeepLinkTO(710)
                        // Several spellings of the meal plan destination all map to type 900.
                        listOf<String>("meal_plan", "meal_plans", "mealplan", "meal_plans", "meal-plans", "mealplans").contains(destination) ->
                            DeepLinkTO.createNewDeepLinkTO(900, params["id"])
                        destination.equals("apprating/love") -> DeepLinkTO.createNewDeepLinkTO(1000)
                        destination.equals("apprating/donotlove") -> DeepLinkTO.createNewDeepLinkTO(1001)
                        else -> DeepLinkTO.createNewDeepLinkTO(1)
                    }
                }
            }

            // Type 304 reports a push open here, since it can come from either branch of
            // handleIntent.
            if (deeplinkTO.deepLinkType == 304 && isPush) {
                EventBus2.dispatchAll(CommunityPushNotificationOpened("Push"))
            }
            // Type 2 stores the product id in preferences. It also labels an empty source as
            // "Push", even when the link did not come from a push.
            if (deeplinkTO.deepLinkType == 2) {
                ChecklistPrefsHolder.defaultInstance.setUserProductId(deeplinkTO.paramsId)
                if (deeplinkTO.source.isNullOrEmpty()) {
                    deeplinkTO.source = "Push"
                }
            }
            return deeplinkTO
        }
    }
}
