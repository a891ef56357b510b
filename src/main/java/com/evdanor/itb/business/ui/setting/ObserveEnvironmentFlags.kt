/*
 * Watches the settings' apiEndpoint, and for each name sets isStaging and isDev by
 * case-insensitive match, then reinitializes the loader; collectLatest cancels an unfinished pass
 * when a newer name arrives.
 */
package com.evdanor.itb.business.ui.setting

import api2.Loaders
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

suspend fun PreferencesProdViewModel.observeEnvironmentFlags() {
    settings.map { it.apiEndpoint }.collectLatest { environmentName ->
        preferenceUtil.setFlag("isStaging", environmentName.lowercase() == "STAGING".lowercase())
        preferenceUtil.setFlag(
            "isDev",
            environmentName.lowercase() == "DEVELOPMENT".lowercase()
        )
        Loaders.loader.initialize()
    }
}
