/*
 * Holds the mutable per-particle state: position inputs, size, color, shape, lifetime, speed and
 * angle limits, along with running values for acceleration, scale, alpha, rotation and opacity.
 */
package app.particles

import geometry.Strategy
import geometry.Vector2

class Particle(
    val location: Vector2,
    val color: Int,
    val initialSize: Float,
    val mass: Float,
    val shape: Strategy,
    var lifeTime: Long,
    val fades: Boolean,
    val velocity: Vector2,
    val minSpeed: Float,
    val maxSpeed: Float,
    val startAngle: Float,
    val endAngle: Float
) {
    /**
     * Starts at zero and is a separate vector for each particle.
     */
    val acceleration: Vector2 = Vector2(0F, 0F)

    /**
     * Scale starts from the given initial size.
     */
    var scale : Float = initialSize

    var alpha : Int = 0

    var rotation: Float = 0f

    var rotationSpeed: Float = 0f

    var frameRate = 60F

    /**
     * Each particle gets its own constant downward pull of 0.02 on the y axis.
     */
    val gravity = Vector2(0F, 0.02F)

    /**
     * Starts fully opaque at 255, while alpha starts at 0.
     */
    var opacity = 255

    /**
     * Is the particle alive?
     */
    var alive = true
}
