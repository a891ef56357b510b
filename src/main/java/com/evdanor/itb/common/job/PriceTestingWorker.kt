/*
 * Background work that fetches price experiments from the API. When the first experiment is
 * active, it writes that experiment's group, products, product id and layout choice into app-wide
 * settings and logs an analytics event. doWork only starts the request through RxSchedulers and
 * returns success at once, so the result is applied later on the subscriber's thread. Failures go
 * to ErrorReporter and never change the returned Result.
 */
package com.evdanor.itb.common.job

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import api2.ApiClient
import app.analytics2.AnalyticsDispatcher as AnalyticsManager
import app.profile.ApiCallback2 as ApiCallback
import billing.acknowledge.SubscriptionVariant as VariantType
import com.evdanor.itb.common.entities.PriceVariant
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.utils.AppDefaults
import com.evdanor.itb.common.utils.AppPreferences as AppPrefs
import com.evdanor.itb.common.utils.PriceVariantConfig as PriceTestingConfig
import com.evdanor.itb.common.utils.RxSchedulers
import com.evdanor.itb.common.utils.analytics.AnalyticsEvents as AnalyticsEvent
import com.evdanor.itb.common.utils.loadPromoCode
import kotlinx.coroutines.rx2.ApiSingleObserver as ApiObserver
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import reporting.ErrorReporter

class PriceTestingWorker(
    context: Context,
    workerParams: WorkerParameters,
) : Worker(context, workerParams), KoinComponent {

    private val priceTestingRepository by inject<AppPrefs>()
    private val analyticsManager by inject<AnalyticsManager>()

    override fun doWork(): Result {
        get<ApiClient>().api
            .getPriceExperiments(4)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(
                ApiObserver(object : ApiCallback<List<PriceVariant>>() {
                    override fun onSuccess(message: String, data: List<PriceVariant>) {
                        // Only the first experiment is considered, and an empty list leaves every
                        // setting unchanged.
                        data?.firstOrNull()
                            ?.run {
                                // A status other than 0 or a missing group skips the whole block,
                                // so the earlier defaults stay in place.
                                if (status != 0 || group == null) return@run
                                PriceTestingConfig.currentGroup = group

                                // For side-by-side test
                                if (this.isSideBySide) {
                                    // Falls back to the built-in side-by-side list when the group
                                    // has no products. The product names are derived from that
                                    // same list, so both settings stay aligned.
                                    val products = group.param?.products
                                        ?: PriceVariant.defaultSideBySideProducts
                                    AppDefaults.defaultProductNames = products.map { it.productId }
                                    AppDefaults.defaultProducts = products
                                }
                                // For single product test
                                else {
                                    // The fallback order is the group's single productId, then the
                                    // first listed product, then a fixed id.
                                    val productId = group.param?.productId
                                        ?: group.param?.products?.firstOrNull()?.productId
                                        ?: "com.ellis.itrackbites.sixmonth.25"
                                    AppDefaults.appPackage = productId
                                }

                                // A stored promo code with non-blank text forces the single
                                // layout, whatever the group asks for. For example, code "SAVE"
                                // gives SINGLE, while having no code and a null variantType gives
                                // SIDE_BY_SIDE.
                                val promoCode = priceTestingRepository.loadPromoCode()
                                val hasCode = promoCode?.code?.isNotBlank() == true
                                val variantType = if (hasCode) {
                                    VariantType.SINGLE
                                } else {
                                    group.variantType ?: VariantType.SIDE_BY_SIDE
                                }
                                AppDefaults.defaultLayout = variantType

                                // Log the event.
                                group?.let {
                                    analyticsManager.track(
                                        AnalyticsEvent.PriceVariantEvent(it)
                                    )
                                }
                            }
                    }

                    override fun onFailure(e: ApiException) {
                        // The failure leaves all settings untouched.
                        ErrorReporter(0).report(e)
                    }
                })
            )

        return Result.success()
    }

    companion object
}
