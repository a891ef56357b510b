/*
 * Applies one user edit to the shortcut selector's state, with the edit kind fixed by the action
 * code at construction. The untyped value is cast to whatever that branch expects. Each branch
 * builds a new state with copy, assigns it to stateFlow.value and recomputes canAddShortcuts
 * against a cap of five. It then asks the view model either to refresh the available shortcuts or
 * to persist the list.
 */
package com.selrovan.mainmenu.shortcutselector


// action 0 removes a shortcut, 1 applies a reordered list and saves it, any other value adds a shortcut
class ShortcutActionHandler(
    private val viewModel: ShortcutSelectorViewModel,
    private val action: Int
) :  Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (action) {
            0 -> {
                // A value of another type makes this cast throw ClassCastException.
                val itemToRemove = (value as ShortcutItem)
                // Edits a fresh copy rather than the list held in state. remove() drops only the
                // first equal item and leaves the list unchanged if the item is absent.
                val tmpList = mutableListOf<ShortcutItem>().apply {
                    addAll(viewModel.stateFlow.value.activeShortcuts)
                }
                tmpList.remove(itemToRemove)
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                    activeShortcuts = tmpList,
                    canAddShortcuts = tmpList.size < 5
                )
                viewModel.updateAvailableShortcuts()
            }
            1 -> {
                // The element type is erased at runtime, so this cast checks only that the value
                // is a List.
                val reorderedList = (value as List<ShortcutItem>)
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                    activeShortcuts = reorderedList,
                    canAddShortcuts = reorderedList.size < 5
                )
                // Only the reorder branch persists. Additions and removals stay in memory until a
                // reorder is saved.
                viewModel.saveShortcuts()
            }
            else -> {
                val selectedItem = (value as ShortcutItem)
                // With 5 active, the selection is ignored. With 4 active, it becomes the fifth
                // item and canAddShortcuts turns false.
                if (viewModel.stateFlow.value.activeShortcuts.size != 5) {
                    val tmpList = mutableListOf<ShortcutItem>().apply { addAll(viewModel.stateFlow.value.activeShortcuts) }
                    tmpList.add(selectedItem)
                    viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                        activeShortcuts = tmpList,
                        canAddShortcuts = tmpList.size < 5
                    )
                    viewModel.updateAvailableShortcuts()
                }
            }
        }
    }

}
