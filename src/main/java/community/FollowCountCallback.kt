/*
 * A single function object whose kind picks the work for FollowViewModel: kind 1 turns a
 * FilterFollowBean into followers LiveData and kind 2 into following LiveData, both through the
 * owner's disposables. Kind 0 and every other kind take a BasicResponse, change the cached user's
 * following count by one and return Unit.
 */
package community

import com.evdanor.itb.business.bean.FilterFollowBean
import com.evdanor.itb.common.entities.BasicResponse
import com.evdanor.itb.common.utils.RxSchedulers
import app.extensions.observeIntoNewLiveData

class FollowCountCallback(private val owner: FollowViewModel, private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(obj: Any?): Any {
        val `this` = owner
        when (kind) {
            0 -> {
                val response = obj as BasicResponse
                // A failed response or no cached user leaves the count as it is; otherwise the
                // changed user is saved back through updateUser.
                if (response.success) {
                    val userRepository = `this`.userRepository
                    val user = userRepository.user
                    if (user != null) {
                        user.followingNumber++
                        userRepository.updateUser(user)
                    }
                }
                return Unit
            }
            1 -> {
                val bean = obj as FilterFollowBean?
                return `this`.communityRepository.followersFlow(bean!!)
                    .compose(RxSchedulers.applySchedulers())
                    .observeIntoNewLiveData(`this`.disposables)
            }
            2 -> {
                val bean = obj as FilterFollowBean?
                return `this`.communityRepository.followingFlow(bean!!)
                    .compose(RxSchedulers.applySchedulers())
                    .observeIntoNewLiveData(`this`.disposables)
            }
            else -> {
                // Reached by kind 3 from FollowViewModel.unfollow, which lowers the count by one
                // after a successful response.
                val response = obj as BasicResponse
                if (response.success) {
                    val userRepository = `this`.userRepository
                    val user = userRepository.user
                    if (user != null) {
                        user.followingNumber--
                        userRepository.updateUser(user)
                    }
                }
                return Unit
            }
        }
    }
}
