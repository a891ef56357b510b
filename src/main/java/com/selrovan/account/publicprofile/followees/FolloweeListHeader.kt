/*
 * Renders the heading item of the followee list: a title and a tappable search suggestion bar.
 * Both are worded for followers when the list type is FOLLOWERS and for following otherwise.
 * Because invoke is an operator extension on LazyItemScope, the header is called as the content of
 * a lazy list item. Tapping the bar only sets the shared search flag to true; nothing here sets it
 * back to false.
 */
package com.selrovan.account.publicprofile.followees

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.account.R
import com.selrovan.compose.widgets.showSearchSuggestion
import theme2.AppTypography2
import theme2.currentQuabetroColors

internal class FolloweeListHeader(
    private val listType: FolloweeListType,
    private val searchState: androidx.compose.runtime.MutableState<Boolean>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            modifier = Modifier.padding(bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(
                    if (listType == FolloweeListType.FOLLOWERS) {
                        R.string.text_followers
                    } else {
                        R.string.text_following
                    }
                ),
                style = AppTypography2.heading1,
                color = MaterialTheme.currentQuabetroColors.primaryTextColor
            )
            // Modifier order matters here. Background comes before padding, so the 4 dp bottom gap
            // is filled with the view background. Clickable comes after the padding, so taps in
            // that gap do not open search.
            showSearchSuggestion(
                modifier = Modifier
                    .background(MaterialTheme.currentQuabetroColors.viewBackground)
                    .padding(bottom = 4.dp)
                    .clickable { searchState.value = true },
                text = stringResource(
                    if (listType == FolloweeListType.FOLLOWERS) {
                        R.string.search_followers_placeholders
                    } else {
                        R.string.search_following_placeholders
                    }
                )
            )
        }
    }
}
