/*
 * Lays out the body of the scan results screen: a vertical list of selectable foods, with a fixed
 * button panel drawn over its bottom edge. The outer box reports its layout to a remembered
 * measurer that is handed the widthPercent state. Each card reads its width from widthPercentDp.
 * The list and the button share selectedFood, so tapping a card changes what the button's action
 * works with.
 */
package com.quabetro.scanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.shadow.dropShadow
import com.evdanor.itb.business.ui.community.CommunityActionThunk
import com.evdanor.itb.business.viewmodel.BusinessViewModelAction
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User
import com.selrovan.compose.widgets.ButtonWidgets.roundedContentButton
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

data class ScanResultsBody(
    private val modifier: Modifier,
    private val widthPercent: MutableIntState,
    private val foods: List<Food>,
    private val user: User,
    private val widthPercentDp: State<Dp>,
    private val selectedFood: MutableState<Food>,
    private val viewModel: BusinessViewModelAction
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Remembered, so onGloballyPositioned receives the same measurer object on every
        // recomposition rather than a new one each time.
        val onSizeChanged = remember { WidthMeasurer(widthPercent, 0) }

        Box(
            contentAlignment = Alignment.BottomCenter,
            modifier = modifier
                .padding(paddingValues)
                .fillMaxHeight()
                .onGloballyPositioned(onSizeChanged)
        ) {
            // The 100 dp bottom padding lets the last cards scroll up past the button panel, which
            // the outer box stacks on top of the list at its bottom.
            LazyColumn(
                modifier = Modifier.align(Alignment.TopCenter),
                contentPadding = PaddingValues(top = 20.dp, bottom = 100.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Each card gets the caller's modifier plus the shared width. It counts as
                // selected when its id matches the stored food, and tapping it stores its food in
                // selectedFood.
                items(foods) { food ->
                    SelectableFood(
                        modifier = modifier.width(widthPercentDp.value),
                        food = food,
                        user = user,
                        selected = selectedFood.value.id == food.id,
                        onClick = { selectedFood.value = food }
                    )
                }
            }
            // The shadow is added before the clip, so the rounded clip doesn't cut it off. The
            // negative vertical offset moves the shadow upward, onto the list above the panel.
            Box(
                modifier = Modifier
                    .dropShadow(
                        color = MaterialTheme.currentQuabetroColors.buttons.primaryBackgroundColor
                            .copy(alpha = 0.3f).value,
                        offsetY = -4f,
                        cornerRadius = 35f,
                        blurRadius = 35f
                    )
                    .clip(
                        RoundedCornerShape(
                            topStart = 35.dp,
                            topEnd = 35.dp
                        )
                    )
                    .background(ThemeDefaults.primaryDark)
                    .align(Alignment.BottomCenter)
            ) {
                // The thunk is remembered per viewModel and holds the selectedFood state itself
                // rather than its current value. The outer lambda turns it into the plain onClick
                // callback, which calls it on each tap.
                roundedContentButton(
                    modifier = Modifier
                        .padding(vertical = 20.dp)
                        .heightIn(min = 50.dp)
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth(),
                    onClick = remember(viewModel) { CommunityActionThunk(7, viewModel, selectedFood) }.let { { it() } },
                    content = { NextButton() }
                )
            }
        }
    }
}
