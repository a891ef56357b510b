/*
 * Exposes the user repository's email check to the sign-up screen as LiveData. singleOrError turns
 * no emission, or more than one, into an error. The work runs on the io scheduler, and the
 * subscription is held in the base view model's disposables.
 */
package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.LiveData
import app.extensions.singleToLiveData
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.entities.BasicResponse
import com.evdanor.itb.common.entities.Resource
import notification.ioScheduler

class SignUpViewModel(
    private val userRepo: UserRepository
) : BaseViewModel() {
    /** Asks the server (check-sign-up, on the io scheduler) whether [email] is still free. */
    fun checkEmailExists(email: String?): LiveData<Resource<BasicResponse>> =
        userRepo.checkEmailExists(email).singleOrError()
            .subscribeOn(ioScheduler())
            .singleToLiveData(disposables)
}
