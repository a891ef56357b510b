package app.sequence

/**
 * Walks a [CountedSequence]: mode 0 gives its first count elements, mode 1 skips them and gives the rest.
 */
class CountedIterator<T>(source: CountedSequence<T>, private val mode: Int = 0) : Iterator<T> {
    private val iterator = source.sequence.iterator()
    private var left = source.count

    private fun skip() {
        while (left > 0 && iterator.hasNext()) {
            iterator.next()
            left--
        }
    }

    override fun hasNext(): Boolean {
        if (mode == 0) return left > 0 && iterator.hasNext()
        skip()
        return iterator.hasNext()
    }

    override fun next(): T {
        if (mode == 0) {
            if (left == 0) throw NoSuchElementException()
            left--
            return iterator.next()
        }
        skip()
        return iterator.next()
    }
}
