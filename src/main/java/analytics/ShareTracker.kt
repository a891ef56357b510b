package analytics

import app.analytics2.AnalyticsTracker2
import org.json.JSONObject

/**
 * The share chooser's events (`TrackShareReceiver`), sent as the share panel sends the same two
 * (`ShareHelper.trackShareEvent`): the app the user picked is the event's method.
 */
object ShareTracker {
    @JvmStatic
    fun trackSharePost(postId: String, groupId: String, groupName: String, source: String, method: String) {
        val properties = JSONObject()
            .put("Post ID", postId)
            .put("Source", source)
            .put("Method", method)
        // Group fields are sent only for a post of a group.
        if (groupId.isNotEmpty()) {
            properties.put("Group ID", groupId).put("Group Name", groupName)
        }
        AnalyticsTracker2.trackEventWithProps("Community: Post Shared", properties)
    }

    /** [contact] is the invited contact where the caller knows it; the event carries source and method. */
    @JvmStatic
    fun trackInviteContact(source: String, contact: String, method: String) {
        AnalyticsTracker2.trackEventWithProps(
            "Invite: Contact Invited",
            JSONObject().put("Source", source).put("Method", method),
        )
    }
}
