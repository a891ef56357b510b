package com.quabetro.spoonacular.search

import analytics.EventBus2
import app.analytics2.PageView
import android.os.Bundle
import android.view.View
import androidx.compose.material.Scaffold
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.utils.BooleanArgumentDelegate
import com.evdanor.itb.common.utils.NullableArgumentDelegate
import com.quabetro.spoonacular.R
import com.quabetro.spoonacular.databinding.FragmentSpoonacularSearchBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme2.ThemeDefaults

/**
 * Hosts the Compose hub and search screens. Both share the one SearchViewModel owned by this
 * fragment.
 */
class SpoonacularSearchFragment : CoreFragment(R.layout.fragment_spoonacular_search) {
    private val binding by viewBinding(BindingInflater())

    private val viewModel: SearchViewModel by viewModel()

    private val isMealPlanAddRemove by BooleanArgumentDelegate("mealplan_add_remove")

    private val mealPlanData: MealPlanData? by NullableArgumentDelegate("mealplan_data", 0)

    private val isRecipeAdd by BooleanArgumentDelegate("is_recipe_add")

    private val query: String? by NullableArgumentDelegate("query", 0)

    /**
     * The start query is pushed before any view is built. A missing "query" argument is sent as an
     * empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setQuery(query ?: "")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is torn
            // down when the view is destroyed, not when the window detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Scaffold(backgroundColor = ThemeDefaults.bgDefaultColor) {
                    val navController = rememberNavController()

                    // Route strings must match the composable registrations below. The hub screen
                    // is shown first.
                    NavHost(navController, startDestination = "spoonacular_hub_screen") {
                        composable("spoonacular_hub_screen") {
                            HubScreen(viewModel)
                        }
                        composable("spoonacular_search_screen") {
                            SearchScreen(viewModel = viewModel)
                        }
                    }
                }
            }
        }

        EventBus2.trackScreen(PageView("Recipe Search"))
    }

    /**
     * Binds to the layout CoreFragment already inflated from its layout id. requireView throws if
     * called before the view exists or after it is destroyed.
     */
    private class BindingInflater : Function1<Fragment, FragmentSpoonacularSearchBinding> {
        override fun invoke(fragment: Fragment): FragmentSpoonacularSearchBinding {
            return FragmentSpoonacularSearchBinding.bind(fragment.requireView())
        }
    }

    companion object
}
