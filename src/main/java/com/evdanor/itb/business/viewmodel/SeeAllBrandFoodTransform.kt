/*
 * Chooses a repository source by brand food type and emits its mapped items into a collector. Beer
 * and Snack load restaurants; a Restaurant type loads brand food summaries for its own id, mapped
 * first to list keys and then to items.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.ui.search.BrandFoodType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.rx2.asFlow

class SeeAllBrandFoodTransform(private val viewModel: SeeAllBrandFoodViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any>, type: BrandFoodType) {
        val items = when (type) {
            BrandFoodType.Beer, BrandFoodType.Snack -> {
                val userId = viewModel.preferenceUtil.accessToken
                viewModel.foodRepository.getRestaurants(userId, type.type)
                    .map(ItemMapper.restaurantItems)
            }
            is BrandFoodType.Restaurant -> {
                val userId = viewModel.preferenceUtil.accessToken
                viewModel.foodRepository.getBrandFoodSummaries(userId, type.type, type.id)
                    .map(ItemMapper.foodListKeys)
                    .map(ItemMapper.brandFoodItems)
            }
        }
        // An upstream error is replaced by the ItemMapper.emptyOnError value, so the flow
        // completes instead of throwing.
        collector.emitAll((items.onErrorReturn(ItemMapper.emptyOnError) as io.reactivex.Observable<Any>).asFlow())
    }
}
