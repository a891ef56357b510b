package com.evdanor.itb.common.exception

import com.google.gson.annotations.SerializedName

/**
 * Holds one InnerErrorBody under the name "error" given to SerializedName.
 */
data class ErrorBody(@SerializedName("error") val error: InnerErrorBody)
