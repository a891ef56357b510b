/*
 * Handles a submitted value: if the view model already follows it, raises the error flag and keeps
 * the value in the query state; otherwise it toggles follow.
 */
package com.selrovan.account.publicprofile.followees

internal class SearchSubmitHandler(
    private val viewModel: FolloweesViewModel,
    private val errorFlagState: androidx.compose.runtime.MutableState<Boolean>,
    private val queryState: androidx.compose.runtime.MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (viewModel.isFollowing(it)) {
            errorFlagState.value = true
            queryState.value = it
        } else {
            viewModel.toggleFollow(it)
        }
    }
}
