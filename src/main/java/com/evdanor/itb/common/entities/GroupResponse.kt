package com.evdanor.itb.common.entities

/** A user's groups as GroupJoinHandlerImpl.loadGroups gives them. */
class GroupResponse(@JvmField val groups: List<Group>)
