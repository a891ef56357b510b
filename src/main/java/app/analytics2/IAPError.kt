/*
 * Analytics event for an in-app purchase error code with an optional product id, compared by
 * value.
 */
package app.analytics2

class IAPError(val errorCode: Int, val productId: String? = null) : AnalyticsEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IAPError) return false

        if (errorCode != other.errorCode) return false
        if (productId != other.productId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errorCode.hashCode()
        // A null productId adds 0, so IAPError(5) hashes to 31 * 5 + 0 = 155.
        result = 31 * result + (productId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IAPError(errorCode=$errorCode, productId=$productId)"
    }
}
