package app.sequence

/**
 * Walks the elements of a [SubSequence]: those at startIndex until endIndex of its source.
 */
class SubSequenceIterator<T>(private val source: SubSequence<T>) : Iterator<T> {
    private val iterator = source.sequence.iterator()
    private var position = 0

    private fun skip() {
        while (position < source.startIndex && iterator.hasNext()) {
            iterator.next()
            position++
        }
    }

    override fun hasNext(): Boolean {
        skip()
        return position < source.endIndex && iterator.hasNext()
    }

    override fun next(): T {
        skip()
        if (position >= source.endIndex) throw NoSuchElementException()
        position++
        return iterator.next()
    }
}
