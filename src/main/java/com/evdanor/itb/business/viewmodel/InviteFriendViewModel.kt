package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.PhoneVerificationRepo
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.RxSchedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx2.await
import com.evdanor.itb.business.repository.UserRepository

class InviteFriendViewModel(
    private val userRepository: UserRepository,
    private val phoneRepository: PhoneVerificationRepo,
) : BaseViewModel() {
    /**
     * True while the phone update runs; it is reset on error and again in doFinally.
     */
    private val _loadingFlow = MutableStateFlow(false)

    /** The loading flag under the name its subscribe and finally steps use. */
    val isLoading: MutableStateFlow<Boolean> get() = _loadingFlow

    internal suspend fun updatePhone(newPhone: String?): User? {
        val current = userRepository.user ?: return null
        return try {
            current.phone = newPhone
            userRepository.updateUser(current)
                .doOnSubscribe { _loadingFlow.value = true }
                .doOnSuccess { updatedUser -> updatedUser.phone = current.phone }
                .doOnError { _loadingFlow.value = false }
                .doFinally { _loadingFlow.value = false }
                .compose(RxSchedulers.applySingleSchedulers())
                .await()
        } catch (e: Throwable) {
            // Any failure of the update gives null, the same result as having no user.
            null
        }
    }
}
