package effects;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.qmuiteam.qmui.arch.effect.QMUIFragmentEffectRegistry;

/**
 * Observes [Lifecycle] events and, on ON_DESTROY, removes the {@link PendingEffectObserver}
 * registered for the given fragment ID and detaches it.
 *
 * @property registry The registry holding the pending observers
 * @property fragmentId The identifier of the fragment whose observer should be cleaned up
 */
public final class EffectCleanupObserver implements LifecycleEventObserver {
    public final QMUIFragmentEffectRegistry registry;
    public final int fragmentId;

    public EffectCleanupObserver(QMUIFragmentEffectRegistry registry, int fragmentId) {
        this.registry = registry;
        this.fragmentId = fragmentId;
    }

    /**
     * Called when the lifecycle state changes. Performs cleanup operations when the lifecycle
     * reaches ON_DESTROY state.
     *
     * @param source The lifecycle owner that triggered the event
     * @param event The lifecycle event that occurred
     */
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // All other events are ignored.
        if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            // fragment was destroyed, so we can cleanup the pending observer
            PendingEffectObserver observer = (PendingEffectObserver) registry.c.remove(Integer.valueOf(fragmentId));

            // Null when no observer was registered for this id or it was already removed, so a
            // repeated ON_DESTROY does nothing.
            if (observer != null) {
                // Detaches from the observer's own lifecycle, which need not be the source
                // lifecycle here.
                observer.lifecycle.removeObserver(observer);
                // Drops the buffered requests so none are delivered later.
                observer.pendingEvents = null;
            }
        }
    }
}
