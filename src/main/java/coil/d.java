/*
 * An interface whose only member is the constant a, created once when d is initialized.
 */
package coil;

public interface d {
    c a = new c();
}
