/*
 * Lays out the my-groups screen as a column, with an optional search row on top and a lazy list of
 * groups below. The search row appears only while showSearchBar is true. Its field shows the
 * search text from searchUiState, and its cancel button runs an action built from the view model
 * and showSearchBar. The list content comes from LazyListContentBuilder, which receives the search
 * state, searchHandler, the view model, the coroutine scope and the three dialog states.
 * Everything the rows need therefore flows in through this class's constructor.
 */
package com.selrovan.account.publicprofile.mygroups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.ui.community.CommunityActionThunk
import com.quabetro.spoonacular.detail.widgets.LazyListContentBuilder
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.account.R
import com.selrovan.compose.widgets.SearchField
import kotlinx.coroutines.CoroutineScope
import theme2.QuabetroTheme

/**
 * The caller owns the MutableState flags. This class reads showSearchBar directly and hands that
 * flag and the dialog states on to the handlers and the list builder.
 */
class MyGroupsScreenContent(
    val modifier: Modifier,
    val contentPadding: PaddingValues,
    val listState: LazyListState,
    val showSearchBar: MutableState<Boolean>,
    val searchUiState: State<MyGroupsViewState>,
    val viewModel: MyGroupsProdViewModel,
    val searchHandler: FragmentCallbackLambda,
    val coroutineScope: CoroutineScope,
    val showRequestSentDialog: MutableState<Boolean>,
    val showPendingRequestDialog: MutableState<Boolean>,
    val showIncompleteProfileDialog: MutableState<Boolean>
) {
    /**
     * Because showSearchBar.value and searchUiState.value are read during composition, the screen
     * recomposes whenever either of them changes.
     */
    @Composable
    fun Content() {
        // The outer column does not use the modifier parameter and only paints the theme's view
        // background. The modifier and contentPadding go to the LazyColumn instead, which adds
        // 20dp below the caller's padding and applies 20dp of horizontal content padding.
        Column(
            modifier = Modifier.background(
                QuabetroTheme.currentQuabetroColors(MaterialTheme).viewBackground
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                if (showSearchBar.value) {
                    // The field has weight 1, so it fills the width left after the cancel button,
                    // with 8dp between them. The button has a transparent background, no elevation
                    // and no padding, so only the cancelButton label shows. Text changes go to a
                    // FragmentCallbackLambda built from the view model, not to searchHandler,
                    // which only the list builder receives.
                    Row(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                        content = {
                            SearchField(
                                modifier = Modifier.weight(1.0f, fill = true),
                                value = searchUiState.value.searchText,
                                placeholder = stringResource(R.string.search_groups),
                                true,
                                onValueChange = FragmentCallbackLambda(viewModel, 7)
                            )
                            val padding = PaddingValues(0.dp)
                            Button(
                                onClick = { CommunityActionThunk(25, viewModel, showSearchBar)() },
                                elevation = ButtonDefaults.elevation(0.dp),
                                colors = ButtonDefaults.buttonColors(Color.Transparent),
                                contentPadding = padding,
                                content = { ButtonTextContent.cancelButton(this) }
                            )
                        }
                    )
                }
                LazyColumn(
                    modifier = modifier
                        .padding(contentPadding)
                        .padding(bottom = 20.dp),
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 20.dp),
                    content = LazyListContentBuilder(
                        showSearchBar,
                        searchUiState,
                        searchHandler,
                        viewModel,
                        coroutineScope,
                        showRequestSentDialog,
                        showPendingRequestDialog,
                        showIncompleteProfileDialog
                    )
                )
            }
        )
    }
}
