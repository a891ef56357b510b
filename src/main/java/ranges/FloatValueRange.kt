package ranges

/**
 * A slider's float range from its two ends, both inclusive: StateSetter stores it truncated, and
 * the bites filter reads its two ends (as FilterSheetState) when the sheet is saved.
 */
class FloatValueRange(override val start: Float, val end: Float) : ClosedFloatingPointRange<Float> {
    override val endInclusive: Float get() = end

    override fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b
}

/** The filter sheet's range, read for its two ends: the same range as FloatValueRange. */
typealias FilterSheetState = FloatValueRange
