/*
 * Renders one of eleven composable blocks: a nutrition editor, a recipe image, three date pickers,
 * two preference sections, a web view, a caption, the active shortcut list, or a diary-entry
 * label. The two untyped captures are cast to whatever each branch expects, so a caller must pair
 * each switchingField value with matching objects, or composition throws a ClassCastException. The
 * three date-picker branches share one pattern. Each has a remembered dismiss action on a sheet
 * state, and a result callback bound to that same state and a view model. Every branch returns
 * Unit.
 */
package com.quabetro.search.createfood

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quabetro.search.createrecipe.CreateRecipeState
import com.quabetro.search.createrecipe.CreateRecipeComposables.RecipeImage
import com.quabetro.search.createrecipe.SheetTypeSelectAction
import com.quabetro.search.fooddetail.FoodDetailViewModel
import com.quabetro.search.fooddetail.PickerTarget
import com.quabetro.search.fooddetail.SheetResultCallback
import com.quabetro.search.recipedetail.BottomSheetCallback
import com.quabetro.search.recipedetail.RecipeDetailTarget
import com.quabetro.search.recipedetail.RecipeDetailViewModel
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel
import com.quabetro.spoonacular.detail.widgets.BottomSheetContent
import com.quabetro.spoonacular.detail.widgets.SheetSelectionHandler
import com.selrovan.account.R
import com.selrovan.account.preferences.PreferenceSummaryContent
import com.selrovan.account.preferences.PreferencesContent
import com.selrovan.account.preferences.PreferencesViewModel
import com.selrovan.account.preferences.PreferencesViewState
import com.selrovan.account.settingspanel.WebViewArgs
import com.selrovan.compose.widgets.WebViewWidget
import com.selrovan.compose.widgets.calendar.showDatePickerDialogHost
import com.selrovan.mainmenu.shortcutselector.ShortcutActionHandler
import com.selrovan.mainmenu.shortcutselector.ShortcutList
import com.selrovan.mainmenu.shortcutselector.ShortcutSelectorViewModel
import com.selrovan.mainmenu.shortcutselector.ShortcutSelectorViewState
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults
import app.points.ui.DiaryEntry
import app.forms.titledSection
import app.foodlog.NutrientType
import app.foodlog.NutritionEditor
import app.foodlog.withNutrient
import java.time.LocalDate

/**
 * Composable content blocks for several screens; [switchingField] selects which block is shown.
 */
@Suppress("UNCHECKED_CAST")
class CreateFoodComposables2(
    val switchingField: Int,
    val capture0: Any?,
    val capture1: Any?,
) {
    /**
     * Only branch 7 reads scope, which it treats as the PaddingValues to put around the web view.
     */
    @Composable
    operator fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        // Any switchingField outside 0 to 9, negatives included, falls through to the diary-entry
        // label in the else branch.
        when (switchingField) {
            0 -> {
                val viewState = capture0 as CreateFoodViewState
                // Each typed field is set on the view state's nutrition, which the view model gets.
                val onNutritionChange = ViewStateUpdater(capture1 as CreateFoodViewModel, viewState, 2)
                // onNutrientChange destructures each pair into type and text. The new nutrition is
                // derived from the viewState captured when this object was built, not from any
                // later state.
                NutritionEditor(
                    nutrition = viewState.nutrition,
                    fields = NutrientType.entries,
                    onNutrientChange = { (type, text) -> onNutritionChange(viewState.nutrition.withNutrient(type, text)) },
                )
                return Unit
            }

            1 -> {
                RecipeImage(
                    (capture0 as CreateRecipeState).logo,
                    capture1 as SheetTypeSelectAction,
                )
                return Unit
            }

            2 -> {
                // The date is read when this branch composes, so the initial-date lambda returns
                // that composition's day even if it is called later.
                val date = LocalDate.now()
                val sheetState = capture0 as MutableState<Any?>
                // remember has no keys, so the first dismiss action is kept across recompositions
                // at this position.
                val onDismiss = remember { StateSetterAction(sheetState, 10) }
                // The same sheet state object goes to the callback under the typed view it needs.
                // The cast is unchecked, so the held value is not inspected here.
                showDatePickerDialogHost(
                    null,
                    { date },
                    onDismiss,
                    SheetResultCallback(capture1 as FoodDetailViewModel, sheetState as MutableState<PickerTarget>, 1),
                )
                return Unit
            }

            3 -> {
                val date = LocalDate.now()
                val sheetState = capture0 as MutableState<Any?>
                // This follows branch 2's pattern, but with the recipe-detail view model and its
                // own state-setter code.
                val onDismiss = remember { StateSetterAction(sheetState, 15) }
                // BottomSheetCallback is cast to a plain (Any?) -> Unit to fit the picker's result
                // parameter.
                showDatePickerDialogHost(
                    null,
                    { date },
                    onDismiss,
                    BottomSheetCallback(capture1 as RecipeDetailViewModel, sheetState as MutableState<RecipeDetailTarget>, 1) as (Any?) -> Unit,
                )
                return Unit
            }

            4 -> {
                val date = LocalDate.now()
                val sheetState = capture0 as MutableState<Any?>
                // This follows branch 2's pattern again, but with the Spoonacular detail view
                // model.
                val onDismiss = remember { StateSetterAction(sheetState, 19) }
                showDatePickerDialogHost(
                    null,
                    { date },
                    onDismiss,
                    SheetSelectionHandler(capture1 as SpoonacularDetailViewModel, sheetState as MutableState<BottomSheetContent>, 1),
                )
                return Unit
            }

            5 -> {
                // Kotlin's uppercase() is locale-independent, so the title casing does not follow
                // the device language.
                titledSection(
                    title = stringResource(R.string.units).uppercase(),
                    content = { PreferenceSummaryContent(
                        capture0 as (Any?) -> Unit,
                        capture1 as State<PreferencesViewState>,
                    ) },
                )
                return Unit
            }

            6 -> {
                // PreferencesContent returns a composable that is invoked at once inside the
                // section's content lambda, with currentComposer and 0.
                titledSection(
                    title = stringResource(R.string.privacy).uppercase(),
                    content = { PreferencesContent(
                        0,
                        capture0 as PreferencesViewModel,
                        capture1 as State<*>,
                    )(currentComposer, 0) },
                )
                return Unit
            }

            7 -> {
                // The padding is appended to the caller's modifier chain, so it applies inside any
                // modifiers already on that chain.
                val padding = scope as PaddingValues
                WebViewWidget.showUrl(
                    (capture0 as Modifier).padding(padding),
                    (capture1 as WebViewArgs).url,
                )
                return Unit
            }

            8 -> {
                // capture1 must be the bare Modifier companion object. A chained modifier is a
                // different type and fails the cast.
                Text(
                    text = capture0 as String,
                    modifier = capture1 as Modifier.Companion,
                    style = AppTypography2.avenirCaption(),
                )
                return Unit
            }

            9 -> {
                // Both list callbacks share one view model and differ only by action: 0 removes, 1
                // settles a reorder.
                val viewModel = capture1 as ShortcutSelectorViewModel
                // Reading value during composition makes this list recompose whenever the shortcut
                // view state changes.
                ShortcutList(
                    shortcuts = (capture0 as State<ShortcutSelectorViewState>).value.activeShortcuts,
                    onRemoveClicked = ShortcutActionHandler(
                        viewModel = viewModel,
                        action = 0
                    ),
                    onReorderSettled = ShortcutActionHandler(
                        viewModel = viewModel,
                        action = 1
                    ),
                )
                return Unit
            }

            else -> {
                val entry = capture0 as DiaryEntry
                // The label is the entry's description resource, upper-cased. The selection check
                // below uses equals, so an equal but distinct entry also counts as selected.
                val text = stringResource(entry.description).uppercase()
                val style = AppTypography2.button2
                // The selected entry gets the highlight color
                val color = if ((capture1 as MutableState<DiaryEntry>).value == entry) {
                    ThemeDefaults.outlineGray
                } else {
                    LocalQuabetroColors.current.primaryTextColor
                }
                androidx.compose.material3.Text(
                    text = text,
                    color = color,
                    style = style,
                )
                return Unit
            }
        }
    }
}
