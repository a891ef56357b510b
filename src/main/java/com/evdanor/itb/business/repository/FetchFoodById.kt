/*
 * Fetches a food by id from the API, logging any exception and returning null instead.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Food
import kotlinx.coroutines.rx2.await
import logging.Logger

suspend fun FoodRepository.fetchFoodById(id: String): Food? =
  try {
    requestManager.api.getLocalFood(id).await()
  } catch (e: Exception) {
    Logger.error(e)
    null
  }
