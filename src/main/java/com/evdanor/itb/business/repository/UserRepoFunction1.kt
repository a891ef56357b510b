/*
 * Holds fifteen single-argument user callbacks for UserRepository in one Function1, picking the
 * body by __arity: arities 0 to 13 have their own branches and any other value takes the last one.
 * Among the bodies are saving or inserting a user after adjusting it, making a user current
 * through owner.setUser, writing the user's subscription, and building RxJava streams from
 * syncWeightUseCase.loadProgress. Some branches reuse others by creating a new instance with a
 * fixed arity, as branch 4 does with 13. Each cast expects the argument type its branch names, and
 * a mismatch throws ClassCastException.
 */
package com.evdanor.itb.business.repository

import com.appsflyer.AppsFlyerLib
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.ActivityAllowance
import com.evdanor.itb.common.db.enums.ExtraAllowanceType
import com.evdanor.itb.common.db.enums.Gender
import com.evdanor.itb.common.db.enums.WeekStartDay
import com.evdanor.itb.common.utils.NutritionHelper
import com.facebook.FacebookSdk
import timber.log.Timber as Logger2
import app.progress.ProgressRequest
import org.joda.time.DateTime

class UserRepoFunction1(
    private val owner: UserRepository,
    private val __arity: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (__arity) {
            // Prepares a new account: a missing creation date becomes now, preference entries
            // under the user's id and authId are cleared, authSecret goes to setCountry, and
            // recentWeight starts at startWeightLbs before saveUser's result is returned.
            0 -> {
                val argument = p1 as User
                val user = argument
                val repository = owner
                if (user.dateCreated == null) {
                    user.dateCreated = DateTime.now()
                }
                repository.preferenceUtil.removeKey(user.id)
                val authId = user.authId
                val prefs = repository.preferenceUtil
                prefs.remove(authId)
                prefs.setCountry(user.authSecret)
                user.recentWeight = user.startWeightLbs
                return repository
                    .saveUser(user)
            }
            // Logs whether the created user is null, then makes it current; a null user makes the
            // !! throw NullPointerException after the log line.
            1 -> {
                val argument = p1 as User?
                val repository = owner
                Logger2.e("User create account: " + (argument == null))
                repository
                    .setUser(argument!!)
                return Unit
            }
            2 -> {
                // A one-slot array lets the single subscription go through the vararg insertArray.
                val subscriptions = arrayOfNulls<Subscription?>(1)
                val argument = p1 as User
                subscriptions[0] = argument
                    .subscription
                    .also {
                        // A user without a subscription makes this !! throw before anything is
                        // inserted.
                        it!!.setUserId(argument.id)
                    }
                owner
                    .subscriptionDao
                    .insertArray(*subscriptions)
                return Unit
            }
            // Same log-then-setUser pattern as branch 1, labelled for a local update.
            3 -> {
                val argument = p1 as User?
                val repository = owner
                Logger2
                    .e("Update User locally: User is null: " + (argument == null))
                repository
                    .setUser(argument!!)
                return Unit
            }
            4 -> {
                val argument = p1 as User
                val repository = owner
                // Branch 13 sets each loaded user as current and passes it on unchanged, so every
                // emission of loadProgress updates the repository's user.
                val keepLocalUser = UserRepoFunction1(repository, 13)
                return repository
                    .syncWeightUseCase
                    .loadProgress(ProgressRequest(argument))
                    .map { keepLocalUser.invoke(it) as User }
            }
            5 -> {
                val argument = p1 as String
                // The lookup starts only once currentUser emits, and its SingleSource replaces
                // that user in the stream.
                return owner.currentUser.flatMap {
                        UserLookupFunction(
                            argument,
                            owner,
                            3
                        ).invoke(it) as io.reactivex.SingleSource<*>
                }
            }
            6 -> {
                val argument = p1 as User?
                val repository = owner
                Logger2
                    .e("UploadAvatar: User is null: " + (argument == null))
                repository
                    .setUser(argument!!)
                return Unit
            }
            // firstOrError turns the progress stream into a Single of its first item, failing with
            // NoSuchElementException if the stream completes empty.
            7 -> {
                val argument = p1 as User
                return owner
                    .syncWeightUseCase
                    .loadProgress(ProgressRequest(argument))
                    .firstOrError()
            }
            // Hands the user straight to saveUser and returns its result as is.
            8 -> {
                val argument = p1 as User
                return owner
                    .saveUser(argument)
            }
            // Prepares a logged-in user: stamps loginDate, clears the same preference keys as
            // branch 0, fills unset settings with defaults, then computes any allowance still at
            // 0.0.
            9 -> {
                val user = p1 as User
                val repository = owner
                user.loginDate = DateTime.now()
                val prefs = repository.preferenceUtil
                prefs.removeKey(user.id)
                val authId = user.authId
                prefs.remove(authId)
                prefs.setCountry(user.authSecret)
                user.checkMacroAllowance()
                // Fill in defaults for settings the user has not set
                if (user.fitnessGoal == null) {
                    // A loss plan with isCaloriesAble true converts code 2, otherwise code 1.
                    user.fitnessGoal = DbConverters.toFitnessGoal(
                        if (user.lossPlan.isCaloriesAble)
                            2
                        else
                            1
                    )
                }
                if (user.weekStartDay == null) {
                    user.weekStartDay = WeekStartDay.SUNDAY
                }
                if (user.extraAllowanceOrder == null) {
                    user.extraAllowanceOrder = ExtraAllowanceType.USE_WEEKLY_FIRST
                }
                if (user.atyAllowanceMethod == null) {
                    user.atyAllowanceMethod = ActivityAllowance.NOT_USED
                }
                if (user.gender == null) {
                    user.gender = Gender.FEMALE
                }
                // Runs after the defaults above, so each NutritionHelper call receives the user
                // with them filled; a stored 0.0 counts as unset.
                if (user.dailyAllowance == 0.0) {
                    user.dailyAllowance = NutritionHelper.getDailyAllowance(user)
                }
                if (user.weeklyAllowance == 0.0) {
                    user.weeklyAllowance = NutritionHelper.getWeeklyAllowance(user)
                }
                if (user.activityAllowance == 0.0) {
                    user.activityAllowance = NutritionHelper.getActivityAllowance(user)
                }
                if (user.caloriesAllowance == 0.0) {
                    user.caloriesAllowance = NutritionHelper.getCalorieGoal(user)
                }
                // fromAction defers the insert until the Single is subscribed; the Single then
                // emits the value from SessionStartedEvent(user, 1), or the insert's error.
                val insertion = io.reactivex.Completable.fromAction {
                    repository.userDao.insertUsers(user)
                }
                val userSupplier = SessionStartedEvent(user, 1)
                return insertion.toSingle(userSupplier)
            }
            // Same stream as branch 7.
            10 -> {
                val argument = p1 as User
                return owner
                    .syncWeightUseCase
                    .loadProgress(ProgressRequest(argument))
                    .firstOrError()
            }
            11 -> {
                val argument = p1 as User
                return owner
                    .saveUser(argument)
            }
            12 -> {
                val argument = p1 as User?
                val repository = owner
                Logger2
                    .e("User login: User is null: " + (argument == null))
                repository
                    .setUser(argument!!)
                return Unit
            }
            // Sets the user as current and returns the same object, which lets branch 4 use it
            // inside map.
            13 -> {
                val user = p1 as User
                owner.setUser(user)
                return user
            }
            else -> {
                // Fallback for any other arity: makes the user current, registers it with Bugsnag,
                // applies the CCPA opt-out settings, then inserts it through userDao.
                val argument = p1 as User
                val repository = owner
                repository.setUser(argument)
                // Attach the user to Bugsnag error reports
                val id = argument.id
                // Bugsnag gets an empty email, and an empty name when username is null.
                val username = argument.username ?: ""
                com.bugsnag.android.Bugsnag.setUser(id, "", username)
                // For opted-out users, Facebook gets the LDU processing option and AppsFlyer
                // filters sharing for all partners; for other users neither setting is touched
                // here.
                if (argument.isCcpaOptOut) {
                    FacebookSdk.setDataProcessingOptions(arrayOf("LDU"))
                    AppsFlyerLib.getInstance().setSharingFilterForPartners("all")
                }
                repository
                    .userDao
                    .insert(argument)
                return Unit
            }
        }

    }
}
