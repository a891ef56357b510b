/*
 * Handles the onboarding upgrade screen's buttons by index. Index 0 sends a pro user straight to
 * the program overview. For anyone else, when a product is available, it restores purchases, logs
 * a checkout start, launches the purchase and observes the user stream. Every other index skips to
 * the program overview.
 */
package com.evdanor.itb.business.ui.onboarding

import android.view.View
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import app.extensions.filterThenMap
import app.extensions.observableToLoadingLiveData
import com.evdanor.itb.common.billing.PurchaseProduct as Product

class UpgradeClickListener(val fragment: OnboardUpgradeFragment, val index: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val fragment = this.fragment
        when (index) {
            0 -> {
                val user = fragment.overviewViewModel.userRepository.user
                if (user != null && user.isPro) {
                    fragment.navigateToProgramOverview()
                } else {
                    val billingManager = fragment.billingManager
                    // The product is the fragment's billingManager value; when it is null, a
                    // non-pro tap does nothing.
                    var product: Product? = null
                    if (billingManager != null) {
                        product = billingManager
                    }
                    if (product != null) {
                        fragment.upgradeViewModel.restorePurchases()
                        AppsFlyerLib.getInstance().logEvent(
                            fragment.requireContext(),
                            AFInAppEventType.INITIATED_CHECKOUT, emptyMap()
                        )
                        fragment.upgradeViewModel.purchaseProduct(
                            product.sku,
                            fragment.requireActivity()
                        )
                        // The empty observer only keeps the user stream observed for the view's
                        // lifecycle; LATEST keeps the newest emission when the consumer falls
                        // behind.
                        fragment.upgradeViewModel.userRepository.userSubject.filterThenMap()
                            .observableToLoadingLiveData(io.reactivex.BackpressureStrategy.LATEST)
                            .observe(fragment.viewLifecycleOwner) { }
                    }
                }
            }
            else -> fragment.navigateToProgramOverview()
        }
    }
}
