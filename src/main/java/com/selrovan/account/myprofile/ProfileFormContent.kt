/*
 * Renders the editable profile form from a ProfileViewState. It has text fields for name,
 * username, about and email, clickable rows for gender, birthday and height, and a public-profile
 * switch. Every field reads state.value, so a new state recomposes the form. Edits go through
 * setter objects wrapped around the ProfileViewModel that commands returns. Clicks on the three
 * rows are forwarded through remembered DispatchFunction wrappers to the sheet actions the caller
 * supplies.
 */
package com.selrovan.account.myprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.evdanor.itb.business.service.DispatchFunction
import com.evdanor.itb.business.ui.setting.ResourceErrorMapper
import com.evdanor.itb.business.viewmodel.DispatchLambda
import com.quabetro.search.createrecipe.SheetTypeSelectAction
import com.selrovan.account.R
import com.selrovan.compose.R as ComposeR
import app.forms.FieldValidator
import app.forms.SwitchRow
import app.forms.TextStyleContainer
import app.forms.TitleValueRow
import app.forms.TitledTextField
import theme2.LocalQuabetroColors
import app.util6.AppUtils
import java.time.format.DateTimeFormatter

@Composable
fun ProfileFormContent(
    titleStyle: TextStyleContainer,
    contentStyle: TextStyleContainer,
    commands: () -> ProfileViewModel,
    onGenderClick: SheetTypeSelectAction,
    onBirthdayClick: SheetTypeSelectAction,
    onHeightClick: SheetTypeSelectAction,
    state: State<ProfileViewState>
) {
    // commands is invoked on every composition, and each time a new NameSetterReference is built
    // around whatever view model it returns.
    TitledTextField(
        modifier = Modifier.background(LocalQuabetroColors.current.componentBackground),
        title = stringResource(R.string.title_name),
        value = state.value.name,
        titleStyle = titleStyle,
        valueStyle = contentStyle,
        placeholder = "",
        items = listOf(FieldValidator(2, LocalContext.current)),
        onValueChanged = NameSetterReference(commands.invoke())
    )

    // The username is editable only when the state allows it; otherwise it is shown read-only.
    if (state.value.canEditUsername) {
        TitledTextField(
            modifier = Modifier.background(LocalQuabetroColors.current.componentBackground),
            title = stringResource(R.string.title_username),
            value = state.value.username,
            titleStyle = titleStyle,
            valueStyle = contentStyle,
            placeholder = stringResource(R.string.placeholder_username),
            items = listOf(
                DispatchLambda(
                    19,
                    FieldValidator(LocalContext.current, ComposeR.string.invalid_username, 2),
                    FieldValidator(6, LocalContext.current)
                )
            ),
            onValueChanged = UsernameSetter(commands.invoke())
        )
    } else {
        // In this read-only branch the row keeps the same title and value but has no validators
        // and no setter, so the username cannot be changed here.
        TitleValueRow(
            title = stringResource(R.string.title_username),
            titleStyle = titleStyle.font,
            value = state.value.username,
            valueStyle = contentStyle.font
        )
    }

    TitledTextField(
        modifier = Modifier.background(LocalQuabetroColors.current.componentBackground),
        title = stringResource(R.string.about_title),
        value = state.value.about,
        titleStyle = titleStyle,
        valueStyle = contentStyle,
        placeholder = stringResource(R.string.placeholder_about),
        items = listOf(ResourceErrorMapper(LocalContext.current, 6)),
        onValueChanged = SetAboutFunction(commands.invoke())
    )

    // Email carries two FieldValidators, one with the required-field message and one with the
    // invalid-email message, and both receive the current Context.
    TitledTextField(
        modifier = Modifier.background(LocalQuabetroColors.current.componentBackground),
        title = stringResource(R.string.email_title),
        value = state.value.email,
        titleStyle = titleStyle,
        valueStyle = contentStyle,
        placeholder = "",
        items = listOf(
            FieldValidator(LocalContext.current, ComposeR.string.required_field, 1),
            FieldValidator(LocalContext.current, ComposeR.string.invalid_email, 3)
        ),
        onValueChanged = SetEmailFunction(commands.invoke())
    )

    // Keyed on onGenderClick, so the wrapper is rebuilt only when the caller passes a different
    // action instance, and otherwise every recomposition reuses the same DispatchFunction. The
    // birthday and height rows follow the same pattern with their own codes.
    val genderClick = remember(onGenderClick) { DispatchFunction(onGenderClick, 27) }
    // The description is lowercased before AppUtils.capitalize runs, so capitalize always receives
    // an all-lowercase string.
    TitleValueRow(
        modifier = Modifier.clickable(onClick = { genderClick() }),
        title = stringResource(R.string.text_gender),
        titleStyle = titleStyle.font,
        value = AppUtils.capitalize(
            state.value.gender.description().lowercase()
        ),
        valueStyle = contentStyle.font
    )
    val birthdayClick = remember(onBirthdayClick) { DispatchFunction(onBirthdayClick, 28) }
    // The formatter is built on each composition. With the pattern dd MMM yyyy, a birthdate of 5
    // March 2021 formats as 05 Mar 2021, and the month abbreviation follows the default locale.
    val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
    TitleValueRow(
        modifier = Modifier.clickable(onClick = { birthdayClick() }),
        title = stringResource(R.string.birthday_title),
        titleStyle = titleStyle.font,
        value = state.value.birthdate.date.format(formatter),
        valueStyle = contentStyle.font
    )
    val heightClick = remember(onHeightClick) { DispatchFunction(onHeightClick, 29) }
    TitleValueRow(
        modifier = Modifier.clickable(onClick = { heightClick() }),
        title = stringResource(R.string.height_title),
        titleStyle = titleStyle.font,
        value = state.value.height.run {
            // A height of exactly 0.0 inches shows an empty value instead of a formatted height.
            // Any other amount, including a negative one, goes to formatHeight with the state's
            // unit.
            if (heightInch == 0.0) "" else app.util.AppUtils.formatHeight(heightInch, unit)
        },
        valueStyle = contentStyle.font
    )
    // Toggles go to a SetShowPublicProfileFunction built around the current view model. The shown
    // position comes from state.value.showPublicProfile.
    SwitchRow(
        title = stringResource(R.string.show_progress_on_my_public_profile),
        style = titleStyle.font,
        checked = state.value.showPublicProfile,
        onToggle = SetShowPublicProfileFunction(commands.invoke())
    )
}
