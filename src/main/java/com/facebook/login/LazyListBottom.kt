package com.facebook.login

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.selrovan.account.publicprofile.followees.ScrollStateCheck

/**
 * The app's own list helper under this name (the friends list calls it): runs [onBottomReached]
 * each time the list is scrolled to its last item (ScrollStateCheck's bottom-reached test).
 */
@Composable
fun LazyListState.y(onBottomReached: () -> Unit) {
    val atBottom = remember(this) { derivedStateOf { ScrollStateCheck(this, 2)() as Boolean } }
    LaunchedEffect(atBottom.value) {
        if (atBottom.value) onBottomReached()
    }
}
