package ranges

/** The range a slider reports (kotlin.ranges' float range). */
typealias ValueRange = ClosedFloatingPointRange<Float>
