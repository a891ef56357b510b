package com.evdanor.itb.common.exception

import ka.b_2

/**
 * The numeric code and message text, named "code" and "message" for b_2.
 */
data class InnerErrorBody(@b_2("code") val code: Int,
                           @b_2("message") val message: String)
