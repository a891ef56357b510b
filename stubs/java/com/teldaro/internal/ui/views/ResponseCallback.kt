// Stand-in for the in-app survey SDK's (com.teldaro, not served) listener of a question's answer.
package com.teldaro.internal.ui.views

internal interface ResponseCallback {
    fun onResponse(response: Any, newResponseTime: Long)
}
