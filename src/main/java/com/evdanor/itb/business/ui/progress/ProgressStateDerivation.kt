/*
 * Computes one value from an observed Compose state for use as a derivedStateOf calculation. Modes
 * 0 to 3 turn a date range into a label resource, and 4 to 10 read User fields. Modes 11 to 13
 * read profile fields, 14 builds a section index and 15 passes a Boolean through.
 */
package com.evdanor.itb.business.ui.progress

import androidx.compose.runtime.State
import com.evdanor.itb.business.viewmodel.DateRangeData
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.MealPlan2
import com.selrovan.account.myprofile.ProfileViewState
import com.selrovan.account.publicprofile.mygroups.GroupCellItem
import com.selrovan.account.publicprofile.mygroups.HeaderItem
import com.selrovan.account.publicprofile.mygroups.MyGroupsViewState
import com.selrovan.compose.widgets.SectionIndexItem
import com.selrovan.mainmenu.shortcutselector.ShortcutSelectorViewState
import app.util.AppUtils

// The mode selects which value is derived from the observed state.
internal class ProgressStateDerivation(private val dataState: State<*>, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        val result: Any? = when (mode) {
            // A null date range is treated as type 0 when picking the label resource.
            0,
            1,
            2,
            3
                -> AppUtils.getProgressLabelRes((dataState.value as DateRangeData?)?.type ?: 0)
            // A null loss plan falls back to CALORIE_COMMAND, as in modes 6 and 10.
            4 -> (dataState.value as User).lossPlan ?: MealPlan2.CALORIE_COMMAND
            5 -> (dataState.value as User).isPro
            6 -> (dataState.value as User).lossPlan ?: MealPlan2.CALORIE_COMMAND
            7 -> (dataState.value as User).isUseDecimals
            8 -> (dataState.value as User).isPro
            9 -> (dataState.value as User).isUseDecimals
            10 -> (dataState.value as User).lossPlan ?: MealPlan2.CALORIE_COMMAND
            11 -> (dataState.value as ProfileViewState).gender
            12 -> (dataState.value as ProfileViewState).height
            13 -> (dataState.value as ProfileViewState).birthdate.date
            // Each header row becomes a SectionIndexItem carrying its position in the full row
            // list, and group cells are dropped; e.g. rows [header, cell, cell, header] give
            // indexes 0 and 3.
            14 -> (dataState.value as MyGroupsViewState).rows.mapIndexedNotNull { index, item ->
                when (item) {
                    is HeaderItem -> SectionIndexItem(item.title, index)
                    is GroupCellItem -> null
                }
            }

            15 -> dataState.value as Boolean
            else -> (dataState.value as ShortcutSelectorViewState).activeShortcuts.size < 5
        }
        return result
    }

}
