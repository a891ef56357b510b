/*
 * Shows the layout passed to the constructor as a dialog with a transparent, untitled window. Each
 * of its three clickable views gets a SecondCancelSubscriptionClickListener built with this
 * fragment and its own number.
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
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentSecondCancelSubscriptionDialogBinding

class SecondCancelSubscriptionDialogFragment : DialogFragment(R.layout.fragment_second_cancel_subscription_dialog) {

    /**
     * Bound from the fragment's view, so it can be used only between onViewCreated and the
     * destruction of that view.
     */
    private val binding by viewBinding(FragmentSecondCancelSubscriptionDialogBinding::bind)

    companion object;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set the background of the dialog to be transparent.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The null-safe call skips the styling when there is no dialog or no window.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Click listeners.
        binding.btnKeepPro.setOnClickListener(SecondCancelSubscriptionClickListener(this, 1))
        // The three views share one listener class and differ only in the number passed with the
        // fragment.
        binding.btnCancelSubscription.setOnClickListener(SecondCancelSubscriptionClickListener(this, 2))
        binding.ivCancel.setOnClickListener(SecondCancelSubscriptionClickListener(this, 0))
    }
}
