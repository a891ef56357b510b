package app.forms

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.appColors

/**
 * Held as a composable lambda value rather than a function, so callers invoke it as HeyScreen().
 */
val HeyScreen = @Composable{
    ActiveMealPlanCreator(
        Modifier.background(
            MaterialTheme.appColors.viewBackground
        ),
        "HEY",
        value = "I'm the value now"
    )
}
