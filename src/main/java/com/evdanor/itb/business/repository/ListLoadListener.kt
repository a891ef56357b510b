package com.evdanor.itb.business.repository

import androidx.fragment.app.Fragment

/**
 * Callbacks of a paged list request made for [fragment]: strategy is the page asked (1 refreshes the
 * list, a later one loads more). onLoadSuccess is dropped once the fragment has left its activity.
 */
abstract class ListLoadListener<T>(private val fragment: Fragment) {
    open fun onRequestStart(strategy: Int) {}

    abstract fun onLoadSuccess(data: List<T>, pageCount: Int)

    open fun onRequestFinish(strategy: Int) {}

    open fun onLoadFailed(e: Throwable) {}

    fun deliver(data: List<T>, page: Int) {
        if (fragment.isAdded) onLoadSuccess(data, page)
    }
}
