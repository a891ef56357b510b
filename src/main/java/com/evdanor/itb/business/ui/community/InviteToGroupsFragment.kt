/*
 * Shows the invited user's name and avatar from the fragment arguments and lists the groups the
 * view model returns for that user's id. Group clicks are handed to an InviteUserToGroupFunction
 * that holds this fragment. Group add, update and delete events arrive through an EventBus
 * subscriber on the main thread, and each one is applied to both the adapter and the view model so
 * the shown list and the stored data change together.
 */
package com.evdanor.itb.business.ui.community

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.InviteToGroupsAdapter
import com.evdanor.itb.business.databinding.FragmentInviteToGroupsBinding
import com.evdanor.itb.business.viewmodel.InviteToGroupsViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.evdanor.itb.common.utils.NamedArgumentDelegate
import com.evdanor.itb.widget.decoration.VerticalSpaceDecoration
import app.imageloader.ImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.evdanor.itb.common.ext.gone
import com.evdanor.itb.common.ext.toLiveData

class InviteToGroupsFragment : CoreFragment(R.layout.fragment_invite_to_groups) {
    /**
     * Binds to the view inflated from the layout passed to CoreFragment, so it can only be read
     * while that view exists.
     */
    private val binding by viewBinding(FragmentInviteToGroupsBinding::bind)

    private val imageLoader: ImageLoader by inject()

    internal val viewModel: InviteToGroupsViewModel by viewModel()

    /**
     * Required argument that keys the group query in onViewCreated.
     */
    internal val invitedUserId: String by FragmentArgumentDelegate<String>("userId")

    private val invitedUserName: String? by NamedArgumentDelegate("userName", 0)

    private val invitedPicUrl: String? by NamedArgumentDelegate("userUrl", 0)

    /**
     * Assigned in onViewCreated, so an event handled before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: InviteToGroupsAdapter

    /** The invite's loading message, as `CallbackDispatcher` 5 shows it. */
    fun showLoadingDialog(message: String) = showMessage(message)

    fun dismissLoadingDialog() = hideLoading()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // Both arguments are nullable, so a missing name leaves the text empty and a missing URL
        // goes to loadAvatar as null.
        binding.tvUserName.text = invitedUserName
        imageLoader.loadAvatar(requireContext(), invitedPicUrl, binding.ivAvatar)

        // Invitee icon clicks are given an empty handler, so they do nothing.
        adapter = InviteToGroupsAdapter(
            imageLoader,
            onGroupClick = InviteUserToGroupFunction(this), onInviteeIconClick = {
            }
        )
        binding.rvUserGroups.adapter = adapter
        binding.rvUserGroups.addItemDecoration(
            VerticalSpaceDecoration(
                binding.root.context,
                false,
                1
            )
        )

        // Set up the empty view.
        binding.layoutSearchEmpty.tvNoResultsTitle.setText(R.string.no_results)
        binding.layoutSearchEmpty.tvNoResultsMessage.setText(R.string.text_not_found_group)
        // The empty layout's new-search button is hidden on this screen.
        binding.layoutSearchEmpty.btnNewSearch.gone()


        // Observe data changes.

        viewModel.groups(invitedUserId)
            .toLiveData()
            .observe(viewLifecycleOwner) { data ->
                adapter.submitList(data)
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.GroupEvent?) {
        // A null event falls through the safe call to the else branch and is ignored.
        when (event?.status) {
            CommunityEvents.Status.ADD -> {
                adapter.addGroup(event.group)
                viewModel.addGroup(event.group)
            }

            CommunityEvents.Status.UPDATE -> {
                adapter.updateOrAdd(event.group)
                viewModel.updateOrAdd(event.group)
            }

            CommunityEvents.Status.DELETE -> {
                adapter.removeGroup(event.group)
                viewModel.removeGroup(event.group)
            }

            else -> Unit
        }
    }

    companion object
}
