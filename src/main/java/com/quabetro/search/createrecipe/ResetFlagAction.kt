package com.quabetro.search.createrecipe

/**
 * Used as a plain () -> Unit callback. Types 1 and 2 clear isSaving; every other value clears
 * isLoading.
 */
internal class ResetFlagAction(
    private val viewModel: CreateRecipeProdViewModel,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        // Each action type clears either the loading or the saving flag
        when (type) {
            0 -> viewModel.isLoading.value = false
            1 -> viewModel.isSaving.value = false
            2 -> viewModel.isSaving.value = false
            else -> viewModel.isLoading.value = false
        }
    }
}
