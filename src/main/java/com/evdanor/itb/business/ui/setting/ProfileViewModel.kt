/*
 * Holds the profile screen's collaborators and reports the answer to the photo permission prompt
 * to analytics as a system permission event.
 */
package com.evdanor.itb.business.ui.setting

import app.analytics2.AnalyticsDispatcher
import app.analytics2.PermissionEvent
import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.RequestManagerRepository
import io.reactivex.disposables.CompositeDisposable
import notification.RxSchedulers as RxSchedulersKt
import com.evdanor.itb.business.repository.UserRepository

class ProfileViewModel(
    val promoCodeRepository: RequestManagerRepository,
    val analyticsManager: AnalyticsDispatcher,
    val userRepository: UserRepository,
    promocodeRepo: com.evdanor.itb.business.repository.RequestManagerRepository,
    private val schedulers: RxSchedulersKt
) : ViewModel() {

    /**
     * Created with the view model and disposed once, in onCleared; a disposed CompositeDisposable
     * disposes anything added to it later right away.
     */
    val disposables = CompositeDisposable()

    /** The photo permission prompt's answer, for analytics. */
    fun trackImagePickerResult(granted: Boolean) {
        analyticsManager.dispatch(PermissionEvent.SystemPermissionEvent(granted))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing on clear ends every subscription added to disposables, so none of them
        // outlives the view model.
        disposables.dispose()
    }
}
