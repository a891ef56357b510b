/*
 * Function1 callback that ignores the HashMap it receives and dispatches a group event through
 * EventBus2: DidJoinGroup when action is 0, and DidLeaveGroup for any other action, each carrying
 * group and groupId.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.Group
import app.analytics2.DidJoinGroup
import app.analytics2.DidLeaveGroup
import app.analytics2.EventBus2
import kotlin.jvm.functions.Function1

class GroupActionCallback(
    @JvmField val group: Group,
    @JvmField val groupId: String,
    @JvmField val action: Int
) : Function1<HashMap<*, *>, Unit> {
    override fun invoke(it: HashMap<*, *>) {
        when (action) {
            0 -> EventBus2.dispatchAll(DidJoinGroup(group, groupId))
            else -> EventBus2.dispatchAll(DidLeaveGroup(group, groupId))
        }
    }
}
