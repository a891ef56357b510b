package com.evdanor.itb.business.ui.setting

import app.analytics2.IdentifyUser
import com.evdanor.itb.common.db.entities.User
import app.callbacks4.UserRequest

// One class for several presenter callbacks; kind selects which one runs.
class SettingsUserHandler(
    val presenter: SettingsPresenter,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * This constructor ignores state and always builds kind 1, the profile photo update.
     */
    constructor(
        presenter: SettingsPresenter,
        state: String,
    ) : this(presenter, 1)

    /**
     * Kinds 0, 1, 3 and 4 wait in SettingsUserHandlerRest.kt; any other kind not listed below falls
     * through to else, which identifies the user to analytics.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            2 -> {
                val user = p1 as User
                presenter.healthSyncProvider.value.loadUser(UserRequest(user))
            }

            0, 1, 3, 4 -> error("No SettingsUserHandler body for kind $kind (SettingsUserHandlerRest.kt)")

            5 -> {
                presenter.user = p1 as User?
                Unit
            }

            6 -> {
                val user = p1 as User
                // Takes the first emitted value as a Single; a stream that completes empty yields
                // an error.
                presenter.healthSyncProvider.value.loadUser(UserRequest(user)).firstOrError()
            }

            else -> {
                presenter.eventTracker.value.dispatch(IdentifyUser(p1 as User))
                Unit
            }
        }
    }
}
