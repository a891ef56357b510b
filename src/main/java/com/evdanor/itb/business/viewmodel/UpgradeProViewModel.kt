package com.evdanor.itb.business.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import api2.ItbApi
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.billing.BillingService
import com.evdanor.itb.common.entities.PromoCode
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.loadPromoCode
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import settings.SettingsManager
import user.UserRepository

open class UpgradeProViewModel(
    private val userRepository: UserRepository,
    private val settingsManager: SettingsManager,
    private val purchasesManager: BillingService,
    private val requestApi: ItbApi,
    preferenceUtil: AppPreferences,
) : BaseViewModel(), BillingService by purchasesManager {

    var isProcessing = false
    var pendingSku: String? = null
    /**
     * Read once at construction, so later preference changes are not picked up.
     */
    val promoCode: PromoCode?        = preferenceUtil.loadPromoCode()
    /**
     * Empty when there is no promo code.
     */
    val promoCodeText: String get() = promoCode?.code.orEmpty()

    init {
        MediatorLiveData<Resource<Any>>().value = Resource.loading(null)
    }

    val uiState = MutableStateFlow(UpgradeViewState())
    val uiStateFlow: StateFlow<UpgradeViewState> = uiState
    private val disposables3 = CompositeDisposable()

    fun startUpgradeFlow(sku: String?) {
        // isLoading is raised before the coroutine and lowered once pendingSku has been stored.
        uiState.value = uiState.value.copy(isLoading = true)
        viewModelScope.launch {
            pendingSku = sku
            uiState.value = uiState.value.copy(isLoading = false)
        }
    }

    fun purchaseProduct(productSku: String, activity: FragmentActivity) {
        // Any earlier error is cleared before a new purchase, and loading ends once
        // launchBillingFlow returns.
        uiState.value = uiState.value.copy(error = null, isLoading = true)
        viewModelScope.launch {
            launchBillingFlow(productSku, activity)
            uiState.value = uiState.value.copy(isLoading = false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing purchasesManager also ends the delegated BillingService behind this model.
        purchasesManager.dispose()
        disposables3.dispose()
    }
}
