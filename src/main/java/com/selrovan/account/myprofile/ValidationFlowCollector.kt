/*
 * Turns each emitted pair of field pairs into a single validity flag for the profile form and
 * forwards it to upstream, emitting once per incoming value.
 */
package com.selrovan.account.myprofile

import kotlinx.coroutines.flow.FlowCollector
import app.forms.validate
import com.selrovan.health.DispatchLambda

/**
 * Validates the profile form fields and emits whether all of them are valid.
 */
class ValidationFlowCollector(val upstream: FlowCollector< Boolean>, val viewModel: ProfileProdViewModel)
    : FlowCollector<Pair<Pair<String, String>, Pair<String, String>>> {



    override suspend fun emit(value: Pair<Pair<String, String>, Pair<String, String>>) {
        val (firstList, secondList) = value
        // The nested pairs unpack as ((name, email), (username, about me)), so swapping positions
        // upstream would validate the wrong fields.
        val (firstAndLastName, email) = firstList
        val (username, aboutMe) = secondList
        val firstAndLastNameValid = validate(
            firstAndLastName,
            listOf(DispatchLambda(20), DispatchLambda(18)).map { rule -> { text: String -> rule(text) as Boolean } }
        )
        val emailValid = validate(
            email,
            listOf(DispatchLambda(21), DispatchLambda(19)).map { rule -> { text: String -> rule(text) as Boolean } }
        )
        // The username is only checked when it can be edited.
        val usernameValid = if (viewModel.uiStateView.value.canEditUsername) {
            // Only ASCII letters and digits are allowed, with six or more characters: "abc123"
            // passes, while "abc12" and "abc_123" fail, and the empty string fails on length.
            username.matches(Regex("^[a-zA-Z0-9]*\$")) && username.length >= 6
        } else {
            true
        }
        // Thirty characters is still valid; thirty-one fails.
        val aboutMeValid = aboutMe.length <= 30
        val result =  firstAndLastNameValid && emailValid && usernameValid && aboutMeValid
        upstream.emit(result)
    }
}
