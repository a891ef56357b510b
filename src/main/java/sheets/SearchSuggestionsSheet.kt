package sheets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.MultiScreenLambda
import com.evdanor.itb.business.ui.search.OnTrackReference
import com.evdanor.itb.business.ui.search.SearchFavoriteHandler
import com.evdanor.itb.business.viewmodel.SearchV2ViewModel

/**
 * The search results' action bar (SearchScreenContent2): its buttons run MultiScreenLambda's action
 * codes: Track (0) hands the picked foods and recipes to [analytics], Favorite (1) to
 * [favoriteHandler], read when tapped, and Delete (2) asks for the search screen's delete dialog.
 */
object SearchSuggestionsSheet {
    @Composable
    fun show(
        modifier: Modifier,
        viewModel: SearchV2ViewModel,
        analytics: OnTrackReference,
        favoriteHandler: SearchFavoriteHandler,
    ) {
        val selectedFoods = viewModel.selectedFoods.collectAsState()
        val selectedRecipes = viewModel.selectedRecipes.collectAsState()
        // Any index past the screens' (0 to 8) takes the action-code branch.
        val onAction = MultiScreenLambda(analytics, favoriteHandler, viewModel, selectedFoods, selectedRecipes, 9)
        Row(modifier.fillMaxWidth()) {
            TextButton(onClick = { onAction(0) }) {
                Text(stringResource(R.string.track))
            }
            TextButton(onClick = { onAction(1) }) {
                Text(stringResource(R.string.favorite))
            }
            TextButton(onClick = { onAction(2) }) {
                Text(stringResource(R.string.text_delete))
            }
        }
    }
}
