/*
 * Suspends until the ingredients fragment's lifecycle is resumed, then runs
 * SearchIngredientsResumeAction on it.
 */
package com.evdanor.itb.business.ui.search

import androidx.lifecycle.whenResumed

class SearchIngredientsResumeCoroutine(private val fragment: SearchIngredientsFragment) {
    suspend fun invoke() {
        val fragment = this.fragment
        fragment.whenResumed { SearchIngredientsResumeAction(fragment).invoke() }
    }
}
