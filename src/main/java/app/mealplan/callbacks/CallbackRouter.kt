/*
 * Adapts one target object to several listener interfaces, and the interface method the caller
 * invokes decides how target is cast. The functional methods, accept and both apply overloads,
 * cast target to a lambda with the matching number of arguments and pass their arguments straight
 * through, returning its result where there is one. The UI callbacks cast target to a specific
 * fragment or bottom sheet and update that screen directly. Only onDateSelected behaves
 * differently depending on type. A target of the wrong kind for the method called throws
 * ClassCastException at the cast.
 */
package app.mealplan.callbacks

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks3.OnDialogCallback
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import app.navigation.logOutFragment
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.mealplan.MealPlanServingSizeBottomSheet
import com.evdanor.itb.business.ui.mealplan.MealPlansCategoryFragment
import com.evdanor.itb.business.ui.tracker.AddChecksFragment
import com.evdanor.itb.business.ui.tracker.CreateActivityFragment
import com.evdanor.itb.business.ui.tracker.TrackActivityFragment
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.ServingUtils
import com.evdanor.itb.widget.DateOptionLayout
import com.evdanor.itb.widget.ServingSizeOptionLayout
import org.joda.time.DateTime

// Shared listener whose behaviour is selected by [type]; function targets are forwarded to unchanged.
class CallbackRouter(private val target: Any, private val type: Int) :
    gf.c<Any?>, gf.g_2<Any, Any>, gf.o_2<Any, Any, Any>, ServingSizeOptionLayout.OnServingSizeListener,
    SwipeRefreshLayout.OnRefreshListener, OnDialogCallback, DateOptionLayout.OnDateSelectedListener, ConfirmationListener {
    /**
     * Every branch, including else, casts target to a one-argument function, calls it with p and
     * drops the result, so the outcome is the same for any type value; a null p is passed on
     * unchanged.
     */
    override fun accept(p: Any?) {
        when (type) {
            2 -> {
                with(target as (Any?) -> Any?) {
                    invoke(p)
                }
            }
            5 -> {
                with(target as (Any?) -> Any?) {
                    invoke(p)
                }
            }
            8 -> {
                with(target as (Any?) -> Any?) {
                    invoke(p)
                }
            }
            10 -> {
                with(target as (Any?) -> Any?) {
                    invoke(p)
                }
            }
            12 -> {
                with(target as (Any?) -> Any?) {
                    invoke(p)
                }
            }
            13 -> {
                with(target as (Any?) -> Any?) {
                    invoke(p)
                }
            }
            17 -> {
                with(target as (Any?) -> Any?) {
                    invoke(p)
                }
            }
            19 -> {
                with(target as (Any?) -> Any?) {
                    invoke(p)
                }
            }
            21 -> {
                with(target as (Any?) -> Any?) {
                    invoke(p)
                }
            }
            else -> {
                with(target as (Any?) -> Any?) {
                    invoke(p)
                }
            }
        }
    }

    /**
     * Returns whatever the one-argument function yields; as in accept, the listed type values and
     * else all run the same cast and call, and p is non-null here.
     */
    override fun apply(p: Any): Any {
        when (type) {
            3 -> {
                with(target as (Any) -> Any) {
                    return invoke(p)
                }
            }
            4 -> {
                with(target as (Any) -> Any) {
                    return invoke(p)
                }
            }
            6 -> {
                with(target as (Any) -> Any) {
                    return invoke(p)
                }
            }
            7 -> {
                with(target as (Any) -> Any) {
                    return invoke(p)
                }
            }
            9 -> {
                with(target as (Any) -> Any) {
                    return invoke(p)
                }
            }
            11 -> {
                with(target as (Any) -> Any) {
                    return invoke(p)
                }
            }
            16 -> {
                with(target as (Any) -> Any) {
                    return invoke(p)
                }
            }
            23 -> {
                with(target as (Any) -> Any) {
                    return invoke(p)
                }
            }
            26 -> {
                with(target as (Any) -> Any) {
                    return invoke(p)
                }
            }
            27 -> {
                with(target as (Any) -> Any) {
                    return invoke(p)
                }
            }
            28 -> {
                with(target as (Any) -> Any) {
                    return invoke(p)
                }
            }
            else -> {
                with(target as (Any) -> Any) {
                    return invoke(p)
                }
            }
        }
    }

    /**
     * Forwards both arguments in their original order to a two-argument function target; type 0
     * and every other value behave identically.
     */
    override fun apply(p1: Any, p2: Any): Any {
        when (type) {
            0 -> {
                with(target as (Any, Any) -> Any) {
                    return invoke(p1, p2)
                }
            }
            else -> {
                with(target as (Any, Any) -> Any) {
                    return invoke(p1, p2)
                }
            }
        }
    }

    /**
     * Ignores type: the target must be a MealPlansCategoryFragment, and a swipe asks its view
     * model to refresh; this method does not stop the refresh indicator itself.
     */
    override fun onRefresh() {
        with(target as MealPlansCategoryFragment) {
            viewModel.value.refresh()
        }
    }

    /**
     * type 20 targets AddChecksFragment and every other value targets TrackActivityFragment; year,
     * monthOfYear and monthDay are ignored because both branches read the day from dateTime.
     */
    override fun onDateSelected(dateTime: DateTime, year: Int, monthOfYear: Int, monthDay: Int) {
        when (type) {
            20 -> {
                with(target as AddChecksFragment) {
                    // The fragment's field is set first, so the label and the activity query below
                    // both read the newly picked date.
                    this@with.dateTime = dateTime
                    binding.elChecksDate.findViewById<TextView>(R.id.tv_checks_date).text =
                            if (DateUtils.isToday(this@with.dateTime)) {
                                "Today"
                            } else {
                                // Any day other than today uses the MMM dd, yyyy pattern: a short
                                // month name, a two-digit day and a four-digit year in the default
                                // locale. The safe call gives null text only if the field is null.
                                this@with.dateTime?.toString("MMM dd, yyyy")
                            }
                    // Reloads the activity list for the picked day.
                    viewModel.getActivities(this@with.dateTime)
                }
            }
            else -> {
                with(target as TrackActivityFragment) {
                    // With no trackedItem, the date is not stored anywhere, yet the label still
                    // changes and the bottom container still appears.
                    trackedItem?.trackerDate = dateTime
                    dateTxt.value.text = if (DateUtils.isToday(dateTime)) {
                        "Today"
                    } else {
                        dateTime.toString("MMM dd, yyyy")
                    }
                    // Shows the bottom container once a date has been picked.
                    binding.flBottomContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Both arguments are ignored: any action from the dialog calls logOutFragment on the
     * CreateActivityFragment target.
     */
    override fun onDialogAction(id: AuthResult?, action: DialogAction?) {
        with(target as CreateActivityFragment) {
            logOutFragment()
        }
    }

    /**
     * textToShow is unused; the label is rebuilt from the stored quantity and unit through
     * ServingUtils.formatServings, so it always matches the sheet's own fields.
     */
    override fun servingSize(quantity: Double, servingSizeType: String, textToShow: String) {
        with(target as MealPlanServingSizeBottomSheet) {
            servingsQuantity = quantity
            servingsUnit = servingSizeType
            binding.tvServingSize.text = ServingUtils.formatServings(servingsQuantity, servingsUnit, true)
        }
    }
}
