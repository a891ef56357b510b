package app.callbacks4

import com.evdanor.itb.common.db.entities.GlobalAction
import java.util.concurrent.Callable

/**
 * Stores the request's user as an unsynced "userInfoChanged" global action, which the next sync
 * sends to the server.
 */
class LoadUserCallable(
    private val request: UserRequest,
    private val repository: GlobalActionRepository,
) : Callable<Any> {
    override fun call(): Any {
        val action = GlobalAction.createObjectByUser(request.user)
        repository.globalActionDao.insertGlobalActions(listOf(action))
        return action
    }
}
