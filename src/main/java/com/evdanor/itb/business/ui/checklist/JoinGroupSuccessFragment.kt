/*
 * Shows the group success screen and wires its action button to PlanOrGroupClickListener for the
 * current user. Whether the flow came from a source is read from the stored checklist_from_source
 * value, where any non-empty string counts. Without a user, a sourced flow pops back to the
 * CompleteTaskFragment entry when the back stack allows it, and an unsourced flow logs out.
 */
package com.evdanor.itb.business.ui.checklist

import android.os.Bundle
import android.view.View
import app.profile.BackInterceptFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentGroupSuccessBinding
import com.evdanor.itb.business.ui.setting.PlanOrGroupClickListener
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import navigation.canPopBackStack
import navigation.logOutFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("UNUSED")
class JoinGroupSuccessFragment : CoreFragment(R.layout.fragment_group_success), BackInterceptFragment {

    private val binding by viewBinding(FragmentGroupSuccessBinding::bind)

    val viewModel: CheckListViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val source = ChecklistPrefsHolder.defaultInstance.preferences.getString("checklist_from_source", "").orEmpty()
        val isFromSource = source.isNotEmpty()

        val user = viewModel.getUser()
        if (user != null) {
            binding.actionButton.setOnClickListener(PlanOrGroupClickListener(this, user, isFromSource))
        } else {
            if (isFromSource) {
                if (canPopBackStack()) {
                    // Flag 0 keeps the named entry itself on the stack, removing only the entries
                    // above it.
                    activity?.supportFragmentManager?.popBackStack("CompleteTaskFragment", 0)
                }
            } else {
                logOutFragment()
            }
        }
    }

    fun shouldInterceptBack(): Boolean = false

    companion object
}
