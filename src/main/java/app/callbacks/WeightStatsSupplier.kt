/*
 * Supplies weight progress data on each call from the user's start and goal weights and unit, the
 * given current weight, and the adapter's proRequired flag as read at call time.
 */
package app.callbacks

import com.evdanor.itb.business.adapter.community.UserProfileAdapter
import com.evdanor.itb.common.db.entities.User
import com.selrovan.account.publicprofile.WeightProgressData


class WeightStatsSupplier(
    val user: User,
    val weight: Double,
    val adapter: UserProfileAdapter.ProfileProgressAdapter
) : Function0<WeightProgressData> {

    override fun invoke(): WeightProgressData {
        return WeightProgressData(
            user.startWeightLbs,
            weight,
            user.goalWeightLbs,
            user.weightUnit,
            adapter.proRequired
        )
    }
}
