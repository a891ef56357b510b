/*
 * Stateless Strategy singleton that is shared through instance.
 */
package geometry;

public final class DefaultStrategy implements Strategy {
    public static final DefaultStrategy instance = new DefaultStrategy();

}
