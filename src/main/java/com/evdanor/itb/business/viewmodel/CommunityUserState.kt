/*
 * Pairs one community user with a Compose state flag, initially false, that tracks whether that
 * user is selected.
 */
package com.evdanor.itb.business.viewmodel

import androidx.compose.runtime.mutableStateOf
import com.evdanor.itb.common.entities.CommunityUser

class CommunityUserState(
    val communityUser: CommunityUser
) {
    val selected = mutableStateOf(false)
}
