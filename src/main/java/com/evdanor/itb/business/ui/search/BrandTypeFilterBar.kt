package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selrovan.compose.widgets.PrimaryButton
import theme2.AppTypography2
import theme2.LocalQuabetroColors

/**
 * The search empty state: the tab's label, its animation, the empty title and message, the brand
 * filter row when showFilter is set, and a create button labelled createLabel when showCreate is set.
 */
@Composable
fun BrandTypeFilterBar(
    modifier: Modifier,
    lottieAnim: Int,
    labelResource: Int,
    emptyTitle: Int,
    emptyMessage: Int,
    showCreate: Boolean,
    createLabel: Int,
    showFilter: Boolean,
    filter: FilterBrandType,
    onSelectFilter: (FilterBrandType) -> Unit,
    onCreateClicked: () -> Unit
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieAnim))
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        if (showFilter) {
            FilterRowComposables.FilterRow(Modifier.fillMaxWidth().padding(20.dp), filter, onSelectFilter)
        }
        Text(
            text = stringResource(labelResource),
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            style = AppTypography2.title1.copy(color = LocalQuabetroColors.current.primaryTextColor)
        )
        LottieAnimation(composition, modifier = Modifier.size(200.dp, 180.dp), iterations = LottieConstants.IterateForever)
        Spacer(modifier = Modifier.height(20.dp))
        Text(text = stringResource(emptyTitle), style = AppTypography2.title2)
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(emptyMessage),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            textAlign = TextAlign.Center,
            style = AppTypography2.body1
        )
        if (showCreate) {
            Spacer(modifier = Modifier.height(10.dp))
            PrimaryButton(Modifier, stringResource(createLabel), onCreateClicked)
        }
    }
}
