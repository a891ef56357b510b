package sheets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evdanor.itb.business.R
import com.evdanor.itb.business.viewmodel.SearchV2ViewModel
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe

/**
 * The search results' action bar (SearchScreenContent2): Track hands the picked foods and recipes to
 * [analytics], Favorite to [favoriteHandler], read when tapped, as MultiScreenLambda's action codes 0 and 1 do.
 */
object SearchSuggestionsSheet {
    @Composable
    fun show(
        modifier: Modifier,
        viewModel: SearchV2ViewModel,
        analytics: (List<Food>, List<Recipe>) -> Unit,
        favoriteHandler: (List<Food>, List<Recipe>) -> Unit,
    ) {
        Row(modifier.fillMaxWidth()) {
            TextButton(onClick = { analytics(viewModel.selectedFoods.value, viewModel.selectedRecipes.value) }) {
                Text(stringResource(R.string.track))
            }
            TextButton(onClick = { favoriteHandler(viewModel.selectedFoods.value, viewModel.selectedRecipes.value) }) {
                Text(stringResource(R.string.favorite))
            }
        }
    }
}
