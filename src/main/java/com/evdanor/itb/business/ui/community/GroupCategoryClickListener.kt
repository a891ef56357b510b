/*
 * Handles clicks for GroupCategoryFragment. Mode 0 passes the fragment to AppUtils.logOutFragment,
 * and any other mode reruns searchGroups with null plus the fragment's category id and name.
 */
package com.evdanor.itb.business.ui.community

import android.view.View
import app.codeless.AppUtils

class GroupCategoryClickListener(val fragment: GroupCategoryFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> AppUtils.logOutFragment(fragment)
            else -> fragment.viewModel.searchGroups(null, fragment.categoryId, fragment.categoryName)
        }
    }
}
