// FlowEventDispatcher's kinds whose classes or members no built file holds: 6
// HomeViewModel.isDefaultState, 7 ObroRexProdViewModel's
// featuredRecipe/recipes/currentLossPlan/usesDecimals and recipe.RecipeUiModel. They
// move back into FlowEventDispatcher.kt as those build. Not compiled (sources-out.txt).
import com.evdanor.itb.business.viewmodel.HomeViewModel
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.quabetro.spoonacular.hub.viewmodels.ObroRexProdViewModel
import recipe.RecipeUiModel
import app.ixdanex.ViewUtils
// emit(value), when (kind):
            6 -> {
                val isDefault = value as Boolean
                val state = (target as HomeViewModel).isDefaultState
                run {
                    state.value = isDefault
                }
            }
            7 -> {
                val source = value as List<SpoonacularRecipe>
                // An empty list leaves featuredRecipe and recipes unchanged, and removeAt(0) below
                // needs at least one item.
                if (source.isEmpty()) {
                    return
                }
                // A copy is made so taking out the featured recipe leaves the emitted list intact.
                // For example, 5 recipes give 1 featured and 4 listed.
                val mutable = source.toMutableList()
                val fragment: ObroRexProdViewModel = target as ObroRexProdViewModel
                run {
                    // The first recipe is featured, the rest are listed.
                    val featuredRecipe = RecipeUiModel(
                        mutable.removeAt(0),
                        ObroRexProdViewModel.currentLossPlan(fragment),
                        ObroRexProdViewModel.usesDecimals(fragment),
                    )
                    fragment.featuredRecipe.value = featuredRecipe
                    val recipes =
                        mutable.map {
                            RecipeUiModel(
                                it,
                                ObroRexProdViewModel.currentLossPlan(fragment),
                                ObroRexProdViewModel.usesDecimals(fragment),
                            )
                        }
                    fragment.recipes.value = recipes
                }
            }
