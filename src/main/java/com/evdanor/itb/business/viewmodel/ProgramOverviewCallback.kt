/*
 * Routes a one-argument callback into ProgramOverviewViewModel by kind. Kind 0 receives a
 * Disposable and sets phoneSubmitting to true. Any other kind receives a User and updates it in a
 * coroutine launched on the view model's scope.
 */
package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.viewModelScope
import com.evdanor.itb.common.db.entities.User
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

// Descriptor:
// (Ljava/lang/Object;)V => invoke(Object)
class ProgramOverviewCallback(private val viewModel: ProgramOverviewViewModel, private val kind: Int) : Function1<Any?, Unit> {
    private fun onSuccess(user: User) {
        viewModel.viewModelScope.launch {
            viewModel.updateUser(user)
        }
    }

    private fun onSubscribe(disposable: Disposable) {
        viewModel.phoneSubmitting.value = true
    }

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> onSubscribe(param as Disposable)
            else -> onSuccess(param as User)
        }
    }
}
