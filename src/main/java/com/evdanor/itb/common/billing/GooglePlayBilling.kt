/*
 * Wraps the Play Billing client for subscription products. It fetches product details through
 * suspend calls, launches the purchase flow, and checks the signatures of incoming purchases
 * before handing them to verifyReceipts. Connection state from the client's callbacks goes into
 * purchaseEvents, which can be read as a Flow or as LiveData. Batch verification results are
 * published through purchaseResultLiveData. The constructor opens the connection right away, and
 * dispose() closes it and cancels any verification still running.
 */
package com.evdanor.itb.common.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.lambdas.DefinitionDispatcher
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.evdanor.itb.business.repository.BillingResponseCallback
import com.evdanor.itb.business.service.BillingClientProvider
import com.evdanor.itb.business.ui.setting.MappedFlow
import com.evdanor.itb.business.viewmodel.SwitchingFunctionAdapter
import com.evdanor.itb.business.viewmodel.ViewModelCallback
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.job.PurchaseAcknowledgeWorker
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.util.Currency
import java.util.Locale
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import io.reactivex.rxkotlin.addTo
import app.events.GeneralUtils
import billing.acknowledge.PurchaseAcknowledgeScheduler
import io.reactivex.Single
import kotlin.coroutines.Continuation

class GooglePlayBilling(
    val appContext: Context
) : BillingManager, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Built on first read of billingClient. Because init reads it, the client is created while the
     * object is constructed, not when it is first used.
     */
    private val billingClientLazy: Lazy<BillingClient> = lazy(BillingClientProvider(this, 8))
    private val disposables = CompositeDisposable()

    /**
     * Replay of 1 hands a late collector the latest connection state. DROP_OLDEST means tryEmit
     * never fails, so the callbacks' tryEmit results can be ignored: a new state replaces the
     * oldest buffered one.
     */
    private val purchaseEvents = MutableSharedFlow<BillingState>(
        replay = 1,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val productDetailsLiveData = MutableLiveData<Resource<List<PurchaseProduct>>>()
    /**
     * The same instance is returned by purchaseResult() and by acknowledge(), so both callers
     * watch one stream of verification outcomes and signature errors.
     */
    val purchaseResultLiveData = MutableLiveData<Resource<Any>>()

    val billingClient: BillingClient
        get() {
            return billingClientLazy.value
        }

    init {
        // Registers this object as the state listener, so setup and disconnect reports come back
        // to onBillingSetupFinished and onBillingServiceDisconnected.
        billingClient.startConnection(this)
    }

    /**
     * Results follow the order of productID, not the order the query returns. Each id takes its
     * first matching details. A product with no subscription offer or no pricing phase is dropped.
     * Because the sizes must then match, ids [a, b] with only a returned gives 1 != 2 and throws.
     */
    override suspend fun getProductDetails(productID: List<String>): List<PurchaseProduct> {
        // Step 1: Query the product details for the given product IDs
        val productDetails = queryProductDetails(productID)

        // Step 2: Filter out the product details that match the given product IDs
        val productDetailsList = mutableListOf<ProductDetails>()
        for (id in productID) {
            for (details in productDetails) {
                if (details.productId == id) {
                    productDetailsList.add(details)
                    break
                }
            }
        }

        // Step 3: Convert the filtered product details to PurchaseProduct objects
        val purchaseProducts = mutableListOf<PurchaseProduct>()
        for (details in productDetailsList) {
            // Only the first offer and its first pricing phase are used for price, currency and
            // the base plan id.
            val item = details.subscriptionOfferDetails?.firstOrNull()?.let { offer ->
                offer.pricingPhases.pricingPhaseList.firstOrNull()?.let { priceDetail ->
                    val priceCurrencySymbol = try {
                        // Currency.getInstance throws IllegalArgumentException for an unknown ISO
                        // code, which the catch below turns into the fallback symbol.
                        val currency = Currency.getInstance(priceDetail.priceCurrencyCode)
                        currency.getSymbol(Locale.getDefault())
                    } catch (e: IllegalArgumentException) {
                        "$" // Default symbol if currency is not recognized
                    }
                    PurchaseProduct(
                        sku = details.productId,
                        price = priceDetail.formattedPrice,
                        priceAmountMicros = priceDetail.priceAmountMicros,
                        priceCurrencyCode = priceDetail.priceCurrencyCode,
                        subscriptionPeriod = offer.basePlanId,
                        currencySymbol = priceCurrencySymbol
                    )
                }
            }
            if (item != null) {
                purchaseProducts.add(item)
            }
        }

        // All or nothing: one missing, duplicate-free product fails the whole call instead of
        // returning a partial list.
        if (purchaseProducts.size != productID.size) {
            throw BillingException.DisconnectedException()
        } else {
            return purchaseProducts
        }
    }

    /**
     * distinctUntilChanged stops repeated equal states, such as two disconnect reports in a row,
     * from reaching LiveData observers. billingStateFlow() does not filter this way.
     */
    override fun billingStateLiveData() = MappedFlow(purchaseEvents.distinctUntilChanged(), 5).asLiveData()

    override fun reconnect() {
        billingClient.startConnection(this)
    }

    /**
     * OK maps to BillingIdleState.first. SERVICE_DISCONNECTED maps to BillingIdleState.second, the
     * same state onBillingServiceDisconnected emits. Any other code becomes a BillingError that
     * carries the raw code.
     */
    override fun onBillingSetupFinished(result: BillingResult) {
        when (val responseCode = result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchaseEvents.tryEmit(BillingIdleState.first)
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                purchaseEvents.tryEmit(BillingIdleState.second)
            }
            else -> {
                purchaseEvents.tryEmit(BillingError(responseCode))
            }
        }
    }

    /**
     * suspendCoroutine turns the async query into a suspend call. The continuation is wrapped and
     * passed to the response callback, so the coroutine stays suspended until that callback
     * resumes it. Every id is queried as a SUBS product.
     */
    suspend fun queryProductDetails(productIdList: List<String>): List<ProductDetails> =
        suspendCoroutine { continuation ->
            val resumer = ResourceResumeCallback(continuation as Continuation<List<Any?>>)
            val products = productIdList.map { productId ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()
            billingClient.queryProductDetailsAsync(
                params,
                BillingResponseCallback(24, resumer, productIdList)
            )
        }

    /**
     * Acknowledgement work is enqueued on every update, before the result code or the list is
     * looked at. A null or empty list does nothing more.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        PurchaseAcknowledgeScheduler.enqueueAcknowledge()

        if (!list.isNullOrEmpty()) {
            // Keep only purchases whose signature can be verified
            val validationList = mutableListOf<Purchase>()
            for (entry in list) {
                // A purchase passes only if its original JSON matches its signature. An
                // IOException during the check counts as a failure, not as an error to the caller.
                val isValid = try {
                    val purchaseData = entry.originalJson
                    val signature = entry.signature
                    GeneralUtils.verifyPurchase(purchaseData, signature)
                } catch (e: IOException) {
                    di.Logger2.i("IABUtil/Security",
                        "Got an exception trying to validate a purchase: $e"
                    )
                    false // Default to invalid purchase on exception
                }

                if (isValid) {
                    validationList.add(entry)
                }
            }

            // If every purchase fails the check, for example both of two, an error carrying the
            // billing debug message is posted. If even one passes, only the passing ones go on to
            // verifyReceipts.
            if (validationList.isEmpty()) {
                purchaseResultLiveData.postValue(
                    Resource.error(
                        100,
                        billingResult.debugMessage,
                        null
                    )
                )
                return
            }
            verifyReceipts(
                validationList.map {
                    ReceiptPayload.Receipt(
                        it
                    )
                }
            )
        }
    }

    /**
     * After the CompositeDisposable is disposed, anything later added to it is disposed at once. A
     * verifyReceipts call after this point therefore never delivers.
     */
    override fun dispose() {
        billingClient.endConnection()
        this.disposables.dispose()
    }

    override fun onBillingServiceDisconnected() {
        purchaseEvents.tryEmit(BillingIdleState.second)
    }

    override fun initialize() {
        // Unlike init and reconnect(), this passes a separate listener object rather than this
        // class.
        billingClient.startConnection(BillingConnectionListener(this, 0))
    }

    /**
     * The raw shared flow, which still includes repeated equal states.
     */
    override fun billingStateFlow(): Flow<BillingState> = purchaseEvents

    override fun purchaseResult(): LiveData<Resource<Any>> = purchaseResultLiveData

    /**
     * Hands the purchased, unacknowledged purchases of a finished query to verifyReceipts, whose outcome
     * arrives in purchaseResult(); with none left it succeeds with an empty list, and a query still running
     * gives nothing yet.
     */
    override fun acknowledge(purchases: Resource<List<Purchase>>): LiveData<Resource<Any>> {
        if (purchases.isError) return MutableLiveData(Resource.error(purchases.status.code, purchases.message, null))
        if (!purchases.isSuccess) return MutableLiveData()
        // Example: of three purchases, one purchased but already acknowledged and one pending
        // leave only the third to verify.
        val receipts = purchases.data.orEmpty().map { ReceiptPayload.Receipt(it) }.filter { it.isPurchased && !it.acknowledged }
        if (receipts.isEmpty()) return MutableLiveData(Resource.success(emptyList<ReceiptPayload.Receipt>()))
        verifyReceipts(receipts)
        return purchaseResultLiveData
    }

    /**
     * OK only when every receipt came back acknowledged; an error keeps its code.
     */
    override fun acknowledgeResult(acknowledged: Resource<Any>): LiveData<Result<BillingResult>> {
        // With null or empty data, all() is true over nothing, so the result is OK.
        val code = when {
            acknowledged.isError -> acknowledged.status.code
            (acknowledged.data as List<*>?).orEmpty().all { (it as ReceiptPayload.Receipt).acknowledged } ->
                BillingClient.BillingResponseCode.OK
            else -> BillingClient.BillingResponseCode.ERROR
        }
        // Always wrapped in Result.success, even for an error code. A null message becomes an
        // empty debug message.
        return MutableLiveData(Result.success(BillingResult.newBuilder().setResponseCode(code).setDebugMessage(acknowledged.message ?: "").build()))
    }

    /**
     * The returned LiveData starts in the start state. Passing it straight into acknowledge()
     * yields an empty LiveData until the callback posts the finished query.
     */
    override fun queryPurchases(skuType: String): LiveData<Resource<List<Purchase>>> {
        // Initialize a MutableLiveData with a starting state
        val mutableLiveData = MutableLiveData(Resource.start<List<Purchase>>())

        // Access the billing client
        val client = billingClient

        // Create the callback that posts the result into the LiveData
        val callback = BillingResponseCallback(
            23,
            mutableLiveData,
            skuType
        )

        // Call the query purchases method
        client.queryPurchasesAsync(skuType, callback)

        // Return the LiveData that will be updated when the response is received
        return mutableLiveData
    }

    /**
     * Each receipt becomes a Single through flatMapSingle, so the receipts may finish out of
     * order. The survivors of the filter are mapped and collected into one list, so the whole
     * batch yields a single success or error callback. An error in any one Single ends the batch
     * on the error handler.
     */
    override fun verifyReceipts(receipt: List<ReceiptPayload.Receipt>) {
        Observable.fromIterable(receipt)
            .flatMapSingle(SwitchingFunctionAdapter(PurchaseAckAction(this, 1), 27) as io.reactivex.functions.Function<Any, Single<Any>>)
            .filter(SwitchingFunctionAdapter(ViewModelCallback(11), 28))
            .map(SwitchingFunctionAdapter(ViewModelCallback(12), 29))
            .collectInto(ArrayList<Any>(), SwitchingFunctionAdapter(DefinitionDispatcher(23), 24))
            .subscribe(
                SwitchingFunctionAdapter(PurchaseAckAction(this, 0), 25),
                SwitchingFunctionAdapter(PurchaseAckAction(this, 2), 26)
            ).let {
                // Kept in disposables so that dispose() cancels verification still in flight.
                it.addTo(disposables)
            }
    }

    override suspend fun launchPurchase(productId: String, activity: Activity) {
        val productList = listOf(productId)
        val productDetailsList = queryProductDetails(productList)

        // Only the first returned details and their first subscription offer are used. An empty
        // details list makes first() throw NoSuchElementException.
        val offerToken = productDetailsList.first().subscriptionOfferDetails?.get(0)?.offerToken
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetailsList.first())
            // Set the offer token if available, otherwise set an empty string
            .setOfferToken(offerToken ?: "")
            .build()

        val productDetailsParamsList =
            listOf(
                productDetailsParams
            )

        // Build the BillingFlowParams from the list of product details parameters
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // The BillingResult returned by launchBillingFlow is not used here.
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }
}
