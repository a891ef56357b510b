package com.evdanor.itb.business.ui.community

import com.evdanor.itb.business.eventbus.CommunityEvents
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import org.greenrobot.eventbus.EventBus

/**
 * Hears the group save that [CreateGroupAction] kind 2 starts (kind 0), as the form's view model
 * hears its own: the progress shows from the start, a saved group goes to the groups' screens and
 * closes the form, an error shows its message.
 */
class CreateGroupResultCallback(
    private val fragment: CreateGroupFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val resource = value as? Resource<Group> ?: return
        val viewModel = fragment.viewModel
        when (resource.status) {
            Status.START, Status.LOADING -> viewModel.updateSubmitEnabled(true)
            Status.SUCCESS -> {
                viewModel.updateSubmitEnabled(false)
                val isNew = viewModel.isGroupIdEmpty()
                viewModel.group = resource.data
                EventBus.getDefault().post(
                    CommunityEvents.GroupEvent(
                        if (isNew) CommunityEvents.Status.ADD else CommunityEvents.Status.UPDATE,
                        resource.data
                    )
                )
                viewModel.savedState.value = true
            }
            Status.ERROR -> {
                viewModel.updateSubmitEnabled(false)
                viewModel.errorState.value = resource.message ?: ""
            }
            else -> Unit
        }
    }
}
