/*
 * Hides the sheet through ProfileSheetContent.launchSheet and then runs a PreviewLambda chosen by
 * index: 0 maps to 15, 1 to 14, and anything else to 13.
 */
package com.selrovan.account.myprofile

import androidx.compose.material.ModalBottomSheetState
import com.quabetro.spoonacular.detail.widgets.PreviewLambda
import kotlinx.coroutines.CoroutineScope

class SheetCloseAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val index: Int,
) : Function0<Unit> {

    override fun invoke() {
        // ProfileSheetContent passes 1 for gender, 2 for height and 0 for birthdate, so height
        // takes the else branch.
        when (index) {
            0 -> ProfileSheetContent.launchSheet(this.coroutineScope, this.sheetState, PreviewLambda(15))
            1 -> ProfileSheetContent.launchSheet(this.coroutineScope, this.sheetState, PreviewLambda(14))
            else -> ProfileSheetContent.launchSheet(this.coroutineScope, this.sheetState, PreviewLambda(13))
        }
    }
}
