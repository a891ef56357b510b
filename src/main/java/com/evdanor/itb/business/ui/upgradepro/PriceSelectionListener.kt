/*
 * Reacts to the choice between two price radio buttons. The checked id picks the six-month or
 * yearly product and passes it to the callback. Both button labels are then rebuilt from the
 * captured binding and products, and a SubscriptionChosen event with the chosen product's price,
 * period and sku is dispatched. Any other checked id does nothing.
 */
package com.evdanor.itb.business.ui.upgradepro

import app.analytics2.EventBus2
import app.analytics2.SubscriptionChosen
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.widget.RadioGroup
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.LayoutUpgradeSelectBtnsBinding
import com.evdanor.itb.common.billing.PurchaseProduct
import app.util6.AppUtils

class PriceSelectionListener(
    private val binding: LayoutUpgradeSelectBtnsBinding,
    private val sixMonthProduct: PurchaseProduct,
    private val yearlyProduct: PurchaseProduct,
    private val originalProduct: PurchaseProduct,
    private val analyticsSource: String?,
    private val onProductSelected: (PurchaseProduct) -> Unit
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb_price_variant_a -> {
                onProductSelected(sixMonthProduct)
                binding.rbPriceVariantA.text = binding.root.context.run {
                    SpannableString("${getString(sixMonthProduct.getPeriodTitleRes())}\n${sixMonthProduct.price}").apply {
                        // The last price.length characters are exactly the price line, so only the
                        // price is enlarged, while the colour span that follows covers the whole
                        // label.
                        setSpan(RelativeSizeSpan(1.5f), length - sixMonthProduct.price.length, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(getColor(R.color.better_balance_1)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                binding.rbPriceVariantB.text = binding.root.context.run {
                    SpannableString("${getString(yearlyProduct.getPeriodTitleRes())}\n${yearlyProduct.price}\n${getString(R.string.was_colon)}\n${originalProduct.price}").apply {
                        // The offsets assume the order title, newline, price, newline. With a
                        // 9-character period title and a 6-character price, the 1.5 size covers
                        // indices 10 to 17, which is the price plus the newline after it.
                        setSpan(RelativeSizeSpan(1.5f), yearlyProduct.getPeriodTitleRes().let { getString(it).length } + 1, yearlyProduct.getPeriodTitleRes().let { getString(it).length } + 1 + yearlyProduct.price.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        // From that same offset to the end, the was label and the original price
                        // are drawn at 1.3 size, and the next span makes them bold.
                        setSpan(RelativeSizeSpan(1.3f), yearlyProduct.getPeriodTitleRes().let { getString(it).length } + 1 + yearlyProduct.price.length + 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(StyleSpan(Typeface.BOLD), yearlyProduct.getPeriodTitleRes().let { getString(it).length } + 1 + yearlyProduct.price.length + 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        // Strikethrough begins after the was label. In the example, with a
                        // 4-character label, it starts at 21, the newline before the original
                        // price, and runs to the end.
                        setSpan(StrikethroughSpan(), yearlyProduct.getPeriodTitleRes().let { getString(it).length } + 1 + yearlyProduct.price.length + 1 + getString(R.string.was_colon).length, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(getColor(R.color.grey_4)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                // A null analyticsSource is sent as an empty string.
                EventBus2.dispatchAll(SubscriptionChosen(sixMonthProduct.price, sixMonthProduct.subscriptionPeriod, sixMonthProduct.sku, analyticsSource.orEmpty()))
            }

            R.id.rb_price_variant_b -> {
                onProductSelected(yearlyProduct)
                // Both labels are rewritten in each branch, so switching back and forth never
                // leaves the other branch's spans on a button.
                binding.rbPriceVariantA.text = binding.root.context.run { AppUtils.buildMonthlyPriceText(sixMonthProduct, this) }
                binding.rbPriceVariantB.text = binding.root.context.run {
                    AppUtils.buildPriceSpannable(yearlyProduct, originalProduct, this)
                }
                EventBus2.dispatchAll(SubscriptionChosen(yearlyProduct.price, yearlyProduct.subscriptionPeriod, yearlyProduct.sku, analyticsSource.orEmpty()))
            }
        }
    }
}
