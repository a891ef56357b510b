// Branches of ModuleDefinitions.invoke (ModuleDefinitions.kt) whose classes are not in the build
// yet; each moves back into that `when` as its classes build. Out of the build (sources-out.txt).
package app.di2

import com.evdanor.itb.business.repository.ChecksRepository
import com.evdanor.itb.business.repository.HealthSyncRepository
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
        else -> UserGroupsViewModel(
            userRepository = p1.get(UserRepository::class, null, null),
            groupUnreadRepository = p1.get(GroupUnreadRepository::class, null, null),
            groupJoinHandler = p1.get(GroupJoinHandler::class, null, null)
        )
    }
