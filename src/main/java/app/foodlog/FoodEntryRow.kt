/*
 * Renders a food log entry card: a tappable serving summary showing points, serving size and unit,
 * then a meal type picker and a tappable date row, which appear only when food logging is enabled.
 * Every shown value is read from the ServingSizeSectionData passed in, and the composable keeps no
 * state of its own, so the card changes only when the caller recomposes it with new data. Taps go
 * out through the three callbacks, which leaves any picker or navigation to the caller. Colours
 * come from the LocalQuabetroColors composition local at composition time.
 */
package app.foodlog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.media3.datasource.cache.roundedClipModifier
import app.shadow.dropShadow
import com.selrovan.compose.R
import com.evdanor.itb.common.entities.MealType
import com.selrovan.compose.widgets.MealTypeSelector
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

/**
 * The modifier argument styles only the outer column. When enableFoodLog is false, the meal type
 * and date rows are not composed at all, so onDateRowClicked and onMealTypeClicked can never fire.
 */
@Composable
internal fun FoodEntryRow(
    modifier: Modifier = Modifier,
    data: ServingSizeSectionData,
    enableFoodLog: Boolean,
    onServingRowClicked: () -> Unit,
    onDateRowClicked: () -> Unit,
    onMealTypeClicked: (MealType) -> Unit
) {
    // Children sit 20dp apart. With logging disabled, the serving column is the only child, so no
    // gap is added. In the serving column below, the background comes after the rounded clip, so
    // the fill stays inside the corners. Clickable comes last, so its touch area and ripple are
    // clipped to the same shape.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Serving row
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .dropShadow(
                        color =
                            Color.Black.copy(
                                alpha = 0.2f
                            ).value,
                        offsetY = 4f,
                        blurRadius = 15f,
                        cornerRadius = 10f
                    ).roundedClipModifier(15.dp)
                    .background(
                        color =
                            LocalQuabetroColors.current.componentBackground
                    ).clickable(onClick = onServingRowClicked),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The serving column itself has no padding. Instead, the first Text takes 10dp at the
            // top and the last Text takes 10dp at the bottom, while spacedBy adds 10dp between
            // items.
            Text(
                modifier = Modifier.padding(top = 10.dp),
                text = data.points,
                color =
                    LocalQuabetroColors.current.primaryBlackTextColor,
                style = AppTypography2.display4
            )
            // Divider
            HorizontalDivider(
                color =
                    LocalQuabetroColors.current.dividerColor
            )
            // Serving size and unit are shown as given on separate lines, so any number formatting
            // must be done before the data is passed in.
            Text(
                text = data.selectedServingSize,
                color = ThemeDefaults.outlineGray,
                style = AppTypography2.display2
            )
            // The bottom padding keeps the unit text 10dp above the card's lower edge.
            Text(
                modifier = Modifier.padding(bottom = 10.dp),
                text = data.selectedServingUnit,
                color = ThemeDefaults.outlineGray,
                style = AppTypography2.title4
            )
        }
        // If enableFoodLog true
        if (enableFoodLog) {
            // Meal Type Row
            MealTypeSelector(
                Modifier,
                selectedMealType = data.selectedMealType,
                onMealTypeClicked = onMealTypeClicked
            )
            // Date Selection Row
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .roundedClipModifier(15.dp)
                        .background(
                            color =
                                LocalQuabetroColors.current.componentBackground
                        ).clickable(onClick = onDateRowClicked),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The icon is 20dp with a 10dp gap on its right. Its tint matches the date text
                // colour, and the row centres both horizontally.
                Image(
                    modifier =
                        Modifier
                            .padding(end = 10.dp)
                            .size(20.dp),
                    painter = painterResource(id = R.drawable.ic_calendar),
                    contentDescription = "Calendar Icon",
                    contentScale = ContentScale.Fit,
                    colorFilter =
                        ColorFilter.tint(
                            LocalQuabetroColors.current.primaryTextColor
                        )
                )
                // The date string is shown exactly as supplied.
                Text(
                    text = data.selectedDate,
                    color =
                        LocalQuabetroColors.current.primaryTextColor,
                    style = AppTypography2.title4
                )
            }
        }
    }
}
