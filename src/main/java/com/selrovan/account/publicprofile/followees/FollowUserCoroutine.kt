/*
 * Follows the user when user.isFollowed is false and unfollows them otherwise. It then dispatches
 * a UserFollow analytics event and posts a FollowEvent on model.eventBus so listeners can update.
 * Only a successful follow shows a toast. With no catch here, an API error propagates to the
 * caller, and none of the later steps run.
 */
package com.selrovan.account.publicprofile.followees

import app.analytics2.EventBus2
import app.analytics2.UserFollow
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.selrovan.account.R
import kotlinx.coroutines.rx2.awaitLast

public suspend fun FollowUserCoroutine(
    model: FolloweesProdViewModel,
    user: CommunityUser,
    id: String,
) {
    if (!user.isFollowed) {
      (model.repository as CommunityRepository).requestManager.api.followUser(id).awaitLast()
      EventBus2.dispatchAll(UserFollow(true, "User Profile"))
      model.eventBus.post(CommunityEvents.FollowEvent(id, true))
      model.appToaster.showResourceToast(R.string.text_added)
    }
    else {
      (model.repository as CommunityRepository).requestManager.api.unfollowUser(id).awaitLast()
      EventBus2.dispatchAll(UserFollow(false, "User Profile"))
      model.eventBus.post(CommunityEvents.FollowEvent(id, false))
    }
}
