/*
 * Builds the scan results screen. It creates the selection and width state once, turns the width
 * percent into a Dp width through a derived state, and passes all of it to the body. The body sits
 * under a top bar that receives the back dispatcher, which can be null.
 */
package com.quabetro.scanner

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import com.evdanor.itb.business.viewmodel.BusinessViewModelAction
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User

@Composable
fun ScanResults(
    foods: List<Food>,
    user: User,
    viewModel: BusinessViewModelAction
) {
    // The foods.first() call below would throw on an empty list, so an empty list fails here
    // instead, with IllegalArgumentException.
    require(foods.isNotEmpty()) { "Failed requirement." }
    val selectedFood = remember { mutableStateOf(foods.first()) }
    val widthPercent = remember { mutableIntStateOf(100) }
    val density = LocalDensity.current
    val widthPercentDp = remember { derivedStateOf(DpWidthProvider(density, widthPercent, 0)) }
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Scaffold(
        topBar = { ScanResultsTopBar(dispatcher) }
    ) { paddingValues ->
        ScanResultsBody(Modifier, widthPercent, foods, user, widthPercentDp, selectedFood, viewModel)(paddingValues)
    }
}
