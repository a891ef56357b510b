/*
 * Stands in for FoodDetailViewModel with fixed data: it reports itself loaded, shows one test food
 * under the BETTER_BALANCE plan, prices servings at 12 points, ignores every setter and never
 * saves. The optional EditFromMealPlan flow is stored at construction, and the no-argument
 * constructor passes null.
 */
package com.quabetro.search.fooddetail

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.entities.ext.testItem
import foodmodel.FoodHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate

internal class FoodDetailMockViewModel(flow: FoodDetailFlow.EditFromMealPlan?) : FoodDetailViewModel() {
  constructor() : this(null)

  init {
    this.flow = flow
  }

  override suspend fun loadFood() {}

  override val isLoaded: Boolean
    get() = true

  /**
   * The getter builds a new MutableStateFlow on every read, so each access returns a separate flow
   * holding the same initial state.
   */
  override val uiState: StateFlow<FoodDetailViewState>
    get() = MutableStateFlow(
      FoodDetailViewState(
        foodModel = FoodHolder(
          food = Food.testItem("Big name recipe, with large title, please use two lines"),
          lossPlan = MealPlan2.BETTER_BALANCE,
          false,
        )
      )
    )

  override fun setServing(info: ServingInfo) {}

  override fun pointsForServingSize(servingInfo: ServingInfo): Double {
    // Always 12 points, whatever the serving.
    return 12.0
  }

  override fun setMealType(mealType: MealType) {}

  override fun setDate(date: LocalDate) {}

  override fun setZeroBites(zeroBites: Boolean) {}

  override suspend fun saveFood(
    foodName: String?,
    loggedCalories: String?,
  ): TrackerItem? {
    // A null result means no tracker item is created.
    return null
  }
}
