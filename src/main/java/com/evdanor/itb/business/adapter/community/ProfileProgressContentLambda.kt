package com.evdanor.itb.business.adapter.community

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.db.entities.User

/**
 * Written from its caller, ProfileContentLambda: the profile progress content inside its theme,
 * ProfileProgressAdapter's own ProgressContent. items are the milestone names, progressValue
 * the weight shown, selections the hit milestones the order button shares.
 */
class ProfileProgressContentLambda(
    val items: List<*>,
    val progressAdapter: UserProfileAdapter.ProfileProgressAdapter,
    val user: User,
    val progressValue: Double,
    val selections: Collection<*>,
    val holder: BaseBindingViewHolder<*>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        ((content as Any) as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    private val content: @Composable () -> Unit = {
        progressAdapter.ProgressContent(user, progressValue, items.map { it.toString() }, selections, holder)
    }
}
