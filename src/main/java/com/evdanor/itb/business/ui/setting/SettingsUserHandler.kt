/*
 * Implements the settings presenter's user steps as one function object: loading the user, saving
 * a profile photo URL, loading progress and filling the attached screen. Kind 4 stores the user,
 * cancels any earlier progress subscription and subscribes again with a kind 3 handler wrapped in
 * SettingsCallbackWrapper. Kind 3 fills the screen from presenter.user, which kinds 4 and 5
 * assign.
 */
package com.evdanor.itb.business.ui.setting

import android.text.TextUtils
import app.analytics2.IdentifyUser
import app.util.AppUtils
import com.evdanor.itb.common.BaseApplication as AppConfig
import com.google.android.gms.internal.play_billing.k0_2
import com.evdanor.itb.common.db.entities.User
import app.callbacks4.UserRequest
import app.extensions.filterThenMap
import app.progress.ProgressRequest
import com.evdanor.itb.common.utils.RxSchedulers
import com.evdanor.itb.business.repository.UserRepository
import com.quabetro.search.fooddetail.NoUserSetException
import io.reactivex.Single

// One class for several presenter callbacks; kind selects which one runs.
class SettingsUserHandler(
    val presenter: SettingsPresenter,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Always builds the profile-photo handler, kind 1.
     */
    constructor(
        presenter: SettingsPresenter,
        state: String,
    ) : this(presenter, 1)

    override fun invoke(p1: Any?): Any? {
        // Branches that only act on the presenter return Unit, and the others return what their
        // call produced, for the caller to chain.
        return when (kind) {
            2 -> {
                val user = p1 as User
                presenter.healthSyncProvider.value.loadUser(UserRequest(user))
            }

            0 -> {
                (presenter.repository.repository as UserRepository).userSubject.filterThenMap()
            }

            1 -> {
                val url = p1 as String?
                val userRepository = presenter.repository.repository as UserRepository
                val user = userRepository.user
                // With no user loaded, this returns a failed Single that carries
                // NoUserSetException instead of throwing, so the error travels down the caller's
                // stream.
                if (user != null) {
                    user.profilePhotoUrl = url
                    user.checkSecondaryMetric()
                    userRepository.updateUser(user)
                } else {
                    Single.error<Any>(NoUserSetException.INSTANCE)
                }
            }

            4 -> {
                val user = p1 as User
                presenter.user = user
                // Disposing first means a progress load for an earlier user can no longer deliver
                // through this subscription.
                presenter.subscription?.dispose()
                val progress = presenter.preferencesProvider.value
                    .loadProgress(ProgressRequest(user))
                presenter.subscription = progress.compose(RxSchedulers.applySchedulers())
                    .subscribe(SettingsCallbackWrapper(SettingsUserHandler(presenter, 3), 18))
                Unit
            }

            3 -> {
                val user = p1 as User?
                presenter.lossPlan = user?.lossPlan
                // Screens are told apart by their simple class name, so a renamed fragment class
                // matches no branch, and a missing view gives an empty name that also matches
                // none.
                val simpleName = presenter.view?.javaClass?.simpleName ?: ""
                if (simpleName == "SettingsFragment") {
                    var isInternalAccount = false
                    // Fields come from presenter.user, not from the value passed in; if it is null
                    // the flag stays false, and both sync and notifications are disabled.
                    presenter.user?.apply {
                        presenter.view?.setUnitSystem(weightUnit, heightUnit)
                        presenter.view?.updatePreferences(
                            isPro, lossPlan, weekStartDay,
                            extraAllowanceOrder, atyAllowanceMethod,
                            secondaryMetric, isShowIconBadge, isUseDecimals, isCcpaOptOut
                        )
                        // Staff and test accounts are recognized by their e-mail domain.
                        isInternalAccount = if (!TextUtils.isEmpty(email)) {
                            email.endsWith("@i.co") ||
                                Regex("^i@i[0-9]*.co$").matches(email) ||
                                email.endsWith("@brand-a.example") ||
                                email.endsWith("@" + k0_2.g(AppConfig.getInstance())) ||
                                email.endsWith("@" + k0_2.h(AppConfig.getInstance())) ||
                                email.endsWith("@person-a.example")
                        } else {
                            false
                        }
                    }
                    presenter.view?.setSyncEnabled(isInternalAccount)
                    presenter.view?.setNotificationsEnabled(isInternalAccount)
                } else if (simpleName == "MyProfileFragment") {
                    presenter.user?.apply {
                        presenter.view?.setAccountInfo(
                            profilePhotoUrl, name, username, about, email,
                            isShowWeightProgress
                        )
                        presenter.view?.setStartDay(
                            if (gender.gender > 1) gender.gender else 1 - gender.gender
                        )
                        presenter.view?.setDate(birthDate)
                        val heightText = AppUtils.formatHeight(heightInch, heightUnit)
                        presenter.view?.setTargetWeight(heightText, heightInch, heightUnit)
                    }
                } else if (simpleName == "WeightLossPlanFragment") {
                    // This screen uses no user fields here and only asks the presenter to refresh
                    // goals and allowances.
                    presenter.updateGoals()
                    presenter.updateAllowances()
                }
                Unit
            }

            5 -> {
                presenter.user = p1 as User?
                Unit
            }

            6 -> {
                val user = p1 as User
                // Does the same request as kind 2 but keeps only the first emission, and an empty
                // stream makes firstOrError fail with NoSuchElementException.
                presenter.healthSyncProvider.value.loadUser(UserRequest(user)).firstOrError()
            }

            else -> {
                // Any kind not listed above sends an identify-user analytics event for the given
                // user.
                presenter.eventTracker.value.dispatch(IdentifyUser(p1 as User))
                Unit
            }
        }
    }
}
