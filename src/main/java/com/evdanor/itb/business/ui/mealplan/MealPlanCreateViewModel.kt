package com.evdanor.itb.business.ui.mealplan

import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.mealplan.models.FilterGroup
import app.extensions.disposeWith
import app.mealplan.request.UpdateMealPlanDateBody
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Manage the creation of a new meal plan.
 */
open class MealPlanCreateViewModel(
    userRepository: UserRepository,
    private val mealPlanRepository: MealPlanRepository,
) : BaseViewModel() {
    val user: User? = userRepository.user

    /**
     * Starts as MealPlan.empty, so mealPlanState has a plan to combine with before one is set.
     */
    val mealPlanData = MutableLiveData(MealPlan.empty)

    /** The plan's filter groups; an edited plan's come with its properties, which are not in the build yet (README). */
    val propertiesData = MutableLiveData<List<FilterGroup>>()

    /** True once the plan is saved on the server; the form then closes. */
    val mealPlanState = MutableLiveData(false)

    /** The server's id of the plan this form created: its items are added in the plan's edit mode. */
    var createdId: String? = null

    /** The server's refusal of the last save, such as a plan without a title. */
    val saveError = MutableLiveData<String?>()

    private val filterGroups = linkedMapOf<String, FilterGroup>()

    fun onFilterSelected(group: FilterGroup) {
        filterGroups[group.name] = group
    }

    /** The loss plan the sheet opens on, while it is to be shown. */
    val lossPlanSheet = MutableLiveData<LossPlan?>()

    /** Opens the loss plan sheet on the plan's loss plan, or the user's for a plan that has none yet. */
    fun onLossPlanClicked() {
        lossPlanSheet.value = mealPlanData.value?.lossPlan ?: user?.lossPlan
    }

    /** The followed plan whose start date sheet is to be shown. */
    val startDateSheet = MutableLiveData<MealPlan?>()

    fun onStartDateClicked() {
        startDateSheet.value = mealPlanData.value
    }

    private var startDateChanged = false

    /** The day picked in the start date sheet: the followed plan starts on it once saved. */
    fun onStartDateSelected(date: DateTime) {
        mealPlanData.value = mealPlanData.value?.copyWith(startDate = date)
        startDateChanged = true
    }

    /**
     * Creates the plan (a plan without an id) with the selected filters' names as its tags, or updates it; the server
     * refuses a plan without a title.
     */
    fun saveMealPlan() {
        val plan = mealPlanData.value ?: return
        val api = mealPlanRepository.requestManager.api
        val tags = filterGroups.values.flatMap { group -> group.filters.filter { it.isSelected }.map { it.name } }
            .map { it.replace(" ", "_").lowercase(Locale.getDefault()) }
        val request = if (plan.id.isBlank()) {
            api.createMealPlan(plan.copyWith(userId = user?.id.orEmpty(), tags = tags).toEditBody()).doOnSuccess { createdId = it.id }
        } else {
            // A changed start date of the followed plan is stored first (the plan's body holds no start date).
            val start = plan.startDate
            (if (startDateChanged && start != null) api.updateMealPlanUser(UpdateMealPlanDateBody(plan.parentOrId, start))
                .doOnSuccess { mealPlanRepository.refresh() }.map { Unit } else Single.just(Unit))
                .flatMap { api.updateMealPlan(plan.toEditBody()) }
        }
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mealPlanState.value = true }, { saveError.value = it.message })
            .disposeWith(disposables)
    }
}
