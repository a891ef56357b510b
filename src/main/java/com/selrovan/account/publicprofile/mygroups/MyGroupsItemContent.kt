/*
 * Renders one row of the my-groups list, chosen by index. A header item becomes an uppercased blue
 * title, and every other item is drawn by GroupItem as a group cell. A click on a group cell
 * forwards that cell to onGroupClicked. The cell's action handler is a MyGroupsOnClickLambda that
 * receives the view model, the coroutine scope and the three dialog states.
 */
package com.selrovan.account.publicprofile.mygroups

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.ui.setting.ViewModelFactoryLambda
import com.selrovan.account.publicprofile.followees.DependencyLookup
import kotlinx.coroutines.CoroutineScope
import theme2.AppTypography2
import theme2.ThemeDefaults

class MyGroupsItemContent(
    private val items: List<MyGroupsKeyedItem>,
    private val onGroupClicked: Function1<GroupCellData, Unit>,
    private val viewModel: MyGroupsViewModel,
    private val coroutineScope: CoroutineScope,
    private val showRequestSentDialog: MutableState<Boolean>,
    private val showPendingRequestDialog: MutableState<Boolean>,
    private val showIncompleteProfileDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size, so the caller's item count has to match this
        // list.
        val item: Any = this.items[index]
        if (item is HeaderItem) {
            Text(
                text = item.title.uppercase(),
                modifier = Modifier.padding(vertical = 15.dp),
                color = ThemeDefaults.accentBlue,
                style = AppTypography2.body1
            )
        } else {
            // Any item that is not a HeaderItem must be a GroupCellItem; anything else makes this
            // cast throw ClassCastException.
            val groupItem = item as GroupCellItem
            val position = groupItem.group.position
            // Bottom padding depends on the cell's position. For example, a cell at LAST or SINGLE
            // gets 1dp, while a cell at any other position gets 0dp, so a gap appears only after
            // the final cell of a run.
            GroupItem(
                modifier = Modifier
                    .padding(bottom = if (position != GroupPosition.LAST && position != GroupPosition.SINGLE) 0.dp else 1.dp)
                    .clickable(onClick = { ViewModelFactoryLambda(21, this.onGroupClicked, groupItem)() }),
                groupData = DependencyLookup(groupItem, 1),
                onGroupAction = MyGroupsOnClickLambda(
                    this.viewModel,
                    this.coroutineScope,
                    groupItem,
                    this.showRequestSentDialog,
                    this.showPendingRequestDialog,
                    this.showIncompleteProfileDialog
                )
            )
        }
    }
}
