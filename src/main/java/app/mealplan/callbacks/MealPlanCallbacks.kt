/*
 * Implements several RxJava functional interfaces, a list item click listener and a swipe refresh
 * listener in one class. Each method casts target to the callback type expected for its type and
 * forwards its arguments. The method that runs depends on the interface the instance was passed
 * as, and type only picks the branch inside it. Every apply result is forced non-null with !!, so
 * a target that returns null throws NullPointerException. The click and refresh handlers ignore
 * type.
 */
package app.mealplan.callbacks

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evdanor.itb.business.repository.ResultZipper
import com.evdanor.itb.business.repository.TripleArgMapper
import com.evdanor.itb.business.ui.mealplan.FilterBottomDialogFragment
import com.evdanor.itb.business.ui.mealplan.LossPlanBottomSheet
import com.evdanor.itb.business.ui.mealplan.MealPlanCreatorsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanCreatorsViewModel
import com.evdanor.itb.business.ui.mealplan.models.Filter
import com.evdanor.itb.business.viewmodel.DispatchLambda
import com.evdanor.itb.common.entities.Resource
import app.di2.DefinitionInvoker
import kotlinx.coroutines.e1_2

/** Adapts the meal plan screens' callbacks to the listener types they are passed as; [type] picks the callback. */
class MealPlanCallbacks(
    private val target: Any,
    private val type: Int,
) : io.reactivex.functions.Function3<Any, Any, Any, Any>,
    io.reactivex.functions.Consumer<Any?>,
    app.profile.OnItemClickListener2,
    io.reactivex.functions.Function<Any, Any>,
    io.reactivex.functions.BiFunction<Any, Any, Any>,
    SwipeRefreshLayout.OnRefreshListener,
    io.reactivex.functions.Function4<Any, Any, Any, Any, Any> {
    /**
     * If target does not match the cast for its type, the call throws ClassCastException.
     */
    override fun accept(value: Any?) {
        when (type) {
            1 -> (target as DispatchLambda).invoke(value)
            2 -> (target as e1_2).invoke(value)
            7 -> {
                val bottomSheet = (target as LossPlanBottomSheet)
                bottomSheet.dismiss()
                // The sheet is dismissed before its listener hears of lossPlan; with no listener
                // set, the selection goes nowhere.
                bottomSheet.planSelectedListener?.onLossPlanSelected(bottomSheet.lossPlan)
            }
            9, 11 -> (target as (Any?) -> Any?).invoke(value)
            12, 13 -> (target as MealPlanCreateAction).invoke(value)
            17 -> (target as MealPlanCreatorsCallback).invoke(value)
            18 -> (target as (Any?) -> Any?).invoke(value)
            else -> (target as (Any?) -> Any?).invoke(value)
        }
    }

    /**
     * Types 4, 8, 10 and 14 go to e1_2, and type 16 goes to the creators callback; every other
     * type needs a one-argument function as target.
     */
    override fun apply(value: Any): Any {
        return when (type) {
            4 -> (target as e1_2).invoke(value)
            8 -> (target as e1_2).invoke(value)
            10 -> (target as e1_2).invoke(value)
            14 -> (target as e1_2).invoke(value)
            16 -> (target as MealPlanCreatorsCallback).invoke(value)
            26 -> (target as (Any?) -> Any?).invoke(value)
            else -> (target as (Any?) -> Any?).invoke(value)
        }!!
    }

    override fun apply(first: Any, second: Any): Any {
        return when (type) {
            // Types listed here share the two-argument invoker; any other type needs a plain
            // two-argument function.
            5, 6, 21, 24, 28 -> (target as DefinitionInvoker).invoke(first, second)
            22 -> (target as DefinitionInvoker).invoke(first, second)
            25 -> (target as DefinitionInvoker).invoke(first, second)
            else -> (target as (Any?, Any?) -> Any?).invoke(first, second)
        }!!
    }

    override fun apply(first: Any, second: Any, third: Any): Any {
        // The three-argument form ignores type and always expects a TripleArgMapper.
        return (target as TripleArgMapper).invoke(first, second, third)!!
    }

    override fun apply(first: Any, second: Any, third: Any, fourth: Any): Any {
        return when (type) {
            // Both branches call the same ResultZipper, so type 0 differs only in returning
            // directly.
            0 -> {
                return (target as ResultZipper).invoke(first, second, third, fourth)!!
            }
            else -> (target as ResultZipper).invoke(first, second, third, fourth)
        }!!
    }

    override fun onItemClick(view: View?, position: Int) {
        val filtersAdapter = (target as FilterBottomDialogFragment).filtersAdapter
        // A missing adapter or item leaves filter null, and the toggle below does nothing. A
        // filter whose isSelected is null counts as unselected and becomes selected.
        val filter = filtersAdapter?.getItem(position) as Filter?
        filter?.isSelected = !(filter?.isSelected ?: false)
        // The whole list is redrawn, so the toggled filter shows its new state.
        filtersAdapter?.notifyDataSetChanged()
    }

    override fun onRefresh() {
        // Reading value from the lazy delegate creates the view model if it has not been made yet.
        val viewModel = ((target as MealPlanCreatorsFragment).`viewModel$delegate` as Lazy<*>).value as MealPlanCreatorsViewModel

        // Paging state is reset and page 1 requested on an emptied list (MealPlanCreatorsViewModel.refresh).
        viewModel.refresh()
    }
}
