package tracker

import com.evdanor.itb.common.entities.GroupWithNotificationCount

// The groups tab's row callbacks (GroupsHomeMineAdapter, GroupsHomeMoreAdapter): the row's group and its list's name.
typealias GroupItemClickListener = (GroupWithNotificationCount, String) -> Unit
typealias GroupJoinClickListener = (GroupWithNotificationCount, String) -> Unit
typealias MoreGroupItemClickListener = (GroupWithNotificationCount, String) -> Unit
typealias MoreGroupJoinClickListener = (GroupWithNotificationCount, String) -> Unit
