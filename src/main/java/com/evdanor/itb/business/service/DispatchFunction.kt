package com.evdanor.itb.business.service

import com.quabetro.search.createrecipe.CreateRecipeClickAction
import com.quabetro.search.createrecipe.SheetTypeSelectAction

/**
 * One Function0 serves many callbacks (the create-recipe screen's here; the branches whose screens are not in the build yet wait in DispatchFunctionRest.kt). Type picks the branch and target is cast to that branch's
 * class, so a mismatched pair throws ClassCastException.
 */
class DispatchFunction(
    private val target: Any,
    private val type: Int
): Function0<Any> {
    /**
     * Types 14 to 17, 26 to 29 and any unlisted value all run the same SheetTypeSelectAction call.
     * Types 18 to 21 all invoke CreateRecipeClickAction.
     */
    override operator fun invoke(): Any = when (type) {
        29 -> { (target as SheetTypeSelectAction).invoke() }
        28 -> { (target as SheetTypeSelectAction).invoke() }
        27 -> { (target as SheetTypeSelectAction).invoke() }
        26 -> { (target as SheetTypeSelectAction).invoke() }
        21 -> { (target as CreateRecipeClickAction).invoke() }
        20 -> { (target as CreateRecipeClickAction).invoke() }
        19 -> { (target as CreateRecipeClickAction).invoke() }
        18 -> { (target as CreateRecipeClickAction).invoke() }
        17 -> { (target as SheetTypeSelectAction).invoke() }
        16 -> { (target as SheetTypeSelectAction).invoke() }
        15 -> { (target as SheetTypeSelectAction).invoke() }
        14 -> { (target as SheetTypeSelectAction).invoke() }
        else -> { (target as SheetTypeSelectAction).invoke() }
    }
}
