package com.evdanor.itb.common.exception

import com.google.gson.annotations.SerializedName

/**
 * The numeric code and message text, named "code" and "message" for SerializedName.
 */
data class InnerErrorBody(@SerializedName("code") val code: Int,
                           @SerializedName("message") val message: String)
