/*
 * Renders the preferences block of a lazy list item. It shows an uppercased localized title over
 * the settings menu entries, with 20dp horizontal padding.
 */
package com.selrovan.account.settingspanel

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.account.R
import app.forms.titledSection

@Composable
fun LazyItemScope.PreferencesHeaderItem(state: FragmentCallbackLambda) {
    val modifier = Modifier.padding(horizontal = 20.dp)
    // Kotlin's uppercase() uses the invariant locale, so the casing does not change with the
    // device language.
    val title = stringResource(R.string.preferences_title).uppercase()
    titledSection(modifier, title) {
        SettingsMenuItems(state)
    }
}
