/*
 * Runs the screen where the user types and submits a promo code; all of its state lives in
 * AddPromoCodeViewModel. initView reads the signup flag and attaches the observers, and onResume
 * binds the buttons and feeds the field's text into promoCodeInput. When promoCodeResult reports
 * SUCCESS, refreshProStatus reloads the account state, and on that success handleBack leaves the
 * screen: to UpgradeProFragment normally, or through l0() when opened from signup.
 */
package com.evdanor.itb.business.ui.upgradepro

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.braze.Braze
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.AddPromoBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.utils.analytics.EventTracker
import com.evdanor.itb.common.utils.click
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPromoCodeFragment : BaseBindingFragment<AddPromoBinding>() {
    val viewModel: AddPromoCodeViewModel by viewModel()
    /**
     * Set only in initView from the IS_FROM_SIGNUP argument, so it stays false for newInstance,
     * which gives no arguments.
     */
    private var isFromSignup = false

    override fun getLayoutId() = R.layout.fragment_add_promo_code

    override fun initView() {
        // A missing bundle or key both read as false, so only newInstanceForOnboarding(true) takes
        // the l0() branch in handleBack.
        isFromSignup = arguments?.getBoolean("IS_FROM_SIGNUP") ?: false

        binding.toolbar.setNavigationOnClickListener { handleBack() }

        observeModel()

        // Analytics.
        EventTracker.trackEvent("Screen View: Add Promo Code", null)
        Braze.getInstance(requireContext()).logCustomEvent("Screen View: Add Promo Code", null)
    }

    /**
     * Observes the code result and its validation message; the error dialog's try-again calls it
     * again, so the fragment's earlier observers are removed first.
     */
    fun observeModel() {
        viewModel.promoCodeResult.removeObservers(this)
        viewModel.promoCodeValidation.removeObservers(this)
        viewModel.promoCodeResult.observe(this) {
            // Once the code is accepted, refresh the account status.
            if (it.status == Status.SUCCESS) refreshProStatus()
        }
        viewModel.promoCodeValidation.observe(this) {
            // A null or empty message counts as valid input, so submit is enabled; any error text
            // disables it until the view model clears the message when the input changes.
            binding.submitButton.isEnabled = it.isNullOrEmpty()
            binding.promoCodeEdit.setHelperText(it)
        }
    }

    override fun onResume() {
        super.onResume()

        // Submit a promo code.
        binding.submitButton.click { viewModel.applyPromoCode(requireContext()) }
        binding.clearButton.click { viewModel.promoCodeInput.value = "" }
        // Hide keyboard on submit.
        binding.promoCodeEdit.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val inputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
            // Returning true consumes every editor action, not just Done.
            true
        }
        // Keep the input in sync with the text field.
        RxTextView.textChanges(binding.promoCodeEdit)
            .debounce(100L, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toString() }
            .subscribe { viewModel.promoCodeInput.value = it }
            .let { destroyTasks.add(it) }
    }

    fun refreshProStatus() {
        // The refresh LiveData emits LOADING first, so only its later SUCCESS item calls
        // handleBack; an error leaves the user on this screen.
        viewModel.refreshProStatus(requireContext()).observe(this) {
            if (it.status == Status.SUCCESS) handleBack()
        }
    }

    fun handleBack() {
        if (!isFromSignup) {
            startFragment(
                UpgradeProFragment.createWithDisplayMode(
                    "Add Promo Code",
                    UpgradeProFragment.FeatureDisplayMode.AllFeatures(true),
                ),
            )
        } else {
            l0()
        }
    }

    companion object {
        fun newInstance() = AddPromoCodeFragment()

        /**
         * Stores the flag under the same key initView reads, so the two strings must change
         * together.
         */
        fun newInstanceForOnboarding(fromSignup: Boolean) = AddPromoCodeFragment().apply {
            arguments = android.os.Bundle().apply { putBoolean("IS_FROM_SIGNUP", fromSignup) }
        }
    }
}
