package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.PhoneVerificationRepo
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.utils.RxSchedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx2.await

class ProgramOverviewViewModel(
    private val userRepository: UserRepository,
    private val phoneRepository: PhoneVerificationRepo
) : BaseViewModel() {

    val phoneSubmitting = MutableStateFlow(false)
    val userUpdating = MutableStateFlow(false)

    suspend fun updatePhone(phone: String): User? {
        val user = userRepository.user ?: return null
        return try {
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

    suspend fun updateUser(user: User): Resource<User> {
        return try {
            val u = userRepository
                .updateUser(user)
                .await()
            Resource.success(u)
        } catch (e: ApiException) {
            Resource.error(e.errorCode, e.message, null)
        }
    }
}
