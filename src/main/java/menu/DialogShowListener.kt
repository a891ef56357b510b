package menu

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The show listener of a full-height sheet (ShortcutSelectorSheetFragment): once shown, the sheet takes the whole
 * height and opens expanded. Written from its caller.
 */
class DialogShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val sheetDialog = dialog as BottomSheetDialog
        sheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        sheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
