/*
 * Lays out the body of the followee list inside the scaffold padding: an optional search row above
 * a lazy list, plus a confirmation dialog for unfollowing. Search visibility, scroll state and
 * view state come from the caller. The dialog flag and the pending user id are created here and
 * shared by the list content builder and the dialog's buttons, so rows and dialog act on the same
 * pair. Search text is read from the view model state, and edits are passed back to the view
 * model.
 */
package com.selrovan.account.publicprofile.followees

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evdanor.itb.business.ui.community.CommunityActionThunk
import com.evdanor.itb.business.ui.search.LazyListContentBuilder
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.account.R
import com.selrovan.account.myprofile.StateSetterAction
import com.selrovan.compose.widgets.SearchField
import theme.currentAppColors

internal class FolloweesContent(
    private val modifier: Modifier,
    private val listState: LazyListState,
    private val isSearchVisible: MutableState<Boolean>,
    private val listType: FolloweeListType,
    private val viewState: State<FolloweeViewState>,
    private val viewModel: FolloweesProdViewModel,
    private val onFolloweeClick: FragmentCallbackLambda,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Remembered, so it survives recomposition but resets when this content leaves the
        // composition; false keeps the dialog hidden.
        val showUnfollowAlert = remember { mutableStateOf(false) }
        // Holds the id of the user a pending unfollow refers to, with null meaning none. It is
        // remembered alongside the flag, so both reset together.
        val unfollowUserId = remember { mutableStateOf<String?>(null) }

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .background(MaterialTheme.currentAppColors().background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The search row shows only while this shared flag is true. The same state object is
            // also passed to the top bar and to the button below.
            if (isSearchVisible.value) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The text is read from the view model state on each recomposition, and edits
                    // go to the view model. The placeholder uses the followers string for
                    // FOLLOWERS and the following string for any other list type.
                    SearchField(
                        modifier = Modifier.weight(1f),
                        text = viewState.value.searchText,
                        placeholder = stringResource(id = if (listType == FolloweeListType.FOLLOWERS) R.string.search_followers_placeholders else R.string.search_following_placeholders),
                        isSearchEnabled = true,
                        onTextValueChanged = FragmentCallbackLambda(viewModel, 5)
                    )
                    // A transparent background, zero elevation and zero padding leave only its
                    // content visible. The button's action receives both the view model and the
                    // visibility flag.
                    Button(
                        onClick = CommunityActionThunk(24, viewModel, isSearchVisible),
                        modifier = Modifier,
                        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                        contentPadding = PaddingValues(0.dp),
                        content = FolloweesComposables.searchButtonContent
                    )
                }
            }
            // Only the list receives the caller's modifier, not the Column. Its items come from
            // the builder, which gets the same dialog state as the alert below.
            LazyColumn(
                modifier = modifier,
                state = listState,
                contentPadding = PaddingValues(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(1.dp),
                content = LazyListContentBuilder(
                    isSearchVisible,
                    listType,
                    viewState,
                    viewModel,
                    onFolloweeClick,
                    showUnfollowAlert,
                    unfollowUserId,
                    2
                )
            )
        }

        // The dialog is declared outside the Column, so it appears whenever the flag is true,
        // regardless of whether search is visible.
        if (showUnfollowAlert.value) {
            // The dismiss callback is remembered once for the flag. The confirm button gets the
            // view model and both states, while the dismiss button gets only the flag.
            AlertDialog(
                onDismissRequest = remember { StateSetterAction(showUnfollowAlert, 5) },
                confirmButton = FolloweesScreenLambda(
                    viewModel, showUnfollowAlert, unfollowUserId, 2
                ),
                dismissButton = FolloweesButtonLambda(showUnfollowAlert, 0),
                title = FolloweesComposables.alertTitle,
                text = FolloweesComposables.alertText,
            )
        }

    }
}
