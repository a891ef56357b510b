/*
 * Passes the active flag and the health manager's last sync time to the presenter's view, or
 * returns null when no view is attached.
 */
package com.evdanor.itb.business.ui.setting

class SettingsActiveStateUpdater(
    private val presenter: SettingsPresenter,
    private val isActive: Boolean,
) {

    suspend fun invoke(): Unit? {
        return (presenter.view ?: return null).setReminderTime(
            isActive,
            presenter.healthManager.value.getLastSyncTime(),
        )
    }
}
