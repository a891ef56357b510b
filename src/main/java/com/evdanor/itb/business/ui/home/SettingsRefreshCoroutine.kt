/*
 * Suspend block that asks the fragment's presenter to refresh health sync, and does nothing when
 * the presenter is null.
 */
package com.evdanor.itb.business.ui.home

import kotlinx.coroutines.CoroutineScope

class SettingsRefreshCoroutine(private val fragment: HomeSettingFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.presenter?.refreshHealthSync()
    }
}
