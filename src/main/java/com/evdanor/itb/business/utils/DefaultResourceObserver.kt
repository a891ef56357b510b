/*
 * Turns each Resource pushed to this observer into dialog actions. Errors close the dialog and
 * show the message. Success closes it and passes the data to onSuccess. Loading shows a localized
 * text.
 */
package com.evdanor.itb.business.utils

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import com.evdanor.itb.business.R
import com.evdanor.itb.common.base.MarkerInterface
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.base.CoreViewModel as DialogNotifier

/**
 * Maps Resource status onto dialog calls. The notifier must be a CoreViewModel, or every branch
 * throws ClassCastException.
 */
@StabilityInferred(parameters = 0)
class DefaultResourceObserver<T>(
    private val notifier: MarkerInterface,
    @param:StringRes private val messageResId: Int,
    val onSuccess: (T)-> Unit
) : Observer<Resource<T>> {
    /**
     * Without a message id, the loading dialog shows R.string.loading.
     */
    constructor(notifier: MarkerInterface,  onSuccess: (T) -> Unit) : this(
        notifier,
        R.string.loading,
        onSuccess
    )

    override fun onChanged(resource: Resource<T>) {
        when (resource.status) {
            Status.ERROR -> {
                val dialogNotifier = notifier as DialogNotifier
                dialogNotifier.dismissDialog()
                // The dialog is dismissed first so the loading dialog is closed before the error
                // appears.
                dialogNotifier.showError(resource.message)
            }

            Status.SUCCESS -> {
                (notifier as DialogNotifier).dismissDialog()
                // The cast to T is unchecked because of erasure, so a wrong data type fails only
                // where onSuccess uses it.
                onSuccess(resource.data as T)
            }

            // MUTE_LOADING gets the same visible dialog as LOADING here. With no context, nothing
            // is shown.
            Status.MUTE_LOADING, Status.LOADING -> {
                val dialogNotifier = notifier as DialogNotifier
                dialogNotifier.context?.let {
                    dialogNotifier.showLoading(it.getString(messageResId))
                }
            }

            else -> {}


        }
    }
}
