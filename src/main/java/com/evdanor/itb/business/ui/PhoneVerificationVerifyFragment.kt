/*
 * Drives a four-box code entry screen: the etPlaceholder field holds the typed code, and
 * updateDigitBoxes paints each box filled, empty or focusing from its length. The focusing flag is
 * shared by the keyboard layout listener, the lifecycle callbacks and requestInputFocus, and it
 * decides whether the next empty box is highlighted. Clicks go to FragmentClickListener by type
 * code, errors from the view model go to showError, and each verifyPhoneFlow emission goes back.
 * Listeners and watchers are added in onResume and removed in onPause, focus and keyboard are
 * taken in onStart and released in onStop, and startTimer runs a countdown that onDestroy stops
 * through timeLeft.
 */
package com.evdanor.itb.business.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentPhoneVerificationVerifyBinding
import com.evdanor.itb.business.viewmodel.PhoneVerificationVerifyViewModel
import com.evdanor.itb.common.base.CoreFragment
import app.callbacks2.requestFocusDelayed as showKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import views.hide as gone
import views.show as visible
import java.util.concurrent.atomic.AtomicBoolean

class PhoneVerificationVerifyFragment :
    CoreFragment(R.layout.fragment_phone_verification_verify) {

    val binding by viewBinding(FragmentPhoneVerificationVerifyBinding::bind)
    val viewModel: PhoneVerificationVerifyViewModel by viewModel()

    /**
     * Holds the four digit boxes in order; updateDigitBoxes indexes it by code length, so all four
     * must be added before it runs.
     */
    private val codes = ArrayList<TextView>()

    /**
     * Starts true so the keyboard listener skips its work. onPause sets it false, and it turns
     * true again through the listener or requestInputFocus.
     */
    var focusing = true
    /**
     * Cleared in onDestroy to end the countdown loop in startTimer.
     */
    val timeLeft = AtomicBoolean(false)

    /**
     * Reused by keyboardListener on every layout pass.
     */
    val r = Rect()
    /**
     * Kept so onPause can remove the same watcher objects that onResume added.
     */
    private var placeholderWatcher: TextWatcher? = null
    private var timerWatcher: TextWatcher? = null
    /**
     * While focusing is false, a visible frame shorter than the root view means the keyboard
     * covers part of the window; focusing then becomes true and the next empty box is highlighted.
     * When focusing is already true the listener returns at once, so it never sets focusing back
     * to false.
     */
    private val keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (focusing) {
            return@OnGlobalLayoutListener
        }
        binding.root.getWindowVisibleDisplayFrame(r)
        focusing = r.height() < binding.root.rootView.height
        updateDigitBoxes()
    }

    override fun showError(message: String?) {
        // A null message is ignored. With a colon, only the text after the first colon is shown,
        // so "E1: Wrong code" displays "Wrong code"; without a colon, the base class handles it.
        message ?: return
        val index = message.indexOf(":")
        if (index != -1) {
            val rightContent = message.substring(index + 1).trim()
            // The field is cleared first because the placeholder watcher hides tvErrorMessage on
            // empty text, so showing the message must come after.
            binding.etPlaceholder.setText("")
            binding.tvErrorMessage.visible()
            binding.tvErrorMessage.text = rightContent
            requestInputFocus()
        } else {
            super.showError(message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        // Type codes: 0 for toolbar back, 1 to 4 for the digit boxes, 5 for the action button and
        // 6 for resend.
        binding.toolbar.setNavigationOnClickListener(FragmentClickListener(this, type = 0))
        codes.add(binding.tvNumber1)
        codes.add(binding.tvNumber2)
        codes.add(binding.tvNumber3)
        codes.add(binding.tvNumber4)
        binding.tvNumber1.setOnClickListener(FragmentClickListener(this, type = 1))
        binding.tvNumber2.setOnClickListener(FragmentClickListener(this, type = 2))
        binding.tvNumber3.setOnClickListener(FragmentClickListener(this, type = 3))
        binding.tvNumber4.setOnClickListener(FragmentClickListener(this, type = 4))
        binding.btnAction.setOnClickListener(FragmentClickListener(this, type = 5))
        binding.tvResend.setOnClickListener(FragmentClickListener(this, type = 6))

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorFlow.collect {
                    showError(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.verifyPhoneFlow.collect {
                    // Each verifyPhoneFlow emission leaves the screen through the back dispatcher.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }

        // Verifying and resending show their loading dialogs.
        viewLifecycleOwner.lifecycleScope.launch { lifecycleFirstFlowCollector(this@PhoneVerificationVerifyFragment, this@PhoneVerificationVerifyFragment) }
        viewLifecycleOwner.lifecycleScope.launch { lifecycleSecondFlowCollector(this@PhoneVerificationVerifyFragment, this@PhoneVerificationVerifyFragment) }

        startTimer()
    }


    fun updateDigitBoxes() {
        // Example: length 2 fills boxes 0 and 1 and empties 2 and 3; if focusing, box 2 is then
        // marked focusing. At length 4 no box is marked focusing.
        val length = binding.etPlaceholder.length()
        for (i in 0 until length) {
            val view = codes[i]
            view.setBackgroundResource(R.drawable.layer_filled)
        }

        for (i in length until 4) {
            val view = codes[i]
            view.setBackgroundResource(R.drawable.layer_empty)
        }

        if (focusing && length < 4) {
            val current = codes[length]
            current.setBackgroundResource(R.drawable.layer_focusing)
        }
    }

    fun startTimer() {
        // time lives outside repeatOnLifecycle, so after a stop and restart the countdown resumes
        // where it was rather than at 59.
        var time = 59
        timeLeft.set(true)
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Shows 00:59 down to 00:00, one second apart; after 00:00 the decrement gives -1
                // and the loop ends. It also ends once timeLeft is false.
                while (timeLeft.get() && time >= 0) {
                    binding.tvTimer.text = String.format("00:%02d", time)
                    delay(1000)
                    time -= 1
                    if (time == -1) {
                        break
                    }
                }
            }
        }
        binding.tvTimer.visible()
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener and watchers here pairs with onResume adding them again, so each
        // is registered once per resume.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
        placeholderWatcher?.let { binding.etPlaceholder.removeTextChangedListener(it) }
        timerWatcher?.let { binding.tvTimer.removeTextChangedListener(it) }
        // Dropping focusing and repainting removes the focusing highlight while paused.
        focusing = false
        updateDigitBoxes()
    }

    override fun onResume() {
        super.onResume()
        // The layout listener is attached 300 ms later, and only if the fragment is still resumed
        // then. Removing it first keeps a single registration.
        if (isVisible) {
            binding.root.postDelayed({
                if (isResumed) {
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
                    binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
                }
            }, 300)
        }

        binding.etPlaceholder.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Emptying the code also hides any error shown by showError.
                if (s.isNullOrEmpty()) {
                    binding.tvErrorMessage.gone()
                }
                updateDigitBoxes()
            }
        }.also { placeholderWatcher = it })
        binding.tvTimer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // An empty timer text hides the error message as well.
                if (s.isNullOrEmpty()) {
                    binding.tvErrorMessage.gone()
                }
            }
        }.also { timerWatcher = it })
    }

    override fun onStart() {
        super.onStart()
        // Focus is taken when the fragment starts, and the keyboard is requested 100 ms later
        // through a call posted on the field.
        binding.etPlaceholder.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.etPlaceholder.postDelayed({ imm.showSoftInput(binding.etPlaceholder, 0) }, 100)
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onStart: the field stops being focusable and the keyboard is hidden for this
        // window.
        binding.etPlaceholder.apply {
            isFocusable = false
            isFocusableInTouchMode = false
            clearFocus()
        }
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
        (imm as InputMethodManager).hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    override fun onDestroy() {
        // Stops the countdown loop. The view check skips the binding when no view exists.
        timeLeft.set(false)
        view?.let { binding.tvTimer.gone() }
        super.onDestroy()
    }

    fun requestInputFocus() {
        // Does nothing while already focusing, so repeated errors do not request focus or the
        // keyboard again.
        if (focusing) {
            return
        }
        focusing = true
        binding.etPlaceholder.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            showKeyboard()
        }
        updateDigitBoxes()
    }

    companion object
}
