package androidx.media3.datasource.cache

import android.os.Bundle

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.Log
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

import markup.TabItem

import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragmentFactory
import com.evdanor.itb.common.utils.RxSchedulers
import com.google.android.gms.internal.measurement.e4
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.w_2
import com.google.android.gms.internal.play_billing.c0_2
import com.google.android.gms.internal.play_billing.s0_2
import com.google.android.gms.internal.play_billing.s1_2

import notification.mainScheduler

import io.reactivex.internal.operators.completable.l_2

import java.util.Collections
import java.util.Locale

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.f0_2
import kotlin.jvm.internal.n0_2

import org.xml.sax.Attributes

import registry.RegistryEntry

/**
 * Shared helper functions called from compiled code elsewhere in the app.
 */
object a_2 {
    /** Accepts only null; any present value is rejected with a [ClassCastException]. */
    @JvmStatic
    fun A(value: s1_2?) {
        if (value != null) throw ClassCastException()
    }

    @JvmStatic
    fun B(prefix: String, suffix: String?, tag: String?) {
        // The message is prefix followed by suffix. StringBuilder appends the text "null" when
        // suffix is null.
        Log.w(tag, StringBuilder(prefix).append(suffix).toString())
    }

    @JvmStatic
    fun C(builder: StringBuilder, s: String?, s1: String?, s2: String?, s3: String?) {
        builder.append(s)
        builder.append(s1)
        builder.append(s2)
        builder.append(s3)
    }

    /**
     * first and second are added to c0_2.s(value). The Int sum wraps on overflow.
     */
    @JvmStatic
    fun D(value: Int, first: Int, second: Int): Int = c0_2.s(value) + first + second

    /**
     * For example, a(2, 3, 10, 0.5) = (10 - 2 * 3) * 0.5 = 2.
     */
    @JvmStatic
    fun a(f: Float, f1: Float, f2: Float, f3: Float): Float = (f2 - f * f1) * f3

    /**
     * Adds first and second to e4.a(value). The Int sum wraps on overflow.
     */
    @JvmStatic
    fun b(value: Int, first: Int, second: Int): Int = e4.a(value) + first + second

    /**
     * Same as b, with a third addend.
     */
    @JvmStatic
    fun c(value: Int, first: Int, second: Int, third: Int): Int = e4.a(value) + first + second + third

    /**
     * The result is an ordinal, so it shifts if TabItem entries are reordered.
     */
    @JvmStatic
    fun d(attributes: Attributes, index: Int): Int = TabItem.fromString(attributes.getLocalName(index)).ordinal

    @JvmStatic
    fun e(radius: Float, companion: Modifier.Companion): Modifier = companion.clip(RoundedCornerShape(radius.dp))

    /**
     * color is read as a packed Compose color value, not as an ARGB Int. width and radius are both
     * in dp.
     */
    @JvmStatic
    fun f(radius: Float, modifier: Modifier, width: Float, color: Long): Modifier =
        modifier.border(width.dp, Color(color.toULong()), RoundedCornerShape(radius.dp))

    @JvmStatic
    fun g(modifier: Modifier, radius: Float): Modifier = modifier.clip(RoundedCornerShape(radius.dp))

    /**
     * highlight is only null-checked, and highlightName is the name reported if that check fails.
     * The fragment is built from name and displayHighlight.
     */
    @JvmStatic
    fun h(
        factory: UpgradeProFragmentFactory,
        highlight: UpgradeProFragment.FeatureDisplayMode.FeatureHighlight?,
        highlightName: String,
        name: String?,
        displayHighlight: UpgradeProFragment.FeatureDisplayMode.FeatureHighlight?
    ): UpgradeProFragment {
        Intrinsics.checkNotNullParameter(highlight, highlightName)
        return UpgradeProFragmentFactory.createWithDisplayMode(name, displayHighlight)
    }

    @JvmStatic
    fun i(completable: l_2): l_2 {
        // getInstance is called only for its effect, and its result is discarded.
        RxSchedulers.getInstance()
        return completable.b(mainScheduler())
    }

    /** Returns the exception instead of throwing it; the caller throws. */
    @JvmStatic
    fun j(iterator: Iterator<*>): ClassCastException {
        // Consumes one element before returning. next() throws on an empty iterator, and !! throws
        // if the element is null.
        iterator.next()!!
        return ClassCastException()
    }

    @JvmStatic
    fun k(bundle: Bundle?, bundleName: String, argument: String?, argumentName: String, key: String?): Any? {
        // Both checks run before the lookup, so bundle!! cannot fail after them. key may be null.
        Intrinsics.checkNotNullParameter(bundle, bundleName)
        Intrinsics.checkNotNullParameter(argument, argumentName)
        return bundle!!.get(key)
    }

    @JvmStatic
    fun l(composer: Composer, i: Int): Any? {
        // The order is required: close the current replace group, open one keyed by i, then read
        // the remembered value inside it.
        composer.endReplaceGroup()
        composer.startReplaceGroup(i)
        return composer.rememberedValue()
    }

    @JvmStatic
    fun m(entry: w_2, code: Int, list: ArrayList<*>, position: Int): Any? {
        // h3_2.B runs before the lookup. list[position] throws if position is out of range.
        h3_2.B(code, entry.name, list)
        return list[position]
    }

    @JvmStatic
    fun n(view: RecyclerView, builder: StringBuilder): String {
        // The label stays in the caller's builder after the call.
        builder.append(view.exceptionLabel())
        return builder.toString()
    }

    /**
     * Uses the runtime class, so o("x", "type: ") gives "type: java.lang.String".
     */
    @JvmStatic
    fun o(value: Any, prefix: String): String = prefix + value.javaClass.name

    @JvmStatic
    fun p(prefix: String, info: TableInfo?, separator: String?, otherInfo: TableInfo?): String =
        StringBuilder(prefix).append(info).append(separator).append(otherInfo).toString()

    /**
     * locale is only null-checked. Lowering uses targetLocale, so results are locale-sensitive;
     * Turkish lowers "I" to dotless "ı".
     */
    @JvmStatic
    fun q(locale: Locale?, localeName: String, text: String, targetLocale: Locale, resultName: String): String {
        Intrinsics.checkNotNullExpressionValue(locale, localeName)
        val lowered = text.lowercase(targetLocale)
        Intrinsics.checkNotNullExpressionValue(lowered, resultName)
        return lowered
    }

    @JvmStatic
    fun r(type: Class<*>?, entry: RegistryEntry?): HashMap<Class<*>?, RegistryEntry?> {
        val map = HashMap<Class<*>?, RegistryEntry?>()
        map[type] = entry
        return map
    }

    /**
     * The returned set is new, empty and unrelated to map. capacity only sizes it.
     */
    @JvmStatic
    fun s(map: HashMap<String?, TableInfo.Column?>, name: String?, column: TableInfo.Column?, capacity: Int): HashSet<Any?> {
        map[name] = column
        return HashSet(capacity)
    }

    /**
     * Copies first, so later changes to map do not show in the returned view.
     */
    @JvmStatic
    fun <K, V> t(map: HashMap<K, V>): Map<K, V> = Collections.unmodifiableMap(HashMap(map))

    @JvmStatic
    fun u(type: Class<*>?, name: String?, descriptor: String?, flags: Int, factory: n0_2): f0_2 {
        val reference = f0_2(type, name, descriptor, flags)
        return reference
    }

    @JvmStatic
    fun v(factory: n0_2, type: Class<*>?, name: String?, descriptor: String?, flags: Int): f0_2 =
        f0_2(type, name, descriptor, flags)

    /**
     * If both keys are equal, the second value wins.
     */
    @JvmStatic
    fun w(firstValue: Int, map: HashMap<String?, Int>, firstKey: String?, secondValue: Int, secondKey: String?) {
        map[firstKey] = firstValue
        map[secondKey] = secondValue
    }

    /**
     * Runs the statements in argument order. A failing statement throws and skips the ones after
     * it. No transaction is opened here.
     */
    @JvmStatic
    fun x(database: SupportSQLiteDatabase, first: String, second: String, third: String, fourth: String) {
        database.execSQL(first)
        database.execSQL(second)
        database.execSQL(third)
        database.execSQL(fourth)
    }

    /** Accepts only null; any present value is rejected with a [ClassCastException]. */
    @JvmStatic
    fun y(value: u4_2?) {
        if (value != null) throw ClassCastException()
    }

    /** Accepts only null; any present value is rejected with a [ClassCastException]. */
    @JvmStatic
    fun z(value: s0_2?) {
        if (value != null) throw ClassCastException()
    }
}
