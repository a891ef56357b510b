/*
 * Bridges a stream of Resource values to the notifier. START shows the loading message, SUCCESS
 * hides it and passes the data to onSuccess, and ERROR hides it and shows the resource message.
 * Any other status is ignored.
 */
package com.evdanor.itb.business.ui.mealplan.models

import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import com.evdanor.itb.business.R
import com.evdanor.itb.common.base.Notifier
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status

class DefaultResourceObserver<T : Any>(
    private val notifier: Notifier,
    @StringRes private val loadingMessageId: Int = R.string.loading,
    private val onSuccess: (T) -> Unit
) : Observer<Resource<T>> {

    override fun onChanged(resource: Resource<T>) {
        when (resource.status) {
            Status.START -> {
                notifier.showLoading(loadingMessageId)
            }
            Status.SUCCESS -> {
                notifier.hideLoading()
                // Loading is hidden before the callback runs, so a loader shown by onSuccess is
                // not closed here.
                onSuccess(resource.data)
            }
            Status.ERROR -> {
                notifier.hideLoading()
                notifier.showMessage(resource.message)
            }
            else -> {
                // no-op
            }
        }
    }
}
