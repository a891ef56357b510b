/*
 * Handles a value picked in a profile sheet. The index decides whether the value is cast to
 * LocalDate, Gender or HeightData. The matching CommunityActionThunk runs only after the sheet has
 * been hidden through ProfileSheetContent.launchSheet.
 */
package com.selrovan.account.myprofile

import androidx.compose.material.ModalBottomSheetState
import com.evdanor.itb.business.ui.community.CommunityActionThunk
import com.evdanor.itb.common.db.enums.Gender
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

class ProfileFieldSelectedAction(
    private val viewModel: ProfileViewModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val index: Int,
) : Function1<Any?, Unit> {

    override fun invoke(date: Any?) {
        // Any index other than 0 or 1 takes the HeightData branch. A value that does not match the
        // branch's type makes the cast throw before the sheet is touched.
        when (index) {
            0 -> {
                val d = date as LocalDate
                ProfileSheetContent.launchSheet(this.coroutineScope, this.sheetState, { CommunityActionThunk(20, this.viewModel, d)() })
            }
            1 -> {
                val g = date as Gender
                ProfileSheetContent.launchSheet(this.coroutineScope, this.sheetState, { CommunityActionThunk(19, this.viewModel, g)() })
            }
            else -> {
                val h = date as HeightData
                ProfileSheetContent.launchSheet(this.coroutineScope, this.sheetState, { CommunityActionThunk(21, this.viewModel, h)() })
            }
        }
    }
}
