/*
 * Adds an options menu to an activity and ties whether it shows to the lifecycle this handler
 * observes. On each resume it creates a fresh private lifecycle owner at STARTED and registers the
 * shared MenuProviderAdapter with it. On pause it drops that owner to CREATED, which hides the
 * menu, and on destroy it moves the owner to DESTROYED. The activity is held weakly, so
 * registration is skipped once the activity is gone.
 */
package com.evdanor.itb.common.utils

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.evdanor.itb.widget.ThemedStatusBar
import java.lang.ref.WeakReference

class MenuHandler(
    activity: FragmentActivity,
    val menuResId: Int,
    onPreparedMenu: (Menu) -> Unit,
    onMenuSelected: (MenuItem) -> Unit
) : DefaultLifecycleObserver {

    /**
     * Held weakly so the handler does not keep the activity alive; once the activity has been
     * collected, attachMenu registers nothing.
     */
    val activityRef = WeakReference(activity)
    /**
     * Created once on first use, so every attachMenu call registers the same adapter instance.
     */
    private val menuProviderLazy = lazy {
        MenuProviderAdapter(onPreparedMenu, this, onMenuSelected)
    }
    val menuProvider get() = menuProviderLazy.value

    /**
     * Replaced on every attachMenu call; onPause and onDestroy change only the latest owner.
     */
    var lifecycleOwner: MenuLifecycleOwner = MenuLifecycleOwner()

    var menuAdded = false

    /**
     * For menus that need no prepare step; it passes an empty lambda as onPreparedMenu.
     */
    constructor(
        activity: FragmentActivity,
        menuRes: Int,
        menuSelectedAction: (MenuItem) -> Unit
    ) : this(activity, menuRes, {}, menuSelectedAction)

    fun attachMenu(initialState: Lifecycle.State) {
        // A new owner is made on each call because a registry that reached DESTROYED cannot move
        // back up.
        val owner = MenuLifecycleOwner()
        owner.registry.currentState = initialState
        lifecycleOwner = owner
        activityRef.get()?.addMenuProvider(menuProviderLazy.value, lifecycleOwner, Lifecycle.State.STARTED)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        println("DID CREATE $owner")
    }

    override fun onDestroy (owner: LifecycleOwner) {
        super.onDestroy(owner)
        // At DESTROYED, the owner's registration with addMenuProvider is dropped, so the menu is
        // removed for good.
        lifecycleOwner.registry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onResume (owner: LifecycleOwner) {
        super.onResume(owner)
        // STARTED is the state addMenuProvider waits for, so the menu shows as soon as the
        // activity resumes.
        attachMenu(Lifecycle.State.STARTED)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Hides the menu until onResume attaches it again, so it is never added twice.
        lifecycleOwner.registry.currentState = Lifecycle.State.CREATED
    }

    override fun onStart (owner: LifecycleOwner) {
        super.onStart(owner)
    }

    fun createStatusBarHelper(
        context: Context,
        statusBar: ThemedStatusBar,
        toolbar: View
    ): AppBarOffsetListener {
        return AppBarOffsetListener(
            this,
            statusBar,
            context,
            toolbar
        )
    }

}
