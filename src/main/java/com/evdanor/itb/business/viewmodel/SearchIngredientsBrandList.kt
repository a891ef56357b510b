package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.common.db.entities.Food

/**
 * The ingredient search's brand list, written from its call in SearchIngredientsViewModel: the server's
 * food search (search-food-v2) for the key, as SearchV2ViewModel reads its searched foods.
 */
suspend fun FoodRepository.getBrandList(searchKey: String): List<Food> = requestManager.api.searchFood(searchKey)
