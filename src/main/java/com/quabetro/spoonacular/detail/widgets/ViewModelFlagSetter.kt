/*
 * Sets the view model's edit flag when invoked: modes 0 and 1 disable editing, and any other mode
 * enables it.
 */
package com.quabetro.spoonacular.detail.widgets

import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel

class ViewModelFlagSetter(
    private val viewModel: SpoonacularDetailViewModel,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0, 1 -> viewModel.setEditEnabled(false)
            else -> viewModel.setEditEnabled(true)
        }
    }
}
