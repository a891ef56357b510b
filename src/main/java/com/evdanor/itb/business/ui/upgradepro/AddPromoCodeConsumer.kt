/*
 * Handles RxJava events for AddPromoCodeFragment without reading the emitted value: type 0 either
 * goes back or applies the typed code, and any other type calls observeModel.
 */
package com.evdanor.itb.business.ui.upgradepro

import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.entities.isEmpty

class AddPromoCodeConsumer(
    private val fragment: AddPromoCodeFragment,
    private val type: Int
) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                val res = fragment.viewModel.promoCodeResult.value
                // Going back needs a successful, non-empty result; a null result or any other
                // state applies the current input.
                if (res != null && res.status == Status.SUCCESS && !res.data.isEmpty()) {
                    fragment.handleBack()
                } else {
                    fragment.viewModel.applyPromoCode(fragment.requireContext())
                }
            }
            else -> fragment.observeModel()
        }
    }
}
