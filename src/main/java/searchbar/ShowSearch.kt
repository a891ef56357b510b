package searchbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.R
import com.evdanor.itb.business.viewmodel.SearchV2ViewModel
import org.koin.androidx.compose.koinViewModel
import searchmodel.FoodItem
import searchmodel.RecipeItem
import searchmodel.RestaurantItem
import searchmodel.SearchItem
import searchmodel.SearchTab
import searchmodel.SubHeaderItem
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * The search screen's body: the query field, the create, voice and edit actions, the tabs and the
 * selected tab's rows, read from the screen's SearchV2ViewModel; [tabContent] is drawn above the rows (the
 * brands tab's lists are the screen's BrandsList there). The field's text goes to [onQueryChanged] and its keyboard search
 * action to [onSearch], which lets the focus go; while a query is entered ([isLoading]) and the field has the focus, the
 * results tab draws [suggestions] in place of its rows.
 */
@Composable
fun ShowSearch(
    modifier: Modifier,
    searchKey: String,
    isLoading: Boolean,
    isVoiceSearchEnabled: Boolean,
    isProUser: Boolean,
    tabContent: @Composable () -> Unit,
    onItemTapped: (SearchItem, SearchTab) -> Unit,
    onCreateClicked: () -> Unit,
    onSectionSelected: (SearchTab) -> Unit,
    onEditToggled: () -> Unit,
    onVoiceClicked: () -> Unit,
    onQueryChanged: (String) -> Unit,
    onSearch: () -> Unit,
    suggestions: @Composable (hasFocus: Boolean) -> Unit
) {
    val viewModel: SearchV2ViewModel = koinViewModel()
    val section by viewModel.pageTrigger.collectAsState(viewModel.getCurrentTab())
    val result by viewModel.recipesFlow.collectAsState()
    val isEditMode by viewModel.isEditMode.collectAsState()
    val selectedFoods by viewModel.selectedFoods.collectAsState()
    val selectedRecipes by viewModel.selectedRecipes.collectAsState()
    var hasFocus by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    Column {
        TextField(
            value = searchKey,
            onValueChange = onQueryChanged,
            // A query is entered from the time the field takes the focus.
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).onFocusChanged {
                hasFocus = it.isFocused
                if (it.isFocused) viewModel.isLoading.value = true
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch(); focusManager.clearFocus() })
        )
        // The screen's modifier watches this box's focus: in edit mode its delete action takes the
        // focus, which asks to delete the selected rows; leaving edit mode lets it go.
        Box(modifier) {
            if (isEditMode) {
                val focus = remember { FocusRequester() }
                TextButton(
                    onClick = { focus.requestFocus() },
                    modifier = Modifier.focusRequester(focus).focusable(),
                    enabled = selectedFoods.isNotEmpty() || selectedRecipes.isNotEmpty()
                ) { Text(stringResource(R.string.text_delete)) }
            }
        }
        Row(Modifier.padding(horizontal = 12.dp)) {
            TextButton(onClick = onCreateClicked) { Text(stringResource(R.string.text_create_food)) }
            if (isVoiceSearchEnabled) {
                TextButton(onClick = onVoiceClicked) { Text(stringResource(R.string.text_voice)) }
            }
            TextButton(onClick = onEditToggled) {
                Text(stringResource(if (isEditMode) R.string.done else R.string.text_edit))
            }
        }
        ScrollableTabRow(selectedTabIndex = section.ordinal) {
            SearchTab.entries.forEach { tab ->
                Tab(
                    selected = tab == section,
                    onClick = { onSectionSelected(tab) },
                    text = { Text(stringResource(tab.labelResource)) }
                )
            }
        }
        tabContent()
        if (isLoading && hasFocus && section == SearchTab.RESULTS) {
            suggestions(hasFocus)
        } else {
            val listState = rememberLazyListState()
            // In edit mode a row's handle drags it; the view model moves it among the tab's rows.
            val reorderState = rememberReorderableLazyListState(listState) { from, to -> viewModel.moveItem(from.index, to.index) }
            LazyColumn(Modifier.fillMaxWidth(), listState) {
                items(result.reorderableItems(section).filterIsInstance<SearchItem>(), ::rowKey) { item ->
                    ReorderableItem(reorderState, rowKey(item)) {
                        val drag = if (isEditMode) Modifier.draggableHandle() else Modifier
                        when (item) {
                            is SubHeaderItem -> ItemRow(item.title, Modifier)
                            is FoodItem -> ItemRow(
                                (if (item.food in selectedFoods) "✓ " else "") + item.name.orEmpty(),
                                Modifier.clickable { onItemTapped(item, section) }.then(drag)
                            )
                            is RecipeItem, is RestaurantItem ->
                                ItemRow(item.name.orEmpty(), Modifier.clickable { onItemTapped(item, section) }.then(drag))
                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}

private fun rowKey(item: SearchItem): String = when (item) {
    is SubHeaderItem -> "h" + item.title
    is FoodItem -> (if (item.isRecent) "r" else "f") + item.food.id
    is RecipeItem -> "c" + item.recipe.id
    is RestaurantItem -> "s" + item.restaurant.id
    else -> item.toString()
}

@Composable
private fun ItemRow(text: String, modifier: Modifier) {
    Text(text = text, modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp))
}
