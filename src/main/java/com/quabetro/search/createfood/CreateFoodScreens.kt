/*
 * Compose UI for creating a food item. CreateFoodScreen collects the view model's state, places a
 * header in a Scaffold and passes the current state, the view model and two callbacks to
 * CreateFoodContent, which fills a LazyColumn. A save runs createFoodItem in a coroutine tied to
 * the composition and reports only a non-null result. EmptyMacrosContent shows an ActionDialog
 * whose buttons all lead back to one action callback.
 */
package com.quabetro.search.createfood

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.repository.MultiScreenLambda
import com.evdanor.itb.business.ui.community.CommunityActionThunk
import com.evdanor.itb.business.ui.search.SearchLambdaDispatcher
import com.evdanor.itb.business.ui.search.SearchOptionClickAction
import com.quabetro.search.R
import com.selrovan.compose.widgets.ActionDialog
import kotlinx.coroutines.launch
import theme2.QuabetroTheme

object CreateFoodScreens {
    @Composable
    fun CreateFoodContent(
        viewState: CreateFoodViewState,
        viewModel: CreateFoodViewModel,
        onBack: () -> Unit,
        onSave: () -> Unit,
    ) {
        // Collecting here makes the list recompose whenever the UPC product flow emits, and the
        // State holder itself, not its value, is passed on.
        val upcProductState = viewModel.upcProductFlow.collectAsState()
        LazyColumn(
            modifier = Modifier,
            contentPadding = PaddingValues(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            // The form items are built from the view state, the collected flow and both callbacks
            content = { MultiScreenLambda(viewState, upcProductState, viewModel, onBack, onSave, 2)(this) },
        )
    }


    @Composable
    fun CreateFoodScreen(
        viewModel: CreateFoodViewModel,
        onBackPressed: () -> Unit,
        onSaveComplete: (CreateFoodSaveResult.Success) -> Unit,
    ) {
        // Its value is read inside the Scaffold content, so each new stateFlow emission recomposes
        // the form with the latest state.
        val state = viewModel.stateFlow.collectAsState()

        val showConfirmSheetState = remember { mutableStateOf(false) }
        val showPickerState = remember { mutableStateOf(false) }
        val showOverrideDialogState = remember { mutableStateOf(false) }
        val showServingDialogState = remember { mutableStateOf(false) }

        // This scope is cancelled when the screen leaves composition, and that also cancels any
        // save still running.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        // The key never changes, so showMessage runs once when the screen enters composition and
        // not on each recomposition.
        LaunchedEffect(true) {
            viewModel.showMessage(context)
        }

        Scaffold(
            modifier = Modifier,
            topBar = { CreateFoodHeaderContent(onBackPressed) },
            containerColor = QuabetroTheme.LocalQuabetroColors.current.viewBackground
        ) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // Back from inside the form only sets showServingDialogState, so onBackPressed is
                // reached only through the header.
                CreateFoodContent(
                    viewState = state.value,
                    viewModel = viewModel,
                    onBack = { showServingDialogState.value = true },
                    onSave = {
                        scope.launch {
                            // onSaveComplete runs only when createFoodItem returns a non-null
                            // Success, and on null nothing more happens here.
                            viewModel.createFoodItem()?.let(onSaveComplete)
                        }
                    },
                )
            }
        }
    }

    @Composable
    fun EmptyMacrosContent(
        onAction: (CreateFoodAction) -> Unit,
        dispatcher: SearchLambdaDispatcher,
    ) {
        // The unchecked cast lets the typed callback go where an (Any?) -> Unit is expected, and
        // calling it with anything other than a CreateFoodAction throws.
        @Suppress("UNCHECKED_CAST")
        val action = onAction as (Any?) -> Unit
        // The secondary click and close share the cast callback and differ only in the second
        // argument, while the main button goes through CommunityActionThunk with the uncast
        // callback and the dispatcher.
        ActionDialog(
            imageRes = R.drawable.vec_sad_avocado,
            titleRes = R.string.empty_macros,
            textRes = R.string.empty_macros_message,
            buttonRes = R.string.text_fix,
            extra = R.string.save_anyway,
            onSecondaryClick = SearchOptionClickAction(action, 2),
            onClose = SearchOptionClickAction(action, 3),
            onAction = { CommunityActionThunk(8, onAction, dispatcher)() }
        )
    }

}
// The empty macros dialog has two CTA buttons:
// one is to save anyway, the other is to fix the macros.
