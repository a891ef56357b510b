package com.evdanor.itb.business.ui.community

/** What InviteFriendsToGroupViewModel tells its screen: an invite went through. */
sealed class InviteFriendsToGroupEvent {
    object InviteFriendSuccess : InviteFriendsToGroupEvent()
}
