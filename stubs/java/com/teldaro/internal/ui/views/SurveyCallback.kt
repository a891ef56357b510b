// Stand-in for the in-app survey SDK's (com.teldaro, not served) listener of a shown survey: it is handed each
// answer and names the next question's index (null: no more questions), and hears of each page and of the close.
package com.teldaro.internal.ui.views

internal interface SurveyCallback {
    fun onResponse(questionIndex: Int, response: Any, newResponseTime: Long): Int?

    fun onPageViewChanged(questionId: Int)

    fun onCloseSurvey(questionId: Int?)
}
