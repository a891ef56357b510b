/*
 * Drives the upgrade screen from billing state: run() collects the purchases manager's purchase
 * flow and handles each state in turn. When billing is Ready, it chooses which product ids to
 * query: a pending sku, a promo code sku, or the products of a server price variant. It then
 * queries those products by position, publishes an UpgradeViewState and dispatches analytics
 * events. Idle asks the view model to refresh billing, and Error publishes an error state. It
 * reads pendingSku, promoCode, isProcessing, requestApi and purchasesManager from the shared view
 * model and writes its results into uiState.
 */
package com.evdanor.itb.business.viewmodel

import analytics.EventBus
import app.analytics2.OnboardingSubscribe
import app.analytics2.PageView
import app.analytics2.VoiceSubscribe
import com.evdanor.itb.common.billing.BillingException
import com.evdanor.itb.common.billing.BillingIdleState
import com.google.common.base.Strings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.rx2.awaitSingle
import logging.Logger
import billing.acknowledge.SubscriptionVariant
import billing.acknowledge.SubscriptionVariant.SIDE_BY_SIDE
import billing.acknowledge.SubscriptionVariant.SINGLE

class UserProfileLiveDataHandler(
    private val viewModel: UpgradeProViewModel,
    private val source: String?,
) {

    /**
     * Suspends for as long as the purchase flow is collected; any non-cancellation exception ends
     * the collection and leaves an error in uiState.
     */
    suspend fun run() {
        try {
            // collectLatest cancels the handling of a state still in progress (for example, one
            // waiting on awaitSingle or queryProducts) when a newer state arrives.
            viewModel.purchasesManager.purchaseFlow.collectLatest { state ->
                when (state) {
                    BillingIdleState.Ready -> {
                        // Kept when the server variant carries no compared product; the promo code
                        // branch always uses this value.
                        var proProductId = "com.ellis.itrackbites.yearly.100"
                        val pendingSku = viewModel.pendingSku
                        val promoCode = viewModel.promoCode

                        var variantGroup: String? = null
                        // Each branch of the when below assigns these exactly once, which the
                        // compiler checks before they are read.
                        val skus: List<String>
                        val variantType: SubscriptionVariant

                        when {
                            // A pending sku wins over a promo code; a null or blank pending sku
                            // falls through.
                            !pendingSku.isNullOrBlank() -> {
                                val variants = viewModel.requestApi.getPriceVariants(5).awaitSingle()
                                val variant = variants.firstOrNull()
                                // For example, pending sku P and a variant whose first product has
                                // wasProductId W give skus [P, W]; with no variant they give [P,
                                // default id].
                                proProductId = variant?.group?.param?.products?.firstOrNull()?.wasProductId ?: proProductId
                                skus = listOf(pendingSku, proProductId)
                                variantType = SINGLE
                                variantGroup = ""
                            }
                            // This branch needs no network call.
                            promoCode != null && promoCode.sku.isNotBlank() -> {
                                skus = listOf(promoCode.sku, proProductId)
                                variantType = SINGLE
                                variantGroup = promoCode.code
                            }
                            else -> {
                                val variants = viewModel.requestApi.getPriceVariants(5).awaitSingle()
                                val variant = variants.firstOrNull()
                                // Reported as "name" in the page view; it is empty when the server
                                // returns no variant.
                                variantGroup = variant?.group?.name ?: ""
                                val products = variant?.group?.param?.products
                                if (products != null) {
                                    val ids = products.map { it.productId }
                                    proProductId = products.firstOrNull()?.wasProductId ?: proProductId
                                    // The compared product goes last. For example, [a, b, was]
                                    // fills the yearly, six-month and original-price slots by
                                    // position.
                                    skus = ids + proProductId
                                    variantType = SIDE_BY_SIDE
                                } else {
                                    // Used when there is no variant or the variant has no products
                                    // list.
                                    skus = listOf(
                                        "com.ellis.itrackbites.yearly.40",
                                        "com.ellis.itrackbites.sixmonth.32",
                                        "com.ellis.itrackbites.yearly.100",
                                    )
                                    variantType = SIDE_BY_SIDE
                                }
                            }
                        }

                        val productDetails = viewModel.purchasesManager.queryProducts(skus)
                        // first() throws on an empty result, which the generic Exception handler
                        // turns into an error state.
                        val yearlyProduct = productDetails.first()
                        // getOrNull returns null when fewer products come back; SINGLE requests
                        // only two skus, so proProduct is unused there.
                        val sixMonthProduct = productDetails.getOrNull(1)
                        val proProduct = productDetails.getOrNull(2)

                        viewModel.uiState.value = when (variantType) {
                            // In SINGLE, index 1 holds the second requested sku (the compared
                            // product), so it is shown as the original price.
                            SINGLE -> UpgradeViewState(
                                variantType = variantType,
                                yearlyProduct = yearlyProduct,
                                originalPriceProduct = sixMonthProduct,
                                promoCode = promoCode?.code,
                            )
                            else -> UpgradeViewState(
                                variantType = variantType,
                                yearlyProduct = yearlyProduct,
                                sixMonthProduct = sixMonthProduct,
                                originalPriceProduct = proProduct,
                                promoCode = promoCode?.code,
                            )
                        }

                        // Prices are reported in micros
                        if (viewModel.isProcessing) {
                            // For example, 49_990_000 micros becomes 49.99.
                            EventBus.dispatchAll(
                                OnboardingSubscribe(
                                    sku = yearlyProduct.sku,
                                    source = source.orEmpty(),
                                    variantType = variantType,
                                    price = yearlyProduct.priceAmountMicros / 1_000_000.0,
                                )
                            )
                        } else if (Strings.nullToEmpty(source).startsWith("Tracker - Voice")) {
                            // Reached only when not processing; a null source becomes empty and
                            // never matches. The same price fills both price arguments.
                            val price = yearlyProduct.priceAmountMicros / 1_000_000.0
                            EventBus.dispatchAll(VoiceSubscribe(yearlyProduct.sku, source.orEmpty(), variantType, price, price))
                        }

                        // Sent for every Ready state; "name" is empty for a pending sku, the promo
                        // code text for a promo, or the group name otherwise.
                        val pageEvent = PageView(
                            eventName = "Subscribe",
                            page = source,
                            properties = mapOf(
                                "experiment_id" to 5 as Any,
                                "name" to variantGroup,
                                "price" to yearlyProduct.price,
                                "Product ID" to yearlyProduct.sku,
                            ),
                        )
                        EventBus.dispatchAll(pageEvent)
                    }
                    BillingIdleState.Idle -> {
                        // uiState is not changed here.
                        viewModel.refreshBilling()
                    }
                    is BillingIdleState.Error -> {
                        Logger.logError("ConnectionStatus error. Code: ${state.code}")
                        // Replaces the whole view state with only the error, and collection goes
                        // on.
                        viewModel.uiState.value = UpgradeViewState(
                            error = BillingException.InitializeException(state.code)
                        )
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller's coroutine still stops the collection.
            throw e
        } catch (e: IllegalStateException) {
            // CancellationException extends IllegalStateException, so it is caught and rethrown
            // above before reaching here.
            Logger.logException(e)
            // Logs the failure and replaces the state with only the error; collection has already
            // ended.
            viewModel.uiState.value = UpgradeViewState(error = e)
        } catch (e: Exception) {
            Logger.logException(e)
            viewModel.uiState.value = UpgradeViewState(error = e)
        }
    }
}
