/*
 * Builds the Android notification for each Braze push: Braze's utility setters copy title, text,
 * sound, priority and the other display fields from the payload onto a NotificationCompat builder,
 * and then the factory picks the link that a tap opens. The link comes from an "event" code plus
 * JSON "params" in the payload's "extra" bundle. It is written back into the notification extras
 * under "uri" and read from there again, so a "uri" already in the extras survives when no event
 * code matches. The tap opens DeepLinkActivity with that link as the intent data, plus an
 * "is_push" flag for post, group and notification links.
 */
package notification

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.braze.models.push.BrazeNotificationPayload
import com.braze.IBrazeNotificationFactory
import com.braze.push.BrazeNotificationUtils
import com.evdanor.itb.common.R
import com.google.android.gms.internal.play_billing.k0_2
import com.google.gson.Gson
import timber.log.Timber

/**
 * A custom push notification class for braze.
 */
class BrazeNotificationFactory : IBrazeNotificationFactory {

    /**
     * Returns null when the payload carries no context, so nothing is built. Every builder call
     * below must happen before build() at the end, because the built Notification does not see
     * later changes to the builder.
     */
    override fun createNotification(
        payload: BrazeNotificationPayload
    ): Notification? {
        val context = payload.context ?: return null
        val bundle = payload.notificationExtras
        val brazeExtras = payload.brazeExtras
        BrazeNotificationUtils.prefetchBitmapsIfNewlyReceivedStoryPush(payload)

        // The channel id string is passed to the builder as it stands; on Android 8 and later the
        // notification shows only if a channel with this id is registered. Auto-cancel removes the
        // notification once it is tapped.
        val notificationBuilder = NotificationCompat.Builder(
                context,
                "com.evdanor.itrackbitesplus.notification_default")
                .setAutoCancel(true)

        BrazeNotificationUtils.setTitleIfPresent(notificationBuilder, payload)
        BrazeNotificationUtils.setContentIfPresent(notificationBuilder, payload)
        BrazeNotificationUtils.setTickerIfPresent(notificationBuilder, payload)
        BrazeNotificationUtils.setSetShowWhen(notificationBuilder, payload)
        // Unlike the setters around it, this one takes the raw extras bundle rather than the
        // payload.
        BrazeNotificationUtils.setDeleteIntent(context, notificationBuilder, bundle)
        BrazeNotificationUtils.setSoundIfPresentAndSupported(notificationBuilder, payload)
        BrazeNotificationUtils.setSummaryTextIfPresentAndSupported(notificationBuilder, payload)
        BrazeNotificationUtils.setPriorityIfPresentAndSupported(notificationBuilder, payload)
        BrazeNotificationUtils.setAccentColorIfPresentAndSupported(notificationBuilder, payload)
        BrazeNotificationUtils.setCategoryIfPresentAndSupported(notificationBuilder, payload)
        BrazeNotificationUtils.setVisibilityIfPresentAndSupported(notificationBuilder, payload)
        BrazeNotificationUtils.setPublicVersionIfPresentAndSupported(notificationBuilder, payload)

        // Sets the badge count only when the payload has one; a null leaves the builder's default.
        payload.notificationBadgeNumber?.let { notificationBuilder.setNumber(it) }
        Timber.tag("Appboy").d("notificationExtras: $bundle\nappboyExtras: $brazeExtras".trimIndent())

        // The same drawable is used twice: as the small icon, and decoded to a bitmap as the large
        // icon.
        var smallIcon = R.drawable.vec_small_icon
        notificationBuilder.setSmallIcon(smallIcon)
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, smallIcon))
        // Create intent that the push notification will open.
        val extra = bundle.getBundle("extra")
        // An explicit component is set, so the intent goes to DeepLinkActivity in that package
        // whatever the link's scheme or host.
        val intent = Intent()
        intent.component = ComponentName(
                "com.evdanor.itrackbitesplus",
                "com.evdanor.itb.business.ui.DeepLinkActivity")

        // Map the community event type to a deep-link uri.
        if (extra != null && extra.containsKey("event")) {
            // Codes "1", "2" and "7" build a post link, written only when params has "postId".
            // Codes "3" and "4" build a group link from "groupId". Code "5" builds the community
            // notifications link and needs no params. Any other code leaves the extras' "uri" as
            // it came. Example: event "3" with params {"groupId": 42} gives https, then the value
            // from k0_2.h, then /group?id=42.
            when (extra.getString("event")) {
                "1" -> if (extra.containsKey("params")) {
                    // Gson parses the params string into a generic map, so numbers arrive as
                    // Double; idParam turns a whole id back into an integer, so 42.0 becomes 42 in
                    // the link.
                    extra.getString("params").let { string ->
                        val map = Gson().fromJson(string, MutableMap::class.java);
                        if (map.containsKey("postId")) {
                            val host = k0_2.h(context);
                            val uri = "https://" + host + "/post?id=" + idParam(map, "postId")
                            // Writing into the notification extras lets the read after the switch
                            // pick up this link the same way as a "uri" that was sent with the
                            // push.
                            bundle.putString("uri", uri)
                            intent.putExtra("is_push", true)
                        }
                    }

                }
                "2" -> {
                    if (extra.containsKey("params")) {
                        extra.getString("params").let { string ->
                            val map = Gson().fromJson(string, MutableMap::class.java);
                            if (map.containsKey("postId")) {
                                val host = k0_2.h(context);
                                val uri = "https://" + host + "/post?id=" + idParam(map, "postId")
                                bundle.putString("uri", uri)
                                intent.putExtra("is_push", true)
                            }
                        }
                    }
                }
                "3" -> {
                    if (extra.containsKey("params")) {
                        extra.getString("params").let { string ->
                            val map = Gson().fromJson(string, MutableMap::class.java);
                            val host = k0_2.h(context);
                            val uri = "https://" + host + "/group?id=" + idParam(map, "groupId")
                            bundle.putString("uri", uri)
                            intent.putExtra("is_push", true)
                        }
                    }
                }
                "4" -> {
                    if (extra.containsKey("params")) {
                        extra.getString("params").let { string ->
                            val map = Gson().fromJson(string, MutableMap::class.java);
                            val host = k0_2.h(context);
                            val uri = "https://" + host + "/group?id=" + idParam(map, "groupId")
                            bundle.putString("uri", uri)
                            intent.putExtra("is_push", true)
                        }
                    }
                }
                "5" -> {
                    // Uses the app's own scheme from resources, so this link is not an https one
                    // and k0_2.h is not called.
                    val ns = context.getString(R.string.app_scheme);
                    val uri = "$ns://community/notifications"
                    bundle.putString("uri", uri)
                    intent.putExtra("is_push", true)
                }
                "7" -> {
                    if (extra.containsKey("params")) {
                        extra.getString("params").let { string ->
                            val map = Gson().fromJson(string, MutableMap::class.java);
                            if (map.containsKey("postId")) {
                                val host = k0_2.h(context);
                                val uri = "https://" + host + "/post?id=" + idParam(map, "postId")
                                bundle.putString("uri", uri)
                                intent.putExtra("is_push", true)
                            }
                        }
                    }
                }


            }
        }
        // Read only after the switch, so a link built above replaces one that came with the push
        // under the same key.
        var urlPath = bundle.getString("uri")
        // With no link, falls back to https plus the k0_2.h value and no path. That link has no
        // last path segment, so none of the checks below add is_push.
        urlPath = if (!urlPath.isNullOrEmpty()) urlPath else "https://${k0_2.h(context)}"
        val uri = Uri.parse(urlPath);
        // For the post link built above, the query is not part of the path, so the last segment is
        // "post"; likewise "group" for group links and "notifications" for event "5".
        val lastPath = uri.lastPathSegment;
        // Sets is_push again for these three endings. This also covers a matching link that
        // arrived in the extras rather than from an event code.
        if (lastPath != null && lastPath.equals("post", ignoreCase = true)) {
            intent.putExtra("is_push", true);

        } else if (lastPath != null && lastPath.equals("group", ignoreCase = true)) {
            intent.putExtra("is_push", true);

        } else if (lastPath != null && lastPath.equals("notifications", ignoreCase = true)) {
            intent.putExtra("is_push", true);

        }
        intent.data = uri

        // Request code 0 with FLAG_IMMUTABLE. A mutability flag is required when targeting Android
        // 12 and later, and this one keeps whoever receives the PendingIntent from filling in the
        // intent.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        ))
        return notificationBuilder.build()
    }

    // Gson reads a number in params as a Double: a whole id goes into the link without its ".0".
    private fun idParam(map: Map<*, *>, key: String): Any? =
        map[key].let { if (it is Double && it % 1.0 == 0.0) it.toLong() else it }

}
