/*
 * Builds the followee list screen. It owns the search visibility flag and the list scroll state,
 * collects the view model's state, and passes them to a top bar and to the body content inside a
 * Scaffold.
 */
package com.selrovan.account.publicprofile.followees

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.quabetro.spoonacular.search.FragmentCallbackLambda
import theme.currentAppColors

@Composable
fun FolloweesScreen(
    viewModel: FolloweesProdViewModel,
    listType: FolloweeListType,
    onFolloweeClick: FragmentCallbackLambda
) {
    val isSearchVisible = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // derivedStateOf recomputes from the scroll state but triggers recomposition only when its
    // boolean result changes. remember keeps that single derived state across recompositions.
    val isAppBarHasElevation = remember {
        derivedStateOf(ScrollStateCheck(listState, 0))
    }
    // Null when no back dispatcher owner is provided; the top bar receives it as is.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Collected into Compose state, so each new view model state recomposes the screen and the
    // content that reads it.
    val viewState = viewModel.viewState.collectAsState()

    val backgroundColor = MaterialTheme.currentAppColors().background

    Scaffold(
        topBar = FolloweesScreenLambda(
            isAppBarHasElevation, isSearchVisible, dispatcher, 0
        ),
        backgroundColor = backgroundColor,
        content = FolloweesContent(
            Modifier,
            listState, isSearchVisible, listType, viewState, viewModel, onFolloweeClick
        )
    )
}
