/*
 * Stateless helpers for fragment navigation, result bridging, colour blending, geometry and byte
 * tests. startFragment, replaceFragment and canPopBackStack (and so logOutFragment) first call
 * checkFragmentManager on the calling fragment. When that check fails they log through Timber and
 * stop; otherwise they work on the activity's supportFragmentManager and its activity_container
 * view. The static setResultListener wraps the CoreFragment extension of the same name and turns
 * fragment results into ActivityResult objects. blendColor relies on srgbToLinear and linearToSrgb
 * to mix colours in linear light.
 */
package app.codeless

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.content.ComponentCallbacks
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.evdanor.itb.common.R
import com.evdanor.itb.common.base.CoreFragment
import koin.KoinHolder
import org.koin.core.context.GlobalContext
import timber.log.Timber
import kotlin.math.hypot

object AppUtils {
    /**
     * Bytes are signed, so UTF-8 continuation bytes 0x80..0xBF are -128..-65. Any other byte
     * passes, whether ASCII or a lead byte such as 0xC3 (-61).
     */
    fun isNotContinuationByte(i: Byte) = i > -65

    /**
     * dateWidth sets the divider size in pixels along the orientation. The divider is transparent,
     * so it only spaces the children apart, and a zero or negative width leaves dividers off.
     */
    fun createDividerLayout(
        context: Context,
        orientation: Int,
        dateWidth: Int
    ): LinearLayout {
        return LinearLayout(context).apply {
            setOrientation(orientation)
            if (dateWidth > 0) {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = ShapeDrawable(RectShape()).apply {
                    // A vertical layout stacks its children, so the gap is the divider's height; a
                    // horizontal one needs its width instead.
                    if (orientation == LinearLayout.VERTICAL) {
                        intrinsicHeight = dateWidth
                    } else {
                        intrinsicWidth = dateWidth
                    }
                    paint.color = Color.TRANSPARENT
                }
            }
        }
    }

    /**
     * Standard sRGB decoding for a channel in 0..1. Below 0.04045 the linear segment applies (0.02
     * gives about 0.00155); above it the power curve with exponent 2.4 applies (0.5 gives about
     * 0.214).
     */
    fun srgbToLinear(value: Float): Float {
        return if (value <= 0.04045f) value / 12.92f else (Math.pow(
            ((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316f.toDouble()
        )).toFloat()
    }

    /**
     * Inverse of srgbToLinear. 0.0031308 is where the two segments meet (0.04045 / 12.92) and
     * 0.41666 is 1/2.4, so 0.214 maps back to about 0.5.
     */
    fun linearToSrgb(value: Float): Float {
        return if (value <= 0.0031308f) value * 12.92f else (Math.pow(
            value.toDouble(), 0.4166666567325592
        ) * 1.0549999475479126 - 0.054999999701976776).toFloat()
    }

    fun canPopBackStack(fragment: Fragment): Boolean {
        // A fragment that is not resumed never pops, even if its manager could still accept the
        // change.
        return if (!fragment.isResumed) {
            false
        } else checkFragmentManager(fragment, "popBackStack")
    }

    /**
     * Returns true only when the fragment has a parent manager whose state is not yet saved. A
     * commit after onSaveInstanceState would throw, so callers bail out instead; source only names
     * the caller in the log.
     */
    fun checkFragmentManager(fragment: Fragment, source: String): Boolean {
        // parentFragmentManager throws IllegalStateException when the fragment is not attached,
        // and that case is treated like a missing manager.
        val manager = try {
            fragment.parentFragmentManager
        } catch (ignored: Exception) {
            null
        }
        if (manager == null) {
            Timber.e("$source can not be invoked because fragmentManager == null")
            return false
        }

        // Pre-commit check
        if (manager.isStateSaved) {
            Timber.e("$source can not be invoked after onSaveInstanceState")
            return false
        }
        return true
    }

    /**
     * The difference is widened to double and passed through hypot, which avoids squaring it
     * directly, before narrowing back to Float.
     */
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val dx = (x2 - x1).toDouble()
        val dy = (y2 - y1).toDouble()
        return hypot(dx, dy).toFloat()
    }

    /**
     * Distance from (x, y) to the farthest corner of a width by height box. For (0, 0) in a 3 by 4
     * box the corners give 0, 3, 5 and 4, so the result is 5.
     */
    fun maxDistanceToCorner(x: Float, y: Float, width: Float, height: Float): Float {
        var max = distance(x, y, 0.0f, 0.0f)
        val upperRight = distance(x, y, width, 0.0f)
        val lowerRight = distance(x, y, width, height)
        val lowerLeft = distance(x, y, 0.0f, height)
        // The upper-left distance stays only if it strictly beats all three others. Otherwise the
        // largest of the rest wins, and ties go to lowerRight over upperRight and to lowerLeft
        // over lowerRight.
        if (!(max > upperRight) || !(max > lowerRight) || !(max > lowerLeft)) {
            max = if (upperRight > lowerRight && upperRight > lowerLeft) {
                upperRight
            } else if (lowerRight > lowerLeft) {
                lowerRight
            } else {
                lowerLeft
            }
        }
        return max
    }

    /** Opens the store's product page for a barcode the app could not look up. */
    fun goToStoreProductPage(fragment: Fragment, store: come.ellisapps.zxing.ui.Store, upc: String, message: String?) {
        // The URL is store.productUrl with the upc appended directly, so productUrl must already
        // end where the code belongs.
        Timber.w("upc $upc not found: $message")
        fragment.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(store.productUrl + upc)))
    }

    /**
     * A component that is a KoinHolder uses its own Koin container. Anything else falls back to
     * the global one and throws IllegalStateException if no Koin application has been started.
     */
    fun ComponentCallbacks.getKoinFor() = if (this is KoinHolder) {
        this.getKoin()
    } else {
        GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
    }

    /**
     * Pops the activity's back stack when it holds more than one entry and otherwise finishes the
     * activity, so leaving the last screen closes the activity. Nothing happens when
     * canPopBackStack refuses or the fragment has no activity.
     */
    @JvmStatic
    fun logOutFragment(fragment: Fragment) {
        if (canPopBackStack(fragment)) {
            fragment.activity?.let { with(it.supportFragmentManager) { if (backStackEntryCount > 1) popBackStack() else it.finish() } }
        }
    }

    /** Opens [fragment] over [from]: [startFragment] in the two-argument form other files call. */
    @JvmStatic
    @JvmName("startFragmentOver")
    fun startFragment(from: Fragment, fragment: Fragment) = from.startFragment(fragment)

    /**
     * Same as startFragment; the narrower parameter type only limits what can be passed.
     */
    fun Fragment.startCoreFragment(fragment: CoreFragment) {
        startFragment(fragment)
    }

    fun Fragment.startFragment(fragment: Fragment) {
        val fragmentId = R.id.activity_container
        // The guard checks this fragment's parent manager, though the transaction below runs on
        // the activity's supportFragmentManager.
        if (!checkFragmentManager(this, "startFragment")) {
            return
        }
        activity?.let { activity ->
            if (isRemoving || view == null) {
                Timber.w("fragment not attached:$this")
                return
            }
            // The class's simple name serves as both the fragment tag and the back stack entry
            // name, so two instances of one class share a name.
            val tag = fragment.javaClass.simpleName
            Timber.d("startFragment")
            activity.supportFragmentManager.beginTransaction()
                .replace(fragmentId, fragment, tag)
                .apply {
                    addToBackStack(tag)
                    commit()
                }
        } ?: run {
            Timber.w("startFragment null:$this")
        }
    }

    /** [callback] gets each result sent under [requestCode] as an activity result: RESULT_OK when it says "success". */
    @JvmStatic
    fun setResultListener(fragment: CoreFragment, requestCode: String, callback: ActivityResultCallback<ActivityResult>) {
        // A bundle without "success" counts as false and gives RESULT_CANCELED; the whole bundle
        // travels on as the intent's extras.
        fragment.setResultListener(requestCode) { _, bundle ->
            val code = if (bundle.getBoolean("success")) android.app.Activity.RESULT_OK else android.app.Activity.RESULT_CANCELED
            callback.onActivityResult(ActivityResult(code, android.content.Intent().putExtras(bundle)))
        }
    }

    fun CoreFragment.setResultListener(
        requestCode: String,
        resultListener: FragmentResultListener
    ) {
        // Empty codes are rejected up front. With no activity the call silently registers nothing.
        if (requestCode.isEmpty()) {
            throw RuntimeException("requestCode can not be empty")
        }
        activity?.let { activity ->
            val manager = activity.supportFragmentManager
            // Because it is tied to viewLifecycleOwner, the listener is removed when this
            // fragment's view is destroyed. The call must come while the view exists, since
            // viewLifecycleOwner throws before onCreateView and after onDestroyView.
            manager.setFragmentResultListener(requestCode, viewLifecycleOwner, resultListener)
        }
    }

    /**
     * Swaps the current screen for fragment: the top back stack entry is popped, then fragment is
     * added under its simple name, so going back skips the replaced screen.
     */
    fun Fragment.replaceFragment(fragment: Fragment) {
        val fragmentId = R.id.activity_container
        if (!checkFragmentManager(this, "startFragmentAndDestroyCurrent")) {
            return
        }
        // The replaced fragment's target and request code move to the new fragment and are cleared
        // here, so results keep reaching the original target.
        if (targetFragment != null) {
            fragment.setTargetFragment(targetFragment, targetRequestCode)
            setTargetFragment(null, 0)
        }
        activity?.let { activity ->
            if (isRemoving || view == null) {
                Timber.w("fragment not attached:$this")
                return
            }
            val tag = fragment.javaClass.simpleName
            // popBackStack is only queued, and the commit below is queued after it, so the pop
            // runs first and the new entry takes the popped one's place.
            activity.supportFragmentManager.popBackStack()
            activity.supportFragmentManager.beginTransaction()
                .replace(fragmentId, fragment, tag)
                .apply {
                    addToBackStack(tag)
                    commit()
                }
        } ?: run {
            Timber.w("startFragment null:$this")
        }
    }

    /**
     * Signed bytes 0..127 are exactly the 7-bit ASCII range; bytes 0x80 and up are negative.
     */
    fun isAscii(b: Byte): Boolean {
        return b >= 0
    }


    /**
     * Mixes two ARGB colours by ratio: ratio 0 or below returns from, 1 or above returns to, and
     * equal colours return at once. In between, alpha is used as is, while red, green and blue are
     * moved to linear light, combined through f_2.b with ratio, and converted back.
     */
    fun blendColor(ratio: Float, from: Int, to: Int): Int {
        if (from == to) return from
        if (ratio <= 0f) return from
        if (ratio >= 1f) return to

        val colorAlpha1 = (from shr 24 and 255) / 255.0f
        val colorRed1 = srgbToLinear((from shr 16 and 255).toFloat() / 255.0f)
        val colorGreen1 = srgbToLinear((from shr 8 and 255).toFloat() / 255.0f)
        val colorBlue1 = srgbToLinear((from and 255).toFloat() / 255.0f)

        val colorRed2 = srgbToLinear((to shr 16 and 255).toFloat() / 255.0f)
        val colorGreen2 = srgbToLinear((to shr 8 and 255).toFloat() / 255.0f)
        val colorBlue2 = srgbToLinear((to and 255).toFloat() / 255.0f)
        val colorAlpha2 = (to shr 24 and 255) / 255.0f

        val colorAlpha = android.support.v4.media.f_2.b(colorAlpha2, colorAlpha1, ratio, colorAlpha1)
        val colorRed = android.support.v4.media.f_2.b(colorRed2, colorRed1, ratio, colorRed1)
        val colorGreen = android.support.v4.media.f_2.b(colorGreen2, colorGreen1, ratio, colorGreen1)
        val colorBlue = android.support.v4.media.f_2.b(colorBlue2, colorBlue1, ratio, colorBlue1)

        val colorSrgbRed: Float = linearToSrgb(colorRed)
        val colorSrgbGreen: Float = linearToSrgb(colorGreen)
        val colorSrgbBlue: Float = linearToSrgb(colorBlue)

        // Each 0..1 channel is rounded to 0..255 and packed back as alpha, red, green and blue,
        // from the top byte down.
        return (Math.round(colorAlpha * 255.0f) shl 24) or (Math.round(colorSrgbRed * 255.0f) shl 16) or (Math.round(
            colorSrgbGreen * 255.0f
        ) shl 8) or Math.round(colorSrgbBlue * 255.0f)
    }
}
