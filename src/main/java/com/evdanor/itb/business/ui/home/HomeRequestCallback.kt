/*
 * Relays one API request's start, success, failure and finish events to a target picked by mode: a
 * HomeTrackerScrollFragment for mode 0 or a SettingsPresenter for mode 1. In mode 1, start shows
 * an upload loading dialog. Success closes that dialog, opens the logout dialog and sends a
 * profile-photo analytics event. Failure logs the error and clears loading. In mode 0, failure and
 * finish both close the fragment's tip dialog, and finish also shows avatarUrl as a toast.
 */
package com.evdanor.itb.business.ui.home

import app.analytics2.AnalyticsTracker2
import com.evdanor.itb.business.ui.setting.SettingsPresenter
import com.evdanor.itb.common.exception.ApiException
import com.google.common.base.Strings
import logging.Logger2
import app.profile.ApiCallback2
import org.json.JSONException
import org.json.JSONObject

// mode 0 serves HomeTrackerScrollFragment, mode 1 the avatar upload of SettingsPresenter
class HomeRequestCallback(val target: Any, val avatarUrl: String?, val mode: Int) : ApiCallback2<Any?>() {

    /**
     * Only mode 1 reacts to success; in mode 0 nothing happens here, and the tip dialog is closed
     * by onFailure and onFinish instead.
     */
    override fun onSuccess(message: String, data: Any?) {
        when (mode) {
            1 -> {
                // The cast throws ClassCastException unless target is a SettingsPresenter whenever
                // mode is 1.
                val presenter = target as SettingsPresenter
                presenter.view?.dismissLoadingDialog()
                presenter.view?.showLogoutDialog()
                // A null or empty avatarUrl tags the event "added", and any non-empty value tags
                // it "updated". Both branches send the same event name.
                if (Strings.isNullOrEmpty(avatarUrl)) {
                    val trackProps = JSONObject()
                    try {
                        trackProps.put("Action", "added")
                    } catch (ex: JSONException) {
                        // unreachable
                    }
                    AnalyticsTracker2.trackEventWithProps("Settings: Profile Photo", trackProps)
                } else {
                    val trackProps = JSONObject()
                    try {
                        trackProps.put("Action", "updated")
                    } catch (ex: JSONException) {
                        // unreachable
                    }
                    AnalyticsTracker2.trackEventWithProps("Settings: Profile Photo", trackProps)
                }
            }
        }
    }

    override fun onFailure(e: ApiException) {
        when (mode) {
            0 -> {
                super.onFailure(e)
                val fragment = target as HomeTrackerScrollFragment
                // The dialog is dismissed and nulled only while it is showing; a non-null dialog
                // that is already hidden stays referenced.
                if (fragment.tipDialog != null && fragment.tipDialog!!.isShowing) {
                    fragment.tipDialog!!.dismiss()
                    fragment.tipDialog = null
                }
            }
            else -> {
                // Unlike onSuccess and onStart, which act only for mode 1, this branch runs for
                // every mode except 0.
                Logger2.logError(e)
                val presenter = target as SettingsPresenter
                presenter.view?.dismissLoadingDialog()
                presenter.view?.hideLoading()
            }
        }
    }

    override fun onStart() {
        when (mode) {
            1 -> {
                val presenter = target as SettingsPresenter
                presenter.view?.showLoadingDialog("Uploading avatar...")
            }
            else -> {
                super.onStart()
            }
        }
    }

    override fun onFinish() {
        when (mode) {
            0 -> {
                super.onFinish()
                val fragment = target as HomeTrackerScrollFragment
                // avatarUrl doubles as the toast text here, so a null value shows an empty toast.
                fragment.showShortToast(avatarUrl.orEmpty())
                if (fragment.tipDialog != null && fragment.tipDialog!!.isShowing) {
                    fragment.tipDialog!!.dismiss()
                    fragment.tipDialog = null
                }
            }
            else -> {
                super.onFinish()
            }
        }
    }
}
