package com.selrovan.account.publicprofile.mygroups

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.ui.community.CommunityActionThunk
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.account.R
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.compose.widgets.ActionDialog
import com.selrovan.compose.widgets.LottieDialog

/**
 * A user's groups by first letter (MyGroupsScreenContent: the header with its search, each letter's
 * header, then a cell a group with its Join button). A cell's tap hands the group's id to
 * [onSelectGroup]; its Join / Joined button joins or leaves the group itself (MyGroupsOnClickLambda), so
 * [onJoinGroup] and [onLeaveGroup] are not called; a join's answers show here: the request sent, the request pending, and the
 * profile to complete first, whose Update Profile runs [onCompleteProfile].
 */
@Composable
fun MyGroupsScreenContent(
    sharedViewModel: MyGroupsViewModel,
    onSelectGroup: (String) -> Unit,
    onJoinGroup: (GroupCellData) -> Unit,
    onLeaveGroup: (GroupCellData) -> Unit,
    onCompleteProfile: DeferredAction,
) {
    val viewModel = sharedViewModel as MyGroupsProdViewModel
    val showSearchBar = remember { mutableStateOf(false) }
    val showRequestSentDialog = remember { mutableStateOf(false) }
    val showPendingRequestDialog = remember { mutableStateOf(false) }
    val showIncompleteProfileDialog = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    LaunchedEffect(viewModel) { searchDebounceCollector(viewModel) }
    MyGroupsScreenContent(
        Modifier, PaddingValues(0.dp), rememberLazyListState(), showSearchBar, viewModel.uiState.collectAsState(), viewModel,
        remember(onSelectGroup) { FragmentCallbackLambda(onSelectGroup, 24) }, coroutineScope,
        showRequestSentDialog, showPendingRequestDialog, showIncompleteProfileDialog,
    ).Content()
    if (showRequestSentDialog.value) {
        LottieDialog(
            Modifier, Modifier, R.raw.message_sent, R.string.request_sent, R.string.request_sent_message, R.string.ok_button_text,
            { showRequestSentDialog.value = false }, { showRequestSentDialog.value = false }
        )
    }
    if (showPendingRequestDialog.value) {
        ActionDialog(
            imageRes = R.drawable.img_wait_for_agreement,
            titleRes = R.string.request_pending,
            textRes = R.string.request_pending_message,
            buttonRes = R.string.ok_button_text,
            onAction = { showPendingRequestDialog.value = false },
            onClose = { showPendingRequestDialog.value = false }
        )
    }
    if (showIncompleteProfileDialog.value) {
        AlertDialog(
            onDismissRequest = { showIncompleteProfileDialog.value = false },
            title = { Text(stringResource(R.string.checklist_incomplete_profile_title)) },
            text = { Text(stringResource(R.string.checklist_incomplete_profile_message)) },
            confirmButton = {
                TextButton(onClick = { CommunityActionThunk(26, onCompleteProfile, showIncompleteProfileDialog)() }) { ButtonTextContent.updateButton(this) }
            },
            dismissButton = {
                TextButton(onClick = { showIncompleteProfileDialog.value = false }) { ButtonTextContent.cancelText(this) }
            },
        )
    }
}
