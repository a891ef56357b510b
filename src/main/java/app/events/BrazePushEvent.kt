/*
 * Immutable value pairing a push event type with its notification payload.
 */
package app.events

import app.json.PushEventType
import com.appboy.models.push.BrazeNotificationPayload

public data class BrazePushEvent(

    public val eventType: PushEventType,

    public val notificationPayload: BrazeNotificationPayload
)
