package app.particles

/**
 * How long an [Emitter] emits, in milliseconds, and the time between two particles.
 */
class EmitterConfig {
    var duration: Long = 0L
    var interval: Float = 0F
}
