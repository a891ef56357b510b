package filters

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quabetro.spoonacular.R
import com.selrovan.compose.widgets.UpgradePrompt

/** The recipe hub's upgrade banner, shown to a user who is not Pro: a tap opens the upgrade screen. */
@Composable
fun SpoonacularBackgroundContent(modifier: Modifier, onClick: () -> Unit) {
    UpgradePrompt(
        iconRes = R.drawable.img_spoonacular_placeholder,
        title = stringResource(R.string.spoonacular_hub_title),
        message = stringResource(R.string.spoonacular_hub_subtitle),
        messageOverflow = "",
        arrowRes = R.drawable.vec_arrow_forward,
        modifier = modifier,
        onClick = onClick,
    )
}
