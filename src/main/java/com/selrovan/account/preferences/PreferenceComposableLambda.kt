/*
 * Packs the arguments of one of four composable calls into a fixed set of untyped slots, tagged by
 * a number, and replays that call when invoked during composition. Each secondary constructor
 * fixes the tag and decides which argument goes in which slot, and invoke casts the slots back in
 * that same layout, so a constructor and its matching branch must change together.
 */
package com.selrovan.account.preferences

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evdanor.itb.business.ui.community.CommunityCallback
import com.evdanor.itb.common.db.entities.WaterTrackUnit
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.account.settingspanel.ShareRow
import com.selrovan.compose.widgets.transparentButton
import com.selrovan.tracker.watertracker.WaterGoalDialog

// Re-invokes one of several composables, chosen by [type], with the arguments it was built from.
class PreferenceComposableLambda private constructor(
    private val type: Int,
    private val modifier: Any?,
    private val value: Any?,
    private val callback: Any?,
    private val extra: Any?,
    private val flags: Int
) {
    @Composable
    operator fun invoke()= when(this.type) {
        0 -> PreferencesScreen(
            viewModel = value as PreferencesViewModel,
            onBackClick = callback as () -> Unit,
            onUpgradeClick = extra as () -> Unit)
        1 -> ShareRow(
            modifier = modifier as Modifier, title = value as String,
            description = callback as String, icon = flags, leadingView = extra as @Composable () -> Unit)
        2 -> transparentButton(
            modifier = modifier as Modifier, paint = value as Modifier,
            title = extra as String, onClick = callback as () -> Unit)
        else -> WaterGoalDialog(modifier =  modifier as Modifier,
            selectedUnit = value as WaterTrackUnit, fillPct = flags,
            onGoalChanged = callback as CommunityCallback, onCancelClicked = extra as DeferredAction)
    }

    /**
     * Tag 0: viewModel goes to value, onBackClick to callback and onUpgradeClick to extra.
     */
    constructor(
        modifier: Modifier,
        viewModel: PreferencesViewModel,
        onBackClick: () -> Unit,
        onUpgradeClick: () -> Unit
    ): this(0, modifier, viewModel,  onBackClick,onUpgradeClick, 0)

    /**
     * Tag 1: description sits in the callback slot and the icon id in flags.
     */
    constructor(modifier: Modifier, title: String, description: String,
                icon: Int, leadingView: @Composable() () -> Unit
    ): this(1, modifier, title,  description,leadingView, icon)

    /**
     * Tag 2: the click lambda sits in callback and the title in extra, the reverse of tag 1's
     * order.
     */
    constructor(modifier: Modifier, paint: Modifier, title: String,
                onClick: () -> Unit
    ): this(2, modifier, paint,  onClick,title, 0)


    /**
     * Tag 3 keeps fillPct in flags; invoke sends every tag other than 0, 1 or 2 to the water-goal
     * branch.
     */
    constructor(modifier: Modifier, selectedUnit: WaterTrackUnit,
                fillPct: Int, onGoalChanged: CommunityCallback, onCancelClicked: DeferredAction
    ): this(3, modifier, selectedUnit,  onGoalChanged,onCancelClicked, fillPct)

}
