/*
 * Builds the settings panel's Compose UI: a nav host whose graph is built from the shared view
 * model and callbacks, a content screen, and small reusable scaffold, row and header pieces. The
 * content screen collects the view model's uiState and alertError flows. It draws a lazy list,
 * then overlays a loading spinner, an error dialog and a step picker on top of it. The list
 * builder receives the uiState holder itself, the activity-result launcher and the picker flag, so
 * list items can read current state, start an activity and open the picker. The picker flag is
 * remembered locally, so it resets when this composable leaves composition.
 */
package com.selrovan.account.settingspanel

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.forms.labeledRow
import com.evdanor.itb.business.repository.MultiScreenLambda
import com.evdanor.itb.business.ui.search.LazyListContentBuilder
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.account.myprofile.StateSetterAction
import com.selrovan.compose.widgets.ConfirmDialog
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

@Composable
fun SettingsPanelContent(
    modifier: Modifier,
    controller: NavController,
    viewModel: SettingsPanelProdViewModel,
    onRouteClicked: FragmentCallbackLambda,
    requestFitbitAccess: DeferredAction
) {
    // Kept as a State object rather than delegated, because the list builder needs the holder and
    // the code below reads it through .value.
    val uiState = viewModel.uiState.collectAsState()
    val alertError by viewModel.alertError.collectAsState()
    // The launcher must be registered unconditionally during composition, not inside a click
    // handler; every result is forwarded to SettingsPanelCallback(viewModel, 0).
    val authResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { SettingsPanelCallback(viewModel, 0)(it) }
    // One flag is shared by the list builder, which can set it, and by the dismiss callback below;
    // the picker is shown only while it is true.
    val showStepTypePicker = remember { mutableStateOf(false) }


    // Later children of the Box draw above earlier ones, so the spinner, dialog and picker all
    // appear over the list, centered.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        LazyColumn(
            Modifier.background(LocalQuabetroColors.current.viewBackground),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            content = LazyListContentBuilder(
                onRouteClicked,
                uiState,
                viewModel,
                authResultLauncher,
                requestFitbitAccess,
                showStepTypePicker,
                controller,
                3
            )
        )
        if (uiState.value.isLoading) {
            CircularProgressIndicator(color = ThemeDefaults.buttonBackground)
        }
        // The dialog stays up for as long as alertError is non-null and disappears once the flow
        // emits null.
        alertError?.let { error ->
            TitleBar({ error }, ViewModelAction(viewModel, 0))
        }
        if  (showStepTypePicker.value) {
            showStepPicker(
                Modifier,
                selectedStep = uiState.value.stepTracking,
                onStepSelected = SettingsPanelCallback(viewModel, 1),
                onDismiss = remember { { StateSetterAction(showStepTypePicker, 16)() } }
            )
        }
    }

}



@Composable
fun TitleBar(
    alertProvider: () -> AlertError,
    onAction: () -> Unit
) {
    // Inside with, title and message resolve as members of the AlertError that the provider
    // returns.
    with(alertProvider()) {
        ConfirmDialog(title = title, text = message, onConfirm = onAction)
    }
}

@Composable
fun ScaffoldWithBackHandler(content: @Composable (PaddingValues) -> Unit) {
    // This is null when no back-press owner is in composition, and the top bar receives it as
    // nullable.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Scaffold(
        topBar = { SettingsTopAppBar(back = dispatcher) },
        content = content
    )
}

@Composable
fun SettingsNavHost(
    viewModel: SettingsPanelProdViewModel,
    onRouteClicked: FragmentCallbackLambda,
    requestFitbitAccess: DeferredAction
) {
    // The controller is remembered so its back stack survives recomposition; the graph builder
    // also receives it so destinations can navigate.
    val controller = rememberNavController()
    NavHost(
        controller,
        SettingsPanelSerializer,
        builder = { MultiScreenLambda(Modifier, controller, viewModel, onRouteClicked, requestFitbitAccess, 7)(this) }
    )
}



@Composable
fun ShareRow(
    modifier: Modifier?,
    title: String,
    subTitle: String,
    leadingDrawableRes: Int,
    startDrawable: @Composable RowScope.() -> Unit,
) {

    // A null modifier falls back to Modifier; background is applied before padding, so the 10 dp
    // padding area is colored too.
    Row(
        modifier = (modifier ?: Modifier).background(LocalQuabetroColors.current.componentBackground)
            .padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(leadingDrawableRes),
            contentDescription = "Share row",
            modifier = Modifier.size(60.dp),
            contentScale = ContentScale.FillHeight
        )
        // This column is the only weighted child, so it takes all the width left after the 60 dp
        // image and the trailing content, whatever the 0.5 fraction.
        Column(
            modifier = Modifier.weight(.5f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.wrapContentWidth(),
                style = AppTypography2.label1,
                color = LocalQuabetroColors.current.primaryBlackTextColor,
            )
            Text(
                text = subTitle,
                modifier = Modifier.wrapContentWidth(),
                style = AppTypography2.label1,
                color = LocalQuabetroColors.current.secondaryTextColor,
            )
        }
        // The caller's content is placed last, at the row's end, after the text column.
        startDrawable()
    }
}

@Composable
fun SettingsHeader(
    modifier: Modifier,
    text: String
) {
    // The same text labels the row and is passed to ArrowIcon for the trailing icon.
    labeledRow(
        modifier,
        text,
        AppTypography2.label1,
        LocalQuabetroColors.current.primaryBlackTextColor,
        { ArrowIcon(text)() },
    )
}
