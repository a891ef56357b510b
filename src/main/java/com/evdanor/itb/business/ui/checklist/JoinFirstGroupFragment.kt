/*
 * Shows the community task screen, filling the title with the current user's username and opening
 * DiscoverGroupsFragment when the action button is tapped.
 */
package com.evdanor.itb.business.ui.checklist

import android.content.Context
import android.os.Bundle
import android.view.View
import app.codeless.AppUtils.startFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentCommunityTaskBinding
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import com.evdanor.itb.common.base.CoreFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("UNUSED")
class JoinFirstGroupFragment : CoreFragment(R.layout.fragment_community_task) {

    /**
     * The delegate binds the fragment's view, so binding is only usable while that view exists, as
     * in onViewCreated.
     */
    private val binding by viewBinding(FragmentCommunityTaskBinding::bind)

    private val viewModel: CheckListViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener { goGroup(requireContext()) }

        // Observed with viewLifecycleOwner so updates stop with the view; a null user or username
        // sets the title text to null, which leaves it empty.
        viewModel.currentUser.observe(viewLifecycleOwner) { user ->
            binding.titleText.text = user?.username
        }
    }

    /** The start button's step: the groups to discover and join. */
    private fun goGroup(context: Context) {
        startFragment(DiscoverGroupsFragment())
    }

    companion object
}
