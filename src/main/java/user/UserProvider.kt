package user

import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user as UserRepository holds it: the last one set, and each later change.
 */
interface UserProvider {
    fun getCachedUser(): User?

    /** The name the screens call getCachedUser by. */
    fun currentUser(): User? = getCachedUser()

    val userFlow: Flow<User?>
}
