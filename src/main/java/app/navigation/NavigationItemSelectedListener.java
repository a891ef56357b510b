package app.navigation;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Declares nothing itself. Implementors take every method from NavigationBarView.OnItemSelectedListener.
 */
public interface NavigationItemSelectedListener extends NavigationBarView.OnItemSelectedListener {
}
