/*
 * Draws a lazy-list header: the groups title above a search suggestion row, 8 dp apart. Tapping
 * the row sets the shared searchState to true, and whoever owns that state decides what happens
 * next. Colors and type come from the app theme.
 */
package com.selrovan.account.publicprofile.mygroups

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.account.R
import com.selrovan.compose.widgets.showSearchSuggestion
import theme2.AppTypography2
import theme2.currentQuabetroColors

@Composable
fun LazyItemScope.GroupsHeaderItem(
    searchState: MutableState<Boolean>
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(space = 8.dp)
    ) {
        Text(
            text = stringResource(id = R.string.text_groups),
            color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            style = AppTypography2.heading1
        )
        // Background comes before padding, so the view background also fills the 4 dp bottom gap.
        // Clickable comes after padding, so that gap is not part of the tap target.
        showSearchSuggestion(
                modifier = Modifier
                    .background(MaterialTheme.currentQuabetroColors.viewBackground)
                    .padding(bottom = 4.dp)
                    .clickable {
                        // Only ever sets true; nothing here resets it.
                        searchState.value = true
                    },
                text = stringResource(id = R.string.search_groups)
            )
    }
}
