/*
 * Long-press handler for a weight progress row. It finds the fragment through the adapter's
 * long-click listener and looks up the pressed item by the position fixed when this listener was
 * created. It then shows a bottom sheet with one delete entry, whose click is handled by
 * ProgressDeleteHandler for that item.
 */
package com.evdanor.itb.common.adapter

import android.view.View
import com.evdanor.itb.business.R
import com.evdanor.itb.business.bean.ProgressCompat
import com.evdanor.itb.business.ui.progress.ProgressDeleteHandler
import com.evdanor.itb.business.ui.progress.ProgressWeightActionHandler
import com.evdanor.itb.business.ui.progress.ProgressWeightFragment
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemModel

class ProgressDeleteLongClickListener(
    val adapter: BaseBindingAdapter<*, *>,
    val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val handler = adapter.onItemLongClickListener as ProgressWeightActionHandler
        val fragment: ProgressWeightFragment = handler.fragment
        // The !! throws if the fragment's weight adapter does not exist yet, and position indexes
        // that adapter's data, not this adapter's.
        val progressAdapter = fragment.weightAdapter!!
        val compat = progressAdapter.data[position] as ProgressCompat
        // Bottom sheet offering a single delete entry for the pressed item
        val builder = QMUIBottomSheet.BottomListSheetBuilder(fragment.requireContext())
        val icon = R.drawable.vec_delete
        val text = fragment.getString(R.string.text_delete)
        val item = QMUIBottomSheetListItemModel(text, "Delete")
        item.image(icon)
        builder.addItem(item)
        builder.setOnSheetItemClickListener(ProgressDeleteHandler(fragment, compat))
        builder.build().show()
        return true
    }
}
