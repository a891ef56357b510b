/*
 * Holds one notification: sender, text, update time, read flag, a string type code and extra
 * parameters. Notifications sort by update time but count as equal by id alone, so equal ordering
 * and equality can disagree.
 */
package com.evdanor.itb.common.entities

import org.joda.time.DateTime
import java.util.Objects

class Notification : Comparable<Notification> {
    var id: String? = null
    var senderId: String? = null
    var sender: CommunityUser? = null
    var text: String? = null
    var updateTime: DateTime? = null
    var read = false
    var type: String? = null
    var params: Param? = null

    override fun compareTo(other: Notification): Int {
        return when {
            // A null updateTime on this side skips both checks and falls to the else branch, so
            // that notification always ranks after the other.
            updateTime?.isBefore(other.updateTime) == true -> -1
            updateTime?.isEqual(other.updateTime) == true -> 0
            else -> 1
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (null == other || javaClass != other.javaClass) return false
        val that = other as Notification
        // Only id decides equality, so two notifications whose ids are both null compare equal.
        return id == that.id
    }

    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    class Param {
        var postId: String? = null
        var groupId: String? = null
        var commentId: String? = null
        var groupName: String? = null
        var num = 0
    }

    companion object {
        const val NEW_COMMENT = "1"
        const val NEW_POST = "2"
        const val GROUP_APPLY = "3"
        const val APPLY_RESULT = "4"
        const val GROUP_INVITE = "5"
        const val USER_INVITE = "6"
        const val MENTION = "7"
    }
}
