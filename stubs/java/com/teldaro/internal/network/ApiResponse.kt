// Stand-in for the in-app survey SDK's (com.teldaro, not served) outcome of one request to the survey host.
package com.teldaro.internal.network

sealed class ApiResponse<out A> {
    data class Success<A>(val data: A) : ApiResponse<A>()

    /** Refused for good (a 4xx answer): sending the same request again cannot succeed. */
    data class Failure(val code: Int) : ApiResponse<Nothing>()

    /** The host was not reached or failed (a 5xx answer): the request may be sent again later. */
    object Retry : ApiResponse<Nothing>()

    /** The host already holds what was sent (a 409 answer). */
    object Done : ApiResponse<Nothing>()
}
