/*
 * Reports the progress of a Fitbit connect or disconnect request to the settings presenter's view,
 * with mode 0 for connecting and any other value for disconnecting. onStart shows a loading
 * dialog, and onSuccess or onFailure dismisses it. On success both modes restart health sync,
 * refresh the Fitbit status, turn notifications off in the feature toggles and broadcast a
 * SyncEvent whose flag is true only for mode 0. Only a mode 0 failure is logged and may show an
 * error dialog.
 */
package com.evdanor.itb.business.ui.setting

import android.content.Context
import app.analytics2.EventBus2
import app.analytics2.SyncEvent
import app.profile.ApiCallback2
import com.evdanor.itb.business.R
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.exception.ErrorHandler
import di.Logger2

internal class FitbitConnectionCallback(
    private val presenter: SettingsPresenter,
    private val context: Context,
    private val mode: Int
) : ApiCallback2<Any?>() {

    override fun onStart() {
        when (mode) {
            0 -> {
                // With no attached view, the request runs without a loading dialog.
                val view = presenter.view ?: return
                view.showLoadingDialog("Authorizing...")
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
                presenter.view?.dismissLoadingDialog()
                presenter.startHealthSync(context)
                presenter.refreshFitbitStatus()
                presenter.featureToggles.value.setNotificationsEnabled(false)
                EventBus2.dispatchAll(SyncEvent(true))
            }

            else -> {
                presenter.view?.dismissLoadingDialog()
                presenter.startHealthSync(context)
                presenter.refreshFitbitStatus()
                presenter.featureToggles.value.setNotificationsEnabled(false)
                EventBus2.dispatchAll(SyncEvent(false))
            }
        }
    }

    override fun onFailure(e: ApiException) {
        when (mode) {
            0 -> {
                presenter.view?.dismissLoadingDialog()
                Logger2.logError(e)
                // Errors coded ErrorHandler.UNKNOWN are logged but show no dialog to the user.
                if (e.errorCode == ErrorHandler.UNKNOWN) return
                presenter.view?.onProgress(
                    R.string.settings_fitbit_error_title,
                    R.string.settings_fitbit_error_content
                )
            }

            else -> {
                presenter.view?.dismissLoadingDialog()
            }
        }
    }
}
