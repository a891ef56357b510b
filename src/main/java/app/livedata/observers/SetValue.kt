/*
 * Wraps a single value as a state whose equality, hash and text depend only on that value.
 */
package app.livedata.observers

import app.codeless.State

class SetValue(
    val value: Any?
) : State<Any?>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetValue) return false
        if (this.value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // A null value hashes to 0, so two wrappers of null are equal and hash alike.
        return if (this.value == null) 0 else this.value.hashCode()
    }

    override fun toString(): String = "Set(value=${this.value})"
}
