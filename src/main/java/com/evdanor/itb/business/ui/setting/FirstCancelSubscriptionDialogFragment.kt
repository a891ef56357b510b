/*
 * Shows the first step of the subscription cancel flow as a borderless dialog. Its three buttons
 * each get a FirstCancelSubscriptionClickListener, told apart by an index. onCreateView clears the
 * window background and title, and onViewCreated then wires the buttons through the view binding.
 */
package com.evdanor.itb.business.ui.setting

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentFirstCancelSubscriptionDialogBinding
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * The close icon dismisses, keep Pro goes home, cancel opens the second dialog (FirstCancelSubscriptionClickListener).
 */
class FirstCancelSubscriptionDialogFragment :
    DialogFragment(R.layout.fragment_first_cancel_subscription_dialog) {

    /**
     * Bound lazily from the root view, so it is usable only between onViewCreated and the
     * destruction of the view.
     */
    private val binding by viewBinding(FragmentFirstCancelSubscriptionDialogBinding::bind)

    companion object;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // requestFeature only takes effect before the window content is added, so it runs here
        // during view creation.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The index picks the action in the order the class comment gives: 0 close, 1 keep Pro, 2
        // cancel.
        binding.ivCancel.setOnClickListener(FirstCancelSubscriptionClickListener(this, 0))
        binding.btnKeepPro.setOnClickListener(FirstCancelSubscriptionClickListener(this, 1))
        binding.btnCancelSubscription.setOnClickListener(FirstCancelSubscriptionClickListener(this, 2))
    }
}
