package com.evdanor.itb.business.ui.home

import com.evdanor.itb.business.ui.tracker.CreateFoodOldFragment
import com.evdanor.itb.common.db.entities.TrackerItem

/** The old food form's end of a create-and-track (kind 3): the food and its [item] are stored, the form closes. */
class HomeTrackCallback(private val fragment: CreateFoodOldFragment, val item: TrackerItem, val kind: Int) : () -> Unit {
    override fun invoke() = fragment.u0()
}
