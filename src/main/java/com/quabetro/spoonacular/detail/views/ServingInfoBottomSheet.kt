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
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel
import com.quabetro.spoonacular.detail.widgets.PointsServingFunction
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.compose.widgets.servingSizeScreen
import com.selrovan.compose.widgets.ServingSizeSelectData
import com.selrovan.compose.widgets.StandardServing
import fragmentargs.argument
import org.koin.androidx.viewmodel.ext.android.viewModel

@StabilityInferred(parameters = 0)
class ServingInfoBottomSheet : ComposeBottomSheetDialogFragment() {

    /**
     * The first two arguments are read under explicit bundle keys and the last two through
     * fragmentArgument(). Whoever opens this sheet must supply all four under matching keys.
     */
    private var rightBtnTitle: String by FragmentArgumentDelegate("rightBtnTitle")
    private var servingInfo: ServingInfo by FragmentArgumentDelegate("servingInfo")

    private var lossPlan: LossPlan by argument()
    private var useDecimals: Boolean by argument()

    // The recipe detail that opens the sheet counts a serving's points, as for its ServingSheet.
    private val viewModel: SpoonacularDetailViewModel by viewModel(ownerProducer = { requireParentFragment() })
    override fun shouldExpandFully(): Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Clears a flag on the sheet's behavior: the serving wheel, not the sheet, takes drags
            (this as BottomSheetDialog).behavior.isDraggable = false
        }
    }

    /**
     * Both buttons only dismiss the sheet (the built screen has no premium button). Nothing
     * about the selection is passed back to the caller from here.
     */
    @Composable
    override fun Content() {
        val servingSizeData = ServingSizeSelectData(
            config = StandardServing(servingsInfo = servingInfo),
            rightBtnTitle = rightBtnTitle.uppercase()
        )
        servingSizeScreen(
            data = servingSizeData,
            userLossPlan = lossPlan,
            isImperial = useDecimals,
            onCancelClicked = DeferredAction(this, 25),
            didSelectedServingInfo = { dismiss() },
            calculatePointsForServingInfo = PointsServingFunction(viewModel),
        )
    }
}
