/*
 * Suspend function that returns the given search tab unchanged and ignores the boolean argument.
 */
package com.evdanor.itb.business.viewmodel

import searchmodel.SearchTab

class PassThroughSuspendFunction : suspend (SearchTab, Boolean) -> SearchTab {
    override suspend fun invoke(tab: SearchTab, condition: Boolean): SearchTab {
        return tab
    }
}
