package com.evdanor.itb.business.ui.community

import com.evdanor.itb.business.repository.SyncScheduler
import com.evdanor.itb.business.ui.setting.DebugCenterFragment
import io.reactivex.functions.Consumer

/**
 * Shared click consumer; [caseId] selects the reaction for [target]. Case 24: the debug centre's sync row starts a
 * sync of the local changes.
 */
class BackClickListener(private val target: Any, private val caseId: Int) : Consumer<Any> {
    override fun accept(click: Any) {
        when (caseId) {
            24 -> SyncScheduler.scheduleSync((target as DebugCenterFragment).requireContext().applicationContext)
            else -> error("No BackClickListener body for case $caseId")
        }
    }
}
