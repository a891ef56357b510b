// Stand-in for the in-app survey SDK's (com.teldaro, not served) kinds of question: one answer picked from the
// options, or a kind this version does not show.
package com.teldaro.internal.network.responses

enum class QuestionType {
    single, other
}
