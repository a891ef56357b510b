/*
 * Shows a bottom sheet with Cancel and Done buttons, where the user picks how many people a recipe
 * serves. The picker state starts at the current servings as text. The Done handler receives that
 * state together with the selection callback, while Cancel only dismisses.
 */
package com.quabetro.search.createrecipe

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import bottomsheet.CustomBottomSheetContent
import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.evdanor.itb.business.ui.community.CommunityActionThunk
import com.quabetro.search.R
import com.selrovan.compose.widgets.rememberPickerState

@Composable
fun servingsPickerDialog(
    modifier: Modifier.Companion = Modifier,
    servings: Int,
    dismiss: () -> Unit,
    onSelectionSelected: FoodSelectionCallback
) {
    val picker = rememberPickerState(servings.toString())
    // Options are the strings "1" through "99", 99 entries in all, because until excludes 100.
    val options = ArrayList((1 until 100).map { it.toString() })

    CustomBottomSheetContent(
        leftTitle = stringResource(id = R.string.cancel),
        rightTitle = stringResource(id = R.string.done),
        title = stringResource(id = R.string.serves_title),
        onClick = dismiss,
        onClickRightButton = CommunityActionThunk(
            10,
            onSelectionSelected,
            picker
        ),
        content = {
            ServingsRowContent(modifier, picker, options).invoke()
        }
    )
}
