package com.evdanor.itb.business.viewmodel

import com.quabetro.search.createfood.UserLossPlanCollector
import com.quabetro.search.createfood.SizeTwoFilterFlow
import com.quabetro.search.fooddetail.UserSettingsFlowMapper
import com.quabetro.search.fooddetail.FavoriteFlowCollector
import com.quabetro.search.recipedetail.FavoriteMappingCollector
import com.quabetro.search.recipedetail.DeletedMappingCollector
import com.quabetro.spoonacular.hub.viewmodels.LossPlanMapper
import com.evdanor.itb.business.ui.setting.ViewModelFlowWrapper
import kotlinx.coroutines.flow.FlowCollector

/** Collects [source] through the wrapping collector selected by [kind]. */
class ConfiguredFlow(
    val source: Any?,
    val kind: Int
) : kotlinx.coroutines.flow.Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each kind fixes both the wrapping collector and the type the source must have. A
        // mismatched source throws ClassCastException once collection starts, after the wrapper is
        // already built. Kinds 5, 7 and 8 collect a FoodDetailFlowMapper as the Flow it is; kinds 3, 6 and 10
        // expect a ViewModelFlowWrapper.
        when (kind) {
            1 -> {
                val inner = RestaurantLetterGrouper(collector)
                (source as kotlinx.coroutines.flow.Flow<Any?>).collect(inner as FlowCollector<Any?>)
            }
            2 -> {
                val wrapper = HeaderPositionMapper(collector)
                (source as kotlinx.coroutines.flow.Flow<Any?>).collect(wrapper as FlowCollector<Any?>)
            }
            3 -> {
                val inner = UserLossPlanCollector(collector)
                (source as ViewModelFlowWrapper).collect(inner as FlowCollector<Any?>)
            }
            4 -> {
                val wrapper = SizeTwoFilterFlow(collector)
                (source as kotlinx.coroutines.flow.Flow<Any?>).collect(wrapper as FlowCollector<Any?>)
            }
            5 -> {
                val wrapper = FavoriteFlowCollector(collector)
                (source as kotlinx.coroutines.flow.Flow<Any?>).collect(wrapper as FlowCollector<Any?>)
            }
            6 -> {
                val inner = UserSettingsFlowMapper(collector)
                (source as ViewModelFlowWrapper).collect(inner as FlowCollector<Any?>)
            }
            7 -> {
                val wrapper = FavoriteMappingCollector(collector)
                (source as kotlinx.coroutines.flow.Flow<Any?>).collect(wrapper as FlowCollector<Any?>)
            }
            8 -> {
                val wrapper = DeletedMappingCollector(collector)
                (source as kotlinx.coroutines.flow.Flow<Any?>).collect(wrapper as FlowCollector<Any?>)
            }
            10 -> {
                val inner = LossPlanMapper(collector)
                (source as ViewModelFlowWrapper).collect(inner as FlowCollector<Any?>)
            }
            11 -> {
                // Emits the source object itself exactly once instead of collecting from it.
                collector.emit(source)
            }
            // Kinds 0 and 9 wait in ConfiguredFlowRest.kt for their classes.
            0, 9 -> error("No ConfiguredFlow branch for kind $kind (ConfiguredFlowRest.kt)")
            else -> {
                // Every unlisted kind, negatives included, ends up here: collecting the channel
                // flow runs it in its own coroutineScope, so collect waits for every coroutine
                // started inside it too.
                (source as kotlinx.coroutines.flow.Flow<Any?>).collect(collector)
            }
        }
    }
}
