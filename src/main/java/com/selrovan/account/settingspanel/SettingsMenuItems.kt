/*
 * Emits four clickable settings headers in a fixed order: profile, loss plan, reminders and my
 * settings. Each header's click handler is a RouteClickAction built from the shared state and a
 * distinct number from 1 to 4. Each title is resolved from resources and then passed through
 * formatTitle.
 */
package com.selrovan.account.settingspanel

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.account.R
import strings.formatTitle

@Composable
fun SettingsMenuItems(state: FragmentCallbackLambda) {
    // remember keyed on state keeps one handler across recompositions and rebuilds it only when
    // state changes, so clickable is not handed a fresh object each time.
    val onProfileClick = remember(state) {
        RouteClickAction(state, 1)
    }
    
    SettingsHeader(
        modifier = Modifier.clickable(onClick = onProfileClick),
        text = formatTitle(stringResource(id = R.string.profile_title))
    )

    val onLossPlanClick = remember(state) {
        RouteClickAction(state, 2)
    }
    SettingsHeader(
        modifier = Modifier.clickable(onClick = onLossPlanClick),
        text = formatTitle(stringResource(id = R.string.loss_plan_title))
    )

    val onRemindersClick = remember(state) {
        RouteClickAction(state, 3)
    }
    SettingsHeader(
        modifier = Modifier.clickable(onClick = onRemindersClick),
        text = formatTitle(stringResource(id = R.string.reminders_title))
    )

    val onMySettingsClick = remember(state) {
        RouteClickAction(state, 4)
    }
    SettingsHeader(
        modifier = Modifier.clickable(onClick = onMySettingsClick),
        text = formatTitle(stringResource(id = R.string.my_settings_title))
    )
}
