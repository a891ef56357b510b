/*
 * Clears overrideBitesValue in the view state whenever isZeroBites switches from true to false.
 * Each state emission is mapped to its flag by ZeroBitesFlagMapFlow. scan then folds the flags
 * into a sliding window of the last two. SizeTwoFilterFlow passes on only full windows, and
 * ZeroBitesTransitionCollector compares their two ends. For example, the flags true, true, false
 * give the windows [true,true] and then [true,false], and only the second clears the value.
 */
package com.quabetro.search.createfood

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.scan

internal class ObserveZeroBitesFlowLambda(
    private val viewModel: CreateFoodProdViewModel
) : suspend (CoroutineScope) -> Unit {

    // Keeps the two most recent zero-bites flags in the shared list
    private class BooleanWindowCollector : suspend (MutableList<Boolean>, Boolean) -> MutableList<Boolean> {
        override suspend fun invoke(list: MutableList<Boolean>, value: Boolean): MutableList<Boolean> {
            // Dropping the oldest flag before adding caps the window at two: [a,b] plus c becomes
            // [b,c].
            if (list.size == 2) list.removeAt(0)
            list.add(value)
            return list
        }
    }

    private class ZeroBitesTransitionCollector(
        private val viewModel: CreateFoodProdViewModel
    ) : suspend (List<Boolean>) -> Unit {

        override suspend fun invoke(list: List<Boolean>) {
            val prev = list.first()
            val curr = list.last()
            // Zero bites was switched off: clear the override value
            if (prev && !curr) {
                val old = viewModel.stateFlow.value
                viewModel.viewState.value = old.copy(
                    overrideBitesValue = ""
                )
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val upstream = createZeroBitesFlagFlow(
            upstream = viewModel.stateFlow
        )

        // scan first emits the empty seed and then a one-element window, and SizeTwoFilterFlow
        // drops both.
        val windows = upstream.scan<Boolean, MutableList<Boolean>>(ArrayList(), BooleanWindowCollector())
        flow<List<Boolean>> { windows.collect(SizeTwoFilterFlow(this)) }
            .collectLatest(ZeroBitesTransitionCollector(viewModel))
    }

    private fun createZeroBitesFlagFlow(
        upstream: Flow<CreateFoodViewState>
    ): Flow<Boolean> = flow {
        upstream.collect(ZeroBitesFlagMapFlow(this))
    }
}
