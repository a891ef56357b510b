package com.quabetro.scanner

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import arguments.fragmentArgument
import com.evdanor.itb.business.ui.FragmentProvider
import com.evdanor.itb.common.base.CoreFragment
import com.quabetro.search.R
import com.quabetro.search.databinding.FragmentSelectUpcFoodBinding

class SelectUPCFoodFragment : CoreFragment(R.layout.fragment_select_upc_food) {
    /**
     * The binding is bound from requireView(), so reading it before a view exists throws.
     */
    private val binding by g.d.a(this, { fragment: Fragment ->
        FragmentSelectUpcFoodBinding.bind(fragment.requireView())
    }, h.b_2.a)
    private val foods: List<Any> by fragmentArgument()
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentProvider(this, 26))

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // This runs after super.onViewCreated, so the view and its binding are available here.
        binding.composeView.setContent {
            ScreenContent()
        }
    }

    private fun ScreenContent() {
    }

    companion object
}
