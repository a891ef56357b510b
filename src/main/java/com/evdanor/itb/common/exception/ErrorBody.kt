package com.evdanor.itb.common.exception

import ka.b_2

/**
 * Holds one InnerErrorBody under the name "error" given to b_2.
 */
data class ErrorBody(@b_2("error") val error: InnerErrorBody)
