/*
 * Shows the checklist welcome screen with the current user's name, using its own
 * CheckListViewModel rather than a host's. A toolbar menu skip goes to the parent when the parent
 * implements ActionListener, and otherwise to this fragment, which pops the back stack. The main
 * button tracks a start, with the event name chosen by premium state, and replaces the screen with
 * the checklist information page.
 */
package com.evdanor.itb.business.ui.checklist

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentChecklistIntroBinding
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import com.evdanor.itb.common.base.CoreFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuickTipFragment : CoreFragment(R.layout.fragment_checklist_intro), ActionListener {
    val binding by viewBinding(FragmentChecklistIntroBinding::bind)
    /** The quick tip opens on its own (home's link 810), so the view model is its own. */
    private val viewModel: CheckListViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.inflateMenu(R.menu.checklist_view)
        // Every menu item is treated as a skip, and returning true marks the click as handled.
        binding.toolbar.setOnMenuItemClickListener {
            (parentFragment as? ActionListener ?: this).onChecklistIntroSkip()
            true
        }
        // A null user or a null name puts an empty string into the greeting.
        viewModel.currentUser.observe(viewLifecycleOwner) {
            binding.tvChecklistWelcome.text = getString(R.string.checklist_welcome, it?.name.orEmpty())
        }
        binding.btnChecklistView.setOnClickListener {
            val isPremium = viewModel.currentUser.value?.isPro == true
            trackFlowStep("pick_your_plan_button")
            trackFlowAction(ifvsTrackingEvent(
                if (isPremium) "checklist.explore_quick_tip_begin"
                else "checklist.explore_try_premium_quick_tip_begin"
            ))
            Router.with(this@QuickTipFragment)
                .showChecklistInformationPage()
                .asReplace(addToBackStack = true)
        }
    }

    /** Skipped with no host page: the quick tip closes. */
    override fun onChecklistIntroSkip() {
        parentFragmentManager.popBackStack()
    }

    companion object {
        fun newInstance(): QuickTipFragment = QuickTipFragment()
    }
}
