/*
 * Adapts an AddIngredientBottomSheet into a plain () -> Unit callback whose invocation dismisses
 * that sheet.
 */
package app.recipes.search

import com.quabetro.recipes.AddIngredientBottomSheet

class SheetDismissAction(
    private val sheet: AddIngredientBottomSheet,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> sheet.dismiss()
            1 -> sheet.dismiss()
            else -> sheet.dismiss()
        }
    }
}
