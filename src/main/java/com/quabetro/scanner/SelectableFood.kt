package com.quabetro.scanner

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.util5.formatPoints
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.ServingInfo
import lossplan.pointsUnitRes
import points.getPointsForPlan
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

/** One of a scan's matching foods: its name, points for its serving, and its select button. */
@Composable
fun SelectableFood(modifier: Modifier, food: Food, user: User, selected: Boolean, onClick: () -> Unit) {
    val context = LocalContext.current
    val points = formatPoints(food.getPointsForPlan(user.lossPlan), user) + " " + context.getString(user.lossPlan.pointsUnitRes())
    val serving = ServingInfo(food.servingQuantity, food.servingSize ?: "")
    Column(
        modifier = modifier
            .border(1.dp, if (selected) ThemeDefaults.outlineGray else ThemeDefaults.onPrimaryText, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick() },
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = food.name.orEmpty(),
            modifier = Modifier.padding(horizontal = 12.dp).padding(top = 24.dp),
            color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            maxLines = 1,
            style = AppTypography2.title2,
        )
        Text(
            text = "$points for ${serving.description}",
            modifier = Modifier.padding(horizontal = 12.dp),
            color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            style = AppTypography2.subtitle2,
        )
        Button(
            modifier = Modifier.height(40.dp),
            onClick = onClick,
            contentPadding = PaddingValues(0.dp),
            shape = RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (selected) ThemeDefaults.outlineGray else MaterialTheme.currentQuabetroColors.componentBackground
            ),
            content = { SelectButtonLabel(selected)(this) }
        )
    }
}
