/*
 * Hosts the calculator screen. On view creation it adjusts the window for input, dispatches a page
 * view event and fills the compose view with the themed calculator screen, bound to the view
 * model. The screen's action invokes a DeferredAction built on this fragment. The hosting activity
 * finishes when the toolbar navigation is tapped or when a result arrives under the create-food
 * request key.
 */
package com.selrovan.calculator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.analytics2.EventBus2
import app.analytics2.PageView
import app.callbacks2.adjustWindowForInput
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.common.base.CoreFragment
import com.selrovan.mainmenu.R
import com.selrovan.mainmenu.databinding.FragmentCalculatorBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.selrovan.account.myprofile.DeferredAction
import theme2.ProvideQuabetroTheme

class CalculatorFragment : CoreFragment(R.layout.fragment_calculator) {

    val viewModel: CalculatorViewModel by viewModel()
    private val binding by viewBinding(FragmentCalculatorBinding::bind)
    val navigator: CalculatorCallbacks by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustWindowForInput()
        EventBus2.dispatchAll(PageView("Calculator"))
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }

        binding.composeView.setContent {
            ProvideQuabetroTheme {
                CalculatorScreen(viewModel) { DeferredAction(this@CalculatorFragment, 8)() }
            }
        }

        // The result's key and bundle are ignored; its arrival alone ends the activity.
        setFragmentResultListener("REQUEST_CREATE_FOOD_CALCULATOR") { _, _ ->
            activity?.finish()
        }
    }
}
