package com.evdanor.itb.common.job

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import callbacks.ApiCallback
import com.evdanor.itb.common.entities.PriceVariant
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.ext.isSuccessful
import com.evdanor.itb.common.utils.AppPrefs
import com.evdanor.itb.common.utils.PriceTestingConfig
import com.evdanor.itb.common.utils.RxSchedulers
import com.evdanor.itb.common.utils.analytics.AnalyticsEvent
import com.evdanor.itb.common.utils.analytics.AnalyticsManager
import com.evdanor.itb.common.utils.getPromoCode
import network.ApiClient
import observers.ApiObserver
import org.koin.core.KoinComponent
import org.koin.core.inject

class PriceTestingWorker(
    context: Context,
    workerParams: WorkerParameters,
) : Worker(context, workerParams), KoinComponent {

    private val priceTestingRepository by inject<AppPrefs>()
    private val analyticsManager by inject<AnalyticsManager>()

    /**
     * The request runs asynchronously; success is returned regardless of its outcome.
     */
    override fun doWork(): Result {
        ApiClient.getInstance().getService()
            .getPriceVariants(4)
            .compose(RxSchedulers.applyApiSchedulers())
            .subscribe(
                ApiObserver(object : ApiCallback<List<PriceVariant>> {
                    override fun onSuccess(message: String, data: List<PriceVariant>?) {
                        // Only the first variant is used; an empty or null list changes nothing.
                        data?.firstOrNull()
                            ?.run {
                                // A non-zero status or missing group leaves PriceTestingConfig
                                // untouched.
                                if (status != 0 || group == null) return@run
                                PriceTestingConfig.group = group

                                // For side-by-side test
                                if (this.isSideBySide) {
                                    // Falls back to the default product list when the group
                                    // supplies none.
                                    val products = group.param?.products
                                        ?: PriceVariant.defaultSideBySideProducts
                                    PriceTestingConfig.productIdItems = products.map { it.productId }
                                    PriceTestingConfig.productItems = products
                                }
                                // For single product test
                                else {
                                    // Explicit productId wins, then the first listed product, then
                                    // the fixed default.
                                    val productId = group.param?.productId
                                        ?: group.param?.products?.firstOrNull()?.productId
                                        ?: "com.ellis.itrackbites.sixmonth.25"
                                    PriceTestingConfig.productId = productId
                                }

                                val promoCode = priceTestingRepository.getPromoCode(applicationContext)
                                // A successful lookup with a non-blank code forces the
                                // single-product variant.
                                val hasCode = promoCode.isSuccessful() &&
                                    promoCode.data?.code?.isNotBlank() == true
                                val variantType = if (hasCode) {
                                    VariantType.SINGLE
                                } else {
                                    // A group without its own variant type defaults to
                                    // side-by-side.
                                    group.variantType ?: VariantType.SIDE_BY_SIDE
                                }
                                PriceTestingConfig.variantType = variantType

                                // Log the event.
                                group?.let {
                                    // Logged only after the config has been updated.
                                    analyticsManager.log(
                                        AnalyticsEvent.PriceVariantEvent(it)
                                    )
                                }
                            }
                    }

                    // On failure the existing config is kept and only the error is reported.
                    override fun onFailure(e: ApiException) {
                        ErrorReporter.reportException()
                    }
                })
            )

        return Result.success()
    }

    companion object
}
