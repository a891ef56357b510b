/*
 * Holds an optional error string; @Keep keeps it intact under code shrinking.
 */
package com.teldaro.internal.network

import androidx.annotation.Keep

@Keep
internal data class ErrorResponse(
        val error: String?
)
