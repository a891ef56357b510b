package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Progress
import androidx.compose.material.ModalBottomSheetState
import com.quabetro.search.createrecipe.CreateRecipeProdViewModel
import com.quabetro.search.createrecipe.FoodDetailUiState
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope

/**
 * Kind picks the body; target, first and second are the objects it works on. Kinds whose classes
 * are not in the build have no body yet and fail with an error.
 */
class FoodSelectionCallback(
    val target: Any?,
    val kind: Int,
    val first: Any? = null,
    val second: Any? = null,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        // TrackerRepository.loadPreviousDayStats: the progress standing at the end of the day
        // before first (or a new one for that day) is the day's starting stats.
        2 -> Single.just(value as Progress)
        // IntensitySelectListener's save: the created activity (second) tracked by first on target's day, weighed and
        // scored with the day's progress.
        12 -> {
            val user = first as com.evdanor.itb.common.db.entities.User
            val activity = second as com.evdanor.itb.common.db.entities.Activity
            val item = com.evdanor.itb.common.db.entities.TrackerItem.createTrackerItemForActivity(
                target as org.joda.time.DateTime, user, activity, value as Progress
            )
            item.points = com.evdanor.itb.common.utils.PointsCalculator.calculateActivityPoints(
                user, item.weight, activity.duration, activity.intensity
            )
            item
        }
        // GroupDetailsFragment's join of a public group (first; second is the user who joins): while it runs the
        // screen says so; on success the group counts as joined and loads again, on an error its message shows.
        4 -> {
            val fragment = target as com.evdanor.itb.business.ui.community.GroupDetailsFragment
            val group = first as com.evdanor.itb.common.entities.Group
            val resource = value as com.evdanor.itb.common.entities.Resource<*>
            when (resource.status) {
                com.evdanor.itb.common.entities.Status.SUCCESS -> {
                    fragment.hideLoading()
                    group.isJoined = true
                    fragment.viewModel.loadGroup(group, group.id)
                }
                com.evdanor.itb.common.entities.Status.ERROR -> {
                    fragment.hideLoading()
                    fragment.showToast(resource.message)
                }
                else -> fragment.showMessage("Requesting...")
            }
        }
        // The create-recipe sheet's servings picker: the picked count is the recipe's servings, then the sheet hides.
        15 -> {
            (target as CreateRecipeProdViewModel).setServings(value as Int)
            FoodDetailUiState.hideSheet(first as CoroutineScope, second as ModalBottomSheetState)
        }
        // The preferences sheet's Done: the picked option's title becomes the preference's setting, then the sheet
        // closes.
        19 -> {
            val viewModel = target as com.selrovan.account.preferences.PreferencesViewModel
            val text = value as String
            val s = viewModel.mutableSettings.value
            viewModel.mutableSettings.value = when (first as com.selrovan.account.preferences.PreferenceItem) {
                com.selrovan.account.preferences.PreferenceItem.WEIGHT -> s.copy(weightUnit = text)
                com.selrovan.account.preferences.PreferenceItem.HEIGHT -> s.copy(heightUnit = text)
                com.selrovan.account.preferences.PreferenceItem.NEXT_WEEK_STARTS -> s.copy(nextWeekStarts = text)
                com.selrovan.account.preferences.PreferenceItem.EXTRA_ALLOWANCE -> s.copy(extraAllowance = text)
                com.selrovan.account.preferences.PreferenceItem.ACTIVITY_ALLOWANCE -> s.copy(activityAllowance = text)
                com.selrovan.account.preferences.PreferenceItem.SECONDARY_METRIC -> s.copy(secondaryMetric = text)
                com.selrovan.account.preferences.PreferenceItem.API_ENDPOINT -> s.copy(apiEndpoint = text)
            }
            (second as androidx.compose.runtime.MutableState<Any?>).value = null
        }
        // A wheel picker's view on each composition: its items, the selected one, and the listener that hands a
        // pick on.
        23 -> (value as com.evdanor.itb.widget.wheel.WheelRecyclerView).run {
            setData(target as List<String>)
            setSelect(first as String)
            setOnSelectListener { position, data -> (second as (Int, String) -> Unit)(position, data) }
        }
        // A titled text field's edit: the first message of the field's validators (none: valid) shows under the
        // field, and the new text goes on to the field's setter.
        26 -> {
            val text = value as String
            (second as androidx.compose.runtime.MutableState<String?>).value =
                (target as List<*>).firstNotNullOfOrNull { (it as (Any) -> Any?)(text) as String? }
            (first as (String) -> Unit)(text)
        }
        else -> error("No FoodSelectionCallback body for kind $kind")
    }
}
