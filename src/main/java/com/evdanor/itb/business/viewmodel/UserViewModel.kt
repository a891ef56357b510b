package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.DeepLinkTO

/**
 * The user that the sign-up and onboarding screens share, and the deep link that waits for the
 * log-in to open home with it (held in the LiveData that loadingLiveData carries).
 */
class UserViewModel(val userRepository: UserRepository) : BaseViewModel() {
    val userLiveData = MutableLiveData<User?>()
    val loadingLiveData = MutableLiveData(MutableLiveData<DeepLinkTO?>())
}
