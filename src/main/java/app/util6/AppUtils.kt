/*
 * Collects stateless helpers in a companion object, all exposed to Java through @JvmStatic, and
 * also defines an abstract AppEvent base keyed by an integer type. The helpers cover unwrapping
 * search list items, reading hashtag-like matches from text, resolving image scale factors and
 * scale types, tinting and accessibility for a TextInputLayout end icon, reading a dialog's attach
 * info through reflection, and building styled price labels. The price helpers feed one another:
 * bindUpgradeButtons builds both radio button labels with buildMonthlyPriceText and
 * buildPriceSpannable, then reports the yearly product to the caller. Apart from the type field,
 * none of the helpers keeps state between calls.
 */
package app.util6

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat

import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.upgradepro.PriceSelectionListener
import com.evdanor.itb.business.databinding.LayoutUpgradeSelectBtnsBinding
import com.evdanor.itb.common.billing.PurchaseProduct
import com.evdanor.itb.common.utils.TextUtils2
import com.facebook.share.model.SharePhoto
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout

import coil.size.Scale

import app.events.AppEvent


import java.util.Locale

import kotlin.math.max
import kotlin.math.min

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import searchmodel.FilterItem
import searchmodel.FoodItem
import searchmodel.LabelItem
import searchmodel.PromoBannerItem
import searchmodel.RestaurantItem
import searchmodel.SubHeaderItem
import searchmodel.ToggleHeaderItem
import searchmodel.RecipeItem
import searchmodel.SearchItem

abstract class AppUtils(@JvmField val type: Int) : AppEvent {
    companion object {
        @JvmStatic
        fun unwrapPayload(item: SearchItem): Any {
            // The when has no else branch, so a new SearchItem subtype needs a case here before
            // this compiles. Banner and filter rows carry no model, so they return fixed string
            // keys instead.
            return when (item) {
                is FoodItem -> item.food
                is RecipeItem -> item.recipe
                is ToggleHeaderItem -> item.titleRes
                is SubHeaderItem -> item.title
                is LabelItem -> item.titleRes
                is RestaurantItem -> item.restaurant
                is PromoBannerItem -> "FoodDatabaseBanner"
                is FilterItem -> "BrandFoodsFilter"
            }
        }

        @JvmStatic
        fun getSourceName(item: SearchItem): String? {
            // Returns a name only for food and recipe rows; every other item type gives null.
            return when (item) {
                is FoodItem -> item.food.name
                is RecipeItem -> item.recipe.name
                else -> null
            }
        }

        @JvmStatic
        fun findMatchedGroups(text: String): ArrayList<String> {
            val matchedGroups = ArrayList<String>()
            val matcher = TextUtils2.TAG_PATTERN.matcher(text)
            while (matcher.find()) {
                // Skips the first character of each match, so a match spanning indices 4 to 9 adds
                // the text at 5 to 8.
                matchedGroups.add(text.substring(matcher.start() + 1, matcher.end()))
            }
            return matchedGroups
        }


        @JvmStatic
        fun periodLabel(productId: String): String {
            // Case-insensitive, so "p6m" also yields "6-month"; any other id, including an empty
            // one, falls back to "1-year".
            return if (productId.uppercase() == "P6M") "6-month" else "1-year"
        }

        @JvmStatic
        fun getAttachInfo(dialogRootLayout: QMUIDialogRootLayout): Any? {
            return try {
                // Above API 28 the field is read from the root view's parent, looked up on that
                // parent's own runtime class. At 28 and below it is read from View's declared
                // field on the layout itself. Any reflection failure, a null root view or a null
                // parent yields null.
                if (Build.VERSION.SDK_INT > 28) {
                    val rootView = dialogRootLayout.rootView
                        ?: return null
                    val parent = rootView.parent
                    if (parent != null) {
                        val filed = parent::class.java.getDeclaredField("mAttachInfo")
                        filed.isAccessible = true
                        filed.get(parent)
                    } else {
                        null
                    }
                } else {
                    val filed = View::class.java.getDeclaredField("mAttachInfo")
                    filed.isAccessible = true
                    filed.get(dialogRootLayout)
                }
            } catch (throwable: Throwable) {
                null
            }
        }

        @JvmStatic
        fun capitalize(str: String): String {
            return if (str.isNotEmpty()) {
                val first = str[0]
                // Only a lowercase first character changes, using the default locale's title case,
                // which can produce more than one character (for example "ß" becomes "Ss"); empty
                // input is returned unchanged.
                val transformedFirst = if (first.isLowerCase()) first.titlecase(
                    Locale.getDefault()
                ) else first.toString()
                val substring = str.substring(1)
                "$transformedFirst$substring"
            } else {
                str
            }
        }

        @JvmStatic
        fun computeScaleFactor(
            srcW: Int,
            srcH: Int,
            dstW: Int,
            dstH: Int,
            scale: Scale
        ): Double {
            // Double division: a 0 source side gives Infinity, or NaN when the target side is also
            // 0.
            val widthPercentage = dstW / srcW.toDouble()
            val heightPercentage = dstH / srcH.toDouble()

            // Example: source 200x100 into 100x100 gives width 0.5 and height 1.0, so FILL returns
            // 1.0 (covers the target) and FIT returns 0.5 (fits inside it).
            return when (scale) {
                Scale.FILL -> max(widthPercentage, heightPercentage)
                Scale.FIT -> min(widthPercentage, heightPercentage)
            }
        }

        @JvmStatic
        fun applyEndIconTint(
            inputLayout: TextInputLayout,
            endIconView: CheckableImageButton,
            tint: ColorStateList?,
            tintMode: PorterDuff.Mode?
        ) {
            var icon = endIconView.drawable
            if (icon != null) {
                // mutate() gives the wrapped drawable its own state, so the tint does not leak to
                // other users of the same drawable.
                icon = DrawableCompat.wrap(icon).mutate()
                if (tint != null && tint.isStateful) {
                    val inputState = inputLayout.drawableState
                    val endIconState = endIconView.drawableState
                    // A stateful tint is resolved once against the layout's state followed by the
                    // icon's state, then applied as a single fixed color.
                    val mergedState = IntArray(inputState.size + endIconState.size)
                    System.arraycopy(inputState, 0, mergedState, 0, inputState.size)
                    System.arraycopy(endIconState, 0, mergedState, inputState.size, endIconState.size)
                    val color = tint.getColorForState(mergedState, tint.defaultColor)
                    DrawableCompat.setTintList(icon, ColorStateList.valueOf(color))
                } else {
                    DrawableCompat.setTintList(icon, tint)
                }

                if (tintMode != null) {
                    DrawableCompat.setTintMode(icon, tintMode)
                }
            }

            // wrap may return a new object, so the image is only replaced when the reference
            // changed.
            if (endIconView.drawable !== icon) {
                endIconView.setImageDrawable(icon)
            }
        }

        @JvmStatic
        fun tintEndIconIfStateful(
            inputLayout: TextInputLayout,
            endIconView: CheckableImageButton,
            tint: ColorStateList?
        ) {
            val endIcon = endIconView.drawable
            val endIconDrawable = endIconView.drawable
            // Does nothing unless there is an icon and a stateful tint; no tint mode is applied
            // here.
            if (endIconDrawable != null && tint != null && tint.isStateful) {
                val states = intArrayOf(
                    *inputLayout.drawableState,
                    *endIconView.drawableState
                )

                val color = tint.getColorForState(states, tint.defaultColor)
                val unwrappedDrawable = DrawableCompat.wrap(endIcon).mutate()
                DrawableCompat.setTintList(unwrappedDrawable, ColorStateList.valueOf(color))

                endIconView.setImageDrawable(unwrappedDrawable)
            }
        }

        @JvmStatic
        fun updateEndIconAccessibility(
            endIconView: CheckableImageButton,
            listener: View.OnLongClickListener?
        ) {
            val hasOnClickListeners = ViewCompat.hasOnClickListeners(endIconView)
            // The icon is focusable and announced to accessibility if it has a click listener or
            // the given long-click listener, while clickable and pressable follow only click
            // listeners.
            val hasButtonSemantics = hasOnClickListeners || listener != null
            endIconView.isFocusable = hasButtonSemantics
            endIconView.isClickable = hasOnClickListeners
            endIconView.isPressable = hasOnClickListeners
            endIconView.isLongClickable = listener != null
            ViewCompat.setImportantForAccessibility(
                endIconView,
                if (hasButtonSemantics) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES else ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
            )
        }

        @JvmStatic
        fun getCodePointLength(string: String): Int {
            // Counts a surrogate pair once: "a😀" has String length 3 but returns 2.
            return string.codePointCount(0, string.length)
        }

        // Values are stored as ordinal + 1; unknown ordinals fall back to the first value.
        @JvmStatic
        fun findValue(value: Int): Int {
            val values = intArrayOf(1, 2, 3)
            for (candidate in values) {
                if (candidate - 1 == value) {
                    return candidate
                }
            }
            return 1
        }

        @JvmStatic
        fun toScaleType(fillType: Int): ImageView.ScaleType {
            return when (fillType) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        @JvmStatic
        fun rethrowFatal(throwable: Throwable) {
            // Only VirtualMachineError, ThreadDeath and LinkageError are rethrown, so callers can
            // swallow ordinary exceptions while fatal JVM errors still propagate.
            when (throwable) {
                is VirtualMachineError -> {
                    throw throwable
                }

                is ThreadDeath -> {
                    throw throwable
                }

                is LinkageError -> {
                    throw throwable
                }

                else -> return
                // everything else is ignored
            }
        }

        @JvmStatic
        fun buildPriceSpannable(
            yearlyProduct: PurchaseProduct,
            originalProduct: PurchaseProduct,
            context: Context
        ): SpannableString {
            // Text is title, newline, newline plus price, then the "was" label, newline and
            // original price. Example with title "Yearly", price "$9.99", label "Was:": segment
            // boundaries fall at 7 and 13, and the strikethrough starts at 17.
            val firstText = context.getString(yearlyProduct.getPeriodTitleRes()) + "\n"
            val secondText = "\n${yearlyProduct.price}"
            val wasText = context.getString(R.string.was_colon)
            val thirdText = "${wasText}\n${originalProduct.price}"
            val ssb = SpannableString(firstText + secondText + thirdText)

            ssb.setSpan(
                ForegroundColorSpan(context.getColor(R.color.sugar_smart_2)),
                0,
                firstText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Starts currencySymbol.length characters into the second segment, which itself begins
            // with a newline; with the example above this colors 8 to 13.
            ssb.setSpan(
                ForegroundColorSpan(
                    context.getColor(R.color.sugar_smart_2)
                ),
                firstText.length + yearlyProduct.currencySymbol.length,
                firstText.length + secondText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            ssb.setSpan(
                RelativeSizeSpan(1.5f),
                firstText.length,
                firstText.length + secondText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // The whole "was" segment, label and original price, is colored, enlarged and bold;
            // only the part after the label is struck through.
            ssb.setSpan(
                ForegroundColorSpan(
                    context.getColor(R.color.better_balance_1)
                ),
                firstText.length + secondText.length,
                ssb.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            ssb.setSpan(
                RelativeSizeSpan(1.3f),
                firstText.length + secondText.length,
                ssb.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            ssb.setSpan(
                StyleSpan(Typeface.BOLD),
                firstText.length + secondText.length,
                ssb.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            ssb.setSpan(
                StrikethroughSpan(), firstText.length + secondText.length + wasText.length,
                ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return ssb
        }

        @JvmStatic
        fun buildMonthlyPriceText(product: PurchaseProduct, context: Context): SpannableString {
            val firstText = context.getString(product.getPeriodTitleRes()) + "\n"
            val secondText = product.price.toString()
            val detailsText = SpannableString(firstText + secondText)
            // Only the price after the newline is enlarged, while grey covers the whole label.
            detailsText.setSpan(
                RelativeSizeSpan(1.5f),
                firstText.length,
                detailsText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            detailsText.setSpan(
                ForegroundColorSpan(
                    context.getColor(R.color.grey_4)
                ),
                0,
                detailsText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return detailsText
        }

        @JvmStatic
        fun LayoutUpgradeSelectBtnsBinding.bindUpgradeButtons(
            yearlyProduct: PurchaseProduct,
            sixMonthProduct: PurchaseProduct,
            original: PurchaseProduct,
            analyticsSource: String?,                   // nullable
            onProductSelectionListener: (PurchaseProduct) -> Unit
        ) {
            // rootGroup is nullable, and without it no selection listener is registered. The
            // listener receives sixMonthProduct before yearlyProduct, so its constructor order
            // must match.
            rootGroup?.setOnCheckedChangeListener(
                PriceSelectionListener(
                    this,
                    sixMonthProduct,
                    yearlyProduct,
                    original,
                    analyticsSource,
                    onProductSelectionListener
                )
            )

            val ctx = root.context
            val sixMonthLabel = buildMonthlyPriceText(sixMonthProduct, ctx)
            val yearlyLabel = buildPriceSpannable(yearlyProduct, original, ctx)

            // Variant A shows the six-month product and variant B the yearly one.
            rbPriceVariantA.text = sixMonthLabel
            rbPriceVariantB.text = yearlyLabel

            // Reports the yearly product as the initial choice straight away, without waiting for
            // a check change.
            onProductSelectionListener(yearlyProduct)
        }
    }

    /**
     * No-op implementation of AppEvent.
     */
    override fun handle() {}

    // Type 8 variants are compared and printed by their class name.
    override fun hashCode(): Int {
        return when (type) {
            // For type 8 the hash comes from the class simple name, so every type-8 instance of
            // the same class hashes equally.
            8 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (type) {
            // simpleName is null for anonymous classes, where !! throws.
            8 -> this::class.simpleName!!
            else -> super.toString()
        }
    }
}
