/*
 * Layout helper whose isOutOfRange returns false for every position.
 */
package layout;

public final class FixedLayoutHelper extends DefaultLayoutParams {
    @Override
    public final boolean isOutOfRange(int i) {
        return false;
    }
}
