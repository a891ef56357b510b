package app.navigation;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Declares nothing itself. Implementors take every method from NavigationBarView.OnItemReselectedListener.
 */
public interface NavigationItemReselectedListener extends NavigationBarView.OnItemReselectedListener {
}
