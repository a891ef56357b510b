/*
 * Holds a status code, a reason and a list of receipts, which Gson reads from the status, reason
 * and data JSON keys.
 */
package com.evdanor.itb.common.entities

import com.evdanor.itb.common.billing.ReceiptPayload
import com.google.gson.annotations.SerializedName

data class RestoreInfo(
        @SerializedName("status") var status: Int,
        @SerializedName("reason") var reason: String,
        @SerializedName("data") var data: List<ReceiptPayload.Receipt>
)
