/*
 * Static helpers for search lists, integer narrowing, drawable and MIME lookup, Koin access and
 * purchase signature checks, attached to an abstract class whose subclasses handle an AppCall's
 * cancel, error or success. The only shared state is useAppCompatResources, which
 * getDrawableCompat reads and may clear. getDrawableCompat goes through getThemedDrawable first
 * and falls back to the framework lookup when the AppCompat path fails; the other helpers stand
 * alone.
 */
package app.events

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.common.base.Preconditions
import di.Logger2
import java.io.File
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Collections
import searchmodel.FoodItem
import searchmodel.RecipeItem
import searchmodel.RestaurantItem
import searchmodel.SearchItem
import searchmodel.SubHeaderItem
import com.selrovan.compose.widgets.SectionIndexItem

public abstract class GeneralUtils {

    abstract fun onCancel(request: com.facebook.internal.AppCall)

    abstract fun onError(request: com.facebook.internal.AppCall, error: com.facebook.FacebookException)

    abstract fun onSuccess(request: com.facebook.internal.AppCall, result: Bundle?)

    companion object {
        // Starts true. After a NoClassDefFoundError, getDrawableCompat sets it false, and every
        // later call skips the AppCompat path. @Volatile makes that write visible to other
        // threads.
        @JvmField
        @Volatile
        var useAppCompatResources: Boolean = true

        // Returns true once any element is a food, restaurant or recipe item; an empty list gives
        // false.
        @JvmStatic
        fun containsTriggerActions(list: List<SearchItem>): Boolean {
            return list.any { it is FoodItem || it is RestaurantItem || it is RecipeItem }
        }

        // The index is the position in the full list, so non-subheader items still count. [Food,
        // SubHeader(" Fruit "), Recipe, SubHeader("Veg")] gives ("Fruit", 1) and ("Veg", 3).
        @JvmStatic
        fun toWidgetItems(list: List<SearchItem>): ArrayList<SectionIndexItem> {
            return list.mapIndexedNotNullTo(ArrayList()) { index, item ->
                if (item is SubHeaderItem) {
                    SectionIndexItem(item.title.trim(), index)
                } else {
                    null
                }
            }
        }

        // No arguments give the shared empty list. Otherwise Guava wraps the ints as a fixed-size
        // list, so add and remove throw.
        @JvmStatic
        fun intArrayAsList(vararg values: Int): List<Int?> {
            return if (values.size == 0) Collections.emptyList()
            else com.google.common.primitives.Ints.asList(*values)
        }

        // Truncates, then checks that the result widens back to the input. 3_000_000_000L
        // truncates to -1_294_967_296, which differs, so IllegalArgumentException is thrown.
        @JvmStatic
        fun toIntChecked(value: Long): Int {
            val result = value.toInt()
            Preconditions.checkArgument(result.toLong() == value, "Out of range: %s", value)
            return result
        }

        // The upper bound is fixed at 1_073_741_823, and a min above it throws. clamp(-5, 0) gives
        // 0; clamp(2_000_000_000, 0) gives 1_073_741_823.
        @JvmStatic
        fun clamp(value: Int, min: Int): Int {
            Preconditions.checkArgument(
                min <= 1_073_741_823,
                "min (%s) must be less than or equal to max (%s)",
                min,
                1_073_741_823,
            )
            return Math.min(Math.max(value, min), 1_073_741_823)
        }

        // Reads only the first four bytes, most significant first, and throws on fewer. {1, 2, 3,
        // 4} gives 0x01020304 = 16909060. The lower three bytes are masked with 255 so that a
        // negative byte cannot sign-extend into higher bits; the shift by 24 already drops those
        // bits from the top byte.
        @JvmStatic
        fun bytesToIntBigEndian(bytes: ByteArray): Int {
            Preconditions.checkArgument(bytes.size >= 4, "array too small: %s < %s", bytes.size, 4)
            return (bytes[0].toInt() shl 24) or
                ((bytes[1].toInt() and 255) shl 16) or
                ((bytes[2].toInt() and 255) shl 8) or
                (bytes[3].toInt() and 255)
        }

        // A NoClassDefFoundError clears the flag, and a NotFoundException is ignored; both then
        // reach the ResourcesCompat lookup. An IllegalStateException is rethrown when both
        // contexts share a package; otherwise an unthemed ContextCompat lookup is used. A null
        // from the AppCompat path is returned without fallback.
        @JvmStatic
        fun getDrawableCompat(
            context: Context,
            targetContext: Context,
            resId: Int,
            theme: Resources.Theme?,
        ): Drawable? {
            try {
                if (useAppCompatResources) {
                    return getThemedDrawable(targetContext, resId, theme)
                }
            } catch (e: NoClassDefFoundError) {
                useAppCompatResources = false
            } catch (e: IllegalStateException) {
                if (context.packageName == targetContext.packageName) {
                    throw e
                }
                return ContextCompat.getDrawable(targetContext, resId)
            } catch (e: Resources.NotFoundException) {
                // Fall back to the framework lookup below.
            }
            // A null theme means the target context's own theme is used.
            val resolvedTheme = theme ?: targetContext.theme
            return ResourcesCompat.getDrawable(targetContext.resources, resId, resolvedTheme)
        }

        // getOrNull gives null before Koin is started, so early calls throw IllegalStateException
        // instead of returning null.
        @JvmStatic
        fun getKoinInstance(): org.koin.core.Koin {
            return org.koin.core.context.GlobalContext.getOrNull() ?: throw IllegalStateException(
                "KoinApplication has not been started",
            )
        }

        // Content URIs ask the resolver, which may return null. Other URIs use their path's file
        // extension, lowercased before the MimeTypeMap lookup, so Photo.JPG is looked up as "jpg".
        // A URI with no path throws at the !!.
        @JvmStatic
        fun getMimeType(
            context: Context,
            uri: Uri,
        ): String? {
            val applicationContext = context.applicationContext
            return if ("content" == uri.scheme) {
                applicationContext.contentResolver.getType(uri)
            } else {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path!!)).toString())
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension!!.lowercase())
            }
        }


        // With a theme, the wrapper carries that theme and its resources configuration.
        // applyOverrideConfiguration must run before the wrapper's resources are read, or
        // ContextThemeWrapper throws IllegalStateException.
        @JvmStatic
        fun getThemedDrawable(
            context: Context,
            resId: Int,
            theme: Resources.Theme?,
        ): Drawable? {
            var themedContext = context
            if (theme != null) {
                val wrapper = ContextThemeWrapper(context, theme)
                wrapper.applyOverrideConfiguration(theme.resources.configuration)
                themedContext = wrapper
            }
            return AppCompatResources.getDrawable(themedContext, resId)
        }

        // Unlike toIntChecked, this never throws. 5_000_000_000L gives Int.MAX_VALUE,
        // -5_000_000_000L gives Int.MIN_VALUE, and in-range values pass unchanged.
        @JvmStatic
        fun toIntSaturated(value: Long): Int {
            return if (value > 2_147_483_647L) Int.MAX_VALUE
            else if (value < -2_147_483_648L) Int.MIN_VALUE
            else value.toInt()
        }



        // Returns true only when the signature decodes and verifies as SHA1withRSA over signedData
        // with the embedded RSA key. Missing input, bad Base64, a failed check, an invalid key or
        // a SignatureException each log and give false. A malformed key spec throws IOException,
        // and a missing algorithm throws RuntimeException.
        @JvmStatic
        @Throws(IOException::class)
        fun verifyPurchase(signedData: String?, signature: String?): Boolean {
            // Stays false on every path except a successful verify.
            var verified = false
            if (!TextUtils.isEmpty(signedData) &&
                !TextUtils.isEmpty("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtwftjSK++0RYdUplD+KOOOj8my4VV4/8WADp60KdukmBEEeDa4LbyixtaLNmzTmNoN59Y81Qgm5+IomvHVc9EIw3I++SYcT8wOrT1Ygh34b2AGsnt7uVo5zHqGhpN4fqzgvmhaALKjdM4tY4snOPMEzS6PmnXcbudEdhjeG0L798/aq1KuSKFGtSUePM3P+aWRpVJXF/v4fX/zno0/iBBVSqQGvKt4l2gpT1izncfqv9qcU6myqaaVqkBwatUFtXwLRD7Y/K1akmKVn6o2nt1MImaHbBLNlmiCdYN9vyLUhe+dJiKHlJoWZV7tHLdVZ6rqhdwDaCx3hZrFPI17+DOQIDAQAB") &&
                !TextUtils.isEmpty(signature)
            ) {
                val key: PublicKey = try {
                    val decodedKey = Base64.decode(
                        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtwftjSK++0RYdUplD+KOOOj8my4VV4/8WADp60KdukmBEEeDa4LbyixtaLNmzTmNoN59Y81Qgm5+IomvHVc9EIw3I++SYcT8wOrT1Ygh34b2AGsnt7uVo5zHqGhpN4fqzgvmhaALKjdM4tY4snOPMEzS6PmnXcbudEdhjeG0L798/aq1KuSKFGtSUePM3P+aWRpVJXF/v4fX/zno0/iBBVSqQGvKt4l2gpT1izncfqv9qcU6myqaaVqkBwatUFtXwLRD7Y/K1akmKVn6o2nt1MImaHbBLNlmiCdYN9vyLUhe+dJiKHlJoWZV7tHLdVZ6rqhdwDaCx3hZrFPI17+DOQIDAQAB",
                        0,
                    )
                    KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException(e)
                } catch (e: InvalidKeySpecException) {
                    val message = "Invalid key specification: $e"
                    Logger2.i("IABUtil/Security", message)
                    throw IOException(message)
                }
                val signatureBytes: ByteArray = try {
                    Base64.decode(signature, 0)
                } catch (e: IllegalArgumentException) {
                    Logger2.i("IABUtil/Security", "Base64 decoding failed.")
                    // verified is still false at this point.
                    return verified
                }
                try {
                    val verifier = Signature.getInstance("SHA1withRSA")
                    verifier.initVerify(key)
                    // The !! cannot fail, because isEmpty rejected null above. toByteArray encodes
                    // as UTF-8, so the signature must cover those bytes.
                    verifier.update(signedData!!.toByteArray())
                    if (!verifier.verify(signatureBytes)) {
                        Logger2.i("IABUtil/Security", "Signature verification failed.")
                    } else {
                        verified = true
                    }
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException(e)
                } catch (e: InvalidKeyException) {
                    Logger2.i("IABUtil/Security", "Invalid key specification.")
                } catch (e: SignatureException) {
                    Logger2.i("IABUtil/Security", "Signature exception.")
                }
                return verified
            }
            Logger2.i("IABUtil/Security", "Purchase verification failed: missing data.")
            return false
        }

        // Ordinals 0 to 5 map to 1 to 6. Any other ordinal falls through to 1, so 3 gives 4, while
        // 9 and -1 both give 1.
        @JvmStatic
        fun valueForOrdinal(ordinal: Int): Int {
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (value in values) {
                // Each value is its ordinal plus one.
                if (value - 1 == ordinal) {
                    return value
                }
            }
            return 1
        }
    }
}
