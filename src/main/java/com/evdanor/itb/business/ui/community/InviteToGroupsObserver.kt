/*
 * Handles events from the invite-to-groups screen, chosen by kind. Kind 0 receives a tapped Group
 * and opens its details with a fixed source label. Any other kind receives a Resource and maps its
 * status onto the fragment's loading, list and error UI.
 */
package com.evdanor.itb.business.ui.community

import com.evdanor.itb.business.R
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import fragments.AppUtils
import app.ixdanex.ViewUtils

class InviteToGroupsObserver(
    private val fragment: InviteToGroupsFragment,
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val group = p1 as Group
                AppUtils.startFragment(fragment, FragmentCompanion3.newGroupDetailsFragment(group,
                    "User Profile - User Groups"))
                return Unit
            }

            else -> {
                val res = p1 as Resource<*>
                when (res.status) {
                    Status.START, Status.LOADING -> fragment.showMessageRes(R.string.loading)
                    Status.SUCCESS -> {
                        fragment.hideLoading()
                        @Suppress("UNCHECKED_CAST")
                        val groups = res.data as List<Any>?

                        groups?.let {
                            fragment.adapter.setData(it)
                            if (!it.isEmpty()) {
                                ViewUtils.show(fragment.binding.includedLayout.root)
                            }
                        }
                    }

                    Status.ERROR -> {
                        fragment.showToast(res.message)
                        fragment.hideLoading()
                    }
                }
                return Unit
            }
        }
    }
}
