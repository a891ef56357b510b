/*
 * Hosts the create-food Compose page in a fragment. onCreate hands the launch mode to the Koin
 * view model and seeds it from an edited food or a UPC, then onViewCreated mounts CreateFoodPage
 * on the compose view and logs a page view.
 */
package com.quabetro.search.createfood

import app.analytics2.EventBus2
import app.analytics2.PageView
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import fragmentargs.argument
import arguments.readNullableArgument
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.common.base.CoreFragment
import com.quabetro.search.R
import com.quabetro.search.databinding.FragmentCreateFoodBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateFoodFragment : CoreFragment(R.layout.fragment_create_food) {
    companion object

    private val binding by viewBinding(BindingFactory())
    val viewModel: CreateFoodProdViewModel by viewModel()

    private val mode by argument<CreateFoodMode>()
    private val source by readNullableArgument<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModel
        viewModel.mode = mode
        // Binding the delegated property to a local lets the branches smart-cast. Create,
        // CreateFromMealPlan, CreateFromVoice and CreateFromCustomRecipe seed nothing here.
        when (val mode = mode) {
            is CreateFoodMode.Editing -> viewModel.populateFromFood(mode.food)
            is CreateFoodMode.EditingFromCalculator -> viewModel.populateFromFood(mode.food)
            is CreateFoodMode.UPC -> viewModel.upcProductFlow.value = UpcData(
                upc = mode.upc,
                spec = null
            )
            else -> {} // nothing to do
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            // Disposes the composition with the fragment's view rather than the fragment, so a
            // recreated view gets a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                CreateFoodPage(vm = viewModel)
            }
        }
        // Fires on every view creation, and source may be null.
        EventBus2.dispatchAll(PageView("Create Food", source))
    }

    /**
     * requireView throws outside the view's lifetime, so binding is only usable between
     * onViewCreated and onDestroyView.
     */
    private class BindingFactory : (Fragment) -> FragmentCreateFoodBinding {
        override fun invoke(fragment: Fragment): FragmentCreateFoodBinding {
            return FragmentCreateFoodBinding.bind(fragment.requireView())
        }
    }
}
