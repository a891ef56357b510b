/*
 * Wraps a sequence and either keeps its first count elements (mode 0, like take) or skips them
 * (any other mode, like drop). drop and take fold further slicing into one CountedSequence or
 * SubSequence over the underlying sequence, so wrappers do not stack. CountedIterator does the
 * iteration, and any non-zero mode reaches it as 1.
 */
package app.sequence

class CountedSequence<T>(
    val sequence: Sequence<T>,
    val count: Int,
    // 0 keeps the first [count] elements, any other value skips them
    private val mode: Int = 0
) : Sequence<T>, Sliceable<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun drop(n: Int): Sequence<T> {
        return when (mode) {
            0 -> {
                if (n >= count) {
                    emptySequence()
                } else {
                    SubSequence(sequence, n, count)
                }
            }

            else -> {
                // Skipping count and then n more is the same as skipping count + n; for example,
                // count 3 then drop 2 skips 5. A negative sum means the Int addition overflowed,
                // so this is wrapped instead.
                val n1 = count + n
                if (n1 < 0) {
                    CountedSequence(this, n, 1)
                } else {
                    CountedSequence(sequence, n1, 1)
                }
            }
        }
    }

    override fun take(n: Int): Sequence<T> {
        return when (mode) {
            0 -> {
                if (n >= count) {
                    this
                } else {
                    CountedSequence(sequence, n, 0)
                }
            }

            else -> {
                val n1 = count + n
                if (n1 < 0) {
                    CountedSequence(this, n, 0)
                } else {
                    // Skipping count and then taking n is the index range count until count + n;
                    // for example, count 3 with take 2 yields elements 3 and 4.
                    SubSequence(sequence, count, count + n)
                }
            }
        }
    }

    override fun iterator(): Iterator<T> {
        return when (mode) {
            0 -> CountedIterator<T>(this)
            else -> CountedIterator<T>(this, mode = 1)
        }
    }
}
