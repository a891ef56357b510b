/*
 * Gathers top-level helpers exposed to Java as AppUtils: meal-plan number formatting, a lenient %s
 * message formatter, analytics names and parameter maps for shortcut tap events, Koin lookups, and
 * LiveData wrappers. Each LiveData helper builds a new MediatorLiveData or combining object per
 * call, so callers must keep and observe the returned object to see values. getFromKoin needs Koin
 * started before it is called.
 */
@file:JvmName("AppUtils")

package app.util5

import app.callbacks2.ResourceForwarder
import app.shortcut.CustomizationSet
import app.shortcut.CustomizedTapped
import app.shortcut.MainItemClickedEvent
import app.shortcut.ShortcutAddedEvent
import app.shortcut.TappedState
import com.selrovan.account.myprofile.DeferredAction
import kotlin.LazyThreadSafetyMode as LazyMode
import org.koin.core.context.GlobalContext
import android.content.ComponentCallbacks
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.braze.models.inappmessage.MessageButton
import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.business.viewmodel.DispatchLambda
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.common.utils.livedata.CombinedLiveData
import com.evdanor.itb.common.utils.livedata.ZipLiveData
import koin.KoinHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import okhttp3.Headers
import okhttp3.internal.delimiterOffset
import okhttp3.internal.indexOfNonWhitespace
import okhttp3.internal.toNonNegativeInt
import org.koin.androidx.scope.ScopeViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Mutable global that starts null and is not assigned by these functions.
 */
var decimalFormat: DecimalFormat? = null

/**
 * Throws NullPointerException rather than returning the value, so callers get no non-null smart
 * cast from it.
 */
fun checkNotNull(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}


/**
 * Each call returns a fresh LiveData already holding an error Resource with code 400 and null
 * data.
 */
fun <T> errorLiveData(message: String): MutableLiveData<Resource<T?>?> {
    return MutableLiveData(
        Resource.error(400, message, null)
    )
}







public fun formatPoints(points: Double, user: User): String {
    return formatLossPlanValue(points, user.lossPlan, user.isUseDecimals)
}

/**
 * Calorie plans always show whole numbers and keto always one decimal, while other plans follow
 * the user's decimals flag; format uses the default locale, so the decimal separator may be a
 * comma.
 */
public fun formatLossPlanValue(points: Double, lossPlan: MealPlan2, isUseDecimal: Boolean): String {
    return when (lossPlan) {
        MealPlan2.CALORIE_COMMAND -> "%d".format(
            NutritionHelper.roundToScale(points, 0).toInt()
        )
        MealPlan2.KEEPING_KETO -> "%.1f".format(
            NutritionHelper.roundToScale(points, 1)
        )
        else -> {
            if (isUseDecimal) {
                "%.1f".format(NutritionHelper.roundToScale(points, 1))
            } else {
                "%d".format(NutritionHelper.roundToScale(points, 0).toInt())
            }
        }
    }
}


/**
 * Substitutes arguments into %s placeholders in order, e.g. ("a %s b %s", 1) gives "a 1 b %s" and
 * ("x=%s", 1, 2, 3) gives "x=1 [2, 3]"; other % sequences are left untouched.
 */
fun formatMessage(template: String, vararg args: Any?): String {
    // turn every argument into a string, without letting a failing toString() escape
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // Built from the class name and identity hash so it never calls the toString that
                // just failed.
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for $objectToString", e
                    )
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // start substituting the arguments into the '%s' placeholders
    val builder = StringBuilder(template.length + 16 * args.size)
    var templateStart = 0
    var i = 0
    // Stops at the first missing placeholder; the remaining arguments go into the bracketed tail
    // below.
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i])
        // Skips the two characters of "%s" so the next search starts after it.
        templateStart = placeholderStart + 2
        i++
    }
    // Copies whatever template text follows the last used placeholder, or the whole template when
    // there are no arguments.
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.size) {
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", ")
            builder.append(args[i++])
        }
        builder.append(']')
    }

    return builder.toString()
}

fun getShortcutEventName(event: TappedState): String {
    // Any TappedState other than the first three cases is reported as "Customization Set".
    return when (event) {
        is ShortcutAddedEvent -> "Shortcut Tapped"
        is MainItemClickedEvent -> "Tracking Menu Option Tapped"
        is CustomizedTapped -> "Customize Selected"
        else -> "Customization Set"
    }
}

fun getShortcutEventParams(event: TappedState): Map<String, Any?> {
    return when (event) {
        is ShortcutAddedEvent -> mapOf(
            "name" to event.addedShortcutName,
            "position" to event.position,
            "customized" to event.customized,
            "total_shortcuts" to event.totalShortcuts
        )
        is MainItemClickedEvent -> mapOf(
            "name" to event.itemName,
            "customized" to event.customized,
            "total_shortcuts" to event.totalShortcuts
        )
        is CustomizedTapped -> mapOf(
            "customized" to event.customized,
            "total_shortcuts" to event.totalShortcuts
        )
        else -> { event as CustomizationSet
            // A mutable map is needed to add one key per position; positions [a, b] give
            // position_1 = a and position_2 = b.
            mutableMapOf<String, Any?>(
                "total_shortcuts" to event.totalShortcuts,
            ).apply {
                event.positions.indices.forEach { i ->
                    set("position_${i + 1}",event.positions[i])
                }
            }
        }
    }
}

/**
 * The value is computed once on first access under a lock, by the DeferredAction built from clazz
 * and 26.
 */
public fun lazyInject(clazz: Class<*>): Lazy<Any?> = lazy(LazyMode.SYNCHRONIZED, DeferredAction(clazz, 26))

public fun <T> LiveData<T>.filterNullLiveData(): MediatorLiveData<T> {
    val result = MediatorLiveData<T>()
    // The result receives values only through the ResourceForwarder built with 0;
    // filterEmptyLiveData differs only by passing 1.
    result.addSource(this, FunctionObserver(ResourceForwarder(result as MediatorLiveData<Any?>, 0)))
    return result
}

public fun <T1: Any?, T2: Any?, R: Any?> LiveData<T1>.combineLiveData(liveData: LiveData<T2>,
                                                                      transformation: (T1, T2) -> R?
): CombinedLiveData<T1, T2, R?> {
    // The unchecked cast widens the transformation's parameters to the nullable types
    // CombinedLiveData takes.
    return CombinedLiveData(this, liveData, transformation as (T1?, T2?) -> R?)
}

fun <T> LiveData<T>.observeLiveData(action: (T?) -> Unit): MediatorLiveData<T> {
    val result = MediatorLiveData<T>()
    // The action and result are wrapped in DispatchLambda with 18 before being observed through
    // the source.
    result.addSource(this, FunctionObserver(DispatchLambda(18, action, result) as (T?) -> Unit))
    return result
}

fun <T> LiveData<T?>.filterEmptyLiveData() : MediatorLiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this, FunctionObserver(ResourceForwarder(result as MediatorLiveData<Any?>, 1)))
    return result
}

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
public fun getFromKoin(clazz: Class<*>): Any? {
    // Fails with IllegalStateException when no Koin application is running.
    val koin = GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
    // Resolves from the root scope with no qualifier and no parameters, using the internal scope
    // registry and hence the opt-in.
    return koin.scopeRegistry.rootScope.get(clazz.kotlin, null, null)
}

/**
 * Thin internal wrapper; the zipping behaviour comes entirely from ZipLiveData.
 */
internal fun <T1, T2, R : Any?> LiveData<T1>.zipLiveData(liveData: LiveData<T2>, transformation: (T1?, T2?) -> R): ZipLiveData<T1, T2, R> {
    return ZipLiveData(this, liveData, transformation)
}
