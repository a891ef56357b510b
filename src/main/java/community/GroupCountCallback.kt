/*
 * A function object for GroupJoinHandlerImpl. Kind 0 raises the cached user's group count by one,
 * and kind 2 or any kind other than 0 or 1 lowers it; both return Unit. Kind 1 maps a User to
 * whether group access is allowed.
 */
package community

import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.OnboardingTask

class GroupCountCallback(private val owner: GroupJoinHandlerImpl, private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(obj: Any?): Any {
        val `this` = owner
        when (kind) {
            0 -> {
                val userRepository = `this`.userRepository
                val user = userRepository.user
                if (user != null) {
                    user.groupsNumber++
                    userRepository.updateUser(user)
                }
                return Unit
            }
            1 -> {
                val user = obj as User
                // Access is allowed for premium users or while the join-community task is
                // incomplete; e.g. a non-premium user who finished it gets false.
                return `this`.prefUtil.isPremium || !user.hasCompleteTask(
                    OnboardingTask.JOIN_COMMUNITY
                )
            }
            else -> {
                val userRepository = `this`.userRepository
                val user = userRepository.user
                if (user != null) {
                    user.groupsNumber--
                    userRepository.updateUser(user)
                }
                return Unit
            }
        }
    }
}
