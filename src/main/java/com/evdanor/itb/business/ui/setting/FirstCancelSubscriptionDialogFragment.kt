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
import com.evdanor.itb.common.ext.viewBinding

/**
 * Every control in this dialog only dismisses it and takes no other action.
 */
class FirstCancelSubscriptionDialogFragment :
    DialogFragment(R.layout.fragment_first_cancel_subscription_dialog) {

    private val binding by viewBinding(FragmentFirstCancelSubscriptionDialogBinding::bind)

    companion object

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        dialog?.window?.let {
            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Window features must be requested before content is added, so this runs before the
            // view is returned.
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivCancel.setOnClickListener { dismiss() }
        binding.btnKeepPro.setOnClickListener { dismiss() }
        binding.btnCancelSubscription.setOnClickListener { dismiss() }
    }
}
