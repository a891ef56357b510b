/*
 * Renders the bottom sheet body for whichever ProfileField selectedState holds, and provides
 * launchSheet, which the sheet actions use to hide the sheet before running follow-up work.
 * Ordinal 0 shows a photo source picker wired to the camera and gallery launchers. Ordinals 1 to 3
 * show gender, height and birthdate pickers whose current value is read from uiStateView. Each
 * picker gets a SheetCloseAction for dismissal and a ProfileFieldSelectedAction for a selection.
 */
package com.selrovan.account.myprofile

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quabetro.search.createrecipe.SheetActionClickHandler
import com.selrovan.compose.widgets.PhotoSourcePicker
import com.selrovan.compose.widgets.calendar.showDatePickerDialogHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfileSheetContent(
    private val viewModel: ProfileViewModel,
    private val selectedState: MutableState<Any?>,
    private val photoLauncher: ManagedActivityResultLauncher<*, *>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val galleryLauncher: ManagedActivityResultLauncher<*, *>,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // selectedState must hold a ProfileField whenever this composes; null or any other type
        // makes the cast throw. The else branch is reached only if the enum has more than four
        // entries.
        when ((this.selectedState.value as ProfileField).ordinal) {
            0 -> PhotoSourcePicker(Modifier.padding(20.dp), SheetActionClickHandler(this.photoLauncher as ManagedActivityResultLauncher<Any, Any>, this.coroutineScope, this.sheetState, 2), SheetActionClickHandler(this.galleryLauncher as ManagedActivityResultLauncher<Any, Any>, this.coroutineScope, this.sheetState, 3))
            1 -> {
                // collectAsState recomposes this branch when uiStateView emits. The picker reads
                // the value through a lambda, so it always sees the latest gender.
                val state = this.viewModel.uiStateView.collectAsState()
                GenderPickerDialog(Modifier, { state.value.gender }, SheetCloseAction(this.coroutineScope, this.sheetState, 1), ProfileFieldSelectedAction(this.viewModel, this.coroutineScope, this.sheetState, 1))
            }
            2 -> {
                val state = this.viewModel.uiStateView.collectAsState()
                showHeightPicker(Modifier, { state.value.height }, SheetCloseAction(this.coroutineScope, this.sheetState, 2), ProfileFieldSelectedAction(this.viewModel, this.coroutineScope, this.sheetState, 2))
            }
            3 -> {
                val state = this.viewModel.uiStateView.collectAsState()
                // Both actions get index 0 here, even though the ordinal is 3. For example, a
                // picked date goes to the LocalDate branch of ProfileFieldSelectedAction and runs
                // thunk 20 after the sheet hides.
                showDatePickerDialogHost(null, { state.value.birthdate.date }, SheetCloseAction(this.coroutineScope, this.sheetState, 0), ProfileFieldSelectedAction(this.viewModel, this.coroutineScope, this.sheetState, 0))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        /**
         * Launches instead of suspending, so callbacks invoked from non-suspending UI handlers can
         * hide the sheet. onCompleted is skipped if the scope is cancelled before hide() finishes.
         */
        fun launchSheet(coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState, onCompleted: () -> Unit) {
            coroutineScope.launch { HideSheetLambda(sheetState, onCompleted).invoke() }
        }
    }
}
