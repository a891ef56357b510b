/*
 * Clears the invite-friend input by setting its text state to empty.
 */
package com.evdanor.itb.business.viewmodel

suspend fun InviteFriendClearCoroutine (viewModel:InviteFriendViewModel){

    viewModel.inputState.text.value = ""
}
