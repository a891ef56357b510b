/*
 * Reports the progress of a settings request to the presenter's view: mode 0 is a username update
 * and any other value is a disconnect. The disconnect branch follows FitbitConnectionCallback's,
 * turning notifications off, refreshing the Fitbit status and sending SyncEvent(false), but it
 * shows the empty state and does not restart health sync.
 */
package com.evdanor.itb.business.ui.setting

import app.analytics2.EventBus2
import app.analytics2.SyncEvent
import app.callbacks4.ResponseData
import app.profile.ApiCallback2
import com.evdanor.itb.business.R
import com.evdanor.itb.common.exception.ApiException

internal class UsernameUpdateCallback(
    private val presenter: SettingsPresenter,
    private val mode: Int
) : ApiCallback2<Any?>() {

    override fun onStart() {
        when (mode) {
            0 -> {
                val view = presenter.view ?: return
                view.showLoadingDialog("Updating...")
            }

            else -> {
                val view = presenter.view ?: return
                view.showLoadingDialog("Disconnecting...")
            }
        }
    }

    override fun onSuccess(message: String, response: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects the response to be a ResponseData, and the cast throws for any
                // other type.
                val data = response as ResponseData
                presenter.view?.dismissLoadingDialog()
                presenter.view?.onSaveComplete()
                data.ifSuccess(SettingsUserHandler(presenter, 7))
            }

            else -> {
                presenter.featureToggles.value.setNotificationsEnabled(false)
                presenter.view?.dismissLoadingDialog()
                presenter.view?.showEmptyState()
                presenter.refreshFitbitStatus()
                EventBus2.dispatchAll(SyncEvent(false))
            }
        }
    }

    override fun onFailure(e: ApiException) {
        when (mode) {
            0 -> {
                presenter.view?.dismissLoadingDialog()
                val s = "Username has been taken"
                val message = e.errorMessage
                // The match is exact and case-sensitive, so "username has been taken" falls
                // through to showMessage with the raw error text.
                if (message.equals(s, false)) {
                    presenter.view?.onProgress(
                        R.string.settings_error_title,
                        R.string.settings_error_content
                    )
                    return
                }
                presenter.view?.showMessage(e.errorMessage)
            }

            else -> {
                // Disconnect failures only close the dialog; nothing is logged or shown.
                presenter.view?.dismissLoadingDialog()
            }
        }
    }
}
