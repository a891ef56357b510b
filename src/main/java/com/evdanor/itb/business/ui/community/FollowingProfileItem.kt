package com.evdanor.itb.business.ui.community

import androidx.compose.runtime.Composable
import com.evdanor.itb.business.viewmodel.CommunityUserState
import com.selrovan.compose.widgets.ContactSelectionRow

/**
 * The follow button's states that the friends list names; a row that starts in
 * [STATE_FRIEND_ADD] selects its user for the invite.
 */
object FollowButton {
    const val STATE_FRIEND_ADD = 2
}

/**
 * One user of the friends list (InviteFriendsToGroupFragment): name, photo and the add toggle.
 * A tap flips the user's selection (unless [progress] shows a load running) and reports it
 * to [onFollowToggled]; [onClick] runs on every tap.
 */
@Composable
fun FollowingProfileItem(
    model: CommunityUserState,
    onFollowToggled: (CommunityUserState, Boolean) -> Unit,
    onClick: () -> Unit,
    progress: Boolean,
    initFollow: Int,
) {
    val user = model.communityUser
    ContactSelectionRow(
        contactName = user.displayedName,
        profileUri = user.profilePhotoUrl.orEmpty(),
        isSelected = model.selected.value,
        roundTop = true,
        roundBottom = true,
    ) { selected ->
        onClick()
        if (!progress && initFollow == FollowButton.STATE_FRIEND_ADD) {
            model.selected.value = selected
            onFollowToggled(model, selected)
        }
    }
}
