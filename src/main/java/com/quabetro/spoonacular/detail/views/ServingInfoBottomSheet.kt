package com.quabetro.spoonacular.detail.views

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrovan.compose.ComposeBottomSheetDialogFragment
import com.selrovan.compose.widgets.ServingSizeScreen
import com.selrovan.compose.widgets.ServingSizeSelectData
import com.selrovan.compose.widgets.StandardServing
import delegates.fragmentArgument

@StabilityInferred(parameters = 0)
class ServingInfoBottomSheet : ComposeBottomSheetDialogFragment() {

    /**
     * The first two arguments are read under explicit bundle keys and the last two through
     * fragmentArgument(). Whoever opens this sheet must supply all four under matching keys.
     */
    private var rightBtnTitle: String by FragmentArgumentDelegate("rightBtnTitle")
    private var servingInfo: ServingInfo by FragmentArgumentDelegate("servingInfo")

    private var lossPlan: LossPlan by fragmentArgument()
    private var useDecimals: Boolean by fragmentArgument()
    override fun isFullHeight(): Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Clears a flag on the sheet's behavior
            (this as BottomSheetDialog).behavior.K = false
        }
    }

    /**
     * All three buttons, including the premium purchase action, only dismiss the sheet. Nothing
     * about the selection is passed back to the caller from here.
     */
    @Composable
    override fun Content() {
        val servingSizeData = ServingSizeSelectData(
            servingSizeDetails = StandardServing(serving = servingInfo),
            rightButtonTitle = rightBtnTitle.uppercase()
        )
        ServingSizeScreen(
            data = servingSizeData,
            lossPlan = lossPlan,
            useDecimals = useDecimals,
            onPurchasePremium = { dismiss() },
            onRightButtonClicked = { dismiss() },
            onLeftButtonClicked = { dismiss() },
        )
    }
}
