package com.evdanor.itb.business.viewmodel

import com.quabetro.search.createfood.UserLossPlanCollector
import com.quabetro.search.createfood.SizeTwoFilterFlow
import com.quabetro.search.fooddetail.FavoriteFlowCollector
import com.quabetro.search.fooddetail.FoodDetailFlowMapper
import com.quabetro.search.fooddetail.UserSettingsFlowMapper
import com.quabetro.search.recipedetail.FavoriteMappingCollector
import com.quabetro.search.recipedetail.DeletedMappingCollector
import com.quabetro.spoonacular.detail.FavoriteMapCollector
import com.quabetro.spoonacular.hub.viewmodels.LossPlanMapper
import com.evdanor.itb.business.ui.setting.ViewModelFlowWrapper
import kotlinx.coroutines.coroutineScope

/** Collects [source] through the wrapping collector selected by [kind]. */
class ConfiguredFlow(
    val source: Any?,
    val kind: Int
) : kotlinx.coroutines.flow.Flow<Any?> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        // Each kind fixes both the wrapping collector and the type the source must have. A
        // mismatched source throws ClassCastException once collection starts, after the wrapper is
        // already built. Kinds 5, 7, 8 and 9 all expect a FoodDetailFlowMapper; kinds 3, 6 and 10
        // expect a ViewModelFlowWrapper.
        when (kind) {
            0 -> {
                val wrapper = AttachmentEventsListener(collector)
                (source as ViewModelSourceFlow).collect(wrapper)
            }
            1 -> {
                val inner = RestaurantLetterGrouper<Any?>(collector)
                (source as ViewModelSourceFlow).collect(inner)
            }
            2 -> {
                val wrapper = HeaderPositionMapper<Any?>(collector)
                (source as kotlinx.coroutines.flow.i1_2).collect(wrapper)
            }
            3 -> {
                val inner = UserLossPlanCollector<Any?>(collector)
                (source as ViewModelFlowWrapper).collect(inner)
            }
            4 -> {
                val wrapper = SizeTwoFilterFlow(collector)
                (source as kotlinx.coroutines.flow.z0_2).collect(wrapper)
            }
            5 -> {
                val wrapper = FavoriteFlowCollector(collector)
                (source as FoodDetailFlowMapper).collect(wrapper)
            }
            6 -> {
                val inner = UserSettingsFlowMapper<Any?>(collector)
                (source as ViewModelFlowWrapper).collect(inner)
            }
            7 -> {
                val wrapper = FavoriteMappingCollector<Any?>(collector)
                (source as FoodDetailFlowMapper).collect(wrapper)
            }
            8 -> {
                val wrapper = DeletedMappingCollector(collector)
                (source as FoodDetailFlowMapper).collect(wrapper)
            }
            9 -> {
                val wrapper = FavoriteMapCollector<Any?>(collector)
                (source as FoodDetailFlowMapper).collect(wrapper)
            }
            10 -> {
                val inner = LossPlanMapper<Any?>(collector)
                (source as ViewModelFlowWrapper).collect(inner)
            }
            11 -> {
                // Emits the source object itself exactly once instead of collecting from it.
                collector.emit(source as kotlinx.coroutines.flow.q1)
            }
            else -> {
                // Every unlisted kind, negatives included, ends up here.
                val wrapped = kotlinx.coroutines.flow.internal.u_2(
                    source as kotlinx.coroutines.flow.n_2,
                    collector,
                    null
                )
                // coroutineScope returns only after every coroutine started inside it has
                // finished, so collect waits for them too.
                coroutineScope(wrapped)
            }
        }
    }
}
