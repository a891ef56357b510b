/*
 * Analytics event holding one category string; instances compare and hash by that string alone.
 */
package app.analytics2

class GroupCategorySelected(val category: String) : AnalyticsEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupCategorySelected) return false

        if (category != other.category) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is the category's own, e.g. category "a" hashes to 97.
        return category.hashCode()
    }

    override fun toString(): String {
        return "GroupCategorySelected(category=$category)"
    }
}
