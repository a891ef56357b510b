/*
 * Shows one recipe's detail screen and routes its user actions. The flow argument goes to the view
 * model in onCreate. onViewCreated then logs a page view, wires the toolbar menu, a permission
 * launcher, the Compose bottom bar and fragment-result listeners, and starts two collectors on the
 * view model's uiState. Edits, deletes, navigation and permission results are handed to the
 * injected RecipeDetailCallbacks, mostly along with this fragment. The collectors keep the toolbar
 * title and the favourite check in step with the state.
 */
package com.quabetro.search.recipedetail

import app.analytics2.EventBus2
import app.analytics2.PageView
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.common.base.CoreFragment
import com.quabetro.search.R
import com.quabetro.search.databinding.FragmentRecipeDetailBinding
import fragmentargs.argument
import fragmentargs.stringArgument
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.codeless.AppUtils.setResultListener
import app.codeless.AppUtils.startFragment
import app.dialogs.AlertDialogBuilder
import com.evdanor.itb.business.ui.community.ShareFragment
import com.evdanor.itb.common.db.entities.Recipe

class RecipeDetailFragment :
    CoreFragment(R.layout.fragment_recipe_detail) {
    val binding by viewBinding(FragmentRecipeDetailBinding::bind)
    /**
     * Sent as the second value of the Recipe Details page view.
     */
    val source: String by stringArgument()
    /**
     * Handed to the view model in onCreate; later code reads viewModel.flow rather than this
     * argument.
     */
    val flow: RecipeDetailFlow by argument()


    /**
     * Every edit, delete, navigation and permission event below is forwarded to this object.
     */
    val state: RecipeDetailCallbacks by inject()

    val viewModel: RecipeDetailProdViewModel by viewModel()
    /**
     * Assigned in onViewCreated; itemClicked's SHARE_SOCIAL launches it, so a pick before that
     * point throws UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, which reads viewModel.flow both for Edit and for choosing
        // which result listeners to register.
        viewModel.initFlow(flow)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus2.dispatchAll(
            PageView(
                "Recipe Details",
                source
            )
        )
        binding.toolbar.setNavigationOnClickListener {
            // Goes through the dispatcher so any registered back callbacks run before the default
            // back action.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.inflateMenu(R.menu.recipe_detail_menu)
        // Returns true for every item, so each click counts as handled, including those passed on
        // to RecipeDetailFragmentListener.
        binding.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                // viewModel.flow!! throws if the view model's flow is still null at click time.
                R.id.actionEdit -> state.editRecipe(
                    this@RecipeDetailFragment,
                    viewModel.flow!!
                )

                R.id.actionDelete -> state.deleteRecipe(viewModel, false)

                // The favourite and the menu sheet.
                else -> RecipeDetailFragmentListener(this@RecipeDetailFragment, 0).onMenuItemClick(item)
            }
            true
        }
        // Results arrive as a map from permission name to granted flag; an empty request array
        // gives an empty map without asking the user.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
                state.onPermissionsResult(this@RecipeDetailFragment, results)
            }
        binding.composeView.apply {
            // Disposes the composition when the view's lifecycle is destroyed, so the bottom bar
            // follows the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                recipeDetailBottomBar()
            }
        }
        // Registered for every flow, unlike the five below. A null viewModel.flow passes both !is
        // checks, so then all six listeners are registered.
        setResultListener("requestCodeEditExistingRecipe") { _, bundle ->
            state.editExistingRecipe(this@RecipeDetailFragment, bundle)
        }
        // Create and remove results only apply outside of editing an existing recipe
        if (viewModel.flow !is RecipeDetailFlow.ModifyCustomRecipe && viewModel.flow !is RecipeDetailFlow.MealPlanEdit) {
            setResultListener("requestCodeEditCreateRecipe") { _, bundle ->
                state.navigateTo(this@RecipeDetailFragment, bundle)
            }
            setResultListener("requestCodeEditCreateCustomRecipe") { _, bundle ->
                state.navigateToCustomRecipe(this@RecipeDetailFragment, bundle)
            }
            setResultListener("requestCodeEditCreateSpoonacularRecipe") { _, bundle ->
                state.navigateToSpoonacularRecipe(this@RecipeDetailFragment, bundle)
            }
            setResultListener("requestCodeIngredientRecipeRemoveRecipe") { _, bundle ->
                state.navigateRemoveIngredients(this@RecipeDetailFragment, bundle)
            }
            setResultListener("requestCodeIngredientSpoonacularRemoveRecipe") { _, bundle ->
                state.navigateRemoveSpoonacularIngredients(this@RecipeDetailFragment, bundle)
            }
        }

        // mapNotNull skips states without a model, and distinctUntilChanged drops repeats: a state
        // change that only moves trackDate re-emits an equal recipe, so the title is not set
        // again.
        val recipeUpdates = viewModel.uiState
            .mapNotNull { it.model }
            .map { it.recipe }
            .distinctUntilChanged()
        val recipeOwner = viewLifecycleOwner
        recipeOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; since uiState is a StateFlow,
            // each restart first gets the current state, so the title catches up with changes made
            // while stopped.
            recipeOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                recipeUpdates.collect { recipe ->
                    binding.toolbar.title = recipe.name
                }
            }
        }
        // Same pipeline for the favourite flag; the menu is inflated above, and a missing item is
        // skipped by the safe call.
        val favoriteUpdates = viewModel.uiState
            .mapNotNull { it.model }
            .map { it.favorite }
            .distinctUntilChanged()
        val favoriteOwner = viewLifecycleOwner
        favoriteOwner.lifecycleScope.launch {
            favoriteOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                favoriteUpdates.collect { favorite ->
                    binding.toolbar.menu.findItem(R.id.actionFavorite)?.isChecked = favorite
                }
            }
        }
    }

    /** A pick of the menu sheet. */
    fun itemClicked(option: Any) {
        // The cast throws ClassCastException for any value that is not a RecipeMenuOption.
        when (option as RecipeMenuOption) {
            RecipeMenuOption.EDIT -> state.editRecipe(this, viewModel.flow!!)
            // The sheet's delete asks first; its OK is RecipeDetailFragmentListener's confirm, the delete.
            RecipeMenuOption.DELETE -> AlertDialogBuilder(requireContext()).apply {
                setTitle(R.string.delete_recipe)
                setMessage("Are you sure you want to delete this recipe?")
                setNegativeButton(R.string.text_cancel)
                setPositiveButton(R.string.text_delete)
                onPositiveClick = RecipeDetailFragmentListener(this@RecipeDetailFragment, 0)
            }.show()
            // Does nothing when the view model has no recipe.
            RecipeMenuOption.SHARE_COMMUNITY -> viewModel.recipe?.let { startFragment(ShareFragment.newInstance(it)) }
            // The suspending recipeDuplicateDialog call runs in the view lifecycle scope, so it is
            // cancelled if the view is destroyed first.
            RecipeMenuOption.DUPLICATE -> viewLifecycleOwner.lifecycleScope.launch { recipeDuplicateDialog(this@RecipeDetailFragment) }
            // On SDK 33 and later no permission is asked for; the launcher still runs, so its result shares.
            RecipeMenuOption.SHARE_SOCIAL -> permissionLauncher.launch(
                if (android.os.Build.VERSION.SDK_INT >= 33) emptyArray() else arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        }
    }

    /** The delete dialog's OK: the recipe is deleted. */
    suspend fun onDialogConfirmed() = viewModel.deleteRecipe()

    /** Sharing on social may write the recipe's image once the storage permission is granted. */
    suspend fun onPermissionsGranted(recipe: Recipe) = ShareRecipeCoroutine(this, recipe)()

    companion object {
        // Lets Java callers use RecipeDetailFragment.newInstance; building the fragment and its
        // arguments is left to RecipeDetailFragmentFactory.
        @JvmStatic
        fun newInstance(flow: RecipeDetailFlow, source: String?) = RecipeDetailFragmentFactory.newInstance(flow, source)
    }
}
