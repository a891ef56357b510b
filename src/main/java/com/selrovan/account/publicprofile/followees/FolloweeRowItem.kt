/*
 * Renders one followee row of a lazy list. It looks the item up by index, reports it to the view
 * model as displayed, and picks a corner shape so that consecutive rows read as one rounded card.
 * It then wires a remembered row click and a call-to-action handler. That handler receives the
 * alert flag and pending user id states owned by the caller.
 */
package com.selrovan.account.publicprofile.followees

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.evdanor.itb.business.ui.setting.ViewModelFactoryLambda

internal class FolloweeRowItem(
    private val items: List<FolloweeRowData>,
    private val viewModel: FolloweesViewModel,
    private val onFolloweeClick: (FolloweeRowData) -> Unit,
    private val viewState: State<FolloweeViewState>,
    private val showUnfollowAlert: MutableState<Boolean>,
    private val unfollowUserId: MutableState<String?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so the caller must pass indices of this same list.
        val item = items[index]
        // A plain call in a composable, so it runs on every recomposition of the row and may
        // report the same item more than once.
        viewModel.onRowDisplayed(item)

        // The first row gets rounded top corners, the last row rounded bottom corners
        val shape = when (item) {
            // Rows are matched by equality against `viewState.users`, not `items`. With a single
            // user the first branch wins and rounds all four corners.
            viewState.value.users.first() -> if (item == viewState.value.users.last()) RoundedCornerShape(25.dp) else RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp)
            // Reached only for a non-first item; e.g. the third of three rows gets rounded bottom
            // corners only. users must not be empty, since first() and last() throw on an empty
            // list.
            viewState.value.users.last() -> RoundedCornerShape(bottomEnd = 25.dp, bottomStart = 25.dp)
            else -> RoundedCornerShape(0.dp)
        }

        // The click lambda and the data getter are remembered, so recompositions reuse them until
        // the item or the click callback changes. The call-to-action handler is built anew on each
        // recomposition.
        FolloweeRow(
            modifier = Modifier
                .clip(shape)
                .clickable(
                    onClick = remember(onFolloweeClick, item) { { ViewModelFactoryLambda(19, onFolloweeClick, item)() } }
                ),
            data = remember(item) { DependencyLookup(item, 0) as () -> FolloweeRowData },
            onCTAClicked = SearchSubmitHandler(viewModel, showUnfollowAlert, unfollowUserId as MutableState<String>)
        )
    }
}
