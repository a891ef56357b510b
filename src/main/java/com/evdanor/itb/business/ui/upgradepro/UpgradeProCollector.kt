/*
 * Turns each flow emission into analytics or UI updates on an UpgradeProFragment, picking the
 * branch from the integer type given by the launcher functions. Type 0 handles BillingState
 * values: for a BillingError it builds one JSONObject of product and promo properties, sends it to
 * Braze and AnalyticsTracker2, then dispatches IAP failure events. Type 1 handles loading, error
 * dialogs and the promo-code field. Every other type renders prices. The branches write the
 * fragment's binding views and fields directly, and types 1 and 2 both set view n.
 */
package com.evdanor.itb.business.ui.upgradepro

import app.analytics2.AnalyticsTracker2
import app.analytics2.AttributionUtils
import app.analytics2.IAPError
import app.analytics2.PurchaseFailure
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.evdanor.itb.business.R
import com.evdanor.itb.business.viewmodel.UpgradeViewState
import com.evdanor.itb.common.billing.BillingError
import com.evdanor.itb.common.billing.BillingException
import com.evdanor.itb.common.billing.BillingState
import com.evdanor.itb.common.entities.PriceVariant
import com.evdanor.itb.common.utils.AppDefaults
import com.google.common.base.Strings
import di.Logger2
import com.evdanor.itb.common.ext.gone
import app.views.invisible
import com.evdanor.itb.common.ext.show as visible
import com.evdanor.itb.common.ext.setVisible as visibleIf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import org.json.JSONObject
import billing.acknowledge.SubscriptionVariant
import app.util6.AppUtils
import kotlin.math.roundToInt

/**
 * In emit, type 0 means billing-state analytics, 1 means loading, error and promo views, and any
 * other value means prices; each branch casts value to the class it expects, so a flow of the
 * wrong kind throws ClassCastException.
 */
class UpgradeProCollector(
    val scope: CoroutineScope,
    val fragment: UpgradeProFragment,
    val type: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val error = value as BillingState
                // Only BillingError states are reported; every other BillingState just logs an
                // error line.
                if (error is BillingError) {
                    val errorMsg = error.code
                    val p = JSONObject()
                    try {
                        p.put("Product ID", fragment.productId)
                        p.put("Source", fragment.source)
                        p.put("Promo Code", fragment.viewModel.promoCode)
                        // The !! throws if defaultProducts is null, and the JSONException catch
                        // does not cover that. The first entry is reported as Price 2 and the last
                        // as Price 3: one entry fills both pairs with the same product, and an
                        // empty list gives empty strings.
                        val defaultSkuDetails = AppDefaults.defaultProducts!!
                        // An entry that is not a PriceVariant.Product fails this cast.
                        val sixMonthDetails = defaultSkuDetails.firstOrNull() as PriceVariant.Product?
                        val base = defaultSkuDetails.lastOrNull() as PriceVariant.Product?

                        p.put("Price 2", sixMonthDetails?.price?.toString() ?: "")
                        p.put("Product ID 2", sixMonthDetails?.productId ?: "")
                        p.put("Price 3", base?.price?.toString() ?: "")
                        p.put("Product ID 3", base?.productId ?: "")
                    } catch (e: JSONException) {
                        // the event is still logged with the properties added so far
                    }
                    // The same p is reused by the screen-view events below, so all of them carry
                    // whatever properties were put before any failure.
                    Braze.getInstance(fragment.requireContext())
                        .logCustomEvent("Subscribe Screen View", BrazeProperties(p))
                    // Onboarding takes precedence over source. Otherwise a source such as Tracker
                    // - Voice Log gives Voice: Subscribe, and a null source counts as empty and
                    // sends no extra event.
                    var viewScreen: String? = null
                    if (fragment.fromOnboarding) {
                        viewScreen = "Onboarding: Subscribe"
                    } else {
                        if (Strings.nullToEmpty(fragment.source)
                                .contains("Tracker - Voice")
                        ) {
                            viewScreen = "Voice: Subscribe"
                        }
                    }
                    if (viewScreen != null) {
                        AnalyticsTracker2.trackEventWithProps(
                            viewScreen,
                            p
                        )
                    }
                    // This page-view event is sent for every BillingError, so one error yields up
                    // to two AnalyticsTracker2 events plus the Braze event.
                    AnalyticsTracker2.trackEventWithProps(fragment.pageViewName, p)
                    var s = errorMsg
                    // The error code goes into both IAPError and PurchaseFailure; the latter gets
                    // empty strings for its last two arguments.
                    fragment.analyticsManager.dispatch(IAPError(s, fragment.productId))
                    fragment.analyticsManager.dispatch(
                        PurchaseFailure(
                            s,
                            AppDefaults.appPackage,
                            "",
                            ""
                        )
                    )
                } else Logger2.e("No error initializing")
            }
            1 -> {
                val state = value as UpgradeViewState
                if (state.isLoading) {
                    fragment.showLoadingDialog(fragment.getString(R.string.loading))
                } else {
                    fragment.hideLoading()
                }
                // Only a BillingException is shown. Its code is looked up in
                // AttributionUtils.responseMessages, with Unknown error as the fallback, and
                // IAPError gets an empty product id here.
                state.error?.let {
                    if (it is BillingException) {
                        val errMsg = AttributionUtils.responseMessages[it.code] ?: "Unknown error"
                        fragment.showErrorDialog(errMsg)
                        fragment.analyticsManager.dispatch(IAPError(it.code, ""))
                    }
                }
                val promoCode = state.promoCode
                // A null or blank code resets field a to an empty, enabled field with no end
                // drawable and a transparent background.
                if (promoCode.isNullOrBlank()) {
                    fragment.binding.a.setText("")
                    fragment.binding.a.isEnabled = true
                    fragment.binding.a.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                    fragment.binding.a
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.transparent
                            )
                        )
                } else {
                    fragment.binding.m.setText(R.string.text_promocode_added_message)
                    // The condition always holds in this branch, so n is shown. The price branch
                    // also sets n's visibility and text, so whichever emission runs last decides
                    // what n shows.
                    fragment.binding.n.visibleIf(!promoCode.isNullOrBlank())
                    fragment.binding.a.setText(promoCode)
                    fragment.binding.a.isEnabled = true
                    fragment.binding.a.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.upgrade_text_promo_applied
                        )
                    )
                    fragment.binding.a
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_right,
                            0
                        )
                    fragment.binding.a.setBackgroundColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.color_grey_background
                        )
                    )
                }
            }
            else -> {
                // This branch runs for type 2 and for any type other than 0 or 1. Nothing is drawn
                // until both the yearly and the original-price products are present.
                val priceState = value as UpgradeViewState
                if (priceState.yearlyProduct != null && priceState.originalPriceProduct != null) {
                    if (priceState.variantType == SubscriptionVariant.SINGLE) {
                        fragment.binding.e.visible()
                        // k and g are nullable bindings, so calls on them do nothing when the
                        // layout lacks those views.
                        fragment.binding.k?.gone()
                        fragment.binding.p.visible()
                        fragment.binding.p.setText(priceState.yearlyProduct.price)
                        fragment.binding.o.setText(priceState.originalPriceProduct.price)

                        // Micros are divided by one million. For example, an original of
                        // 59_990_000 and a yearly of 29_990_000 give 59.99 and 29.99; 30.00 /
                        // 59.99 * 100 = 50.008, which rounds to 50 and is shown as 50%.
                        val originalPrice =
                            priceState.originalPriceProduct.priceAmountMicros.toDouble() / 1_000_000
                        val yearPrice =
                            priceState.yearlyProduct.priceAmountMicros.toDouble() / 1_000_000
                        // An original amount of zero makes this ratio non-finite, and if both
                        // amounts are zero the NaN makes roundToInt throw.
                        val discountPercentage =
                            ((originalPrice - yearPrice) / originalPrice * 100).roundToInt()
                        // A yearly price equal to or above the original gives a discount of zero
                        // or less. Then n becomes invisible but keeps its space, and o is removed
                        // from the layout.
                        if (discountPercentage > 0) {
                            fragment.binding.n.visible()
                            fragment.binding.n.text =
                                fragment.binding.n.context.getString(
                                    R.string.settings_upgrade_pro_discount,
                                    "$discountPercentage%"
                                )
                            fragment.binding.o.visible()
                            // Strike-through is added to the paint flags already set.
                            fragment.binding.o.paint.flags = fragment.binding.o.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        } else {
                            fragment.binding.n.invisible()
                            fragment.binding.o.gone()
                        }
                        // selectedProduct is assigned only on the SINGLE path.
                        fragment.selectedProduct = priceState.yearlyProduct
                    } else {
                        // A non-SINGLE variant without a six-month product leaves the views
                        // unchanged.
                        if (priceState.sixMonthProduct != null) {
                            fragment.binding.e.gone()
                            fragment.binding.g?.root?.visible()
                            // with(AppUtils) brings the bindUpgradeButtons extension into scope.
                            with(AppUtils) { fragment.binding.g?.bindUpgradeButtons(
                                priceState.yearlyProduct,
                                priceState.sixMonthProduct,
                                priceState.originalPriceProduct,
                                fragment.source,
                                fragment.productSelectedListener
                            ) }
                        }
                    }
                }
            }
        }

    }
}
