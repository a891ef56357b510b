package com.selrovan.account.publicprofile.mygroups

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

/**
 * A user's groups by first letter: each letter's header, then a cell a group with its name and
 * member count. A cell's tap goes to [onSelectGroup].
 */
@Composable
fun MyGroupsScreenContent(
    sharedViewModel: MyGroupsViewModel,
    onSelectGroup: (GroupCellData) -> Unit,
    onJoinGroup: (GroupCellData) -> Unit,
    onLeaveGroup: (GroupCellData) -> Unit,
) {
    val state = sharedViewModel.uiState.collectAsState()
    LazyColumn(contentPadding = PaddingValues(20.dp)) {
        items(state.value.rows, key = { it.getKey() }) { row ->
            when (row) {
                is HeaderItem -> Text(
                    text = row.title.uppercase(),
                    modifier = Modifier.padding(vertical = 15.dp),
                    color = ThemeDefaults.accentBlue,
                    style = AppTypography2.body1,
                )
                is GroupCellItem -> Column(
                    Modifier.fillMaxWidth().clickable { onSelectGroup(row.group) }.padding(vertical = 10.dp)
                ) {
                    Text(row.group.title, style = AppTypography2.title4, color = MaterialTheme.currentQuabetroColors.primaryTextColor)
                    Text(row.group.memberCount.toString(), style = AppTypography2.label1, color = MaterialTheme.currentQuabetroColors.secondaryTextColor)
                }
            }
        }
    }
}
