package com.evdanor.itb.business.ui.progress

import androidx.core.content.ContextCompat
import androidx.media3.datasource.cache.a_2
import com.evdanor.itb.business.R
import com.evdanor.itb.business.bean.ProgressCompat
import com.evdanor.itb.business.repository.CallbackDispatcher2
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import app.dialogs.AlertDialogBuilder
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import kotlinx.serialization.internal.s_2
import notification.ioScheduler

class ProgressDeleteHandler(
        private val progress: ProgressCompat, private val fragment: ProgressWeightFragment)
        : com.qmuiteam.qmui.widget.dialog.c, ConfirmationListener {

    /**
     * Takes the same arguments in the other order.
     */
    constructor(fragment: ProgressWeightFragment, progress: ProgressCompat) : this(progress, fragment)

    override fun a(dialog: QMUIBottomSheet, itemId: String?) {
        // The bottom sheet is dismissed before the confirmation dialog opens.
        dialog.dismiss()
        AlertDialogBuilder(fragment.requireContext()).apply {
            setTitle(R.string.text_delete)
            setContent(R.string.delete_food_message)
            setNegativeText(R.string.text_cancel)
            setPositiveText(R.string.text_delete)
            setPositiveColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_red))
            // Confirming the dialog calls onDeleteConfirmed on this handler.
            positiveListener = this@ProgressDeleteHandler
            show()
        }
    }

    override fun onDeleteConfirmed(result: AuthResult?, action: DialogAction?) {
        // Both flags are set on the shared object before the repository work below receives it.
        progress.isSynced = false
        progress.isDeleted = true
        fragment.viewModel.run {
            // Captures the adapter's current list, which goes to the callback along with the
            // deleted item.
            val allProgress = fragment.weightAdapter!!.data
            val upstream = io.reactivex.internal.operators.completable.d(
                    CallbackDispatcher2(5, progressRepository, progress), 0)
            // The repository work is subscribed on the io scheduler.
            a_2.i(upstream.e(ioScheduler()))
                    .c(s_2(LogExportCallback(this, allProgress, progress), 14))
        }
    }
}
