package com.selrovan.account.publicprofile.followees

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.account.R

/**
 * The followers or following list, a row a user with its follow button. A follow is sent at once;
 * an unfollow asks first (SearchSubmitHandler raises the confirmation for a followed user).
 */
@Composable
fun FolloweeScreen(
    viewState: FolloweeViewState,
    onRowDisplayed: (FolloweeRowData) -> Unit,
    toggleFollow: (String) -> Unit,
    isFollowing: (String) -> Boolean,
    modifier: Modifier = Modifier,
) {
    val showUnfollowAlert = remember { mutableStateOf(false) }
    val unfollowUserId = remember { mutableStateOf("") }
    val callbacks = remember(toggleFollow, isFollowing) { FolloweeCallbacks(toggleFollow, isFollowing) }
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        items(viewState.users, key = { it.id }) { row ->
            onRowDisplayed(row)
            FolloweeRow(Modifier, remember(row) { { row } }, SearchSubmitHandler(callbacks, showUnfollowAlert, unfollowUserId))
        }
    }
    if (showUnfollowAlert.value) {
        AlertDialog(
            onDismissRequest = { showUnfollowAlert.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showUnfollowAlert.value = false
                    toggleFollow(unfollowUserId.value)
                }) { Text(stringResource(R.string.unfollow)) }
            },
            dismissButton = {
                TextButton(onClick = { showUnfollowAlert.value = false }) { Text(stringResource(android.R.string.cancel)) }
            },
        )
    }
}

/** The screen's two callbacks in the form SearchSubmitHandler takes. */
private class FolloweeCallbacks(
    private val toggle: (String) -> Unit,
    private val following: (String) -> Boolean,
) : FolloweesViewModel() {
    override fun toggleFollow(id: String) = toggle(id)

    override fun isFollowing(userId: String): Boolean = following(userId)
}
