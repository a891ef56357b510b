/*
 * source and target are stored untyped and cast only inside collect, so the type given at
 * construction must match what was passed; otherwise collecting throws ClassCastException. Each
 * collect call reruns the chosen branch against the source, so the flow stays cold.
 */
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
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.jvm.functions.Function2

// A single flow class whose collect behaviour is selected by [type].
class SwitchingFlowCollector : Flow<Any?> {
    /**
     * The two secondary constructors fix this to 7 and 8. The general constructor accepts any
     * value.
     */
    val type: Int
    /**
     * A single Flow for every type except the combine branch, which needs an Array of flows.
     */
    val source: Any
    /**
     * A view model for types 3 to 5, a predicate for 7 and a transform for the combine branch.
     * Type 6 ignores it.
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

    constructor(sources: Array<Flow<*>>, transform: suspend (Array<Any?>) -> Any?) {
        type = 8
        source = sources
        target = transform
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (type) {
            // The downstream collector is wrapped together with the FoodDetailProdViewModel, and
            // the source's values flow through that wrapper.
            3 -> {
                (source as Flow<Any?>).collect(
                    (PairToFoodStateCollector(
                        collector,
                        target as FoodDetailProdViewModel,
                    ) as FlowCollector<Any?>),
                )
            }
            // Same wrapping as type 3, but it needs a SpoonacularDetailProdViewModel in target.
            4 -> {
                (source as Flow<Any?>).collect(
                    (DateLabelFormatter(
                        collector,
                        target as SpoonacularDetailProdViewModel,
                    ) as FlowCollector<Any?>),
                )
            }
            // Same wrapping as type 3, but it needs a ProfileProdViewModel in target.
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
            // Only consecutive repeats are dropped, compared with equals. For example, 1, 1, 2, 1
            // reaches the collector as 1, 2, 1.
            6 -> {
                (source as Flow<Any?>).distinctUntilChanged().collect(collector)
            }
            // Types 0, 1 and 2 wait in SwitchingFlowCollectorRest.kt for their classes.
            0, 1, 2 -> error("No SwitchingFlowCollector branch for type $type (SwitchingFlowCollectorRest.kt)")
            else -> {
                // Any type outside 0 to 7 lands here, so a general-constructor instance with such
                // a type needs a transform target.
                val transform = target as suspend (Array<Any?>) -> Any?
                combine((source as Array<Flow<Any?>>).asList()) { transform(it) }.collect(collector)
            }
        }
    }
}
