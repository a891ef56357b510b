package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.VoiceTrackingItem
import io.reactivex.Completable
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.rx2.rxCompletable
import org.joda.time.DateTime

/** The voice screen's model: the spoken words' foods from the server, and the tracking of the chosen rows. */
class VoiceViewModel(
    val userRepository: UserRepository,
    val foodRepository: FoodRepository,
) : ViewModel() {

    val user: User
        get() = userRepository.user!!

    /** Each food the server matches in [text], as a row of the current meal today; an empty list when none. */
    fun searchVoice(text: String?): LiveData<List<VoiceTrackingItem>> = liveData {
        val foods = runCatching {
            foodRepository.requestManager.api.searchFoodByNaturalLanguage(text.orEmpty()).awaitFirst()
        }.getOrDefault(emptyList())
        emit(foods.map { food ->
            val trackerItem = TrackerItem.createTrackerItemForFood(food.trackerDate ?: DateTime.now(), user, food)
            trackerItem.trackerType = food.trackerType ?: DiaryEntryType.instanceFromHour()
            VoiceTrackingItem(food, trackerItem)
        })
    }

    /** Stores every row's tracked item with its food or recipe (a partner's food is first created on the server). */
    fun trackVoiceItem(items: List<VoiceTrackingItem>) {
        viewModelScope.launch {
            val foods = items.filter { it.food != null }.map { VoiceTrackerFoodPair(it.food, this@VoiceViewModel, it.trackerItem).resolve() }
            foodRepository.saveTrackerItemsAndFoods(foods.map { it.first }, foods.map { it.second })
            val recipes = items.filter { it.food == null && it.recipe != null }
            if (recipes.isNotEmpty()) {
                foodRepository.saveTrackerItemsAndRecipes(recipes.map { it.trackerItem }, recipes.map { it.recipe }).await()
            }
        }
    }

    fun editFood(food: Food): Completable = rxCompletable { foodRepository.saveFoods(listOf(food)) }

    fun editRecipe(recipe: Recipe) {
        foodRepository.saveRecipes(listOf(recipe)).subscribe({}, {})
    }
}
