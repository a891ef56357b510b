package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.billing.ReceiptPayload
import com.evdanor.itb.common.entities.Resource

/**
 * The acknowledge results' steps (the bodies of ViewModelCallback kinds 11 and 12): 11 keeps a
 * result that carries its receipt, 12 takes that receipt.
 */
class IndexedLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (kind) {
        11 -> (p0 as Resource<*>).data != null
        else -> (p0 as Resource<*>).data as ReceiptPayload.Receipt?
    }
}
