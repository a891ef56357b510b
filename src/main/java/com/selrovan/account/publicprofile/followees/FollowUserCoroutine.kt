package com.selrovan.account.publicprofile.followees

import analytics2.EventBus2
import app.analytics2.UserFollow
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.selrovan.account.R
import app.util4.h

public suspend fun FollowUserCoroutine(
    model: FolloweesProdViewModel,
    user: CommunityUser,
    id: String,
) {
    // A user who is not followed gets a follow request, anyone else an unfollow. Only the follow
    // path shows a toast.
    if (!user.isFollowed) {
      (model.repository as CommunityRepository).remote.api.followUser(id).h()
      // The analytics and bus posts come after the API call, so a thrown error skips them.
      EventBus2.dispatchAll(UserFollow(true, "User Profile"))
      model.eventBus.post(CommunityEvents.FollowEvent(id, true))
      model.appToaster.showMessage(R.string.text_added)
    }
    else {
      (model.repository as CommunityRepository).remote.api.unfollowUser(id).h()
      EventBus2.dispatchAll(UserFollow(false, "User Profile"))
      model.eventBus.post(CommunityEvents.FollowEvent(id, false))
    }
}
