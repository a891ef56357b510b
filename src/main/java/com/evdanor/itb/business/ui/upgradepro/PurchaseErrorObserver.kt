/*
 * Observes purchase status. For an ERROR status it builds a JSON object holding the default
 * product id under "Product ID", swallowing any JSONException, and it ignores every other status.
 */
package com.evdanor.itb.business.ui.upgradepro

import androidx.lifecycle.Observer
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.utils.PriceVariantConfig
import org.json.JSONException
import org.json.JSONObject

internal object PurchaseErrorObserver : Observer<Resource<Boolean>> {
    override fun onChanged(value: Resource<Boolean>) {
        if (value.status == Status.ERROR) {
            val json = JSONObject().apply {
                try {
                    put("Product ID", PriceVariantConfig.defaultProductId)
                } catch (e: JSONException) {
                    // no op
                }
            }
        }
    }
}
