/*
 * Plain mutable holder for the orientation, reverse, fixed and scrollable layout settings.
 */
package layout;

public final class LayoutOptions {
    public int orientation;
    public boolean reverse;
    public boolean fixed;
    public boolean scrollable;
}
