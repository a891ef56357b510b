/*
 * Lifecycle observer whose annotated methods run on ON_PAUSE (unregisterAdapter) and ON_RESUME
 * (registerAdapter), so the two alternate across each pause and resume.
 */
package com.evdanor.itb.common.ext;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class EmptyStateLifecycleObserver implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void unregisterAdapter() {
        throw null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void registerAdapter() {
        throw null;
    }
}
