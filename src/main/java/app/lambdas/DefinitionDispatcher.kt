/*
 * Implements one two-argument function whose result depends on the integer chosen at construction.
 * Some ids build Koin definitions from a Scope: the streak repository and view model, the Health
 * Connect repository and view model, and the database. Others merge, compare, pair or group the
 * two values passed in. Each branch casts both arguments to the types it expects, so a caller must
 * pass the right pair for the id or get a ClassCastException. Several branches change one of their
 * arguments in place and return it rather than building a new object.
 */
package app.lambdas

import com.quabetro.streaks.repository.StreakApi
import com.quabetro.streaks.repository.StreakRepository
import app.db.dao.CheckDao
import app.db.dao.ProgressDao
import app.db.dao.TrackerItemDao
import android.content.Context
import android.content.DialogInterface
import com.evdanor.itb.common.billing.ReceiptPayload
import com.evdanor.itb.common.db.DbHolder
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.business.bean.CommunityData
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.GroupMember
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Notification
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.AppPreferences
import com.google.common.base.Strings
import com.selrovan.health.HealthConnectRepository
import com.selrovan.health.HealthConnectViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.error.NoBeanDefFoundException
import org.koin.android.error.MissingAndroidContextException
import android.app.Application
import com.quabetro.streaks.StreaksViewModel
import helper.StreakHelper
import org.greenrobot.eventbus.EventBus
import user.UserProvider
import di.Logger2
import app.dialogs.DialogAction
import org.joda.time.base.AbstractInstant
import java.util.Optional

/** Two-argument function whose behaviour is selected by [switchId]. */
class DefinitionDispatcher(val switchId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Casts to generic types such as List<Group> are unchecked, so only the outer type is verified
     * at the cast. A wrong element type surfaces later, when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (switchId) {
            0 -> {
                // Definition branches take the Koin Scope as p1 and only type-check the
                // ParametersHolder in p2. No parameter is read from it.
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Each dependency is resolved from the scope with no qualifier and no parameters.
                // They are then passed in the constructor's order of api, tracker items, progress
                // and checks, which differs from the lookup order.
                val api = scope.get<StreakApi>(StreakApi::class, null, null)
                val checkDao = scope.get<CheckDao>(CheckDao::class, null, null)
                val progressDao = scope.get<ProgressDao>(ProgressDao::class, null, null)
                val trackerItemDao = scope.get<TrackerItemDao>(TrackerItemDao::class, null, null)
                StreakRepository(api, trackerItemDao, progressDao, checkDao)
            }
            1 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val repository = scope.get<StreakRepository>(StreakRepository::class, null, null)
                val preferences = scope.get<AppPreferences>(AppPreferences::class, null, null)
                // A failed Application lookup is rethrown as MissingAndroidContextException, so
                // the message points to the missing androidContext() setup. Other exceptions from
                // this get pass through unchanged.
                val application: Application = try {
                    scope.get<Application>(Application::class, null, null)
                } catch (e: NoBeanDefFoundException) {
                    throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
                }
                // The helper's StreakRepository comes from a second get rather than reusing
                // repository.
                val helperRepository = scope.get<StreakRepository>(StreakRepository::class, null, null)
                val userProvider = scope.get<UserProvider>(UserProvider::class, null, null)
                val helper = StreakHelper(application, helperRepository, userProvider)
                val bus = scope.get<EventBus>(EventBus::class, null, null)
                StreaksViewModel(repository, preferences, helper, bus)
            }
            6 -> {
                val joinedMap = p1 as Map<*, *>
                val groups = p2 as List<Group>
                // Each group is updated in place. isJoined becomes true only when the map holds
                // the group's id with the value true, so a missing id, false or a non-Boolean
                // value gives false. The same list object is returned.
                for (group in groups) {
                    group.isJoined = joinedMap.containsKey(group.id) && joinedMap[group.id] == true
                }
                groups
            }
            7 -> {
                val notification = p1 as Notification
                val other = p2 as Notification
                val updateTime: AbstractInstant? = notification.updateTime
                // Orders by updateTime ascending. For example, 09:00 against 10:00 gives -1, equal
                // instants give 0 and a later first time gives 1. A null updateTime on the first
                // notification always yields 1.
                if (updateTime != null && updateTime.isBefore(other.updateTime)) {
                    -1
                } else {
                    val currentTime: AbstractInstant? = notification.updateTime
                    if (currentTime != null && currentTime.isEqual(other.updateTime)) 0 else 1
                }
            }
            8 -> {
                // Only checks that p1 is a Boolean; the value returned is p2.
                p1 as Boolean
                p2 as Boolean
            }
            5 -> {
                val communityUsers = p1 as List<CommunityUser>
                val groupApplies = p2 as List<Nothing>
                val member = GroupMember()
                val owners = ArrayList<CommunityUser>()
                val others = ArrayList<CommunityUser>()
                val moderators = ArrayList<CommunityUser>()
                // Owner is tested first, so a user flagged both owner and moderator lands only in
                // owners. Users with neither flag go to others, and each list keeps the input
                // order.
                for (user in communityUsers) {
                    if (user.isOwner) {
                        owners.add(user)
                        continue
                    }
                    if (user.isModerator) {
                        moderators.add(user)
                        continue
                    }
                    others.add(user)
                }
                member.adminCommunity = owners
                member.otherCommunity = others
                member.moderatorCommunity = moderators
                member.groupApplies = groupApplies
                member
            }
            9 -> {
                val data = CommunityData()
                // Both post lists may be null and are stored as given.
                data.pinnedPosts = p1 as List<Nothing>?
                data.normalPosts = p2 as List<Nothing>?
                data
            }
            // The pair holds the same user and list objects that were passed in, without copying
            // them.
            10 -> Pair(p1 as User, p2 as List<*>)
            11 -> {
                val user = p1 as User
                val subscription = p2 as Subscription
                user.subscription = subscription
                // Logs at error level on every call, reporting the attached subscription's isPro
                // flag.
                Logger2.e("UserRepo: Local user is present with subs & isPro = " + subscription.isPro)
                user
            }
            12 -> {
                val user = p1 as User
                val cacheUser = p2 as Optional<*>
                // When the Optional is empty, the user is returned unchanged. Otherwise Fitbit
                // connection is derived from the cached token: null or empty gives false, any
                // other string gives true. isConnectedHealthKit and both sync dates are copied as
                // they are.
                if (cacheUser.isPresent) {
                    user.isConnectedFitbit = !Strings.isNullOrEmpty((cacheUser.get() as User).fitbitToken)
                    user.isConnectedHealthKit = (cacheUser.get() as User).isConnectedHealthKit
                    user.lastSyncedDateWithFitbit = (cacheUser.get() as User).lastSyncedDateWithFitbit
                    user.lastSyncedDate = (cacheUser.get() as User).lastSyncedDate
                }
                user
            }
            13 -> {
                val localUserWithSubs = p1 as User
                val serverUser = p2 as User
                val fitbitToken: String? = localUserWithSubs.fitbitToken
                // The server user keeps its own values except these fields, which the local user
                // overwrites, even with null. A local user with no subscription therefore clears
                // the server user's one. Fitbit is marked connected only for a non-null, non-empty
                // token.
                serverUser.isConnectedFitbit = !(fitbitToken == null || fitbitToken.length == 0)
                serverUser.lastSyncedDateWithFitbit = localUserWithSubs.lastSyncedDateWithFitbit
                serverUser.lastSyncedDate = localUserWithSubs.lastSyncedDate
                serverUser.isConnectedHealthKit = localUserWithSubs.isConnectedHealthKit
                serverUser.subscription = localUserWithSubs.subscription
                serverUser.recentWeight = localUserWithSubs.recentWeight
                serverUser.progress = localUserWithSubs.progress
                serverUser
            }
            14 -> {
                val dialogInterface = p1 as DialogInterface
                p2 as DialogAction
                // The DialogAction is only type-checked. The dialog is dismissed and Unit returned
                // whatever action was chosen, and id 18 behaves the same way.
                dialogInterface.dismiss()
                Unit
            }
            // Ids 15 to 17 all compare through Comment.equals, so the result follows however
            // Comment defines equality.
            15 -> (p1 as Comment) == (p2 as Comment)
            16 -> (p1 as Comment) == (p2 as Comment)
            17 -> (p1 as Comment) == (p2 as Comment)
            18 -> {
                val dialogInterface = p1 as DialogInterface
                p2 as DialogAction
                dialogInterface.dismiss()
                Unit
            }
            19 -> "Don't need it"
            23 -> {
                val receipts = p1 as MutableList<ReceiptPayload.Receipt>
                // A null receipt is skipped, so the list only grows by non-null entries. The list
                // is changed in place and Unit is returned.
                val receipt = p2 as ReceiptPayload.Receipt?
                if (receipt != null) {
                    receipts.add(receipt)
                }
                Unit
            }
            24 -> Pair(p1 as Resource<*>, p2 as Resource<*>)
            25 -> Pair(p1 as Resource<*>, p2 as Resource<*>)
            26 -> Pair(p1 as Resource<*>, p2 as Resource<*>)
            27 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                HealthConnectRepository(
                    scope.get<Context>(Context::class, null, null),
                    scope.get<AppPreferences>(AppPreferences::class, null, null)
                )
            }
            28 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // The view model needs a HealthConnectRepository that the scope can resolve, such
                // as the one id 27 builds.
                val repository = scope.get<HealthConnectRepository>(HealthConnectRepository::class, null, null)
                HealthConnectViewModel(repository)
            }
            // Wraps the community data and user in a PostsWithUser; id 22 builds the same object.
            20 -> com.evdanor.itb.business.viewmodel.PostsWithUser(p1 as CommunityData, p2 as User)
            // PostsWithUser2 was the repeat of PostsWithUser (PostsWithUser.2.kt, merged).
            22 -> com.evdanor.itb.business.viewmodel.PostsWithUser(p1 as CommunityData, p2 as User)
            // Ids whose classes are not in the build yet wait in DefinitionDispatcherRest.kt.
            0, 1, 2, 3, 4, 21 -> error("No DefinitionDispatcher body for id $switchId")
            else -> {
                // Fallback for any id not listed: the scope and parameters are only type-checked,
                // and the database held by DbHolder is returned.
                p1 as Scope
                p2 as ParametersHolder
                DbHolder.db.database
            }
        }
    }
}
