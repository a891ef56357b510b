package com.evdanor.itb.business.ui.community

import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status

/**
 * The profile's block result (UserProfileConfirmationCallback, kind 3): a wait message while it runs; done, the
 * blocked user's profile closes, as the screen's own block does; failed, its message shows.
 */
class UserProfileResultHandler(private val fragment: UserProfileFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val resource = value as Resource<*>?
        when (resource?.status) {
            Status.LOADING -> fragment.showMessage("Loading...")
            Status.SUCCESS -> {
                fragment.hideLoading()
                fragment.parentFragmentManager.popBackStack()
            }
            Status.ERROR -> {
                fragment.hideLoading()
                fragment.showError(resource.message)
            }
            else -> {}
        }
        return Unit
    }
}

/**
 * The profile's unblock result (UserProfileConfirmationCallback, kind 1): done, the user of [userId] loads again, so
 * the screen shows him unblocked; failed, its message shows.
 */
class UserProfileUserResultHandler(
    private val fragment: UserProfileFragment,
    private val userId: String?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val resource = value as Resource<*>?
        when (resource?.status) {
            Status.SUCCESS -> userId?.let { fragment.viewModel.loadUser(it) }
            Status.ERROR -> fragment.showError(resource.message)
            else -> {}
        }
        return Unit
    }
}
