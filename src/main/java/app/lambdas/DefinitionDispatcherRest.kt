package app.lambdas

import account.UserProvider
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.saveable.SaverScope
import com.evdanor.itb.business.bean.CommunityData
import com.evdanor.itb.business.viewmodel.PostsWithUser
import com.evdanor.itb.business.viewmodel.PostsWithUser2
import com.evdanor.itb.common.billing.ReceiptPayload
import com.evdanor.itb.common.db.DbHolder
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupMember
import com.evdanor.itb.common.entities.Notification
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.AppPreferences
import com.google.common.base.Strings
import com.quabetro.streaks.StreaksViewModel
import com.quabetro.streaks.repository.StreakApi
import com.quabetro.streaks.repository.StreakRepository
import com.selrovan.health.HealthConnectRepository
import com.selrovan.health.HealthConnectViewModel
import app.db.dao.CheckDao
import app.db.dao.ProgressDao
import app.db.dao.TrackerItemDao
import di.Logger2
import app.dialogs.DialogAction
import helper.StreakHelper
import org.greenrobot.eventbus.EventBus
import org.joda.time.base.AbstractInstant
import status.isCached
import status.isSuccess
import java.util.Optional

/** Two-argument function whose behaviour is selected by [switchId]. */
class DefinitionDispatcher(val switchId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch casts both arguments, even ones it never uses, so a call whose argument types
     * don't match switchId fails at once with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (switchId) {
            0 -> {
                val scope = p1 as vh.a_2
                p2 as sh.a_2
                val api = scope.b<StreakApi>(StreakApi::class, null, null)
                val checkDao = scope.b<CheckDao>(CheckDao::class, null, null)
                val progressDao = scope.b<ProgressDao>(ProgressDao::class, null, null)
                val trackerItemDao = scope.b<TrackerItemDao>(TrackerItemDao::class, null, null)
                StreakRepository(api, checkDao, progressDao, trackerItemDao)
            }
            1 -> {
                val scope = p1 as vh.a_2
                p2 as sh.a_2
                val repository = scope.b<StreakRepository>(StreakRepository::class, null, null)
                val preferences = scope.b<AppPreferences>(AppPreferences::class, null, null)
                val application: Application = try {
                    scope.b<Application>(Application::class, null, null)
                } catch (e: oh.f_2) {
                    // A failed Application lookup is rethrown with a message that points at the
                    // Koin setup, instead of the lookup error.
                    throw gh.a_2("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
                }
                val helperRepository = scope.b<StreakRepository>(StreakRepository::class, null, null)
                val userProvider = scope.b<UserProvider>(UserProvider::class, null, null)
                val helper = StreakHelper(application, helperRepository, userProvider)
                val bus = scope.b<EventBus>(EventBus::class, null, null)
                StreaksViewModel(repository, preferences, helper, bus)
            }
            2 -> CarouselPagerState.b(p1 as SaverScope, p2 as CarouselPagerState)
            3 -> CarouselState.c(p1 as SaverScope, p2 as CarouselState)
            4 -> PullToRefreshStateImpl.a(p1 as SaverScope, p2 as PullToRefreshStateImpl)
            5 -> {
                val communityUsers = p1 as List<CommunityUser>
                val groupApplies = p2 as List<Nothing>
                val member = GroupMember()
                val owners = ArrayList<CommunityUser>()
                val others = ArrayList<CommunityUser>()
                val moderators = ArrayList<CommunityUser>()
                // Owner is checked before moderator, so a user flagged as both goes only to
                // owners; every user lands in exactly one list. An empty input gives three empty
                // lists.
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
            6 -> {
                val joinedMap = p1 as Map<*, *>
                val groups = p2 as List<Group>
                for (group in groups) {
                    // A group counts as joined only if its id maps to Boolean true; a missing key,
                    // null or any other value gives false. The list is changed in place and
                    // returned.
                    group.isJoined = joinedMap.containsKey(group.id) && joinedMap[group.id] == true
                }
                groups
            }
            7 -> {
                val notification = p1 as Notification
                val other = p2 as Notification
                val updateTime: AbstractInstant? = notification.updateTime
                // Sorts by ascending updateTime: -1 earlier, 0 equal, 1 otherwise. A null
                // updateTime on the first notification always gives 1. Joda treats a null argument
                // to isBefore/isEqual as the current instant.
                if (updateTime != null && updateTime.isBefore(other.updateTime)) {
                    -1
                } else {
                    val currentTime: AbstractInstant? = notification.updateTime
                    if (currentTime != null && currentTime.isEqual(other.updateTime)) 0 else 1
                }
            }
            8 -> {
                // Returns the second Boolean; the first is only type-checked, so (true, false)
                // gives false.
                p1 as Boolean
                p2 as Boolean
            }
            9 -> {
                val data = CommunityData()
                data.pinnedPosts = p1 as List<Nothing>?
                data.normalPosts = p2 as List<Nothing>?
                data
            }
            11 -> {
                val user = p1 as User
                val subscription = p2 as Subscription
                user.subscription = subscription
                Logger2.e("UserRepo: Local user is present with subs & isPro = " + subscription.isPro)
                user
            }
            12 -> {
                val user = p1 as User
                val cacheUser = p2 as Optional<*>
                // Without a cached user the fresh user is returned untouched; with one, the
                // local-only sync fields are carried over.
                if (cacheUser.isPresent) {
                    // The Fitbit flag comes from whether the cached token is non-empty, not from a
                    // stored flag.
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
                // The server user is changed in place: a null or empty local token means not
                // connected, and the sync dates, subscription, weight and progress always come
                // from the local user.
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
                // The dialog is dismissed whatever the action is.
                dialogInterface.dismiss()
                Unit
            }
            15 -> (p1 as Comment) == (p2 as Comment)
            16 -> (p1 as Comment) == (p2 as Comment)
            17 -> (p1 as Comment) == (p2 as Comment)
            18 -> {
                val dialogInterface = p1 as DialogInterface
                p2 as DialogAction
                dialogInterface.dismiss()
                Unit
            }
            20 -> PostsWithUser(p1 as CommunityData, p2 as User)
            21 -> {
                val first = p1 as Resource<*>?
                val second = p2 as Resource<*>?
                // Combine only when both resources carry a usable result
                if (first != null && (first.isSuccess() || first.isCached()) &&
                    second != null && (second.isSuccess() || second.isCached())
                ) {
                    // The pair keeps first's data, then second's.
                    Resource.success(android.util.Pair(first.data, second.data))
                } else {
                    // Anything short of two usable results, an error included, comes out as
                    // loading with a pair of nulls, never as an error.
                    Resource.loading(android.util.Pair<Any?, Any?>(null, null))
                }
            }
            22 -> PostsWithUser2(p1 as CommunityData, p2 as User)
            23 -> {
                val receipts = p1 as MutableList<ReceiptPayload.Receipt>
                val receipt = p2 as ReceiptPayload.Receipt?
                if (receipt != null) {
                    receipts.add(receipt)
                }
                Unit
            }
        }
    }
}
