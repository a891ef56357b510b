/*
 * Turns a numeric rating into a row of 20dp star images. The whole part becomes full stars, any
 * leftover fraction becomes one half star, and empty stars pad the list to five. The list of
 * FillState values is built first, then rendered in order with one image per entry.
 */
package com.selrovan.compose.widgets.foodrecipes

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.compose.R

@Composable
fun StarRating(modifier: Modifier, rating: Double) {

    // toInt truncates toward zero, so 3.7 gives 3 full stars and -0.5 gives 0.
    val amountOfFullStars = rating.toInt()
    // Any fraction counts, with no rounding: 3.2 and 3.9 both add one half star. So 3.5 yields
    // full, full, full, half, empty.
    val hasHalfStar = rating - amountOfFullStars > 0

    val stars = mutableListOf<FillState>()

    repeat(amountOfFullStars) { stars.add(FillState.FULL) }

    if (hasHalfStar) {
        stars.add(FillState.HALF)
    }

    // Pad the remaining slots up to five with empty stars
    if (5 - stars.size > 0) {
        // Ratings above five skip this padding, so 6.0 draws six full stars.
        repeat(5 - stars.size) { stars.add(FillState.EMPTY) }
    }


    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {

        stars.forEach { fillState ->
            when(fillState){
                FillState.FULL -> {
                    Image(
                        painter = painterResource(id = R.drawable.ic_star),
                        contentDescription = stringResource(R.string.ic_star_description),
                        modifier = Modifier
                            .size(20.dp)
                    )
                }
                FillState.HALF -> {
                    Image(
                        painter = painterResource(id = R.drawable.ic_half_star),
                        contentDescription = stringResource(R.string.ic_half_star_description),
                        modifier = Modifier
                            .size(20.dp),
                    )
                }
                // Empty stars pass a null contentDescription, so accessibility services skip them
                // and only full and half stars are announced.
                FillState.EMPTY -> {
                    Image(
                        painter = painterResource(id = R.drawable.ic_empty_star),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp),
                    )
                }
            }
        }

        }
}
