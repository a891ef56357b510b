// SettingsUserHandler's kinds whose classes are not in the build yet, or are of another version (verbatim);
// each moves back into SettingsUserHandler.kt as its classes build. Not compiled (sources-out.txt).

import com.google.android.gms.internal.play_billing.k0_2
import config.AppConfig
import exceptions.NoUserException
import extensions.filterThenMap
import app.util.AppUtils
import io.reactivex.Single
import requests.ProgressRequest
import rxutils.FlowableUtils
import android.text.TextUtils
import com.evdanor.itb.business.repository.UserRepository

            0 -> {
                (presenter.repository.delegate as UserRepository).userObserver.filterThenMap()
            }

            1 -> {
                val url = p1 as String?
                val userRepository = presenter.repository.delegate as UserRepository
                val user = userRepository.user
                if (user != null) {
                    user.profilePhotoUrl = url
                    user.checkSecondaryMetric()
                    userRepository.updateUser(user)
                } else {
                    // With no cached user, the caller gets an error Single and nothing is saved.
                    Single.error<Any>(NoUserException())
                }
            }

            3 -> {
                val user = p1 as User?
                presenter.lossPlan = user?.lossPlan
                // Views are matched by class simple name, so renaming one of these fragments
                // silently skips its branch.
                val simpleName = presenter.view?.javaClass?.simpleName ?: ""
                if (simpleName == "SettingsFragment") {
                    // Starts false, so a missing user or empty e-mail turns sync and notifications
                    // off.
                    var isInternalAccount = false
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
                } else if (simpleName == "ProfileFragment") {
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
                    presenter.updateGoals()
                    presenter.updateAllowances()
                }
                // Unmatched views only get lossPlan updated; the result is Unit in every case.
                Unit
            }

            4 -> {
                val user = p1 as User
                presenter.user = user
                // The previous progress load is disposed first, so only the latest user's progress
                // reaches the callback.
                presenter.subscription?.dispose()
                val progress = presenter.preferencesProvider.value
                    .loadProgress(ProgressRequest(user))
                presenter.subscription = FlowableUtils.applySchedulers(progress)
                    .subscribe(CallbackState(SettingsUserHandler(presenter, 3), 18))
                Unit
            }
