/*
 * Builds emitter configs with a fixed duration of 2000 in the emitter's time unit, converted to
 * milliseconds, and an interval of 1/150.
 */
package app.particles

import java.util.concurrent.TimeUnit

class Emitter(
    val timeUnit: TimeUnit
) {
    /**
     * With no argument the time unit is milliseconds, so the duration stays 2000 ms.
     */
    constructor() : this(TimeUnit.MILLISECONDS)

    fun createConfig(): EmitterConfig {
        val config = EmitterConfig()
        // 2000 in the emitter's time unit, converted to milliseconds
        config.duration = TimeUnit.MILLISECONDS.convert(2000L, timeUnit)
        // The interval is 1/150, about 0.00667.
        config.interval = 1F / 150
        return config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Emitter) return false
        // Two emitters are equal only when their time units match, since the duration is always
        // 2000.
        if (timeUnit !== other.timeUnit) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash uses the constant 2000 and the time unit, matching what equals compares.
        return 2000L.hashCode() * 31 + this.timeUnit.hashCode()
    }

    override fun toString(): String = "Emitter(duration=2000, timeUnit=$timeUnit)"
}
