package analytics

import app.analytics2.TrackingEvent

/**
 * What the share panel shares, as analytics events; [GROUP_SHARE]: a group's link shared to another
 * app from the group's menu.
 */
class ShareEvents private constructor(val type: String) : TrackingEvent() {
    companion object {
        @JvmField
        val GROUP_SHARE = ShareEvents("Group")
    }
}
