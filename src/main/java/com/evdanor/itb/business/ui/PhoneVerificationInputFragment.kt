/*
 * Shows the phone number entry screen and wires its controls: the toolbar, country row and action
 * button each get a PhoneVerificationInputClickListener with type 0, 1 or 2, for back, country
 * picker and submit. Typing enables the action button only for non-empty text and hides the error
 * icon. While the view is started, the view model's errorFlow writes its message into
 * tvErrorMessage. A CountrySelectEvent updates the flag and dialling code. showErrorTip shows
 * messages that contain a colon inline under the field and passes other messages to the base
 * class.
 */
package com.evdanor.itb.business.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evdanor.itb.business.R
import com.evdanor.itb.business.bean.CountrySelectEvent
import com.evdanor.itb.business.databinding.PhoneVerificationInputBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.viewmodel.PhoneVerificationInputViewModel
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import com.jakewharton.rxbinding4.widget.textChanges
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import transition.FragmentAnimatorConfig
import views.hide as gone

class PhoneVerificationInputFragment : BaseBindingFragment<PhoneVerificationInputBinding>() {

    val viewModel: PhoneVerificationInputViewModel by viewModel()

    override fun getLayoutId() = R.layout.fragment_phone_verification_input

    override fun onFetchTransitionConfig(): FragmentAnimatorConfig {
        return FragmentAnimatorConfig(
            R.animator.slide_in_bottom,
            R.anim.slide_still,
            R.animator.slide_still,
            R.anim.slide_out_bottom,
            R.anim.slide_still,
            R.anim.slide_out_bottom,
        )
    }

    override fun initView() {

        (activity as QMUIFragmentActivity?)?.window?.apply {
            // Pan mode shifts the window instead of resizing it when the keyboard opens.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        binding.toolbar.setNavigationOnClickListener(PhoneVerificationInputClickListener(this, type = 0))
        binding.layoutCountry.setOnClickListener(PhoneVerificationInputClickListener(this, type = 1))

        // skipInitialValue means the button state is first set by a real edit, not by the text
        // already in the field when the subscription starts.
        binding.etPhoneNumber.textChanges()
            .skipInitialValue()
            .subscribe {
                binding.btnAction.isEnabled = it.isNotEmpty()
                binding.ivErrorIcon.gone()
            }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null error clears the message text, since it?.message is then null.
                viewModel.errorFlow.collect {
                    binding.tvErrorMessage.text = it?.message
                }
            }
        }

        binding.btnAction.setOnClickListener(PhoneVerificationInputClickListener(this, type = 2))
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountrySelectEvent(event: CountrySelectEvent) {
        // EventBus delivers this on the main thread, so the views can be changed directly.
        binding.ivFlag.setImageResource(event.country.flagResId)
        // The "+" is prepended to the code string, so a string of 44 shows as +44.
        binding.tvCountryCode.text = "+" + context.resources.getString(event.country.phoneCodeResId)
    }

    override fun showErrorTip(content: String) {
        // Example: "E2: Number invalid" shows "Number invalid" with the error underline and icon,
        // and disables the action button. The next edit re-enables the button if the field is not
        // empty and hides the icon again.
        val index = content.indexOf(":")
        if (index != -1) {
            val rightContent = content.substring(index + 1).trim()
            binding.etPhoneNumber.setBackgroundResource(R.drawable.bg_underline_error)
            binding.ivErrorIcon.visibility = View.VISIBLE
            binding.tvErrorMessage.text = rightContent
            binding.btnAction.isEnabled = false
        } else {
            super.showErrorTip(content)
        }
    }

    companion object {
        fun newInstance() = PhoneVerificationInputFragment()
    }
}
