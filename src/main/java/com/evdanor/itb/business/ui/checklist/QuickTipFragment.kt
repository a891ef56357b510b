package com.evdanor.itb.business.ui.checklist

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentChecklistIntroBinding
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import com.evdanor.itb.common.base.CoreFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuickTipFragment : CoreFragment(R.layout.fragment_checklist_intro) {
    private val binding by viewBinding(FragmentChecklistIntroBinding::bind)
    /**
     * The view model is scoped to the parent fragment and shared with its sibling checklist pages.
     * requireParentFragment() throws without a parent.
     */
    private val viewModel: CheckListViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.inflateMenu(R.menu.checklist_view)
        binding.toolbar.setOnMenuItemClickListener {
            (parentFragment as? ActionListener)?.onChecklistIntroSkip()
            true
        }
        viewModel.userFlow.observe(viewLifecycleOwner) {
            // A null user or null name fills the welcome text with an empty name.
            binding.tvChecklistWelcome.text = getString(R.string.checklist_welcome, it?.name.orEmpty())
        }
        binding.btnChecklistView.setOnClickListener {
            // A null user counts as non-premium, which selects the "try premium" tracking event.
            val isPremium = viewModel.userFlow.value?.isPremium == true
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

    companion object {
        fun newInstance(): QuickTipFragment = QuickTipFragment()
    }
}
