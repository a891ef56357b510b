package geometry;

/**
 * The shape a particle is drawn as (DefaultStrategy the square, RectConstants the circle).
 */
public interface Strategy {
}
