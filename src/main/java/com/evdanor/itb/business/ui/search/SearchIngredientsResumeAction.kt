/*
 * Calls AppUtils.logOutFragment with the given ingredients fragment when invoked.
 */
package com.evdanor.itb.business.ui.search

import app.codeless.AppUtils

class SearchIngredientsResumeAction(private val fragment: SearchIngredientsFragment) {
    fun invoke() {
        AppUtils.logOutFragment(fragment)
    }
}
