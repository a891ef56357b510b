/*
 * Stateless helper functions that take all their input as parameters and share no state: float
 * arithmetic for mapping values between coordinate spaces, hash-mixing steps, string building, and
 * setup of Compose layout nodes. Functions that receive a StringBuilder append to the caller's
 * builder, so the string they return also holds whatever that builder already contained.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "OPT_IN_USAGE_ERROR")

package android.support.v4.media

import android.net.Uri

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

object f_2 {
    /**
     * Undoes an earlier canvas save, then puts back the draw size that was in place before it was
     * changed.
     */
    fun A(ctx: DrawContext, saved: Size) { ctx.canvas.restore(); ctx.size = saved }
    /**
     * The remembered value is updated first, and only then is the block applied with the key, so
     * the block runs after the new value has been stored.
     */
    fun B(block: Function2<Any?, Int, Unit>, arg: Int, composer: Composer, key: Int) { composer.updateRememberedValue(arg); composer.apply(key, block) }
    /**
     * Example: value 10, origin 2, scale 4, offset 1 gives (10 - 2) / 4 + 1 = 3; a scale of 0
     * gives infinity or NaN rather than an exception.
     */
    fun C(value: Float, origin: Float, scale: Float, offset: Float) = (value - origin) / scale + offset
    /**
     * Example: base 3, scale 4, offset 1, factor 2 gives (3 * 4 + 1) * 2 = 26.
     */
    fun D(base: Float, scale: Float, offset: Float, factor: Float) = (base * scale + offset) * factor
    /**
     * Example: x = π/2 (in radians), negAmp -5, centerY 10 gives -5 + 10 = 5, so a negative
     * amplitude flips the wave around centerY.
     */
    fun a(x: Double, negAmp: Double, centerY: Double) = kotlin.math.sin(x) * negAmp + centerY
    fun b(begin: Float, end: Float, scaleX: Float, left: Float) = (begin - end) * scaleX + left
    /**
     * One accumulation step: the float's hash plus the running value, times the multiplier; Int
     * overflow wraps silently.
     */
    fun c(v: Float, start: Int, prime: Int) = (v.hashCode() + start) * prime
    fun d(x: Int, d: Int, e: Int, f: Int) = x + d + e + f
    /**
     * On the JVM a Boolean hashes to 1231 (true) or 1237 (false); e.g. true, h 0, p 31 gives
     * 38161.
     */
    fun e(h: Int, p: Int, b: Boolean) = (b.hashCode() + h) * p
    /**
     * Counts from the end: i = 1 returns the last element, while i = 0 or i greater than the size
     * throws IndexOutOfBoundsException.
     */
    fun f(i: Int, list: List<*>) = list[list.size - i]
    fun g(c: Char, s: String, sb: StringBuilder) = sb.append(c).toString()
    fun h(i: Int, prefix: String) = prefix + i
    fun i(cp: Long, prefix: String, sb: StringBuilder) = sb.append(cp).append(prefix).toString()
    fun j(uri: Uri, prefix: String) = prefix + uri
    fun k(prefix: String, i: Int, c: Char) = prefix + i + c
    fun l(s1: String, s2: String) = s1 + s2
    fun m(s1: String, s2: String, s3: String) = s1 + s2 + s3
    fun n(sb: StringBuilder, x: Float, c: Char) = sb.append(x).append(c).toString()
    fun o(sb: StringBuilder, i: Int, c: Char) = sb.append(i).append(c).toString()
    fun p(sb: StringBuilder, b: Boolean, c: Char) = sb.append(b).append(c).toString()
    fun q(sb: StringBuilder, b: Boolean, s: String) = sb.append(b).append(s).toString()
    fun r(i: Int, s1: String, s2: String) = StringBuilder(s1).append(i).append(s2)
    fun s(c1: CharSequence, s1: String, c2: CharSequence, s2: String, s3: CharSequence) =
        StringBuilder().append(s3)
    fun t(c1: CharSequence, s1: String, base: Function1<*, *>, f: String, c3: CharSequence) =
        StringBuilder().append(c3)
    fun u(c1: CharSequence, s1: String, base: Function2<*, *, *>, f: String, c2: CharSequence) =
        StringBuilder().append(c2)
    /**
     * The output order differs from the parameter order: v("a", 1, "b", "c", 2) yields "a1b2c".
     */
    fun v(s1: String, i: Int, s2: String, s3: String, j: Int) = StringBuilder(s1).append(i).append(s2).append(j).append(s3)
    fun w(s1: String, s2: String) = StringBuilder().append(s1).append(s2)
    fun x(s1: String, s2: String, s3: String) = StringBuilder(s1).append(s2).append(s3)
    /**
     * Writes the measure policy through one composer and the resolved locals through the other,
     * then returns the composite-key-hash setter for the caller to apply.
     */
    fun y(companion: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, locals: CompositionLocalMap): ComposeUiNode.(Int) -> Unit {
        Updater<ComposeUiNode>(composer).set(policy, companion.SetMeasurePolicy)
        Updater<ComposeUiNode>(localsComposer).set(locals, companion.SetResolvedCompositionLocals)
        return companion.SetCompositeKeyHash
    }
    /**
     * The sum is passed as an Int, so values past Int.MAX_VALUE wrap to negative.
     */
    fun z(a: Int, b: Int, function: (Int) -> Unit) { function(a + b) }
}
