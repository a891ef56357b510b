/*
 * Turns the user repository's stream into lifecycle-aware LiveData and holds a string-and-Uri
 * state that starts empty. It also forwards every BillingService call to the injected
 * purchasesManager. Construction launches GlpLinkLoader in viewModelScope, so the loader is
 * cancelled when the model is cleared, and onCleared then calls dispose().
 */
package com.evdanor.itb.business.ui.home

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.common.billing.BillingService
import com.evdanor.itb.common.utils.AppPreferences
import com.selrovan.tracker.glp1.GLPBannerRepository
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveDataReactiveStreams
import app.extensions.filterThenMap
import com.evdanor.itb.business.repository.UserRepository

class HomeSettingViewModel(
    userRepository: UserRepository,
    val purchasesManager: BillingService,
    val preferenceUtil: AppPreferences,
    val glP1Repository: GLPBannerRepository
) : ViewModel(),
    BillingService by purchasesManager {

    /**
     * LATEST keeps only the newest user when the observer lags, and fromPublisher subscribes only
     * while the LiveData has active observers.
     */
    val userLiveData = userRepository.userSubject
        .filterThenMap()
        .toFlowable(BackpressureStrategy.LATEST)
        .let { LiveDataReactiveStreams.fromPublisher(it) }
    val stateLiveData = MutableLiveData<Pair<String, Uri?>>(Pair("", null))

    init {
        viewModelScope.launch {
            GlpLinkLoader(this@HomeSettingViewModel, userRepository).invoke(this)
        }
    }

    override fun onCleared() {
        super.onCleared()
        dispose()
    }
}
