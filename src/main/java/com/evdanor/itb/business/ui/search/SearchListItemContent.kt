/*
 * Renders one cell of the search lazy list by switching on the runtime type of items[index]. The
 * cell can be a heading, a sub-header with an optional edit toggle, an upgrade banner, a
 * restaurant row, a food row, a recipe card or a brand filter row. Everything it shows comes from
 * constructor values: selections, edit mode, meal plan, the decimal preference, the current filter
 * and the section. The class holds no mutable state, so a change appears only after the caller
 * recomposes with new values. Taps leave through callbacks: onTap, onBannerTapped,
 * onEditModeToggled and onSelectFilterBrandType. Food rows flagged reorderable are wrapped in a
 * ReorderableItem bound to the shared reorderLazyListState.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.home.ViewModelLazyProvider
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.enums.MealPlan2
import com.selrovan.compose.widgets.FoodItem
import com.selrovan.compose.widgets.RestaurantListItem
import com.selrovan.compose.widgets.UpgradePrompt
import com.selrovan.compose.widgets.RecipeCard
import app.search.buttons.ShowEditToggle
import searchmodel.FilterItem
import searchmodel.RestaurantItem
import searchmodel.FoodItem as FoodRowItem
import searchmodel.SearchItem
import searchmodel.LabelItem
import searchmodel.PromoBannerItem
import searchmodel.RecipeItem
import searchmodel.SearchTab as SearchSection
import searchmodel.SubHeaderItem
import searchmodel.ToggleHeaderItem
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import theme2.AppTypography2
import theme2.QuabetroTheme
import theme2.ThemeDefaults

/**
 * Lazy list item content of the search list; renders each holder item according to its type.
 */
class SearchListItemContent(
    private val items: List<SearchItem>,
    private val onBannerTapped: () -> Unit,
    private val reorderLazyListState: ReorderableLazyListState,
    private val selectedFoods: List<Food>,
    private val inEditMode: Boolean,
    private val lossPlan: MealPlan2,
    private val userIsUseDecimals: Boolean,
    private val selectedRecipes: List<Recipe>,
    private val selectedFilterBrandType: FilterBrandType,
    private val onSelectFilterBrandType: (FilterBrandType) -> Unit,
    private val onEditModeToggled: () -> Unit,
    private val searchSection: SearchSection,
    private val recentsUnselectTitle: String,
    private val onTap: (SearchItem) -> Unit
) {
    /**
     * Only the reorderable food branch uses scope, calling ReorderableItem on it; every other
     * branch ignores it.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // LabelItem and the other type branches match with is, while PromoBannerItem and
        // FilterItem match by equality; an item that fits no branch emits nothing.
        when (val item = this.items[index]) {
            is LabelItem -> {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 20.dp),
                    text = stringResource(item.titleRes),
                    style = AppTypography2.heading2.copy(
                        color = QuabetroTheme.LocalQuabetroColors.current.primaryTextColor
                    )
                )
            }

            is SubHeaderItem -> {
                // The 10dp spacer above and the 20dp spacer below keep extra room around each
                // section header.
                Spacer(Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.Top) {
                        Text(
                            text = item.title.uppercase(),
                            style = AppTypography2.subtitle2.copy(
                                color = QuabetroTheme.LocalQuabetroColors.current.iconColor
                            )
                        )
                    }
                    // The edit toggle appears only when isSearching is non-null, and its Boolean
                    // value becomes the toggle's selected state.
                    item.isSearching?.let { showEdit ->
                        ShowEditToggle(selected = showEdit, onEditModeToggled = onEditModeToggled)
                    }
                }
                Spacer(Modifier.height(20.dp))
            }

            is ToggleHeaderItem -> {
                Spacer(Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.Top) {
                        Text(
                            text = stringResource(item.titleRes).uppercase(),
                            style = AppTypography2.subtitle2.copy(
                                color = QuabetroTheme.LocalQuabetroColors.current.iconColor
                            )
                        )
                        // A locked header gets a 24dp lock icon tinted warning amber, set 4dp
                        // after the title inside the same top-aligned row.
                        if (item.isLocked) {
                            Spacer(Modifier.width(4.dp))
                            Image(
                                painter = painterResource(R.drawable.ic_lock_new_negative),
                                contentDescription = "",
                                modifier = Modifier.size(24.dp),
                                contentScale = ContentScale.Fit,
                                colorFilter = ColorFilter.tint(ThemeDefaults.warningAmber)
                            )
                        }
                    }
                    // When showEdit is null the toggle is left out. In the RESULTS section its
                    // label is the caller-supplied recentsUnselectTitle; every other section uses
                    // the unselect string resource.
                    item.showEdit?.let { showEdit ->
                        ShowEditToggle(
                            label = if (searchSection == SearchSection.RESULTS) {
                                recentsUnselectTitle
                            } else {
                                stringResource(R.string.unselect)
                            },
                            selected = showEdit,
                            onEditModeToggled = onEditModeToggled
                        )
                    }
                }
                Spacer(Modifier.height(20.dp))
            }

            // Tapping the upgrade banner calls onBannerTapped and does not go through onTap.
            PromoBannerItem -> {
                UpgradePrompt(
                    iconRes = R.drawable.ic_snack_and_beer,
                    title = stringResource(R.string.food_database),
                    message = stringResource(R.string.upgrade_for_unlimited),
                    messageOverflow = stringResource(R.string.text_learn_more),
                    arrowRes = R.drawable.ic_pro_badge_tracker,
                    onClick = onBannerTapped
                )
                Spacer(Modifier.height(16.dp))
            }

            is RestaurantItem -> {
                // Corner rounding follows the item's isTop and isBottom flags. On each click a new
                // ViewModelLazyProvider is built from onTap and this item, then invoked.
                RestaurantListItem(
                    restaurant = item.restaurant,
                    roundTop = item.isTop,
                    roundBottom = item.isBottom,
                    onClick = { ViewModelLazyProvider(23, onTap, item)() },
                )
            }

            is FoodRowItem -> {
                // Reorderable rows are keyed by item.food. The reorderable library expects this
                // key to match the one the lazy list gave this item, or drag tracking cannot find
                // the row.
                if (item.reorderable) {
                    // The current View is read here, in the item's composition, and handed to
                    // ReorderableFoodItem along with the row's state.
                    val view = LocalView.current
                    scope.ReorderableItem(
                        state = reorderLazyListState,
                        key = item.food
                    ) {
                        // The content lambda runs with the reorderable item scope as this and the
                        // dragging flag as it; both are passed straight into ReorderableFoodItem's
                        // invoke.
                        ReorderableFoodItem(
                            item = item,
                            favorites = selectedFoods,
                            isEditable = inEditMode,
                            lossPlan = lossPlan,
                            isEnabled = userIsUseDecimals,
                            onClick = onTap,
                            view = view
                        )(this, it)
                    }
                } else {
                    // Outside reorder mode the tap comes through the clickable modifier calling
                    // onTap(item), while FoodItem's own onClick gets a no-op consumer.
                    FoodItem(
                        modifier = Modifier.clickable(
                            onClick = {
                                onTap(item)
                            }
                        ),
                        item = item.food,
                        lossPlan = lossPlan,
                        useDecimals = userIsUseDecimals,
                        showCheckbox = inEditMode,
                        isChecked = selectedFoods.contains(item.food) && inEditMode,
                        onClick = NoOpConsumer.NO_OP_FOOD_0
                    )
                }
                // This 10dp gap follows both food branches, reorderable or not.
                Spacer(Modifier.height(10.dp))
            }

            is RecipeItem -> {
                // As with restaurants, the recipe tap builds and invokes a ViewModelLazyProvider
                // around onTap and the item. The card's own onClick is a no-op.
                RecipeCard(
                    modifier = Modifier
                        .clickable(onClick = { ViewModelLazyProvider(24, onTap, item)() }),
                    item = item.recipe,
                    selected = selectedRecipes.contains(item.recipe) && inEditMode,
                    onClick = NoOpConsumer.NO_OP_RECIPE_2,
                    lossPlan = lossPlan,
                    decimals = userIsUseDecimals,
                    highlighted = inEditMode
                )
                Spacer(Modifier.height(10.dp))
            }

            // The filter row shows selectedFilterBrandType and forwards a new choice to
            // onSelectFilterBrandType. The highlight moves only when the caller supplies the new
            // value.
            FilterItem -> {
                FilterRowComposables.FilterRow(
                    modifier = Modifier.fillMaxWidth(),
                    filter = selectedFilterBrandType,
                    didSelectFilter = onSelectFilterBrandType
                )
                Spacer(Modifier.height(10.dp))
            }
        }
    }
}
