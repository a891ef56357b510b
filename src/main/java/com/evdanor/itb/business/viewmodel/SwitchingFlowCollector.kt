package com.evdanor.itb.business.viewmodel

import com.quabetro.search.fooddetail.FoodDetailProdViewModel
import com.quabetro.search.fooddetail.PairToFoodStateCollector
import com.quabetro.spoonacular.detail.viewmodels.DateLabelFormatter
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailProdViewModel
import com.selrovan.account.myprofile.ProfileProdViewModel
import com.selrovan.account.myprofile.ValidationFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.functions.Function2

// A single flow class whose collect behaviour is selected by [type].
class SwitchingFlowCollector : Flow<Any?> {
    /**
     * Values 0 to 6 pick a wrapper collector tied to one view model; 7 uses a Function2 and any
     * other value falls to the array branch.
     */
    val type: Int
    /**
     * Holds one Flow for every type except the array constructor, where it holds an Array of
     * flows.
     */
    val source: Any
    /**
     * The runtime class must match the cast in the branch for type, or collect throws
     * ClassCastException.
     */
    val target: Any?

    constructor(source: Flow<*>, target: Any?, type: Int) {
        this.type = type
        this.source = source
        this.target = target
    }

    constructor(source: Flow<*>, function: Function2<*, *, *>) {
        type = 7
        this.source = source
        target = function
    }

    /**
     * Only this constructor stores an array, so only the else branch may cast source to Array.
     */
    constructor(sources: Array<Flow<*>>, transform: eg.e) {
        type = 8
        source = sources
        target = transform
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each numbered branch wraps the downstream collector and collects source once through
        // that wrapper.
        when (type) {
            0 -> {
                (source as Flow<Any?>).collect(
                    SuggestedMoveFlowCollector(
                        collector,
                        target as ProgressViewModel,
                    ),
                )
            }
            1 -> {
                (source as Flow<Any?>).collect(
                    SuccessResultFilter(
                        collector,
                        target as SearchV2ViewModel,
                    ),
                )
            }
            2 -> {
                (source as Flow<Any?>).collect(
                    CurrentUserMapper(
                        collector,
                        target as SeeAllRestaurantsViewModel,
                    ),
                )
            }
            3 -> {
                (source as Flow<Any?>).collect(
                    PairToFoodStateCollector(
                        collector,
                        target as FoodDetailProdViewModel,
                    ),
                )
            }
            4 -> {
                (source as Flow<Any?>).collect(
                    DateLabelFormatter(
                        collector,
                        target as SpoonacularDetailProdViewModel,
                    ),
                )
            }
            5 -> {
                (source as Flow<Any?>).collect(
                    ValidationFlowCollector(
                        collector,
                        target as ProfileProdViewModel,
                    ),
                )
            }
            6 -> {
                // Created fresh on each collect, so separate collections never share this
                // instance.
                val previous = kotlin.jvm.internal.h0_2()
                (source as Flow<Any?>).collect(
                    kotlinx.coroutines.flow.b0_2(
                        previous,
                        collector,
                        target as kotlinx.coroutines.flow.y1_2,
                    ),
                )
            }
            7 -> {
                val filter = target as Function2<*, *, *>
                (source as Flow<Any?>).collect(kotlinx.coroutines.flow.x0_2(filter, collector))
            }
            else -> {
                // Any type outside 0 to 7 lands here, so a general-constructor instance with such
                // a type needs an eg.e target.
                val transform = target as eg.e
                kotlinx.coroutines.flow.internal.c.a(
                    collector,
                    source as Array<Flow<*>>,
                    kotlinx.coroutines.flow.c1_2(null, transform),
                )
            }
        }
    }
}
