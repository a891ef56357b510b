/*
 * Collects app-wide helpers: color blending, date-range labels, Graph error responses, Resource
 * status dispatch, Koin module and parameter builders, and bounded random ints. Most functions are
 * stateless, but the instant-app check keeps two top-level fields as a cache guarded by
 * synchronization. The date helpers feed into each other: formatDateRange chooses formatDate,
 * formatMonthDay or formatMonthDayYear according to which bounds are present and how their years
 * compare.
 */
@file:JvmName("CommonUtils")

package app.shared

import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.core.util.Pair
import app.extensions.clampToUnit
import com.evdanor.itb.business.R
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.google.android.material.datepicker.h0_2
import com.selrovan.compose.widgets.ActionDialog
import java.io.Closeable
import java.net.HttpURLConnection
import java.util.AbstractList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder

/**
 * Application context whose instant-app flag is held in cachedInstantApp; compared by identity to
 * decide whether the cache still applies.
 */
private var appContext: Context? = null

/**
 * Cached result for appContext; null until the first lookup.
 */
private var cachedInstantApp: Boolean? = null

@Composable
public fun showFitbitExpiredMessage(
    reAuthAction: () -> Unit,
    goToSettingsAction: () -> Unit,
) {
    // Both callbacks are handed straight to ActionDialog, so the dialog itself decides when each
    // runs.
    ActionDialog(imageRes = R.drawable.health_not_supported,
                  titleRes = R.string.fitbit_connection_expired,
                  textRes = R.string.please_reconnect_your_fitbit_device_to_keep_it_synced,
                  buttonRes = R.string.go_to_settings,
                  onClose = goToSettingsAction,
                  onAction = reAuthAction
    )
}

public fun rangeErrorMessage(from: Number, until: Number): String =
    "Random range is empty: [$from, $until)."

/**
 * If cause is null, an exception from close propagates normally; otherwise it is attached to cause
 * as suppressed so the original failure is not masked.
 */
public fun closeWithSuppressed(closeable: Closeable?, cause: Throwable?) {
    if (closeable == null) return
    if (cause == null) {
        closeable.close()
        return
    }
    try {
        closeable.close()
    } catch (t: Throwable) {
        cause.addSuppressed(t)
    }
}

/**
 * Each ARGB channel is interpolated separately and truncated by toInt; e.g. fraction 0.5 from
 * alpha 0 to 255 gives 0 + (127.5).toInt() = 127.
 */
public fun blendColors(fraction: Float, color1: Int, color2: Int): Int {
    val frac = fraction.clampToUnit()
    val alpha = Color.alpha(color1) + (frac * (Color.alpha(color2) - Color.alpha(color1))).toInt()
    val red = Color.red(color1) + (frac * (Color.red(color2) - Color.red(color1))).toInt()
    val green = Color.green(color1) + (frac * (Color.green(color2) - Color.green(color1))).toInt()
    val blue = Color.blue(color1) + (frac * (Color.blue(color2) - Color.blue(color1))).toInt()
    return Color.argb(alpha, red, green, blue)
}

/**
 * Builds one response per request, each with its own FacebookRequestError from the same connection
 * and error; an empty request list yields an empty result.
 */
public fun createErrorResponses(
    requests: AbstractList<GraphRequest>,
    connection: HttpURLConnection?,
    error: FacebookException?,
): ArrayList<GraphResponse> {
    val responses: ArrayList<GraphResponse> = ArrayList()
    for (request in requests) {
        responses.add(GraphResponse(request, connection, FacebookRequestError(connection, error)))
    }
    return responses
}

/**
 * With one bound missing, the other goes through formatDate and the missing side stays null. With
 * both present, the year is shown on both sides if the years differ, only on the max side if they
 * share a year other than the current one, and on neither side if both fall in the current year.
 */
public fun formatDateRange(minMillis: Long?, maxMillis: Long?): Pair<String?, String?> {
    return when {
        minMillis == null && maxMillis == null -> Pair.create(null as String?, null as String?)
        minMillis == null -> Pair.create(null as String?, maxMillis!!.formatDate())
        maxMillis == null -> Pair.create(minMillis.formatDate(), null as String?)
        else -> {
            val now: Calendar = h0_2.f()
            val min = h0_2.g(null)
            min.setTimeInMillis(minMillis)
            val max = h0_2.g(null)
            max.setTimeInMillis(maxMillis)
            when {
                min[1] == max[1] -> {
                    // Same year
                    when (min[1]) {
                        now[1] -> Pair.create(minMillis.formatMonthDay(Locale.getDefault()), maxMillis.formatMonthDay(
                            Locale.getDefault()))
                        else -> Pair.create(minMillis.formatMonthDay(Locale.getDefault()), maxMillis.formatMonthDayYear(
                            Locale.getDefault()))
                    }
                }
                else -> {
                    // Different year
                    Pair.create(minMillis.formatMonthDayYear(Locale.getDefault()), maxMillis.formatMonthDayYear(
                        Locale.getDefault()))
                }
            }
        }
    }
}

/**
 * The year is dropped only when the timestamp falls in the same calendar year as now.
 */
public fun Long.formatDate(): String {
    val now: Calendar = h0_2.f()
    val date: Calendar = h0_2.g(null)
    date.setTimeInMillis(this)

    return when (now[Calendar.YEAR]) {
        date[Calendar.YEAR] -> formatMonthDay(Locale.getDefault())
        else -> formatMonthDayYear(Locale.getDefault())
    }
}

public fun Long.formatMonthDay(locale: Locale): String {
    val dateFormat = h0_2.b("MMMd", locale)
    return dateFormat.format(Date(this))
}

public fun Long.formatMonthDayYear(locale: Locale): String {
    val dateFormat = h0_2.b("yMMMd", locale)
    return dateFormat.format(Date(this))
}

public fun Resource<*>.isErrorResource(): Boolean {
    return this.status == Status.ERROR
}

/**
 * Synchronized because it reads and writes the shared cache fields; a different application
 * context triggers a fresh PackageManager query.
 */
@Synchronized
public fun isInstantApp2(context: Context): Boolean {
    val applicationContext: Context = context.applicationContext
    if (appContext != null && cachedInstantApp != null && appContext === applicationContext) {
        return cachedInstantApp as Boolean
    }
    cachedInstantApp = null
    cachedInstantApp = applicationContext.packageManager.isInstantApp
    appContext = applicationContext
    return cachedInstantApp as Boolean
}

public fun Resource<*>.isSuccessResource(): Boolean {
    return this.status == Status.SUCCESS
}

/**
 * Success requires both SUCCESS status and non-null data; a SUCCESS with null data falls through
 * to orElse.
 */
public inline fun <T, R> Resource<T>.foldResource(
    crossinline success: (T) -> R,
    crossinline orElse: (Resource<T>) -> R,
): R {
    val data = this.data
    return when {
        this.status == Status.SUCCESS && data != null -> success(data)
        else -> orElse(this)
    }
}

/**
 * START and LOADING callbacks are optional and skipped when null; statuses not matched here are
 * ignored.
 */
public fun <T : Any?> Resource<T>.dispatchResource(
    onStart: (() -> Unit)?,
    onLoading: ((T?) -> Unit)?,
    onSuccess: (T) -> Unit,
    onError: (code: Int, message: String?, data: T?) -> Unit,
) {
    when (this.status) {
        Status.SUCCESS -> {
            val data = this.data
            when {
                data != null -> onSuccess(data)
                else -> onError(400, "Null data", this.data)
            }
        }
        Status.START -> onStart?.invoke()
        Status.LOADING -> onLoading?.invoke(this.data)
        Status.ERROR -> onError(this.status.code, this.message, this.data)
        else -> Unit
    }
}

public inline fun createModule(moduleDeclaration: Module.() -> Unit): Module {
    val module = Module()
    moduleDeclaration(module)
    return module
}

/**
 * nextInt(from, until) excludes until, so the bounds are shifted to avoid overflow. For
 * 5..Int.MAX_VALUE, last cannot be incremented, so nextInt(4, Int.MAX_VALUE) + 1 yields
 * 5..Int.MAX_VALUE. The full Int range falls back to unbounded nextInt().
 */
public fun kotlin.random.Random.nextIntInRange(range: IntRange): Int {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    return when {
        range.last < Int.MAX_VALUE -> nextInt(range.first, range.last + 1)
        range.first > Int.MIN_VALUE -> nextInt(range.first - 1, range.last) + 1
        else -> nextInt()
    }
}

/**
 * The varargs are copied into a new mutable list before being wrapped.
 */
public fun createParameters(vararg parameters: Any?): ParametersHolder {
    return ParametersHolder(parameters.toMutableList())
}

