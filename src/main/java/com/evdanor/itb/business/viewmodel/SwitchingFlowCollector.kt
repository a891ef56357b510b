package com.evdanor.itb.business.viewmodel

import com.quabetro.search.fooddetail.FoodDetailProdViewModel
import com.quabetro.search.fooddetail.PairToFoodStateCollector
import com.quabetro.spoonacular.detail.viewmodels.DateLabelFormatter
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailProdViewModel
import com.selrovan.account.myprofile.ProfileProdViewModel
import com.selrovan.account.myprofile.ValidationFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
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

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each numbered branch wraps the downstream collector and collects source once through
        // that wrapper.
        when (type) {
            3 -> {
                (source as Flow<Any?>).collect(
                    (PairToFoodStateCollector(
                        collector,
                        target as FoodDetailProdViewModel,
                    ) as FlowCollector<Any?>),
                )
            }
            4 -> {
                (source as Flow<Any?>).collect(
                    (DateLabelFormatter(
                        collector,
                        target as SpoonacularDetailProdViewModel,
                    ) as FlowCollector<Any?>),
                )
            }
            5 -> {
                (source as Flow<Any?>).collect(
                    (ValidationFlowCollector(
                        collector,
                        target as ProfileProdViewModel,
                    ) as FlowCollector<Any?>),
                )
            }
            7 -> {
                // The Function2 is the suspend predicate; the source's values that pass it go on.
                val filter = target as suspend (Any?) -> Boolean
                (source as Flow<Any?>).filter(filter).collect(collector)
            }
            // Types 0, 1, 2, 6 and the array form wait in SwitchingFlowCollectorRest.kt for their classes.
            else -> error("No SwitchingFlowCollector branch for type $type (SwitchingFlowCollectorRest.kt)")
        }
    }
}
