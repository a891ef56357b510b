/*
 * Analytics event wrapping a User entity; its equality, hash and text form come entirely from the
 * User's own equals, hashCode and toString.
 */
package app.analytics2

import com.evdanor.itb.common.db.entities.User

class Reminders(val user: User) : AnalyticsEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Reminders) return false

        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        return user.hashCode()
    }

    override fun toString(): String {
        return "Reminders(user=$user)"
    }
}
