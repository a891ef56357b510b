/*
 * Renders the account preferences screen as a lazy list of titled sections fed by the view model's
 * settings StateFlow, with a modal bottom sheet for the preference row that was tapped.
 * PreferencesScreen keeps the tapped PreferenceItem in a remembered MutableState. The list rows
 * write to it through onClick, and a non-null value makes the screen build a kind 0
 * PreferencesSheetLambda inside ModalBottomSheet. The list and the sheet each collect the same
 * settings flow, so a settings change recomposes both. InfoRow and ToggleRow wrap the shared form
 * rows with the app's typography.
 */
package com.selrovan.account.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.forms.SwitchRow
import app.forms.TitleValueRow
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.res.stringResource
import app.forms.titledSection
import com.selrovan.account.R
import com.evdanor.itb.business.ui.community.CommunityActionThunk
import com.quabetro.spoonacular.detail.widgets.PreviewLambda
import com.selrovan.account.myprofile.StateSetterAction
import theme2.AppTypography2
import theme2.LocalQuabetroColors

@Composable
fun PreferencesList(
    modifier: Modifier,
    model: PreferencesViewModel,
    onClick: (PreferenceItem) -> Unit,
    link: () -> Unit,
    onDeleteConfirm: () -> Unit
) {
    // collectAsState stays subscribed while this composable is in composition, and each new
    // settings value recomposes whatever reads state.value.
    val state = model.settings.collectAsState()
    // The State object itself is passed, so the content lambda reads the latest value instead of a
    // captured snapshot.
    // The units, tracker options and privacy sections, then the debug section for internal users.
    val lambda: LazyListScope.() -> Unit = {
        item { titledSection(title = stringResource(R.string.units).uppercase()) { PreferenceSummaryContent(onClick, state) } }
        item {
            titledSection(title = stringResource(R.string.tracker_options).uppercase()) {
                PreferencesRowsContent(onClick, onDeleteConfirm, model, state)
            }
        }
        item {
            titledSection(title = stringResource(R.string.privacy).uppercase()) {
                ToggleRow(Modifier, stringResource(R.string.ccpa_optout_title), state.value.privacyOptOut, PrivacyOptOutToggle(model))
            }
        }
        if (state.value.isInternalUser) {
            item {
                titledSection(title = "") {
                    // API_ENDPOINT goes through the same onClick as the other rows, so it opens a
                    // sheet in PreferencesScreen like they do.
                    InfoRow(Modifier.clickable { onClick(PreferenceItem.API_ENDPOINT) }, "API Endpoint", state.value.apiEndpoint)
                    ToggleRow(Modifier, "Dark Mode", state.value.darkMode, DarkModeToggle(model))
                    // Debug Center skips the sheet and calls link directly, and it shows a blank
                    // value.
                    InfoRow(Modifier.clickable { link() }, "Debug Center", "")
                }
            }
        }
    }
    val paddingValues = PaddingValues(20.dp)
    val modifiers = modifier

    // The content gets 20.dp of padding all round and 20.dp gaps between the section items.
    LazyColumn(
        modifier = modifiers,
        contentPadding = paddingValues,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        content = lambda
    )
}

/**
 * Shows the title in label1 and the value in title4.
 */
@Composable
fun InfoRow(
    modifier: Modifier,
    title: String,
    value: String
) {

    TitleValueRow(
        modifier,
        title,
        AppTypography2.label1,
        value,
        AppTypography2.title4,
    )
}

@Composable
fun ToggleRow(modifier: Modifier = Modifier, title: String, isOn: Boolean, onToggle: (Boolean) -> Unit) {
    // Passes null in the slot after the typography and hands onToggle to SwitchRow unchanged.
    SwitchRow(
        modifier,
        title,
        AppTypography2.label1,
        null,
        isOn,
        onToggle
    )
}

/**
 * link and onDeleteConfirm fall back to PreviewLambda instances when the caller supplies none.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun PreferencesScreen(
    viewModel: PreferencesViewModel,
    link: () -> Unit = PreviewLambda(
        16
    ),
    onDeleteConfirm: () -> Unit = PreviewLambda(
        17
    )
) {
    // null means no sheet is open, and a non-null PreferenceItem picks which sheet below is shown.
    val mutableState = remember { mutableStateOf<PreferenceItem?>(null) }
    val state = remember {
        // The remember call keeps this derived state across recompositions. The sheet reads it
        // through the State<String> slot of PreferencesSheetLambda.
        derivedStateOf(CommunityActionThunk(23, viewModel, mutableState))
    }
    // This second collection of the same settings flow is handed to the sheet, which reads
    // userIsBitesPlan from it.
    val state2 = viewModel.settings.collectAsState()
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val navigationBarsPadding = Modifier.navigationBarsPadding()

        // StateSetter kind 10 of the tree's dispatcher: the tapped item opens its sheet.
        val onClick: (PreferenceItem) -> Unit = remember { { item -> mutableState.value = item } }

        PreferencesList(
            modifier = navigationBarsPadding,
            model = viewModel,
            onClick = onClick,
            link = link,
            onDeleteConfirm = onDeleteConfirm
        )

        // This is read during composition, so setting mutableState recomposes the Box and shows or
        // removes the sheet.
        val value = mutableState.value

        // Kind 0 picks the selection-dialog branch. The arguments must keep this order because
        // that class casts each slot by position: state2 must be a State<PreferencesViewState>,
        // state a State<String>, and mutableState the open-item state.
        value?.let { preferenceItem ->
            val invoke = PreferencesSheetLambda(
                preferenceItem,
                state2,
                state,
                mutableState,
                viewModel,
                0
            )

            invoke.let { sheetContent ->
                val container = LocalQuabetroColors.current.componentBackground
                // onDismissRequest calls a remembered StateSetterAction bound to mutableState.
                // content passes the sheet's scope as p1, which the kind 0 branch never reads.
                ModalBottomSheet(
                    onDismissRequest = remember { StateSetterAction(mutableState, 2) }.let { { it() } },
                    containerColor = container,
                    content = { sheetContent(this) }
                )
            }
        }
    }
}
