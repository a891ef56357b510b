package app.navigation;

import com.google.android.material.navigation.i;

/**
 * Declares nothing itself. Implementors take every method from i.
 */
public interface NavigationItemReselectedListener extends i {
}
