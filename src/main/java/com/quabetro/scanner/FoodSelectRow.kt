/*
 * Draws one food as a tappable card with the name, plan points for one serving, a nutrition panel
 * and a footer button. The composable keeps no state of its own: the caller passes `selected` and
 * gets taps back through `onClick`. The card and the footer button both call that same `onClick`.
 * Points and serving text are built from `food` and `user` before the layout is emitted, and
 * `selected` only switches the border color, the button color and the button label.
 */
package com.quabetro.scanner

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.ServingInfo
import com.quabetro.search.R
import com.selrovan.compose.widgets.CustomTextStyleSet
import app.foodlog.NutritionFacts
import points.getPointsForPlan
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors
import app.util5.formatPoints
import lossplan.pointsUnitRes

/**
 * `modifier` is applied only to the outer Column. Inner children use fresh `Modifier` chains, so
 * sizing set by the caller does not reach them.
 */
@Composable
fun SelectableFood(
    modifier: Modifier,
    food: Food,
    user: User,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // `run` makes the user's loss plan the receiver, so `this` in the next line is that plan.
    // There is no `remember`, so the points text is rebuilt on every recomposition.
    val points = user.lossPlan.run {
        val number = food.getPointsForPlan(this)
        // The formatted number, one space and the plan's unit string are joined. For example, if
        // the number formats as "3" and the unit resource reads "Points", the result is "3
        // Points".
        formatPoints(number, user).plus(" ${context.getString(user.lossPlan.pointsUnitRes())}")
    }
    // A null serving size becomes an empty string, so `ServingInfo` always receives a non-null
    // size.
    val servingInfo = food.run { ServingInfo(servingQuantity, servingSize ?: "") }
    // When selected, the border and the footer button share `outlineGray`. When not selected, the
    // border uses `onPrimaryText` and the button uses the component background.
    val borderColor =
        if (selected) ThemeDefaults.outlineGray else ThemeDefaults.onPrimaryText
    val buttonColor = if (selected) ThemeDefaults.outlineGray else
        MaterialTheme.currentQuabetroColors.componentBackground
    // The border is drawn before `clip`, and `clip` comes before `clickable`, so the tap ripple
    // stays inside the rounded 12dp corners. Children are spaced 12dp apart.
    Column(
        modifier = modifier
            .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick.invoke() },
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A missing name shows as empty text, and a long name is cut to one line. The 24dp top
        // padding is the only space above the name, because the Column adds no padding of its own.
        Text(
            text = food.name.orEmpty(),
            modifier = Modifier.padding(horizontal = 12.dp)
                .padding(top = 24.dp),
            color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            maxLines = 1,
            style = AppTypography2.title2,
        )
        // Both texts in this Row are single-line, so together they read as "<points> for <serving
        // description>".
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = points,
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                maxLines = 1,
                style = AppTypography2.label4,
            )
            Text(
                text = " for ${servingInfo.description}",
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                maxLines = 1,
                style = AppTypography2.subtitle2,
            )
        }
        Text(
            text = stringResource(R.string.nutrition_information),
            modifier = Modifier.padding(horizontal = 12.dp),
            color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            style = AppTypography2.subtitle2,
        )

        // Here `clip` runs before `border` and `background`, so the background fills only the 15dp
        // rounded shape. The horizontal padding sits outside the border. Percentages are shown
        // only when `user.isPro` is true. The primary style set uses larger text than the
        // secondary set, 16sp against 12sp for the main text.
        NutritionFacts(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .clip(RoundedCornerShape(15.dp))
                .border(
                    width = 1.dp,
                    color = MaterialTheme.currentQuabetroColors.cardBorderColor,
                    shape = RoundedCornerShape(15.dp)
                )
                .background(color = MaterialTheme.currentQuabetroColors.componentBackground),
            nutrition = food.nutritionalInfo,
            showPercentages = user.isPro,
            primaryColor = CustomTextStyleSet(
                customTitleStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = AppTypography2.avenirFamily),
                textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = AppTypography2.avenirFamily),
                customPercentStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = AppTypography2.avenirFamily),
                customColor = MaterialTheme.currentQuabetroColors.primaryTextColor,
                customPercentColor = MaterialTheme.currentQuabetroColors.captionTextColor,
            ),
            secondaryColor = CustomTextStyleSet(
                customTitleStyle = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium, fontFamily = AppTypography2.avenirFamily),
                textStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = AppTypography2.avenirFamily),
                customPercentStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = AppTypography2.avenirFamily),
                customColor = MaterialTheme.currentQuabetroColors.secondaryTextColor,
                customPercentColor = MaterialTheme.currentQuabetroColors.captionTextColor,
            ),
            horizontalPadding = 10f,
            verticalPadding = 8f,
        )

        // Only the bottom corners are rounded, matching the card's 12dp radius so the button reads
        // as the card's footer. Its onClick is the same onClick as the card, and the button
        // consumes the tap, so one press fires onClick once.
        Button(
            modifier = Modifier
                .height(40.dp),
            onClick = onClick,
            contentPadding = PaddingValues(0.dp),
            shape = RoundedCornerShape(
                bottomStart = 12.dp,
                bottomEnd = 12.dp
            ),
            colors = ButtonDefaults.buttonColors(backgroundColor = buttonColor),
            content = { SelectButtonLabel(selected)(this) }
        )
    }
}
