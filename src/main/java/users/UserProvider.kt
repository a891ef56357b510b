package users

import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import user.UserProvider as SignedInUserProvider

/**
 * The user the previews' view models show (`MainMenuViewModelStub`, `MainMenuViewModelNoShortcuts`,
 * `CalculatorViewModelMock`): the one given, else none. Written from their calls.
 */
class UserProvider @JvmOverloads constructor(private val fixedUser: User? = null) : SignedInUserProvider {
    override fun getCachedUser(): User? = fixedUser

    override val userFlow: Flow<User?> = flowOf(fixedUser)
}
