package app.navigation;

import com.google.android.material.navigation.h_2;

/**
 * Declares nothing itself. Implementors take every method from h_2.
 */
public interface NavigationItemSelectedListener extends h_2 {
}
