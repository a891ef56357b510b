package com.evdanor.itb.business.ui.upgradepro

import androidx.lifecycle.Observer
import com.evdanor.itb.common.entities.PromoCode
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.entities.isEmpty

class AddPromoCodeObserver(
    private val viewModel: AddPromoCodeViewModel, private val kind: Int
) : Observer<Resource<PromoCode?>> {

    /**
     * Kind 0 copies the code of a successful, non-empty result into the input. Any other kind only
     * posts the message of an ERROR result as the validation message and ignores everything else.
     */
    override fun onChanged(value: Resource<PromoCode?>) {
        when ( kind) {
            0 -> {
                if (value.status == Status.SUCCESS && !value.data.isEmpty()) {
                    viewModel.promoCodeInput.value = value.data?.code
                }
            }
            else -> {
                if (value.status == Status.ERROR) {
                    viewModel.promoCodeValidation.postValue(value.message)
                }
            }
        }
    }
}
