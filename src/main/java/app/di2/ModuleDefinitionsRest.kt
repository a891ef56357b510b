// Branches of ModuleDefinitions.invoke (ModuleDefinitions.kt) whose classes are not in the build
// yet; each moves back into that `when` as its classes build. Out of the build (sources-out.txt).
package app.di2

import com.evdanor.itb.business.repository.ChecksRepository
import com.evdanor.itb.business.repository.HealthSyncRepository
import com.evdanor.itb.business.ui.community.CommunityEmptyHolder
import com.evdanor.itb.business.viewmodel.ActivityViewModel
import com.evdanor.itb.business.viewmodel.TrackerViewModel
import com.evdanor.itb.business.viewmodel.UserGroupsViewModel
import com.selrovan.tracker.glp1.GlpBannerRepository
import experiment.glp.PromoCodeRepository
import experiment.glp.UserRepository
import sh.ParametersHolder
import vh.DefinitionScope
import x3.UserProvider
import zb.SpoonacularRepository

internal fun moduleDefinitionsRest(index: Int, p1: DefinitionScope, p2: ParametersHolder): Any = when (index) {
        // Any index outside 0 to 28, including a negative one, falls through to the final else
        // branch and builds UserGroupsViewModel rather than failing.
        0 -> CommunityEmptyHolder()
        13 -> TrackerViewModel(
            healthSyncRepository = p1.get(HealthSyncRepository::class, null, null),
            foodRepository = p1.get(FoodRepository::class, null, null),
            appPreferences = p1.get(AppPreferences::class, null, null),
            userRepository = p1.get(UserRepository::class, null, null)
        )
        // Indices 23, 26 and 27 all resolve ActivityRepository. Indices 26 and 27 also share
        // ProgressRepository and UserRepository, and only 26 adds RxSchedulers.
        23 -> ActivityViewModel(
            activityRepository = p1.get(ActivityRepository::class, null, null)
        )
        else -> UserGroupsViewModel(
            userRepository = p1.get(UserRepository::class, null, null),
            groupUnreadRepository = p1.get(GroupUnreadRepository::class, null, null),
            groupJoinHandler = p1.get(GroupJoinHandler::class, null, null)
        )
    }
