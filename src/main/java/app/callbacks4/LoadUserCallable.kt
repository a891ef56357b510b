package app.callbacks4

import com.evdanor.itb.common.db.entities.GlobalAction
import java.util.concurrent.Callable

/**
 * Records the request's user as a "userInfoChanged" global action in the database (the next sync sends it) and
 * gives the user back.
 */
class LoadUserCallable(private val request: UserRequest, private val repository: GlobalActionRepository) : Callable<Any> {
    override fun call(): Any {
        repository.globalActionDao.insertGlobalActions(listOf(GlobalAction.createObjectByUser(request.user)))
        return request.user
    }
}
