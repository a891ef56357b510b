/*
 * A view of the underlying sequence's elements at indexes startIndex until endIndex, with the
 * bounds checked at construction. drop and take narrow the range into a new SubSequence, or return
 * an empty sequence or this when n covers the remaining count. SubSequenceIterator does the
 * iteration.
 */
package app.sequence

class SubSequence<T>(
    val sequence: Sequence<T>,
    val startIndex: Int,
    val endIndex: Int
) : Sequence<T>, Sliceable<T> {
    init {
        require(startIndex >= 0) { "startIndex should be non-negative, but is $startIndex" }
        require(endIndex >= 0) { "endIndex should be non-negative, but is $endIndex" }
        require(endIndex >= startIndex) { "endIndex should be not less than startIndex, but was $endIndex < $startIndex" }
    }

    override fun drop(n: Int): Sequence<T> {
        val count = endIndex - startIndex

        return if (n >= count) {
            emptySequence()
        } else {
            // For example, indexes 2 until 6 dropped by 1 become 3 until 6.
            SubSequence(sequence, startIndex + n, endIndex)
        }
    }

    override fun take(n: Int): Sequence<T> {
        val count = endIndex - startIndex

        return if (n >= count) {
            this
        } else {
            SubSequence(sequence, startIndex, startIndex + n)
        }
    }


    override fun iterator(): Iterator<T> {
        return SubSequenceIterator(this)
    }
}
