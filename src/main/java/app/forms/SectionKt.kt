/*
 * Builds a titled group of form rows: an optional heading above a rounded, bordered column that
 * holds the caller's content. The caller's modifier applies only to the outer column. The inner
 * column's background and border use the same selectByTheme color, and its 1dp item spacing lets
 * that background show between children as thin lines separating rows.
 */
package app.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

@Composable
fun titledSection(modifier: Modifier = Modifier, title: String, content: @Composable ()->Unit ){
    Column (modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        // An empty title skips the heading entirely instead of reserving its 32dp of height.
        if(title.isNotEmpty()){
            Text(modifier = Modifier.height(32.dp),
                text = title,
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                style = AppTypography2.subtitle2)
        }
        // Clipping comes before the background so the fill follows the 20dp rounded corners, and
        // the border is drawn with the same shape so its outline matches the clipped edge.
        Column(modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .fillMaxWidth()
            .background(
                MaterialTheme.currentQuabetroColors.selectByTheme(
                    ThemeDefaults.borderGray,
                    ThemeDefaults.lightPrimary
                )
            )
            .border(1.dp, MaterialTheme.currentQuabetroColors.selectByTheme(
                ThemeDefaults.borderGray,
                ThemeDefaults.lightPrimary
        ), RoundedCornerShape(20.dp))

                , verticalArrangement = Arrangement.spacedBy( 1.dp), horizontalAlignment = Alignment.Start
        ){

            content()

        }
    }
}
