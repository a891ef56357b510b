/*
 * Shows the groups of the user whose id the fragment is given, through a Compose screen inside its
 * layout. onCreate passes that id to the view model and starts loading before any view exists.
 * onViewCreated then gives the screen the shared view model and its callbacks. Selecting a group
 * opens that group's detail fragment. newInstance is how callers supply the required user id.
 */
package com.selrovan.account.publicprofile.mygroups

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import fragmentargs.argument
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.common.base.CoreFragment
import com.selrovan.account.R
import com.selrovan.account.myprofile.DeferredAction
import com.evdanor.itb.business.ui.community.GroupDetailFragment
import app.codeless.AppUtils
import com.selrovan.account.databinding.FragmentMyGroupsBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyGroupsFragment : CoreFragment(R.layout.fragment_my_groups) {
    private val binding: FragmentMyGroupsBinding by viewBinding(FragmentMyGroupsBinding::bind)
    val viewModel: MyGroupsProdViewModel by viewModel()
    /**
     * Must be set through newInstance, because onCreate reads it unconditionally.
     */
    private var userId: String by argument()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            profileUserId = userId
            // The load runs in the view model's scope rather than the view's, so it continues if
            // the view is destroyed. A recreated fragment runs onCreate again and starts another
            // load.
            viewModelScope.launch {
                loadGroups()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {
            MyGroupsScreenContent(
                sharedViewModel = viewModel,
                onSelectGroup = {
                    with(AppUtils) { startFragment(GroupDetailFragment.newInstanceWithGroupId(it, "Profile - Groups")) }
                },
                onJoinGroup = {

                },
                onLeaveGroup = {

                },
                onCompleteProfile = DeferredAction(this, 5)
            )
        }
    }

    companion object {
        fun newInstance(userId: String) = MyGroupsFragment().apply {
            this.userId = userId
        }
    }
}
