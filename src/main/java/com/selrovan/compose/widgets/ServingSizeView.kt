package com.selrovan.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.widget.ServingSizeOptionLayout

@Composable
fun ServingSizeView(
    selectedServingInfo: ServingInfo,
    rightBtnTitle: String?,
    food: Food?,
    enabled: Boolean,
    onServingSizeChanged: Function3<Any?, Any?, Any?, Any?>
) {
    // factory runs once to build the view and attach the callback. update runs render again
    // whenever food, rightBtnTitle, selectedServingInfo or enabled changes.
    AndroidView(
        factory = { context ->
            // ServingSizeOptionLayout is the serving-size select view: its listener hands on size, unit and text.
            ServingSizeOptionLayout(context).apply { setServingSizeListener { size, unit, text -> onServingSizeChanged(size, unit, text) } }
        },
        modifier = Modifier,
        update = { view ->
            // rightBtnTitle is the food's own serving unit, the category whose options the unit wheel lists.
            view.setServingData(selectedServingInfo.servingQuantity, selectedServingInfo.servingSize, rightBtnTitle ?: ServingInfo.DEFAULT_SIZE, food)
            view.setScrollingEnabled(enabled)
        }
    )
}
