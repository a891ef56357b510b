/*
 * Collects static helpers on an abstract ServiceLocator base: little-endian integer decoding,
 * interface proxies, colour alpha scaling, point distances, rounding, feature-entitlement checks
 * and mapping of menu item subtypes to colour, icon and title resource ids. The entitlement path
 * runs from hasFeatureAccess into hasFeature, which also counts bundle purchases. Instance lookups
 * depend on getProvider and getAllProvider, which subclasses must resolve.
 */
package app.util4

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.utils.NutritionalInfo
import com.evdanor.itb.common.utils.SearchSource
import com.google.android.gms.internal.play_billing.k0_2
import com.google.android.material.shape.MaterialShapeDrawable
import com.selrovan.mainmenu.R
import com.selrovan.mainmenu.mainmenu.FoodItem
import com.selrovan.mainmenu.mainmenu.MainMenuItem
import com.selrovan.mainmenu.mainmenu.RestaurantItem
import com.selrovan.mainmenu.mainmenu.WeightItem
import di.ServiceLocator
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared helpers for shapes, protobuf decoding, coroutines, in-app messages and plan display.
 */
abstract class AppUtils : ServiceLocator {

    /**
     * Yields null when getProvider finds nothing for clazz; otherwise each call asks the provider
     * again rather than caching here.
     */
    override fun <T> get(clazz: Class<T>): T? {
        val provider = getProvider(clazz) ?: return null
        return provider.get()
    }

    /**
     * The cast is unchecked, so a provider yielding elements of another type only fails later,
     * with ClassCastException when an element is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getAll(clazz: Class<T>): Set<T> {
        return getAllProvider(clazz).get() as Set<T>
    }

    companion object {

        @JvmStatic
        fun sum(values: IntArray): Int {
            // An empty array gives 0, and totals past Int.MAX_VALUE wrap silently, e.g.
            // Int.MAX_VALUE plus 1 gives Int.MIN_VALUE.
            var total = 0
            for (value in values) {
                total += value
            }
            return total
        }

        /**
         * Reads a little-endian 32-bit value.
         */
        @JvmStatic
        fun decodeFixed32(position: Int, bytes: ByteArray): Int {
            // Masking with 0xff undoes Byte sign extension, so byte -1 counts as 255; bytes from
            // position through position+3 must exist or indexing throws.
            val b0 = bytes[position].toInt() and 0xff
            val b1 = bytes[position + 1].toInt() and 0xff
            val b2 = bytes[position + 2].toInt() and 0xff
            // Lowest byte first: bytes 01 02 00 00 give 0x0201 = 513, and a top byte of 0x80 or
            // more yields a negative Int.
            return ((bytes[position + 3].toInt() and 0xff) shl 24) or ((b1 shl 8) or b0 or (b2 shl 16))
        }

        /**
         * Reads a little-endian 64-bit value.
         */
        @JvmStatic
        fun decodeFixed64(position: Int, bytes: ByteArray): Long {
            // Needs eight bytes from position; each byte is masked as a Long before shifting, and
            // a top byte of 0x80 or more makes the result negative.
            return (bytes[position].toLong() and 0xffL) or
                ((bytes[position + 1].toLong() and 0xffL) shl 8) or
                ((bytes[position + 2].toLong() and 0xffL) shl 16) or
                ((bytes[position + 3].toLong() and 0xffL) shl 24) or
                ((bytes[position + 4].toLong() and 0xffL) shl 32) or
                ((bytes[position + 5].toLong() and 0xffL) shl 40) or
                ((bytes[position + 6].toLong() and 0xffL) shl 48) or
                ((bytes[position + 7].toLong() and 0xffL) shl 56)
        }

        /**
         * Creates a proxy for the given interface, which invokes the given handler when methods on the
         * interface are called. This method returns null if a `null` handler is passed.
         */
        @JvmStatic
        fun createProxy(interfaceClass: Class<*>?, handler: InvocationHandler?): Any? {
            // The null check comes first, so a null interfaceClass is only tolerated with a null
            // handler; otherwise the !! throws.
            if (handler == null) return null

            // The interface must be visible to this class's loader or newProxyInstance throws; the
            // cast cannot fail because the proxy implements interfaceClass.
            return interfaceClass!!.cast(
                Proxy.newProxyInstance(
                    AppUtils::class.java.classLoader,
                    arrayOf(interfaceClass),
                    handler
                )
            )
        }

        @JvmStatic
        fun applyAlpha(alpha: Float, color: Int): Int {
            // Scales the existing alpha rather than replacing it: alpha 200 times 0.5 gives 100,
            // and factors in 0..1 keep the result in 0..255.
            return Color.argb(
                Math.round(Color.alpha(color) * alpha), Color.red(color),
                Color.green(color), Color.blue(color)
            )
        }

        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            // Differences are widened to Double before squaring; points (0,0) and (3,4) give
            // sqrt(9 + 16) = 5.
            val x = (x1 - x2).toDouble()
            val y = (y1 - y2).toDouble()

            return Math.sqrt(y * y + x * x).toFloat()
        }

        @JvmStatic
        fun distance(x1: Int, y1: Int, x2: Int, y2: Int): Float {
            // Subtraction happens in Int before widening, so differences beyond the Int range wrap
            // before they are squared.
            val a = (x1 - x2).toDouble()
            val b = (y1 - y2).toDouble()

            return Math.sqrt(b * b + a * a).toFloat()
        }

        @JvmStatic
        fun hasFeatureAccess(user: User?, feature: SearchSource): Boolean {
            // No user means no access, and a pro user passes for every source before the
            // per-source rules run.
            if (user == null) {
                return false
            } else if (user.isPro) {
                return true
            }

            when (feature) {
                // Online foods only need a non-null user.
                SearchSource.ONLINE_FOODS -> return true
                // Each hasFeature call here also accepts the bundles hasFeature maps, so a bundle
                // owner passes through the guide checks.
                SearchSource.COMMUNITY -> return user.isGrandfather
                        || user.isPurchasedApp
                        || hasFeature(user, "com.ellis.itrackbites.onlineguide")
                        || hasFeature(user, "com.ellis.itrackbites.beerguide")
                        || hasFeature(user, "com.ellis.itrackbites.restaurantguide")
                        || hasFeature(user, "com.ellis.itrackbites.snackguide")
                        || hasFeature(user, "com.ellis.itrackbites.recipebuilder")
                SearchSource.BRANDS -> return hasFeature(user, "com.ellis.itrackbites.beerguide")
                        || hasFeature(user, "com.ellis.itrackbites.restaurantguide")
                        || hasFeature(user, "com.ellis.itrackbites.snackguide")
                // Recipes and restaurants each depend on a single feature id; sources not listed
                // fall to the else branch and are refused to non-pro users.
                SearchSource.RECIPES -> return hasFeature(user, "com.ellis.itrackbites.recipebuilder")
                SearchSource.RESTAURANT -> return hasFeature(user, "com.ellis.itrackbites.restaurantguide")
                else -> return false
            }
        }

        /**
         * Whether the user owns [feature] directly or through a bundle that includes it.
         */
        @JvmStatic
        fun hasFeature(user: User?, feature: String): Boolean {
            if (user == null) {
                return false
            }
            // A direct match in featureNames wins; otherwise the when below checks the bundle ids
            // that cover the requested feature.
            val features = user.featureNames
            val contains = features.contains(feature)
            if (contains) {
                return true
            }
            // E.g. a user owning only the newer all-guides bundle who asks for the beer guide
            // fails the direct check but passes here; ids without a bundle fall to else, which
            // returns the already false direct result.
            return when (feature) {
                "com.ellis.itrackbites.onlineguide" ->
                    features.contains("com.ellis.itrackbites.onlineguideupgrade")
                            || features.contains("com.ellis.itrackbites.allfoodguidesnew")
                "com.ellis.itrackbites.snackguide",
                "com.ellis.itrackbites.beerguide",
                "com.ellis.itrackbites.restaurantguide" ->
                    features.contains("com.ellis.itrackbites.allfoodguides")
                            || features.contains("com.ellis.itrackbites.allfoodguidesnew")
                else -> contains
            }
        }

        @JvmStatic
        fun getPlanColor(feedType: MainMenuItem): Int {
            // Food and restaurant items share a color; the last branch is the checks item.
            return when (feedType) {
                is FoodItem -> {
                    // Returns a colour resource id, not a resolved colour value, so callers must
                    // resolve it through resources.
                    R.color.calorie_command_2
                }
                is RestaurantItem -> {
                    R.color.calorie_command_2
                }
                is WeightItem -> {
                    R.color.conquer_cravings_2
                }
                else -> {
                    R.color.sugar_smart_2
                }
            }
        }

        @JvmStatic
        fun getPlanIcon(feedType: MainMenuItem): Int {
            // Same subtype order as getPlanColor, so any MainMenuItem subtype other than the three
            // named falls to the health icon.
            return when (feedType) {
                is FoodItem -> {
                    R.drawable.ic_cutlery_v2
                }
                is RestaurantItem -> {
                    R.drawable.ic_restaurant_v2
                }
                is WeightItem -> {
                    R.drawable.ic_weight
                }
                else -> {
                    R.drawable.ic_health
                }
            }
        }

        @JvmStatic
        fun getPlanTitle(feedType: MainMenuItem): Int {
            // Returns a string resource id; unlisted subtypes get the checks title.
            return when (feedType) {
                is FoodItem -> {
                    R.string.food_title
                }
                is RestaurantItem -> {
                    R.string.restaurant_title
                }
                is WeightItem -> {
                    R.string.weight_title
                }
                else -> {
                    R.string.checks_title
                }
            }
        }

        /**
         * Rounds half away from zero.
         */
        @JvmStatic
        fun round(value: Float): Int {
            // toInt truncates toward zero, so the ±0.5 shift rounds halves outward: 2.5 becomes 3,
            // -2.5 becomes -3, -2.4 becomes -2; NaN gives 0 and huge values clamp to the Int
            // range.
            return (value + (if (value < 0.0f) -0.5f else 0.5f)).toInt()
        }
    }
}
