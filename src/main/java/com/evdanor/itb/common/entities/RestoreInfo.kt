package com.evdanor.itb.common.entities

import com.evdanor.itb.common.billing.ReceiptPayload
import serialization.SerializedKey

/**
 * Fields bind by their SerializedKey names. data holds the restored receipts.
 */
data class RestoreInfo(
        @SerializedKey("status") var status: Int,
        @SerializedKey("reason") var reason: String,
        @SerializedKey("data") var data: List<ReceiptPayload.Receipt>
)
