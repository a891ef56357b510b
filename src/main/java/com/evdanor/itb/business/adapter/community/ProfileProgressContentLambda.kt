package com.evdanor.itb.business.adapter.community

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.ProfileProgressAction
import app.callbacks.WeightStatsSupplier
import com.evdanor.itb.business.ui.search.SearchLambdaDispatcher
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.db.entities.User
import com.selrovan.account.publicprofile.ProfileContent

/**
 * Written from its caller, ProfileContentLambda: the profile progress content inside its theme,
 * drawn as ProfileProgressAdapter.bindItem draws it. items are the milestone names, progressValue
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
        ProfileContent(
            modifier = Modifier.padding(horizontal = 20.dp),
            weightData = WeightStatsSupplier(user = user, weight = progressValue, adapter = progressAdapter),
            milestones = items.map { it.toString() },
            showWeightProgress = progressAdapter.shouldShowWeightProgress(),
            showMilestones = progressAdapter.hasHitMilestones(),
            showOrderButton = items.isNotEmpty() && user.progress?.isNotEmpty() == true,
            showProBanner = if (progressAdapter.proRequired) user.isPro else true,
            onSeeDetailsClicked = ProfileProgressAction(adapter = progressAdapter, mode = 0),
            onOrderTapped = { SearchLambdaDispatcher(selections, 18, holder, progressAdapter).invoke() },
            onDiscoverProClicked = ProfileProgressAction(adapter = progressAdapter, mode = 1),
        )
    }
}
