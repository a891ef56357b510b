/*
 * Shows the cancel-subscription screen and hides the toolbar title. Both the toolbar navigation
 * button and the cancel text view route to CancelSubscriptionClickListener, which tells them apart
 * by index 0 or 1.
 */
package com.evdanor.itb.business.ui.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentCancelSubscriptionBinding
import com.evdanor.itb.common.base.CoreFragment

class CancelSubscriptionFragment : CoreFragment(R.layout.fragment_cancel_subscription) {

    /**
     * Binding uses requireView(), so it only works between view creation and destruction.
     */
    private val binding by viewBinding({ fragment: Fragment ->
        FragmentCancelSubscriptionBinding.bind(fragment.requireView())
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hide the title
        binding.included.toolbarInsets.title = ""
        binding.included.toolbarInsets.setNavigationOnClickListener(CancelSubscriptionClickListener(this, 0))
        binding.tvCancelSubscription.setOnClickListener(CancelSubscriptionClickListener(this, 1))
    }

    companion object
}
