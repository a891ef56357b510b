package com.selrovan.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.entities.ServingInfo
import functional.Function3

@Composable
fun ServingSizeView(
    selectedServingInfo: ServingInfo,
    rightBtnTitle: String?,
    food: Food?,
    enabled: Boolean,
    onServingSizeChanged: Function3
) {
    // factory runs once to build the view and attach the callback. update runs render again
    // whenever food, rightBtnTitle, selectedServingInfo or enabled changes.
    AndroidView(
        factory = { context ->
            ServingSizeSelectView(context).apply { setOnServingSizeChanged(onServingSizeChanged) }
        },
        modifier = Modifier,
        update = { view -> view.render(food, rightBtnTitle, selectedServingInfo, enabled) }
    )
}
