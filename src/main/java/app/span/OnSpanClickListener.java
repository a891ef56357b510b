/*
 * A callback given a clicked span's url; it returns a boolean to the caller.
 */
package app.span;

public interface OnSpanClickListener {
    boolean onSpanClick(String url);
}
