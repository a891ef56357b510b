/*
 * Handles a loaded list when type is 0, or an error for any other type. Both branches then regroup
 * the view model's users by initial, using the filter bean.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.bean.FilterFollowBean

class InviteFriendsCallback(
    val viewModel: InviteFriendsToGroupViewModel,
    val filterBean: FilterFollowBean?,
    val type: Int
) : Function1<Any?, Any?> {
    override fun invoke(t: Any?): Any? {
        return when(type){
            0 -> {
                val list = t as List<*>
                // firstLoad ends up false when the list arrived empty.
                viewModel.firstLoad = list.isNotEmpty()
                viewModel.users.addAll(list)
                // filterBean must not be null on either branch; a null bean throws here.
                viewModel.groupUsersByInitial(filterBean!!)
            }
            else -> {
                val error = t as Throwable
                di.Logger2.d(error, error.message)
                viewModel.groupUsersByInitial(filterBean!!)
            }
        }
    }

}
