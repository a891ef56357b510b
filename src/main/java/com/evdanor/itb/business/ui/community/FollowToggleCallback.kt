/*
 * Reacts to the Resource states of a follow or unfollow request for one user. Type 0 handles
 * follow and every other type handles unfollow. START shows a loading dialog. SUCCESS dismisses
 * it, shows a tip, updates the user's follow state and tracks an analytics event. FAILED dismisses
 * it and shows the resource's message.
 */
package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsTracker2
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import org.json.JSONException
import org.json.JSONObject

class FollowToggleCallback(
    private val fragment: UserFollowingFollowersFragment,
    private val user: CommunityUser,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val resource = value as Resource<*>?
        val status: Status?

        status =
            if (resource == null) {
                // A null value yields a null status, which falls to the empty else branches, so
                // nothing happens.
                null
            } else {
                resource.status
            }
        when (type) {
            0 -> when (status) {
                Status.START -> fragment.showLoadingDialog("Loading...")
                Status.SUCCESS -> {
                    val jSONObject: JSONObject
                    fragment.dismissLoadingDialog()
                    fragment.showSuccessTip("Follow success!")
                    fragment.updateFollowState(user, true)
                    jSONObject = JSONObject()
                    // A JSONException is swallowed, so the event is still tracked, just without
                    // the Source property.
                    try {
                        jSONObject.put("Source", "User Profile")
                    } catch (unused: JSONException) {
                    }
                    AnalyticsTracker2.trackEventWithProps("Community: User Follow", jSONObject)
                }
                Status.FAILED -> {
                    fragment.dismissLoadingDialog()
                    // The !! holds here, since a FAILED status can only come from a non-null
                    // resource.
                    fragment.showErrorTip(resource!!.message)
                }
                else -> {}
            }
            else -> when (status) {
                Status.START -> fragment.showLoadingDialog("Loading...")
                Status.SUCCESS -> {
                    val jSONObject: JSONObject
                    fragment.dismissLoadingDialog()
                    fragment.showSuccessTip("Unfollow success!")
                    fragment.updateFollowState(user, false)
                    jSONObject = JSONObject()
                    try {
                        jSONObject.put("Source", "User Profile")
                    } catch (unused: JSONException) {
                    }
                    AnalyticsTracker2.trackEventWithProps("Community: User Unfollow", jSONObject)
                }
                Status.FAILED -> {
                    fragment.dismissLoadingDialog()
                    fragment.showErrorTip(resource!!.message)
                }
                else -> {}
            }
        }
    }
}
