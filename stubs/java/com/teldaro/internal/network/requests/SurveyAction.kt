// Stand-in for the in-app survey SDK's (com.teldaro, not served) step of a survey that its history records.
package com.teldaro.internal.network.requests

enum class SurveyAction {
    seen, answered, closed
}
