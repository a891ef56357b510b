/*
 * Deletes one weight progress entry after confirmation: a bottom-sheet click closes the sheet and
 * opens a delete dialog whose positive button calls onConfirm. onConfirm marks the entry deleted
 * and unsynced, then runs a Completable built from CallbackDispatcher2 on the IO scheduler and
 * reports the outcome to a ProgressDeleteCallback.
 */
package com.evdanor.itb.business.ui.progress

import android.view.View
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R
import com.evdanor.itb.business.bean.ProgressCompat
import com.evdanor.itb.business.repository.CallbackDispatcher2
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import app.dialogs.AlertDialogBuilder
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import com.evdanor.itb.common.exception.ApiException
import notification.ioScheduler

class ProgressDeleteHandler(
        private val progress: ProgressCompat, private val fragment: ProgressWeightFragment)
        : QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener, ConfirmationListener {

    /**
     * Secondary constructor takes the same two arguments in swapped order.
     */
    constructor(fragment: ProgressWeightFragment, progress: ProgressCompat) : this(progress, fragment)

    override fun onClick(dialog: QMUIBottomSheet, itemView: View, position: Int, itemId: String?) {
        dialog.dismiss()
        AlertDialogBuilder(fragment.requireContext()).apply {
            setTitle(R.string.text_delete)
            setMessage(fragment.getText(R.string.delete_food_message))
            setNegativeButton(R.string.text_cancel)
            setPositiveButton(R.string.text_delete)
            setPositiveTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_red))
            onPositiveClick = this@ProgressDeleteHandler
            show()
        }
    }

    override fun onConfirm(result: AuthResult?, action: DialogAction?) {
        // These flags are set before the Completable is built, so the dispatcher gets the entry
        // already marked.
        progress.isSynced = false
        progress.isDeleted = true
        fragment.viewModel.run {
            @Suppress("UNCHECKED_CAST")
            val allProgress = fragment.weightAdapter!!.data as List<ProgressCompat>
            val upstream = io.reactivex.Completable.create(
                    CallbackDispatcher2(5, progressRepository, progress))
            val callback = ProgressDeleteCallback(this, allProgress, progress)
            // On success only onFinish runs; on error, onFailure gets an ApiException carrying the
            // throwable's message, or an empty string when that is null, and onFinish runs after
            // it.
            upstream.subscribeOn(ioScheduler())
                    .subscribe(callback::onFinish) { callback.onFailure(ApiException(0, it.message.orEmpty())); callback.onFinish() }
        }
    }
}
