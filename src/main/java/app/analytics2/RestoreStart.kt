/*
 * Analytics event holding a single situation string; two instances are equal and hash the same
 * exactly when their situation strings are equal.
 */
package app.analytics2

class RestoreStart(val situation: String) : AnalyticsEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestoreStart) return false

        if (situation != other.situation) return false

        return true
    }

    override fun hashCode(): Int {
        return situation.hashCode()
    }

    override fun toString(): String {
        return "RestoreStart(situation=$situation)"
    }
}
