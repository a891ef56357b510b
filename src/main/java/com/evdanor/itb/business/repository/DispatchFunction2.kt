/*
 * Runs one of five two-argument callbacks chosen by __arity, with first and second holding the
 * values that callback needs. They reconcile a meal plan's grocery rows, react to a media-source
 * choice on PostDetailFragment, update Compose state for a month pick or a list reorder and pass
 * the result on, or, for any other arity, place a coroutine context element in an array. Every
 * branch returns Unit.
 */
package com.evdanor.itb.business.repository

import android.content.DialogInterface
import androidx.compose.material3.internal.j_2
import androidx.compose.runtime.MutableState
import com.evdanor.itb.business.ui.community.MediaSource2
import com.evdanor.itb.business.ui.community.PostDetailFragment
import com.evdanor.itb.common.entities.GroceryListItem
import com.evdanor.itb.common.entities.MealPlan
import com.selrovan.mainmenu.shortcutselector.ShortcutActionHandler
import java.time.LocalDate
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class DispatchFunction2(private val __arity: Int, private val first: Any?, private val second: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (__arity) {
            0 -> {
                // Brings the meal plan's stored grocery list in line with the one from the API
                val groceries = p1 as List<GroceryListItem>
                val groceriesInDB = p2 as List<GroceryListItem>
                val self = first as MealPlanRepository
                val mealPlan = second as MealPlan
                // Example: stored ids {1,2,3} and API ids {2,3,4} give toDelete {1}, toInsert {4}
                // and toUpdate {2,3}; the sets also drop duplicate ids.
                val groceriesInDBIds = groceriesInDB.map { it.ingredientId }.toSet()
                val groceriesIds = groceries.map { it.ingredientId }.toSet()
                val toDelete = groceriesInDBIds - groceriesIds
                val toInsert = groceriesIds - groceriesInDBIds
                val toUpdate = groceriesIds.toMutableSet().apply {
                    retainAll(groceriesInDBIds)
                }.toSet()
                // Deletion runs first; rows to insert and update are then taken from the API list,
                // so its values win for ids present on both sides.
                self.groceriesDao.delete(mealPlan.id, toDelete.toList())
                val groceriesToInsert =
                    groceries.filter { it.ingredientId in toInsert }
                val groceriesToUpdate =
                    groceries.filter { it.ingredientId in toUpdate }
                self.groceriesDao.insertAndUpdate(mealPlan.id, groceriesToInsert, groceriesToUpdate)
            }
            1 -> {
                val dialog = p1 as DialogInterface
                val self = first as PostDetailFragment
                val source = second as MediaSource2
                dialog.dismiss()

                self.isTranscoding = true
                when (source) {
                    MediaSource2.CAMERA -> self.onDismiss()
                    MediaSource2.GALLERY -> self.onRefresh()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val month = p1 as Int
                val onDate = first as j_2
                val selectedDate = second as MutableState<LocalDate>
                // Month positions are zero-based, LocalDate months start at 1
                selectedDate.value = selectedDate.value.withMonth(month + 1)
                onDate(selectedDate.value)
            }
            3 -> {
                val from = p1 as Int
                val to = p2 as Int
                val onReorderSettled = first as ShortcutActionHandler
                val selectedItems = second as MutableState<List<Any?>>
                val items = selectedItems.value.toMutableList()
                // removeAt runs first, so to indexes the shortened list: [A, B, C] with from 0 and
                // to 2 gives [B, C, A]; an index outside the list throws
                // IndexOutOfBoundsException.
                items.add(to, items.removeAt(from))
                selectedItems.value = items
                onReorderSettled(selectedItems.value)
            }
            
            else -> {
                // p1 is ignored; each call writes p2 at the shared counter's position and advances
                // it, so three calls starting at 0 fill slots 0, 1 and 2.
                val counter = p2 as CoroutineContext.Element
                val index = second as Ref.IntRef
                val i = index.element
                index.element = i + 1
                (first as Array<CoroutineContext?>)[i] = counter
            }
        }
        return Unit
    }
}
