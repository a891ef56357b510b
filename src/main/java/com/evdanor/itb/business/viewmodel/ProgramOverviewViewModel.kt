/*
 * Saves the signed-in user's changes through the user repository and reports progress in
 * StateFlows. updatePhone writes the phone onto the cached user, sends it, raises phoneSubmitting
 * for the request's length, and sets userUpdating on success. updateUser sends a given user and
 * moves state through loading, completion or error, returning a Resource.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.PhoneVerificationRepo
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.utils.RxSchedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx2.await

class ProgramOverviewViewModel(
    val userRepository: UserRepository,
    val phoneRepository: PhoneVerificationRepo
) : BaseViewModel() {

    val phoneSubmitting = MutableStateFlow(false)
    val userUpdating = MutableStateFlow(false)

    suspend fun updatePhone(phone: String): User? {
        val user = userRepository.user ?: return null
        return try {
            // The phone is set on the cached user object itself before the request is subscribed.
            userRepository
                .updateUser(user.also { it.phone = phone })
                .doOnSubscribe { phoneSubmitting.value = true }
                .doOnSuccess { updated -> user.phone = updated.phone }
                .doOnSuccess { userUpdating.value = true }
                .doFinally { phoneSubmitting.value = false }
                .compose(RxSchedulers.applySingleSchedulers())
                .await()
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Returns the saved user on success; an ApiException keeps its own code, and other failures
     * get code 999.
     */
    suspend fun updateUser(user: User?): Resource<User> {
        if (user == null) {
            return Resource.error(999, "Empty user", null)
        }
        // copy keeps the earlier completion and error values while loading.
        state.value = state.value.copy(isLoading = true)
        return try {
            val u = userRepository
                .updateUser(user)
                .await()
            // A fresh state clears isLoading and any earlier error.
            state.value = ProgramOverviewState(userUpdateComplete = true)
            Resource.success(u)
        } catch (e: ApiException) {
            state.value = ProgramOverviewState(error = e)
            Resource.error(e.errorCode, e.message, null)
        } catch (e: Exception) {
            // Rethrown so the coroutine's cancellation still propagates instead of becoming an
            // error state.
            if (e is CancellationException) throw e
            state.value = ProgramOverviewState(error = e)
            Resource.error(999, e.message ?: e.toString(), null)
        }
    }

    /** The program overview's save: loading, done, or its error. */
    data class ProgramOverviewState(
        val isLoading: Boolean = false,
        val userUpdateComplete: Boolean? = null,
        val error: Throwable? = null
    )

    val state = MutableStateFlow(ProgramOverviewState())
    val accessManager = AccessManager(userRepository)
    val currentUser: User? get() = userRepository.user
}
