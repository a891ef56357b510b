/*
 * Runs one row's join or leave toggle as a suspend call, turning the view model's dialog callbacks
 * into Compose state flags.
 */
package com.selrovan.account.publicprofile.mygroups

import androidx.compose.runtime.MutableState

class ToggleGroupCoroutine(
    private val viewModel: MyGroupsViewModel,
    private val row: MyGroupsKeyedItem,
    private val showRequestSentDialog: MutableState<Boolean>,
    private val showPendingRequestDialog: MutableState<Boolean>
) {
    /**
     * The casts need the prod view model and a GroupCellItem row; anything else throws
     * ClassCastException.
     */
    suspend operator fun invoke() {
        (viewModel as MyGroupsProdViewModel).joinGroup(
            groupId = (row as GroupCellItem).group.id,
            setShowRequestSentDialogTrue = {
                showRequestSentDialog.value = true
            },
            setShowPendingRequestDialogTrue = {
                showPendingRequestDialog.value = true
            }
        )
    }
}
