/*
 * Turns each value a flow emits into a UI effect, chosen by the kind fixed at construction. The
 * effects are toggling a loading dialog or message, hiding or restoring views in a fragment's
 * binding, showing a toast, running a callback, splitting recipes into a featured item and a list,
 * or storing a saved query. Both target and value are cast to the types that kind expects, so a
 * mismatched pair throws during emit. The dispatcher keeps no state between emits beyond target
 * and kind.
 */
package com.evdanor.itb.business.ui

import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.community.GroupDetailsFragment
import com.evdanor.itb.business.ui.community.InviteFriendFragment
import com.evdanor.itb.business.ui.community.InviteFriendsToGroupFragment
import app.ixdanex.ViewUtils
import com.evdanor.itb.business.ui.search.SeeAllBrandFoodFragment
import com.evdanor.itb.business.ui.search.SeeAllRestaurantsFragment
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.quabetro.spoonacular.hub.viewmodels.ObroRexProdViewModel
import recipemodel.RecipeUiModel
import com.selrovan.compose.widgets.QueryHolder

/**
 * Flow collector whose reaction to an emitted value is selected by [kind].
 */
class FlowEventDispatcher(
    val target: Any,
    val kind: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 6 waits in FlowEventDispatcherRest.kt and fails with an
            // error until it moves back.
            0 -> {
                // Value must be a non-null Boolean, since a null fails the cast: true shows a
                // dialog with the loading text and false dismisses it.
                val show = value as Boolean
                val fragment: PhoneVerificationInputFragment = target as PhoneVerificationInputFragment
                run {
                    if (show) {
                        fragment.showLoadingDialog(fragment.context.getString(R.string.loading))
                    } else {
                        fragment.dismissLoadingDialog()
                    }
                }
            }
            2 -> {
                val show = value as Boolean
                val fragment: InviteFriendFragment = target as InviteFriendFragment
                run {
                    if (show) {
                        // Showing uses a message resource, while hiding goes through
                        // dismissLoadingDialog, the same call kind 0 uses.
                        fragment.showMessageRes(R.string.text_loading)
                    } else {
                        fragment.dismissLoadingDialog()
                    }
                }
            }
            // While loading, three header views are hidden. Afterwards they come back only if
            // something is selected. Each binding read is asserted non-null, so an emit after the
            // view's binding is gone throws NullPointerException.
            3 -> {
                val isLoading = value as Boolean
                val fragment: InviteFriendsToGroupFragment = target as InviteFriendsToGroupFragment
                run {
                    if (isLoading) {
                        val binding = fragment.binding
                        binding!!
                        ViewUtils.hide(binding.tvSecondTitle)

                        val binding2 = fragment.binding
                        binding2!!
                        ViewUtils.hide(binding2.tvDescription)

                        val binding3 = fragment.binding
                        binding3!!
                        ViewUtils.hide(binding3.flSearchBar)
                    } else {
                        // A null or empty selection leaves all three views hidden after loading
                        // ends. For example, an empty map keeps the search bar hidden.
                        val selected = fragment.viewModel.selectedItems.value as Map<*, *>?
                        if (selected != null && !selected.isEmpty()) {
                            // The second title returns only when the fragment was opened from the
                            // create flow. The description and search bar return in either case.
                            if (fragment.fromCreate) {
                                val binding = fragment.binding
                                binding!!
                                ViewUtils.show(binding.tvSecondTitle)
                            }
                            val binding = fragment.binding
                            binding!!
                            ViewUtils.show(binding.tvDescription)

                            val binding2 = fragment.binding
                            binding2!!
                            ViewUtils.show(binding2.flSearchBar)
                        }
                    }
                }
            }
            4 -> {
                // The emitted string is passed unchanged as the toast text.
                val toast = value as String
                val fragment: SeeAllBrandFoodFragment = target as SeeAllBrandFoodFragment
                run {
                    fragment.showToast(toast)
                }
            }
            5 -> {
                val toast = value as String
                val fragment: SeeAllRestaurantsFragment = target as SeeAllRestaurantsFragment
                run {
                    fragment.showToast(toast)
                }
            }
            8 -> {
                val granted = value as Boolean
                // Here target is a no-argument callback, run only when value is true. A false
                // value does nothing.
                val fragment: () -> Unit = target as () -> Unit
                run {
                    if (granted) {
                        fragment.invoke()
                    }
                }
            }
            1 -> {
                val show = value as Boolean
                val fragment: GroupDetailsFragment = target as GroupDetailsFragment
                run {
                    val binding = fragment.binding
                    binding!!
                    // The emitted Boolean sets the join layout's visibility directly.
                    ViewUtils.setVisible(binding.flJoinLayout, show)
                }
            }
            7 -> {
                val source = value as List<SpoonacularRecipe>
                // An empty list returns early, leaving both the selected recipe and the widget
                // list as they were.
                if (source.isEmpty()) {
                    return
                }
                // The mutable copy lets removeAt take the first recipe without touching the
                // emitted list.
                val mutable = source.toMutableList()
                val fragment: ObroRexProdViewModel = target as ObroRexProdViewModel
                run {
                    // The first recipe is featured, the rest are listed.
                    val featuredRecipe = RecipeUiModel(
                        mutable.removeAt(0),
                        fragment.currentLossPlan(),
                        fragment.usesDecimals(),
                    )
                    // Example: for recipes A, B and C, A becomes the selected recipe and the
                    // widget list is B then C. A single recipe gives a selected recipe and an
                    // empty list.
                    fragment.selectedRecipeState.value = featuredRecipe
                    val recipes =
                        mutable.map {
                            // currentLossPlan and usesDecimals are called again for every recipe
                            // rather than read once.
                            RecipeUiModel(
                                it,
                                fragment.currentLossPlan(),
                                fragment.usesDecimals(),
                            )
                        }
                    fragment._widgetState.value = recipes
                }
            }
            // error throws IllegalStateException, with a message naming the kind.
            6 -> error("No FlowEventDispatcher body for kind $kind (FlowEventDispatcherRest.kt)")
            else -> {
                // Every kind other than 0 to 8, including negative ones, lands here, so target
                // must then be a QueryHolder and value a String.
                val savedQuery = value as String
                val state: QueryHolder = target as QueryHolder
                run {
                    // Whatever was in the holder's text is replaced by the saved query.
                    state.text.value = savedQuery
                }
            }
        }
    }
}
