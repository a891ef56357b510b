package com.evdanor.itb.business.ui.community

import app.analytics2.TrackingEvent

/** The kind of community tap tracked: a control of the screen was tapped. */
const val UI_COMPONENT_CLICK = "UI Component Click"

/** The invite screen's parts a [CommunityContext] names. */
const val INVITE_FRIENDS_USING_QR = "Invite Friends Using QR"
const val INVITE_FRIENDS_CARD = "Invite Friends Card"

/** Where in the community screen a tracked tap happened. */
data class CommunityContext(val context: String)

/** What a [CommunityEvent] tells: the action, its kind, the screen it happened on and where on it. */
data class CommunityEventParam(
    val action: String,
    val type: String,
    val screenName: String,
    val context: CommunityContext
)

/** A tracked tap in the community screens, written from InviteFriendFragment's calls. */
data class CommunityEvent(val param: CommunityEventParam) : TrackingEvent()
