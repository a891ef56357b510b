/*
 * Receives values from a progress flow and pushes them into the fragment's views. The mode given
 * at construction decides how each value is cast. Mode 0 also switches between the list and the
 * empty state and refreshes the menu.
 */
package com.evdanor.itb.business.ui.progress

import android.view.View
import com.evdanor.itb.business.bean.ProgressCompat
import com.evdanor.itb.business.viewmodel.WeightProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ProgressDataCollector(
    private val scope: CoroutineScope,
    private val fragment: ProgressWeightFragment,
    private val mode: Int
) : FlowCollector<Any> {
    // Mode 0 receives the weight changes paired with their summary; any other mode receives the filled chart data.
    override suspend fun emit(value: Any) {
        with(fragment) {
            when (mode) {
                0 -> {
                    // For example, a pair of (null, summary) still feeds the chart with its
                    // original data but shows the no-data text and hides the export button.
                    val weightChanges = (value as Pair<List<ProgressCompat>?, WeightProgress>).first
                    val weightProgress = value.second
                    binding.layoutWeight.setOriginData(weightChanges, weightProgress)

                    if (weightChanges.isNullOrEmpty()) {
                        binding.rvData.visibility = View.GONE
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.btActionExport.visibility = View.GONE
                    } else {
                        binding.rvData.visibility = View.VISIBLE
                        binding.tvNoData.visibility = View.GONE
                        // The whole list is replaced and redrawn. If the adapter is null, only the
                        // visibility changes apply.
                        weightAdapter?.run {
                            items = weightChanges
                            notifyDataSetChanged()
                        }
                        binding.btActionExport.visibility = View.VISIBLE
                    }

                    // Makes the activity rebuild its menu, so item visibility follows the new
                    // data.
                    requireActivity().invalidateMenu()
                }

                else -> {
                    // The chart fill uses the date range type currently selected in the layout.
                    binding.layoutWeight.setFilledData(value as List<ProgressCompat>, binding.dateRangeLayout.dateRangeType)
                }
            }
        }
    }
}
