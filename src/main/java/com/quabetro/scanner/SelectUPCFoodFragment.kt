/*
 * Shows the scan results for a list of foods received as a fragment argument. Once the view
 * exists, it sets Compose content on the layout's composeView. That content reads the current user
 * from the injected UserRepository and, only when one is present, passes ScanResults the foods,
 * the user and a BusinessViewModelAction built from this fragment.
 */
package com.quabetro.scanner

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.compose.runtime.Composable
import com.evdanor.itb.business.viewmodel.BusinessViewModelAction
import com.evdanor.itb.common.db.entities.Food
import fragmentargs.argument
import com.evdanor.itb.business.repository.UserRepository
import org.koin.android.ext.android.inject
import com.evdanor.itb.common.base.CoreFragment
import com.quabetro.search.R
import com.quabetro.search.databinding.FragmentSelectUpcFoodBinding

class SelectUPCFoodFragment : CoreFragment(R.layout.fragment_select_upc_food) {
    /**
     * The binding is made from requireView(), so it can only be read after the view has been
     * created, which onViewCreated satisfies.
     */
    private val binding by viewBinding({ fragment: Fragment ->
        FragmentSelectUpcFoodBinding.bind(fragment.requireView())
    })
    /**
     * These come from the fragment arguments and must hold Food elements, because ScreenContent
     * casts the list without a check.
     */
    val foods: List<Any> by argument()
    val userRepository: UserRepository by inject()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        binding.composeView.setContent {
            ScreenContent()
        }
    }

    @Composable
    private fun ScreenContent() {
        // With no user, nothing is drawn until one is present.
        val user = userRepository.user
        if (user != null) {
            @Suppress("UNCHECKED_CAST")
            ScanResults(foods as List<Food>, user, BusinessViewModelAction(this, 21))
        }
    }

    companion object
}
