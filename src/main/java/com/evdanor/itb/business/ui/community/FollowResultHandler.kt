/*
 * Turns the Resource states of a follow or unfollow request on a user profile into screen
 * feedback. Code 0 handles a follow and any other code an unfollow, with the same loading, success
 * and error steps, differing only in the message and the followed flag.
 */
package com.evdanor.itb.business.ui.community

import app.analytics2.UserFollow
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents

class FollowResultHandler(
    val fragment: UserProfileFragment,
    val userId: String,
    val type: Int,
) : Function1<Resource<Any?>?, Unit> {

    /**
     * A null state, or any status other than loading, success and error, leaves the screen
     * unchanged.
     */
    override fun invoke(state: Resource<Any?>?) {
        when (type) {
            0 -> {
                when (state?.status) {
                    Status.LOADING -> fragment.showMessage("Loading...")

                    Status.SUCCESS -> {
                        fragment.hideLoading()
                        fragment.showWarning("Follow success!")
                        // On success the change is posted on the event bus with the followed flag
                        // true, and reported to analytics with the "User Profile" source.
                        fragment.eventBus.post(CommunityEvents.FollowEvent(userId, true))
                        fragment.analytics.dispatch(UserFollow(true, "User Profile"))
                    }

                    Status.ERROR -> {
                        fragment.hideLoading()
                        // state is non-null here because its status matched; its message is passed
                        // on as is, even when null.
                        fragment.showError(state.message)
                    }

                    else -> Unit
                }
            }

            else -> {
                when (state?.status) {
                    Status.LOADING -> fragment.showMessage("Loading...")

                    Status.SUCCESS -> {
                        fragment.hideLoading()
                        fragment.showWarning("Unfollow success!")
                        // The unfollow branch mirrors the follow one, posting and reporting false
                        // instead.
                        fragment.eventBus.post(CommunityEvents.FollowEvent(userId, false))
                        fragment.analytics.dispatch(UserFollow(false, "User Profile"))
                    }

                    Status.ERROR -> {
                        fragment.hideLoading()
                        fragment.showError(state.message)
                    }

                    else -> Unit
                }
            }
        }
    }
}
