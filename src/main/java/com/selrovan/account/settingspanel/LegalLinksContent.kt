/*
 * Emits two clickable headers, for the privacy policy and the terms of service. Each uses a
 * NavigateToUrlAction built from the nav controller and a distinct number. There is no wrapping
 * layout, so the caller's layout arranges them.
 */
package com.selrovan.account.settingspanel

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.util6.AppUtils
import com.selrovan.account.R

@Composable
fun LegalLinksContent(navController: NavController) {

    SettingsHeader(
        modifier = Modifier.clickable(onClick = NavigateToUrlAction(navController, 2)),
        text = AppUtils.capitalize(stringResource(id = R.string.privacy_policy_title))
    )
    SettingsHeader(
        modifier = Modifier.clickable(onClick = NavigateToUrlAction(navController, 3)),
        text = AppUtils.capitalize(stringResource(id = R.string.terms_of_service_title))
    )
}
