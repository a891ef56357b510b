/*
 * Packs many small one-argument functions into one class, choosing among them by an id fixed at
 * construction. Each case first casts its argument to the type it expects, so a wrong argument
 * throws ClassCastException when called. Ids 0–9 and 11 return a two-column grid span. Ids 10 and
 * 13 accept any bottom-sheet value, 16 and 17 negate an Int, and 22 scales a Float. Ids 18, 21 and
 * 26–28 return a decorated Modifier, and 12 draws a circle. Cases that only cast return Unit.
 */
package com.quabetro.spoonacular.hub.widgets

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.shadow.consumePointerEvents
import com.evdanor.itb.common.db.entities.Recipe
import com.selrovan.account.publicprofile.followees.FolloweeRowData
import com.selrovan.account.publicprofile.mygroups.MyGroupsKeyedItem
import com.selrovan.compose.widgets.foodrecipes.IngredientItem
import theme2.ThemeDefaults

// Several small lambda bodies sharing one class; switchId selects which one runs.
internal class HubLambdaDispatcher(private val switchId: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (switchId) {
            0 -> {
                // The scope is never used. The cast only checks the argument's type before the
                // fixed span is returned.
                val it = arg as LazyGridItemSpanScope
                GridItemSpan(2)
            }
            1 -> {
                val it = arg as LazyGridItemSpanScope
                GridItemSpan(2)
            }
            2 -> {
                val it = arg as LazyGridItemSpanScope
                GridItemSpan(2)
            }
            3 -> {
                val it = arg as LazyGridItemSpanScope
                GridItemSpan(2)
            }
            4 -> {
                val it = arg as LazyGridItemSpanScope
                GridItemSpan(2)
            }
            5 -> {
                val it = arg as LazyGridItemSpanScope
                GridItemSpan(2)
            }
            6 -> {
                val it = arg as LazyGridItemSpanScope
                GridItemSpan(2)
            }
            7 -> {
                val it = arg as LazyGridItemSpanScope
                GridItemSpan(2)
            }
            8 -> {
                val it = arg as LazyGridItemSpanScope
                GridItemSpan(2)
            }
            9 -> {
                val it = arg as LazyGridItemSpanScope
                GridItemSpan(2)
            }
            10 -> {
                // Returns true for every sheet value once the cast succeeds.
                val it = arg as ModalBottomSheetValue
                true
            }
            11 -> {
                val it = arg as LazyGridItemSpanScope
                GridItemSpan(2)
            }
            12 -> {
                val scope = arg as DrawScope
                // With only a color given, drawCircle uses its default radius (half the shorter
                // side of the draw area) and its default center (the middle of the area).
                scope.drawCircle(
                    color = ThemeDefaults.disabledGray,
                )
            }
            13 -> {
                val it = arg as ModalBottomSheetValue
                true
            }
            // Returns the argument unchanged after the cast, so anything that is not a
            // FolloweeRowData throws instead of passing through.
            14 -> arg as FolloweeRowData
            15 -> (arg as MyGroupsKeyedItem).key
            // Negates the value, so 120 becomes -120. Int.MIN_VALUE stays Int.MIN_VALUE because
            // the negation overflows.
            16 -> -(arg as Int)
            17 -> -(arg as Int)
            18 -> {
                val modifier = arg as Modifier
                modifier.background(ThemeDefaults.overlayBlack)
            }
            19 -> {
                // Cases like this one only check the type, and their block yields Unit.
                val path = arg as Bitmap
            }
            20 -> {
                val recipe = arg as Recipe
            }
            21 -> {
                val modifier = arg as Modifier
                modifier.background(ThemeDefaults.overlayBlack)
            }
            22 -> {
                val offset = arg as Float
                // Scales the offset to 40 percent, so 250f becomes 100f.
                offset * 0.4f
            }
            23 -> {
                val name = arg as Boolean
            }
            24 -> {
                val name = arg as String
            }
            25 -> {
                val it = arg as IngredientItem
            }
            26 -> {
                val modifier = arg as Modifier
                // Blurs by 5 dp and then chains consumePointerEvents. Cases 26, 27 and 28 are
                // identical.
                modifier.blur(
                    radius = 5.dp,
                ).consumePointerEvents()
            }
            27 -> {
                val modifier = arg as Modifier
                modifier.blur(
                    radius = 5.dp,
                ).consumePointerEvents()
            }
            28 -> {
                val modifier = arg as Modifier
                modifier.blur(
                    radius = 5.dp,
                ).consumePointerEvents()
            }
            else -> {
                // Any id above 28, or any negative id, ends up here. Like case 19, it only checks
                // that the argument is a Bitmap and returns Unit.
                val path = arg as Bitmap
            }
        }
    }
}
