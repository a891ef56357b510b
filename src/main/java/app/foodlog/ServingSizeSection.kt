/*
 * Renders the Macros heading, an optional macro summary box and a Nutrition Information card from
 * one list of ListItem rows. The first row is taken off a local copy and shown in a bordered box
 * only if it is a MacroRingsItem. The remaining rows fill a rounded card, one composable per item,
 * with dividers between them. has1Serving sets whether the box and the card get click handlers
 * that open dialogs from DialogCreator. Because toMutableList copies the list, removeAt leaves the
 * caller's rows untouched.
 */
package app.foodlog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.datasource.cache.roundedBorder
import androidx.media3.datasource.cache.roundedClip
import com.selrovan.compose.R
import com.selrovan.compose.widgets.NutrientRow
import com.selrovan.compose.widgets.MacroSummary
import com.selrovan.compose.widgets.spacerHeight
import app.shadow.thenIf
import app.util6.AppUtils.Companion.capitalize
import theme2.AppTypography2
import theme2.QuabetroTheme
import theme2.ThemeDefaults

@Composable
fun ServingSizeSection(
    modifier: Modifier,
    rows: List<ListItem>,
    has1Serving: Boolean
) {
    Column(modifier, Arrangement.Top, Alignment.Start) {
        Text(
            capitalize(stringResource(R.string.macros)),
            style = AppTypography2.heading2,
            color = QuabetroTheme.currentQuabetroColors(MaterialTheme).primaryTextColor
        )
        spacerHeight(6.0)
        Text(
            text = stringResource(R.string.recipe_per_serving),
            style = AppTypography2.label1,
            color = ThemeDefaults.lightPrimary,
        )
        // The first row is shown on its own above the nutrition card
        val nutrientRows = rows.toMutableList()
        // rows must hold at least one item, or removeAt throws IndexOutOfBoundsException. The
        // first item always leaves nutrientRows, so a first row that is not a MacroRingsItem is
        // shown nowhere.
        when (val item = nutrientRows.removeAt(0)) {
            is MacroRingsItem -> {
                spacerHeight(20.0)
                // This box only draws a rounded border with no fill, unlike the card below.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.border(
                        width = 1.dp,
                        color = QuabetroTheme.currentQuabetroColors(MaterialTheme)
                            .selectByTheme(ThemeDefaults.borderGray, ThemeDefaults.lightPrimary),
                        shape = RoundedCornerShape(15.dp)
                    )
                ) {
                    MacroSummary(
                        modifier = Modifier
                            .thenIf(!has1Serving) {
                                clickable {
                                    DialogCreator.macroRingsDialog()
                                }
                            }
                            .padding(15.dp),
                        data = item.macroRingsData
                    )
                }
            }

            else -> {}
        }
        spacerHeight(20.0)
        Text(
            text = stringResource(R.string.nutrition_information),
            style = AppTypography2.heading2,
            color = QuabetroTheme.currentQuabetroColors(MaterialTheme).primaryTextColor,
        )
        spacerHeight(6.0)
        Text(
            text = stringResource(R.string.recipe_per_serving),
            style = AppTypography2.label1,
            color = ThemeDefaults.lightPrimary,
        )
        spacerHeight(20.0)
        // The card has the same rounded shape as the macro box, and its background matches the
        // fill each row paints.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .roundedClip(15f)
                .background(QuabetroTheme.currentQuabetroColors(MaterialTheme).componentBackground)
                .roundedBorder(
                    15f,
                    QuabetroTheme.currentQuabetroColors(MaterialTheme).selectByTheme(
                        ThemeDefaults.borderGray,
                        ThemeDefaults.lightPrimary
                    ),
                    width = 0.5.dp
                )
                .thenIf(!has1Serving) {
                    clickable {
                        DialogCreator.showMicroNutrientInformationDialog()
                    }
                }
        ) {
            // withIndex gives each row its position, which the divider check below compares with
            // lastIndex.
            nutrientRows.withIndex().forEach { (index, value) ->
                when (value) {
                    is MacroRingsItem -> {
                        // A MacroRingsItem after the first position is drawn inside the card.
                        // Padding comes before background, so the fill covers only the inner area.
                        MacroSummary(
                            Modifier
                                .padding(15.dp)
                                .background(QuabetroTheme.currentQuabetroColors(MaterialTheme).componentBackground),
                            value.macroRingsData
                        )
                    }

                    is RowItem -> NutrientRow(
                        Modifier
                            .padding(horizontal = 10.dp, vertical = 15.dp)
                            .background(QuabetroTheme.currentQuabetroColors(MaterialTheme).componentBackground),
                        item = value.item
                    )

                    is HeaderItem -> NutrientRow(
                        Modifier
                            .padding(horizontal = 10.dp, vertical = 15.dp)
                            .background(QuabetroTheme.currentQuabetroColors(MaterialTheme).componentBackground),
                        item = value.item
                    )
                }
                // Dividers go only between rows. With three rows left, dividers follow the first
                // two, and none follow the last.
                if (index != nutrientRows.lastIndex) {
                    Divider(
                        color = QuabetroTheme.currentQuabetroColors(MaterialTheme).dividerColor
                    )
                }
            }
        }
    }
}
