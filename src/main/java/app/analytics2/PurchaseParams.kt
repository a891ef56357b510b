/*
 * Value holder for a purchase's content id, price, period, currency and optional revenue, with
 * equality and hashing over all five fields.
 */
package app.analytics2

class PurchaseParams(
    val contentId: String,
    val price: Double,
    val period: String,
    val currency: String,
    val revenue: Double?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseParams) return false

        if (contentId != other.contentId) return false
        // compareTo treats NaN as equal to itself and 0.0 as different from -0.0, which agrees
        // with Double.hashCode used below.
        if (price.compareTo(other.price) != 0) return false
        if (period != other.period) return false
        if (currency != other.currency) return false
        if (revenue != other.revenue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentId.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + period.hashCode()
        result = 31 * result + currency.hashCode()
        // Null revenue contributes 0 to the hash.
        result = 31 * result + (revenue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PurchaseParams(contentId=$contentId, price=$price, period=$period, currency=$currency, revenue=$revenue)"
    }
}
