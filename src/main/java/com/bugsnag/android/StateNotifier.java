/*
 * Holds the latest ClientState and pushes it, wrapped in a StateChangeEvent, to the observers kept
 * by BaseObservable. Callers set state before calling notifyObservers.
 */
package com.bugsnag.android;

import com.bugsnag.android.internal.StateObserver;

import java.util.Iterator;

public final class StateNotifier extends BaseObservable {
    public ClientState state;

    // Sends the current state to every registered observer, if there are any.
    public final void notifyObservers() {
        if (!getObservers$bugsnag_android_core_release().isEmpty()) {
            // One event is built per call and shared by all observers, and none is built when no
            // observer is registered.
            StateChangeEvent event = new StateChangeEvent(state);
            Iterator<StateObserver> iterator = getObservers$bugsnag_android_core_release().iterator();
            while (iterator.hasNext()) {
                iterator.next().onStateChange(event);
            }
        }
    }
}
