/*
 * Shows a bottom sheet for picking a gender. The sheet edits a local copy of the selection, and
 * only Done reports it back.
 */
package com.selrovan.account.myprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evdanor.itb.common.db.enums.Gender
import com.selrovan.account.R
import bottomsheet.CustomBottomSheetContent

@Composable
internal fun GenderPickerDialog(
    modifier: Modifier = Modifier,
    selected: () -> Gender,
    onCancelClicked: () -> Unit,
    onDoneClicked: (Gender) -> Unit,
) {
    // selected() is read once, on first composition. Later changes from the caller are not picked
    // up while this stays composed.
    val selectedGender = remember { mutableStateOf(selected()) }
    // The arguments are positional: cancel label, done label, title, cancel action, done action.
    // Cancel discards the local choice.
    CustomBottomSheetContent(
        stringResource(R.string.cancel),
        stringResource(R.string.done),
        stringResource(R.string.text_gender),
        onCancelClicked,
        { onDoneClicked(selectedGender.value) },
    ) {
        GenderOptionsContent(selectedGender)
    }
}
