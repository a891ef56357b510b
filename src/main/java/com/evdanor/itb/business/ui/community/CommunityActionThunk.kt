package com.evdanor.itb.business.ui.community

import androidx.compose.runtime.State
import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.selrovan.compose.widgets.QueryHolder
import com.evdanor.itb.business.ui.search.SeeAllBrandFoodFragment
import com.evdanor.itb.business.viewmodel.Category

/**
 * Runs one of several actions chosen by caseIndex (the servings picker's here; the cases whose screens are not in
 * the build yet wait in CommunityActionThunkRest.kt). Each case casts target and arg to the types it
 * expects, so a mismatched pairing throws ClassCastException only when invoked. Most cases return
 * Unit; cases 5 and 23 return a value.
 */
class CommunityActionThunk(val caseIndex: Int, val target: Any?, val arg: Any?) : () -> Any? {
  /**
   * The argument order is swapped here: owner becomes arg and the launcher becomes target.
   */
  constructor(owner: State<*>, activityResultLauncher: Any?, caseIndex: Int) : this(caseIndex, activityResultLauncher, owner)

  override fun invoke(): Any? = when (caseIndex) {
    6 -> { val fragment: SeeAllBrandFoodFragment = target as SeeAllBrandFoodFragment
      val category: Category = arg as Category
      val selectedCategories = fragment.viewModel.selectedCategories
      // Toggle the category in the selection
      val set = LinkedHashSet<Category>()
      set.addAll(selectedCategories.value)
      if (set.contains(category)) {
        set.remove(category)
      } else {
        set.add(category)
      }
      selectedCategories.value = set
      Unit
    }
    10 -> { val onSelectionSelected: FoodSelectionCallback = target as FoodSelectionCallback
      val valuesPickerState: QueryHolder = arg as QueryHolder
      // toInt throws NumberFormatException for text that is not an integer, such as "" or "1.5".
      onSelectionSelected.invoke(valuesPickerState.text.value.toInt())
      Unit
    }
    else -> throw IllegalStateException("No CommunityActionThunk case " + caseIndex)
  }
}
