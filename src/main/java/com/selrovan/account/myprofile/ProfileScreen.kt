/*
 * Builds the profile screen in two composables. ProfileContent renders a lazy list whose rows come
 * from ProfileListBuilder, with a logout confirmation dialog layered on top. ProfileScreen puts a
 * top app bar and the screen body inside a modal bottom sheet layout. The sheet content and the
 * body share one remembered field state, one coroutine scope and one sheet state. Gallery picks
 * and camera photos both go to PhotoPickedHandler, told apart by its second argument.
 */
package com.selrovan.account.myprofile

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.createrecipe.PermissionDeniedToast
import com.quabetro.search.createrecipe.SheetTypeSelectAction
import androidx.compose.runtime.MutableState
import com.selrovan.account.R
import com.selrovan.account.advanced.AdvancedSettingsAction
import com.selrovan.compose.widgets.ConfirmDialog
import camera.ClientConfigurator

/**
 * Lays out the profile rows and owns the logout dialog flag, which both the row builder and the
 * dialog can read and change.
 */
@Composable
fun ProfileContent(

    modifier: Modifier,

    viewModelProvider: () -> ProfileViewModel,

    onPhotoClick: SheetTypeSelectAction,

    onGenderClick: SheetTypeSelectAction,

    onHeightClick: SheetTypeSelectAction,

    onBirthdateClick: SheetTypeSelectAction,

    onLogout: () -> Unit,

    onUpgradeProClicked: () -> Unit,

    onAdvancedClicked: () -> Unit

) {

    // Each recomposition calls viewModelProvider again. Collecting gives a State, so readers of
    // its value recompose when the view model emits.
    val state = viewModelProvider().uiStateView.collectAsState()

    // This scope is cancelled when the content leaves composition, and with it any coroutine
    // started by the logout action.
    val coroutineScope = rememberCoroutineScope()

    val showLogoutDialog = remember { mutableStateOf(false) }

    // The list content is rebuilt only when one of these keys changes. showLogoutDialog is not a
    // key because the remembered instance stays the same across recompositions.
    val listContent = remember(onPhotoClick, state, viewModelProvider, onGenderClick, onBirthdateClick, onHeightClick, onUpgradeProClicked, onAdvancedClicked) {

        ProfileListBuilder(onPhotoClick, state, viewModelProvider, onGenderClick, onBirthdateClick, onHeightClick, onUpgradeProClicked, showLogoutDialog, onAdvancedClicked)

    }

    // Rows are centred horizontally with 20dp between them.
    LazyColumn(

        modifier = modifier,

        verticalArrangement = Arrangement.spacedBy(20.dp),

        horizontalAlignment = Alignment.CenterHorizontally,

        content = listContent

    )

    // Confirmation asked before logging out
    if (showLogoutDialog.value) {

        // Confirming builds an AdvancedSettingsAction of type 2 and runs it at once. Cancelling
        // only clears the flag, which hides the dialog.
        ConfirmDialog(

            stringResource(R.string.logout_title),

            stringResource(R.string.logout_message),

            stringResource(R.string.log_out),

            stringResource(R.string.cancel),

            false,

            { AdvancedSettingsAction(coroutineScope, showLogoutDialog, viewModelProvider, onLogout, 2)() },

            { showLogoutDialog.value = false }

        )

    }

}

@Composable
fun ProfileScreen(

    viewModel: ProfileViewModel,

    onLogout: () -> Unit,

    onUpgradeProClicked: () -> Unit,

    onAdvancedClicked: () -> Unit

) {

    // The field state starts at PHOTO and is typed Any?. The body rows record a ProfileField in
    // it, and the sheet content receives the same instance.
    val field = remember { mutableStateOf<Any?>(ProfileField.PHOTO) }

    // The sheet starts hidden and accepts every value change. Half-expanded is skipped, so it
    // moves only between hidden and expanded.
    val modalState = rememberModalBottomSheetState(

        initialValue = ModalBottomSheetValue.Hidden,

        confirmValueChange = { true },

        skipHalfExpanded = true

    )

    val coroutineScope = rememberCoroutineScope()

    // The keyboard controller can be null. It goes unchanged to the app bar and the body.
    val keyboard = LocalSoftwareKeyboardController.current

    // This is null when there is no back-press dispatcher owner in the composition, and it is
    // passed on as nullable.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    val context = LocalContext.current

    // GetContent yields a null Uri when nothing is picked. Gallery results are handled with mode
    // 0.
    val photoPickerLauncher = rememberLauncherForActivityResult(

        ActivityResultContracts.GetContent(),

        PhotoPickedHandler(viewModel, 0)

    )

    // The camera result is cast to Uri? and given to the same handler with mode 1. The second
    // argument is a PermissionDeniedToast built on this context.
    val cameraLauncher = ClientConfigurator.rememberTakePhotoLauncher(

        { PhotoPickedHandler(viewModel, 1)(it as android.net.Uri?) },

        PermissionDeniedToast(context, 1)

    )

    // The sheet content is called with the sheet's column scope as its receiver. With gestures
    // disabled, the sheet moves only when code changes modalState.
    ModalBottomSheetLayout(

        sheetContent = { ProfileSheetContent(viewModel, field, cameraLauncher, coroutineScope, modalState, photoPickerLauncher)(this) },

        modifier = Modifier.navigationBarsPadding(),

        sheetState = modalState,

        sheetGesturesEnabled = false,

        sheetShape = RoundedCornerShape(topStart = 35.dp, topEnd = 35.dp)

    ) {

        Surface(

            modifier = Modifier,

            color = Color.White

        ) {

            Column(modifier = Modifier.fillMaxWidth()) {

                // The app bar shares the body's scope, keyboard controller and back dispatcher.
                ProfileTopAppBar(

                    viewModel = viewModel,

                    keyboard = keyboard,

                    coroutineScope = coroutineScope,

                    dispatcher = dispatcher

                )

                Divider()

                // The body's rows get the same scope and sheet state and differ only in the
                // ProfileField they record; a spinner shows over them while the view model loads.
                ProfileScreenContent(Modifier.fillMaxSize(), onLogout, onUpgradeProClicked, onAdvancedClicked, viewModel,
                    keyboard, coroutineScope, field, modalState)(PaddingValues(top = 20.dp), null, 0)

            }

        }

    }

}
