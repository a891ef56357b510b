/*
 * Holds the promo-code screen's state as three linked LiveData values and runs its two requests.
 * promoCodeInput holds the typed text, promoCodeResult the outcome of the last redemption, and
 * promoCodeValidation the message under the field, which is derived from the other two.
 * applyPromoCode turns a redeem request into LOADING followed by SUCCESS or ERROR items in
 * promoCodeResult, while refreshProStatus returns its own LiveData for the caller to observe.
 */
package com.evdanor.itb.business.ui.upgradepro

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.RequestManagerRepository
import com.evdanor.itb.common.entities.PromoCode
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.RxSchedulers
import com.evdanor.itb.common.utils.loadPromoCode
import io.reactivex.BackpressureStrategy
import com.evdanor.itb.business.ui.setting.ResourceErrorMapper
import com.evdanor.itb.common.exception.ErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddPromoCodeViewModel(
    private val promoCodeRepository: RequestManagerRepository,
    preferenceUtil: AppPreferences,
) : ViewModel() {
    /**
     * Seeded with a saved code when one exists, so an observer attached later still receives that
     * SUCCESS item, and the fragment reacts to it by refreshing status.
     */
    val promoCodeResult = MediatorLiveData<Resource<PromoCode>>()

    val promoCodeInput = MediatorLiveData<String?>()
    val promoCodeValidation = MediatorLiveData<String?>()

    init {
        // Starting at empty text gets past applyPromoCode's null check, but a blank value still
        // sends no request.
        promoCodeInput.value = ""
        promoCodeValidation.value = null

        // Load the saved promo code.
        preferenceUtil.loadPromoCode()?.let { promoCodeResult.value = Resource.success(it) }
        // Clear the input once a code is applied.
        promoCodeInput.addSource(promoCodeResult) {
            if (it.status == Status.SUCCESS) promoCodeInput.value = ""
        }
        // Show the error of the last request.
        promoCodeValidation.addSource(promoCodeResult) {
            // Any status other than ERROR, LOADING included, clears the message, so starting a new
            // request hides the last error at once.
            promoCodeValidation.value = if (it.status == Status.ERROR) it.message else null
        }
        // Editing the input clears the message.
        promoCodeValidation.addSource(promoCodeInput) {
            // Because promoCodeInput is reset to "" on success, that reset also clears the message
            // here.
            promoCodeValidation.value = null
        }
    }

    fun applyPromoCode(context: Context) {
        // Null input stops here, and blank input falls past the if below, so neither sends a
        // request.
        val inputCode = promoCodeInput.value ?: return
        if (inputCode.isNotBlank()) {
            val request = promoCodeRepository.redeemPromoCode(inputCode)
            val flowable = request.compose(RxSchedulers.applySchedulers())
                .toFlowable(BackpressureStrategy.LATEST)
                .map<Resource<PromoCode>> { Resource.success(it) }
                // A refused code reads as the app's own message (ResourceErrorMapper's promo-code kind).
                .onErrorReturn { @Suppress("UNCHECKED_CAST") (ResourceErrorMapper(context, 1)(ErrorHandler.handleException(it)) as Resource<PromoCode>) }
                .startWith(Resource.loading<PromoCode>(null))
            val liveData = LiveDataReactiveStreams.fromPublisher(flowable)
            promoCodeResult.addSource(liveData) {
                promoCodeResult.value = it
                // The source is dropped after its first final item, so a later apply call adds a
                // fresh source instead of stacking on a finished one.
                if (it.status != Status.LOADING) promoCodeResult.removeSource(liveData)
            }
        }
    }

    fun refreshProStatus(context: Context): LiveData<Resource<Unit>> {
        val upstream = promoCodeRepository.createRequest(true)
        val flowable = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { promoCodeValidation.postValue(null) }
            .toSingleDefault(Unit)
            .toFlowable()
            .map<Resource<Unit>> { Resource.success(it) }
            .onErrorReturn { Resource.error(it.message, null) }
            .startWith(Resource.loading<Unit>(null))
        return LiveDataReactiveStreams.fromPublisher(flowable)
    }
}
