/*
 * Adapts one upstream flow into a Flow<Any?> whose emissions pass through a collector chosen by an
 * integer mode that is fixed at construction. Each collect call wraps the downstream collector in
 * a new instance of the chosen type and collects the upstream into it. As a result, no collector
 * object is shared between collections, and every collection runs the upstream again. Nothing here
 * checks that the upstream's items suit the chosen collector; the pairing of upstream and mode
 * rests entirely with the caller.
 */
package com.evdanor.itb.business.ui.setting

import com.evdanor.itb.business.viewmodel.SingleCharFilterCollector
import com.evdanor.itb.business.viewmodel.SingleCharFilterCollector2
import com.evdanor.itb.business.viewmodel.SingleCharFilterFlow
import com.evdanor.itb.business.viewmodel.SingleCharFilterFlow2
import com.evdanor.itb.common.billing.ResourceEmitter
import com.quabetro.search.createfood.NonNullUserCollector as CreateFoodUserCollector
import com.quabetro.search.fooddetail.LossPlanFlowCollector
import com.quabetro.search.fooddetail.NonNullUserFilter
import com.quabetro.search.fooddetail.UseDecimalsCollector
import com.quabetro.spoonacular.detail.viewmodels.UserProMapper
import com.quabetro.spoonacular.hub.viewmodels.NonNullUserFilter as HubUserFilter
import com.quabetro.spoonacular.hub.viewmodels.ProUserMapper
import com.selrovan.account.myprofile.ProStatusMapper
import com.selrovan.account.settingspanel.NonNullResourceCollector
import com.selrovan.calculator.UserLossPlanMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an upstream flow and sends each collection through the collector type picked by mode.
 * Modes 0 to 15 have their own type, and any other value uses the default branch (distinct values).
 */
internal class ViewModelFlowWrapper(
    private val upstream: Flow<*>,
    private val mode: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Casting to Flow<Nothing> lets collect accept every collector type below, because
        // FlowCollector is contravariant in its element type, so any FlowCollector<X> is also a
        // FlowCollector<Nothing>. The cast is erased and checks nothing at runtime.
        @Suppress("UNCHECKED_CAST")
        val upstream = upstream as Flow<Nothing>
        when (mode) {
            0 -> {
                // Mode 0 uses the NonNullUserCollector from this package, not the createfood type
                // of the same name that is aliased as CreateFoodUserCollector and used by mode 6.
                val collector2 = NonNullUserCollector(collector)
                upstream.collect(collector2)
            }

            1 -> {
                val collector2 = SingleCharFilterCollector2(collector)
                upstream.collect(collector2)
            }

            2 -> {
                val collector2 = SingleCharFilterCollector(collector)
                upstream.collect(collector2)
            }

            3 -> {
                val collector2 = SingleCharFilterFlow(collector)
                upstream.collect(collector2)
            }

            4 -> {
                val collector2 = SingleCharFilterFlow2(collector)
                upstream.collect(collector2)
            }

            5 -> {
                val collector2 = ResourceEmitter(collector)
                val flowCollector = collector2
                upstream.collect(flowCollector)
            }

            6 -> {
                val collector2 = CreateFoodUserCollector(collector)
                upstream.collect(collector2)
            }

            7 -> {
                // This NonNullUserFilter is the fooddetail type; mode 12 uses the hub type of the
                // same name, imported as HubUserFilter.
                val collector2 = NonNullUserFilter(collector)
                upstream.collect(collector2)
            }

            8 -> {
                val collector2 = LossPlanFlowCollector(collector)
                upstream.collect(collector2)
            }

            9 -> {
                val collector2 = UseDecimalsCollector(collector)
                upstream.collect(collector2)
            }

            10 -> {
                val collector2 = UserProMapper(collector)
                upstream.collect(collector2)
            }

            11 -> {
                val collector2 = ProUserMapper(collector)
                val flowCollector = collector2
                upstream.collect(flowCollector)
            }

            12 -> {
                val collector2 = HubUserFilter(collector)
                upstream.collect(collector2)
            }

            13 -> {
                val collector2 = ProStatusMapper(collector)
                val flowCollector = collector2
                upstream.collect(flowCollector)
            }

            14 -> {
                val collector2 = NonNullResourceCollector(collector)
                upstream.collect(collector2)
            }

            15 -> {
                val collector2 = UserLossPlanMapper(collector)
                upstream.collect(collector2)
            }

            else -> {
                // Created anew on every collect call and passed to DistinctValueCollector together with the
                // downstream collector.
                val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                // Because ref is local, two collections of the same wrapper, even concurrent ones,
                // each start with ref.element null and never see each other's values.
                val collector2 = kotlinx.coroutines.flow.DistinctValueCollector(ref, collector)
                upstream.collect(collector2)
            }
        }
    }
}
