package app.util5

import app.callbacks.SwitchCallback
import app.callbacks2.ResourceForwarder
import app.shortcut.CustomizationSet
import app.shortcut.CustomizedTapped
import app.shortcut.MainItemClickedEvent
import app.shortcut.ShortcutAddedEvent
import app.shortcut.TappedState
import com.appboy.ui.R
import com.google.android.gms.internal.play_billing.b0_2
import com.willy.ratingbar.PartialView
import io.reactivex.internal.operators.maybe.g_2
import koin.component.KoinScopeComponent
import koin.context.GlobalContext
import koin.scope.DefinitionScope
import kotlin.jvm.internal.j0_2
import okhttp3.d

// Functions of app/util5/AppUtils.kt moved aside, out of the build (sources-out.txt): copies of library code the
// served libraries hold (Koin's ComponentCallbacks.getKoinScope, OkHttp's cache-control
// parser, Braze's button background, RxJava and coroutine bridges, the rating bar's step snapping). They join
// AppUtils.kt again when their classes build; they also use the imports of AppUtils.kt.
// Converts a touch position on the view into a rating snapped to the given step.
fun snapRating(view: PartialView, ratingStep: Float, eventX: Float): Float {

    // The formatter is built once and then shared. English symbols with '.' keep its output
    // parseable by toFloat() in any default locale.
    if (decimalFormat == null) {
        val format = DecimalFormatSymbols(Locale.ENGLISH)
        format.decimalSeparator = '.'
        decimalFormat = DecimalFormat("#.##", format)
    }

    val numberFormat: NumberFormat = decimalFormat!!
    // This is the touched fraction of the width, rounded to two decimals. For example, x 30 on a
    // view with left 10 and width 40 gives 0.5.
    val ratio = numberFormat.format(((eventX - view.left) / view.width).toDouble()).toFloat()
    // Rounds to the nearest step. For example, ratio 0.6 with step 0.5 gives round(1.2) * 0.5 =
    // 0.5.
    val snapped = Math.round(ratio / ratingStep) * ratingStep
    // The tag must be an Int. The result is the tag minus the unfilled part, so tag 3 with snapped
    // 0.5 gives 2.5.
    return numberFormat.format(
        ((view.tag as Int) - (1f - snapped)).toDouble()
    ).toFloat()

}

fun createButtonBackground(
    context: Context, messageButton: MessageButton, normalStateStrokeWidth: Int, pressedStateStrokeWidth: Int,
    invertColors: Boolean
): Drawable {
    val buttonDrawable: Drawable = context.resources.getDrawable(R.drawable.com_braze_inappmessage_button_background)
    // mutate() gives this drawable its own state, so the stroke and color below don't leak into
    // other drawables from the same resource.
    buttonDrawable.mutate()
    // Throws ClassCastException unless the resource is a RippleDrawable whose mask layer is a
    // GradientDrawable.
    val rippleLayerDrawable: RippleDrawable = buttonDrawable as RippleDrawable
    val rippleMaskDrawable: GradientDrawable = rippleLayerDrawable.findDrawableByLayerId(R.id.com_braze_inappmessage_button_background_ripple_internal_gradient) as GradientDrawable
    // Only the stroke width depends on invertColors; both branches use the same color argument.
    if (invertColors) rippleMaskDrawable.setStroke(pressedStateStrokeWidth, messageButton.k) else rippleMaskDrawable.setStroke(normalStateStrokeWidth, messageButton.k)
    rippleMaskDrawable.setColor(messageButton.i)
    return buttonDrawable
}

/**
 * Checked in order: the component's own scope, then b of a ScopeViewModel, then the holder's root
 * scope, and finally the global root scope.
 */
public fun ComponentCallbacks.getKoinScope(): DefinitionScope {
    // Try get a Scope
    return when (this) {
        is KoinScopeComponent -> scope
        is ScopeViewModel -> b
        is KoinHolder -> getKoin().scopeRegistry.rootScope
        else -> {
            val koin = GlobalContext.koin ?: throw IllegalStateException("KoinApplication has not been started")
            koin.scopeRegistry.rootScope
        }
    }
}

public fun parseCacheControl(headers: Headers): d {
    var headerValue: String? = null
    var canUseHeaderValue = true

    var noCache = false
    var noStore = false
    // -1 marks a seconds directive that is absent.
    var maxAgeSeconds = -1
    var sMaxAgeSeconds = -1
    var isPrivate = false
    var isPublic = false
    var mustRevalidate = false
    var maxStaleSeconds = -1
    var minFreshSeconds = -1
    var onlyIfCached = false
    var noTransform = false
    var immutable = false
    for (i in 0 until headers.size) {
        val name = headers.name(i)
        val value = headers.value(i)
        if (name.equals("Cache-Control", ignoreCase = true)) {
            if (headerValue != null) {
                // Multiple cache-control headers means we can't use the raw value.
                canUseHeaderValue = false
            } else {
                headerValue = value
            }
        } else if (name.equals("Pragma", ignoreCase = true)) {
            // A pragma header also means we can't use the raw value.
            canUseHeaderValue = false
        } else {
            // Other headers are neither parsed nor counted.
            continue
        }
        var pos = 0
        val limit = value.length
        while (pos < limit) {
            // A directive ends at '=', ',', ';' or the end of the value. Only '=' means a
            // parameter follows.
            val directiveSiblingSeparator = value.delimiterOffset("=,;", pos)
            val directive = value.substring(pos, directiveSiblingSeparator).trim()
            var parameter: String?
            if (directiveSiblingSeparator == limit || value[directiveSiblingSeparator] == ',' || value[directiveSiblingSeparator] == ';') {
                // At the end of the value this moves past limit, which ends the loop.
                pos = directiveSiblingSeparator + 1
                parameter = null
            } else {
                // Parameters come either quoted or unquoted.
                // skip whitespace
                pos = value.indexOfNonWhitespace(directiveSiblingSeparator + 1)
                parameter = if (pos < limit && value[pos] == '"') {
                    // quoted string
                    val parameterStart = ++pos // after quote character
                    pos = value.indexOf('"', pos).let { if (it == -1) limit else it }
                    // step past the closing quote
                    value.substring(parameterStart, pos++)
                } else {
                    // unquoted string
                    val parameterStart = pos
                    // An unquoted parameter runs to the next ',' or ';' and is trimmed, so
                    // "max-age = 60 ," yields "60".
                    pos = value.delimiterOffset(",;", pos)
                    value.substring(parameterStart, pos).trim()
                }
            }
            // Unknown directives are ignored. A repeated directive overwrites the earlier value.
            if ("no-cache".equals(directive, ignoreCase = true)) {
                noCache = true
            } else if ("no-store".equals(directive, ignoreCase = true)) {
                noStore = true
            } else if ("max-age".equals(directive, ignoreCase = true)) {
                // The fallback applies when the parameter is missing or not a number.
                maxAgeSeconds = parameter.toNonNegativeInt(-1)
            } else if ("s-maxage".equals(directive, ignoreCase = true)) {
                sMaxAgeSeconds = parameter.toNonNegativeInt(-1)
            } else if ("private".equals(directive, ignoreCase = true)) {
                isPrivate = true
            } else if ("public".equals(directive, ignoreCase = true)) {
                isPublic = true
            } else if ("must-revalidate".equals(directive, ignoreCase = true)) {
                mustRevalidate = true
            } else if ("max-stale".equals(directive, ignoreCase = true)) {
                // A bare max-stale accepts any staleness, so its fallback is Int.MAX_VALUE rather
                // than -1.
                maxStaleSeconds = parameter.toNonNegativeInt(Int.MAX_VALUE)
            } else if ("min-fresh".equals(directive, ignoreCase = true)) {
                minFreshSeconds = parameter.toNonNegativeInt(-1)
            } else if ("only-if-cached".equals(directive, ignoreCase = true)) {
                onlyIfCached = true
            } else if ("no-transform".equals(directive, ignoreCase = true)) {
                noTransform = true
            } else if ("immutable".equals(directive, ignoreCase = true)) {
                immutable = true
            }
        }
    }
    if (!canUseHeaderValue) {
        headerValue = null
    }
    return d(
        noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
        maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, headerValue
    )
}

fun <T> CoroutineContext.createSingle(
    block: suspend CoroutineScope.() -> T
): g_2<T> {
    // A Job in the context is rejected with IllegalArgumentException. The work must be cancellable
    // only through the returned handle's Disposable.
    require(this[Job] == null) {
        "Single context cannot contain job in it." +
                "Its lifecycle should be managed via Disposable handle. Had $this"
    }
    return g_2(SwitchCallback(this, block), 1)
}
fun <T> MutableLiveData<T?>.flattenLiveData(): MediatorLiveData<T> {
    val evt = j0_2()
    val result = MediatorLiveData<T>()
    result.addSource(this, FunctionObserver(
        FoodSelectionCallback(evt, 25, result, this), 23)
    )
    return result
}

val b0_2.escapedString: String
    get() {
        // Escapes make the result longer than this starting capacity.
        val builder = StringBuilder(zzd())
        for (i in 0 until zzd()) {
            val b: Byte = this.zza(i)
            // Control characters, quotes and backslash get named escapes. Printable ASCII is kept
            // as is, and every other byte becomes three octal digits.
            when (b.toInt()) {
                0x07 -> builder.append("\\a")
                0x08 -> builder.append("\\b")
                0x09 -> builder.append("\\t") // Tab
                0x0A -> builder.append("\\n") // Newline
                0x0B -> builder.append("\\v")
                0x0C -> builder.append("\\f")
                0x0D -> builder.append("\\r") // Carriage return
                0x22 -> builder.append("\\\"")
                0x27 -> builder.append("\\\'")
                0x5C -> builder.append("\\\\")
                else ->                         // Only printable ASCII characters are allowed
                    if (b >= 0x20 && b <= 0x7E) builder.append(b.toInt().toChar()) else {
                        // Octal escape of form \OOO
                        builder.append('\\')
                        // The masks drop the sign extension. 0xFF gives \377 and 0x01 gives \001.
                        builder.append(((b.toInt().ushr(6) and 3) + 48).toChar())
                        builder.append(((b.toInt().ushr(3) and 7) + 48).toChar())
                        builder.append(((b.toInt() and 7) + 48).toChar())
                    }
            }
        }
        return builder.toString()
    }
