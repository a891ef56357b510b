/*
 * Adapts one callback to several listener shapes, choosing by kind how the single argument becomes
 * what the callback receives: a Uri's path, a focus flag, a lazy list of categories, or a recipe.
 * Each branch casts its argument to the type it expects and returns Unit, so pairing a kind with
 * the wrong argument type throws ClassCastException.
 */
package com.evdanor.itb.business.ui.community

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusState
import com.quabetro.spoonacular.hub.widgets.CategoryItemContent
import com.quabetro.spoonacular.hub.widgets.HubWidgetItem
import com.quabetro.spoonacular.hub.widgets.ItemContentTypeLambda
import com.quabetro.spoonacular.hub.widgets.NullLambda
import recipemodel.RecipeUiModel

class CallbackForwarder(
    private val callback: Function1<Any?, Any?>,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val uri = p1 as Uri
                val path = uri.path
                // A Uri with no path is dropped without calling the callback; otherwise the path
                // is passed as a one-element list.
                if (path != null) {
                    callback.invoke(listOf((path)))
                }
                return Unit
            }

            1 -> {
                val focusState = p1 as FocusState
                callback.invoke(focusState.hasFocus)
                return Unit
            }

            2 -> {
                val scope = p1 as LazyListScope
                val categories = HubWidgetItem.values()

                // There is one row per HubWidgetItem value, and the null key lets Compose identify
                // rows by position. Each row gets a lambda that forwards whatever it receives to
                // the callback.
                @Suppress("UNCHECKED_CAST")
                scope.items(
                    categories.size,
                    null,
                    ItemContentTypeLambda(NullLambda(), categories as Array<Any?>),
                    { index -> CategoryItemContent(index, categories as Array<Any?>) { callback(it) } },
                )
                return Unit
            }

            3, 4 -> {
                callback.invoke((p1 as RecipeUiModel).recipe)
                return Unit
            }

            else -> {
                callback.invoke((p1 as RecipeUiModel).recipe)
                return Unit
            }
        }
    }
}
