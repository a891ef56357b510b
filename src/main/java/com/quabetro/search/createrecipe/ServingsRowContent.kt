/*
 * Lays out the servings picker on the left half of a row. The right half holds a label between two
 * dividers that shows the singular or plural word for the picked value. The picker's text state
 * belongs to the caller, so the value chosen here is the same state the servings dialog hands to
 * its Done handler.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.Picker
import com.selrovan.compose.widgets.QueryHolder
import com.quabetro.search.R
import theme2.AppTypography2
import theme2.currentQuabetroColors

class ServingsRowContent(
    private val modifier: Modifier,
    private val picker: QueryHolder,
    private val options: ArrayList<String>
) {
    @Composable
    operator fun invoke() {
        // Holds the string resource id of the label shown beside the picker
        val servings = remember { derivedStateOf { if (picker.text.value == "1") R.string.person_title else R.string.people_title } }
        val dividerColor = MaterialTheme.currentQuabetroColors.dividerColor
        Row(
            modifier = modifier.padding(15.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Picker(
                Modifier.weight(0.5f),
                options,
                picker,
                Modifier
                    .height(50.dp)
                    .wrapContentHeight(),
                AppTypography2.title2
            )
            // TopStart alignment stacks both dividers at the top of the box. The first is pushed
            // down 50dp, so together they frame the 50dp label, the same height the picker is
            // given.
            Box(modifier = Modifier.weight(0.5f), contentAlignment = Alignment.TopStart) {
                Divider(modifier = Modifier.offset(y = 50.dp), color = dividerColor)
                // fillMaxWidth then wrapContentWidth centres the text across its half. height then
                // wrapContentHeight centres it vertically in the 50dp band.
                Text(
                    text = stringResource(servings.value),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth()
                        .height(50.dp)
                        .wrapContentHeight()
                )
                Divider(color = dividerColor)
            }

        }
    }
}
