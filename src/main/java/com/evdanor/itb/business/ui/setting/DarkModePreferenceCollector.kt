/*
 * Mirrors the darkMode setting into a stored flag and the app-wide AppCompat night mode: true
 * gives MODE_NIGHT_YES and false gives MODE_NIGHT_NO.
 */
package com.evdanor.itb.business.ui.setting

import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

internal suspend fun PreferencesProdViewModel.collectDarkModePreference() {
    val switchingFlow = settings.map { it.darkMode }
    switchingFlow.collectLatest { z ->
        preferenceUtil.setFlag("isDarkModeEnabled", z)
        val mode = if (z) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
