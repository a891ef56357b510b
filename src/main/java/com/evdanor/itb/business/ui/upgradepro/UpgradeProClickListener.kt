/*
 * Routes upgrade-screen button clicks, and clickType fixed at construction picks the action:
 * dismissing, buying the selected product, restoring purchases, or navigating onward. The buy path
 * logs checkout analytics, resolves a currency value for the purchase event tracker and starts
 * billing for the selected SKU. Restore registers a type-4 UpgradeProCallback on the
 * purchase-refresh LiveData, so restore progress and success are handled there.
 */
package com.evdanor.itb.business.ui.upgradepro

import app.analytics2.AnalyticsTracker2
import android.view.View
import android.widget.Toast
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.business.viewmodel.SubscribeEventTracker
import com.evdanor.itb.common.entities.PriceVariant
import com.evdanor.itb.common.utils.AppDefaults
import navigation.FragmentNavigator
import com.evdanor.itb.common.utils.AppHolder
import org.json.JSONException
import org.json.JSONObject
import billing.acknowledge.SubscriptionVariant

// Handles the fragment's button clicks, selected by clickType.
class UpgradeProClickListener(val fragment: UpgradeProFragment, val clickType: Int):View.OnClickListener {
  override fun onClick(view: View) {

          val tracker = AnalyticsTracker2
        when(clickType) {
      // Type 0 and every unknown type dismiss the screen.
      0 ->  fragment.dismissScreen()

   1 ->  {
        val context = fragment.requireContext()
        // The AppsFlyer checkout event is logged on every buy tap, even with no product selected.
        AppsFlyerLib.getInstance().logEvent(context, "af_initiated_checkout", emptyMap<String, Any>())
        if (fragment.selectedProduct != null) {
          val viewModel = fragment.requireViewModel()
          val source = fragment.source
          val selectedProduct = fragment.selectedProduct
          val promoCode = fragment.requireViewModel().getPromoCodeText()
          if (selectedProduct != null) {
            val currencyCode = selectedProduct.priceCurrencyCode
            // USD prices emit a fixed 1.0 without a rate request, while other currencies fetch
            // rates for their code, and either result feeds SubscribeEventTracker with product,
            // source and promo code.
            if ("USD" == currencyCode) {
              bf.q_2.just(java.lang.Double.valueOf(1.0))
            } else {
              AppHolder.instance
                .loader
                .getCurrencyRates("YOUR_APP_ID", currencyCode)
                .map(com.google.firebase.messaging.l_2(8))
            }.subscribe(kotlinx.coroutines.rx2.e(SubscribeEventTracker(selectedProduct, source, promoCode)))
          }
        } else {
          // With no selected product, the click is logged to Braze and AnalyticsTracker2 with
          // product ID, source and promo code instead.
          val json = JSONObject()
          try {
            json.put("Product ID", fragment.productId)
            json.put("Source", fragment.source);
            json.put("Promo Code", fragment.requireViewModel().getPromoCodeText())

          } catch (ignored: JSONException) {
          }
          val brazeInstance = Braze.getInstance(fragment.requireContext())
          brazeInstance.logCustomEvent("Upgrade: Button Clicked", BrazeProperties(json))
          tracker.trackEvent("Upgrade: Button Clicked", json)
        }
        // Billing starts only when both the product and its SKU are non-null; otherwise a
        // no-product toast is shown.
        if (fragment.selectedProduct != null && fragment.selectedProduct!!.sku != null) {
          fragment.requireViewModel().purchaseProduct(fragment.selectedProduct!!.sku!!, fragment.requireActivity())
        } else {
          Toast.makeText(
            fragment.requireContext(),
            fragment.getString(R.string.billing_no_product_selected),
            Toast.LENGTH_LONG
          )
            .show()
        }
       Unit
    }


      2 ->  {
        val json = JSONObject()
        try {
          json.put("Situation", "Upgrade -> Restore")
        } catch (e: JSONException) {
        }
        // The single variant sends a fixed price and duration, and other variants send the first
        // product variant's price; with no variants only the situation field is sent.
        if (AppDefaults.SUBSCRIPTION_VARIANT == SubscriptionVariant.SINGLE) {
          json.put("price", 29.99)
          json.put("duration", "1-year")
          json.put("variant", "Variant A")
        } else if (!AppDefaults.PRODUCT_VARIANTS.isNullOrEmpty()) {
          json.put("price", (AppDefaults.PRODUCT_VARIANTS.first() as PriceVariant.Product).price)
          json.put("duration", "6-month")
          json.put("variant", "")
        }
        tracker.trackEvent("Restore Start", json);
        // Observation is bound to the view lifecycle, so the type-4 callback stops receiving
        // updates once the view is destroyed.
        fragment.requireViewModel().purchasesManager.purchaseRefresh.observe(
          fragment.viewLifecycleOwner,
          FunctionObserver(UpgradeProCallback(fragment, 4), 21)
        )
       Unit
    }

      // Signup flows call FragmentNavigator.replace with true, and all others call navigate with
      // false.
      3 ->  fragment.isFromSignup.let { isFromSignup ->
      if (!isFromSignup) {
        FragmentNavigator.navigate(fragment, io.reactivex.exceptions.b_2.o(false))
      } else {
        FragmentNavigator.replace(fragment, io.reactivex.exceptions.b_2.o(isFromSignup))
      }
       Unit
    }

   else ->  fragment.dismissScreen()
    }
  }
}
