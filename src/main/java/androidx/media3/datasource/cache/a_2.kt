/*
 * Groups small stateless helpers that each bundle a short, repeated call sequence. The sequences
 * cover string building for logs, rounded Compose clip and border modifiers, null-checked bundle
 * and locale work, table-info map filling and running SQL statements in order. No helper keeps or
 * shares state with another. @JvmStatic makes each one callable as a plain static method. Several
 * helpers take name strings only to pass to the Kotlin Intrinsics null checks, so a failing check
 * reports that name.
 */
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
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase


import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragmentFactory

import notification.mainScheduler

import io.reactivex.Completable

import java.util.Collections
import java.util.Locale

import kotlin.jvm.internal.Intrinsics



/**
 * Shared helper functions called from compiled code elsewhere in the app.
 */
object a_2 {

    /**
     * The message is prefix followed by suffix, and StringBuilder appends a null suffix as the
     * text null; tag must be non-null, because the !! throws NullPointerException before anything
     * is logged.
     */
    @JvmStatic
    fun B(prefix: String, suffix: String?, tag: String?) {
        Log.w(tag!!, StringBuilder(prefix).append(suffix).toString())
    }

    /**
     * Appends the four strings in argument order onto the caller's builder, and StringBuilder
     * appends any null argument as the text null.
     */
    @JvmStatic
    fun C(builder: StringBuilder, s: String?, s1: String?, s2: String?, s3: String?) {
        builder.append(s)
        builder.append(s1)
        builder.append(s2)
        builder.append(s3)
    }

    /**
     * Computes (f2 - f * f1) * f3; for example f=2, f1=3, f2=10 and f3=0.5 give (10 - 6) * 0.5 =
     * 2.
     */
    @JvmStatic
    fun a(f: Float, f1: Float, f2: Float, f3: Float): Float = (f2 - f * f1) * f3

    /**
     * radius is read as a dp value, so 8f clips to corners of 8.dp; the chain starts from the
     * Modifier companion.
     */
    @JvmStatic
    fun e(radius: Float, companion: Modifier.Companion): Modifier = companion.clip(RoundedCornerShape(radius.dp))

    /**
     * width and radius are both dp values, and the packed Long colour is turned into a Compose
     * Color through its unsigned bits.
     */
    @JvmStatic
    fun f(radius: Float, modifier: Modifier, width: Float, color: Long): Modifier =
        modifier.border(width.dp, Color(color.toULong()), RoundedCornerShape(radius.dp))

    /**
     * Same rounded clip as e, but appended to an existing modifier chain.
     */
    @JvmStatic
    fun g(modifier: Modifier, radius: Float): Modifier = modifier.clip(RoundedCornerShape(radius.dp))

    @JvmStatic
    fun h(
        factory: UpgradeProFragmentFactory,
        highlight: UpgradeProFragment.FeatureDisplayMode.FeatureHighlight?,
        highlightName: String,
        name: String?,
        displayHighlight: UpgradeProFragment.FeatureDisplayMode.FeatureHighlight?
    ): UpgradeProFragment {
        // When highlight is null this throws, with highlightName in the message, before any
        // fragment is built.
        Intrinsics.checkNotNullParameter(highlight, highlightName)
        // displayHighlight must be non-null here, because the !! throws otherwise; the fragment
        // comes from the static factory call with name and that mode.
        return UpgradeProFragmentFactory.createWithDisplayMode(name, displayHighlight!!)
    }

    /**
     * Only downstream completion and error signals move to the scheduler from mainScheduler();
     * upstream work keeps its own thread.
     */
    @JvmStatic
    fun i(completable: Completable): Completable {
        return completable.observeOn(mainScheduler())
    }

    /** Returns the exception instead of throwing it; the caller throws. */
    @JvmStatic
    fun j(iterator: Iterator<*>): ClassCastException {
        // Consumes one element. Iterator.next throws NoSuchElementException on an empty iterator,
        // and the !! throws NullPointerException when the element is null.
        iterator.next()!!
        return ClassCastException()
    }

    /**
     * bundle and argument must both be non-null, and each name only labels its check; only bundle
     * is read, and Bundle.get returns null for an absent key.
     */
    @JvmStatic
    fun k(bundle: Bundle?, bundleName: String, argument: String?, argumentName: String, key: String?): Any? {
        Intrinsics.checkNotNullParameter(bundle, bundleName)
        Intrinsics.checkNotNullParameter(argument, argumentName)
        return bundle!!.get(key)
    }

    /**
     * Runs while a replace group is open. It closes that group, opens a new one keyed by i and
     * returns the value remembered at that slot, which is Composer.Empty when nothing is stored
     * there.
     */
    @JvmStatic
    fun l(composer: Composer, i: Int): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(i)
        return composer.rememberedValue()
    }

    /**
     * Appends the runtime class name; for example a String value gives prefix followed by
     * java.lang.String.
     */
    @JvmStatic
    fun o(value: Any, prefix: String): String = prefix + value.javaClass.name

    /**
     * Joins the parts with StringBuilder, using each TableInfo's toString and the text null for a
     * null part.
     */
    @JvmStatic
    fun p(prefix: String, info: TableInfo?, separator: String?, otherInfo: TableInfo?): String =
        StringBuilder(prefix).append(info).append(separator).append(otherInfo).toString()

    /**
     * locale is only null-checked; the lowering itself uses targetLocale, and the check labelled
     * resultName cannot fail because Kotlin's lowercase returns a non-null String.
     */
    @JvmStatic
    fun q(locale: Locale?, localeName: String, text: String, targetLocale: Locale, resultName: String): String {
        Intrinsics.checkNotNullExpressionValue(locale, localeName)
        val lowered = text.lowercase(targetLocale)
        Intrinsics.checkNotNullExpressionValue(lowered, resultName)
        return lowered
    }

    /**
     * Stores column under name, replacing any earlier column with that name. It then returns a
     * new, empty set sized by capacity, and a negative capacity makes HashSet throw
     * IllegalArgumentException.
     */
    @JvmStatic
    fun s(map: HashMap<String?, TableInfo.Column?>, name: String?, column: TableInfo.Column?, capacity: Int): HashSet<Any?> {
        map[name] = column
        return HashSet(capacity)
    }

    /**
     * Copies the entries first, so later changes to the source map do not show through the
     * read-only view.
     */
    @JvmStatic
    fun <K, V> t(map: HashMap<K, V>): Map<K, V> = Collections.unmodifiableMap(HashMap(map))

    /**
     * Puts both entries in this order, so when firstKey equals secondKey the map keeps
     * secondValue.
     */
    @JvmStatic
    fun w(firstValue: Int, map: HashMap<String?, Int>, firstKey: String?, secondValue: Int, secondKey: String?) {
        map[firstKey] = firstValue
        map[secondKey] = secondValue
    }

    /**
     * Runs the statements in argument order, and a statement that throws stops the ones after it
     * from running.
     */
    @JvmStatic
    fun x(database: SupportSQLiteDatabase, first: String, second: String, third: String, fourth: String) {
        database.execSQL(first)
        database.execSQL(second)
        database.execSQL(third)
        database.execSQL(fourth)
    }
}
