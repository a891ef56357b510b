package com.quabetro.search.createfood

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.datasource.cache.a_2
import app.forms.TitleValueRow
import com.quabetro.search.R
import kotlin.jvm.functions.Function3
import theme2.ThemeDefaults

class ServingSizeItem(
    private val onClick: () -> Unit,
    private val viewState: CreateFoodViewState,
) : Function3<LazyItemScope, @ParameterName(name = "composer") Composer, @ParameterName(name = "changed") Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Shows the serving description. The row calls onClick on every tap.
        TitleValueRow(
            modifier =
                a_2
                    .f(
                        15f,
                        a_2
                            .e(
                                15f,
                                Modifier,
                            ),
                        1.dp,
                        ThemeDefaults.borderColor,
                    ).clickable {
                        onClick()
                    },
            title = stringResource(R.string.serving_size),
            value = viewState.trackServingInfo.description,
        )
    }
}
