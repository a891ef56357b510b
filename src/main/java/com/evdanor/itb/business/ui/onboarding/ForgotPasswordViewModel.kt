package com.evdanor.itb.business.ui.onboarding

import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.UserRepository
import io.reactivex.disposables.CompositeDisposable

/**
 * The forgot-password screen's view model: the repository that sends the reset request and the
 * disposables of the requests it starts.
 */
class ForgotPasswordViewModel(val userRepository: UserRepository) : ViewModel() {
    val schedulers = CompositeDisposable()

    override fun onCleared() {
        schedulers.clear()
    }
}
