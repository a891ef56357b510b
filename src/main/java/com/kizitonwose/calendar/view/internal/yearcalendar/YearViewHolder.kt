/*
 * Holds the views for one year row of a RecyclerView and, from its month rows, collects the month
 * holders whose container is currently shown.
 */
package com.kizitonwose.calendar.view.internal.yearcalendar

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calendar.c
import kotlin.Pair

/**
 * a() flattens the lists of all pairs in order, so a holder listed under two pairs appears twice
 * in its result.
 */
internal class YearViewHolder(
    rootLayout: ViewGroup,
    val b: View?,
    val c: View?,
    private val monthRowHolders: ArrayList<Pair<Any, List<c>>>,
    private val isMonthVisible: (Any) -> Boolean
) : RecyclerView.ViewHolder(rootLayout) {

    // Month holders whose container view is currently shown
    fun a(): ArrayList<c> = monthRowHolders
        .map { it.second }
        .flatten()
        .filterTo(ArrayList()) { it.monthContainer.a.visibility == View.VISIBLE }
}
