/*
 * Packs one of four deferred calls into a single zero-argument function object: an instruction
 * edit, a recipe tap forwarded to a callback or to ObroRexViewModel, or a regex search.
 */
package com.quabetro.search.createrecipe

import androidx.compose.runtime.State
import com.quabetro.spoonacular.hub.viewmodels.ObroRexViewModel
import recipemodel.RecipeUiModel

// kind selects which of the captured actions runs on invoke
internal class DeferredClickAction(
    @JvmField val index: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any,
) : () -> Any? {

    /**
     * In the regex form, startIndex becomes index, kind is fixed at 3, and invoke returns the
     * result of Regex.find from that index.
     */
    constructor(regex: Regex, input: CharSequence, startIndex: Int) : this(startIndex, 3, regex, input)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as InstructionEditAction).invoke(index, payload as Instruction)
                return Unit
            }
            1 -> {
                val onSpoonacularTapped = target as (Any?) -> Any?
                val recipes = payload as State<List<RecipeUiModel>>
                onSpoonacularTapped(recipes.value[index].recipe)
                return Unit
            }
            2 -> {
                val viewModel = target as ObroRexViewModel
                val recipes = payload as State<List<RecipeUiModel>>
                viewModel.onRecipeClick(recipes.value[index])
                return Unit
            }
            else -> return (target as Regex).find(payload as CharSequence, index)
        }
    }
}
