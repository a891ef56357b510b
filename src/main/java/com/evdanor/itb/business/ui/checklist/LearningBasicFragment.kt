/*
 * Shows the nutrition-basics step inside a checklist host fragment and shares that host's
 * CheckListViewModel, so the current user's premium state sets both the layout and the tracked
 * event names. The back button records a skip and hands control back to the parent through
 * ActionListener. The main button records a start and replaces the screen with the checklist
 * information page on the back stack.
 */
package com.evdanor.itb.business.ui.checklist

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentLearningBasicBinding
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import com.evdanor.itb.common.base.CoreFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class LearningBasicFragment : CoreFragment(R.layout.fragment_learning_basic) {
    private val binding by viewBinding(FragmentLearningBasicBinding::bind)
    /**
     * Scoped to the parent fragment, so this must be hosted as a child fragment
     * (requireParentFragment throws otherwise), and the state is shared with the host.
     */
    private val viewModel: CheckListViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.currentUser.observe(viewLifecycleOwner) {
            // A null user counts as not premium, so the white bottom view stays visible until a
            // pro user is observed.
            val isPremium = it?.isPro == true
            binding.viewBottomWhite.isVisible = !isPremium
        }
        // If the parent does not implement ActionListener, this click only tracks the skip and
        // nothing navigates.
        binding.ibLearningBack.setOnClickListener {
            val isPremium = viewModel.currentUser.value?.isPro == true
            trackFlowStep("nutrition_basics_button")
            trackFlowAction(ifvsTrackingEvent(
                if (isPremium) "checklist.explore_learning_skip"
                else "checklist.explore_try_premium_learning_skip"
            ))
            (parentFragment as? ActionListener)?.onLearningBasicNext()
        }
        binding.btnLearningBasic.setOnClickListener {
            val isPremium = viewModel.currentUser.value?.isPro == true
            trackFlowStep("nutrition_basics_button")
            trackFlowAction(ifvsTrackingEvent(
                if (isPremium) "checklist.explore_learning_begin"
                else "checklist.explore_try_premium_learning_begin"
            ))
            Router.with(this@LearningBasicFragment)
                .showChecklistInformationPage()
                .asReplace(addToBackStack = true)
        }
    }

    companion object {
        fun newInstance(): LearningBasicFragment = LearningBasicFragment()
    }
}
