/*
 * Exposes the community handler's members by delegating every call to it.
 */
package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.ViewModel
import community.CommunityHandler

class UserFollowingFollowersViewModel(
    communityDelegate: CommunityHandler
): ViewModel(), CommunityHandler by communityDelegate
