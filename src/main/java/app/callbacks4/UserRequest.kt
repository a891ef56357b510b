/*
 * Wraps the User that GlobalActionRepository.loadUser passes to LoadUserCallable.
 */
package app.callbacks4

import com.evdanor.itb.common.db.entities.User

data class UserRequest(
    val user: User,
) {
    override fun toString(): String = "Request(user=$user)"
}
