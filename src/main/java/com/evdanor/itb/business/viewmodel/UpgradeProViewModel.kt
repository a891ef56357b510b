package com.evdanor.itb.business.viewmodel

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.android.billingclient.api.Purchase
import com.evdanor.itb.common.billing.BillingState
import com.evdanor.itb.common.billing.PurchaseProduct
import com.evdanor.itb.common.billing.ReceiptPayload
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.PriceVariant
import kotlinx.coroutines.flow.Flow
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
import com.evdanor.itb.business.repository.UserRepository

open class UpgradeProViewModel(
    val userRepository: UserRepository,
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
            launchPurchase(productSku, activity)
            uiState.value = uiState.value.copy(isLoading = false)
        }
    }

    private var productId: String? = null
    private var fromOnboarding = false

    /** The signed-in user, as the user repository holds it. */
    val currentUser: User? get() = userRepository.user

    /** The billing client's connection: connected, disconnected or an error with its code. */
    val billingState: Flow<BillingState> get() = purchasesManager.billingStateFlow()

    fun setProductId(productId: String?) {
        this.productId = productId
    }

    fun setFromOnboarding(fromOnboarding: Boolean) {
        this.fromOnboarding = fromOnboarding
    }

    /**
     * Asks the store for the yearly plan, the six-month plan and the yearly plan's original price,
     * and shows them; a store that does not answer leaves its error in the state.
     */
    fun loadProducts(source: String?) {
        val sixMonth = PriceVariant.defaultSideBySideProducts.first()
        val yearly = PriceVariant.defaultSideBySideProducts.last()
        uiState.value = uiState.value.copy(isLoading = true, promoCode = promoCode?.code)
        viewModelScope.launch {
            uiState.value = try {
                val (yearlyProduct, sixMonthProduct, originalProduct) =
                    getProductDetails(listOf(yearly.productId, sixMonth.productId, yearly.wasProductId))
                uiState.value.copy(
                    yearlyProduct = yearlyProduct,
                    sixMonthProduct = sixMonthProduct,
                    originalPriceProduct = originalProduct,
                    isLoading = false,
                )
            } catch (e: Exception) {
                uiState.value.copy(error = e, isLoading = false)
            }
        }
    }

    /** The store's answers to purchases: the verified purchases, or the store's error. */
    fun observePurchases(): LiveData<Resource<List<Purchase>>> =
        purchasesManager.purchaseResult() as LiveData<Resource<List<Purchase>>>

    /** The receipt goes to the server; once it answers, the user's subscription as it now stands. */
    fun verifySubscription(purchase: Purchase): LiveData<Resource<Subscription>> =
        (purchasesManager.verifyReceipt(ReceiptPayload.Receipt(purchase)) as LiveData<Resource<Unit>>).map {
            Resource<Subscription>(it.status, userRepository.user?.subscription, it.message)
        }

    /** Restores the store's purchases on the server; the answer holds the purchases restored. */
    fun restorePurchases(): LiveData<Resource<Pair<Unit?, List<Purchase>>>> =
        (purchasesManager.restore() as LiveData<Resource<Unit>>).map {
            Resource(it.status, Pair(it.data, emptyList<Purchase>()), it.message)
        }

    /** Reports the purchase of the product, with its receipt and the promo code, to the server and analytics. */
    fun trackPurchase(context: Context, product: PurchaseProduct, source: String?, purchase: Purchase) {
        purchasesManager.purchaseWithCode(context, product, promoCodeText, ReceiptPayload.Receipt(purchase), source)
    }

    // The onboarding paywall's members (OnboardUpgradeFragment).
    private var screenName: String? = null

    /** Names the screen the paywall shows on. */
    fun setScreenName(name: String) {
        screenName = name
    }

    /**
     * The plans on offer (yearly first), or none once the user is Pro; a Pro user counts as
     * purchased, which moves the onboarding paywall on.
     */
    fun loadPlans(canUpgrade: Boolean): LiveData<List<PurchaseProduct>> = liveData {
        uiState.value = uiState.value.copy(isPurchased = !canUpgrade)
        if (!canUpgrade) {
            emit(emptyList())
            return@liveData
        }
        val products = PriceVariant.defaultSideBySideProducts
        emit(
            try {
                getProductDetails(listOf(products.last().productId, products.first().productId))
            } catch (e: Exception) {
                uiState.value = uiState.value.copy(error = e)
                emptyList()
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing purchasesManager also ends the delegated BillingService behind this model.
        purchasesManager.dispose()
        disposables3.dispose()
    }
}
