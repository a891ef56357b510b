package app.sequence

/**
 * A sequence that cuts itself: drop and take give a new view over the same source, not a wrapper
 * that counts again.
 */
interface Sliceable<T> {
    fun drop(n: Int): Sequence<T>

    fun take(n: Int): Sequence<T>
}
