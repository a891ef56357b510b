/*
 * LifecycleOwner backed by a LifecycleRegistry it creates for itself. Its lifecycle stays
 * INITIALIZED until code holding the public registry moves it.
 */
package com.evdanor.itb.common.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Lifecycle owner for menus, backed by its own registry.
 */
public final class MenuLifecycleOwner implements LifecycleOwner {
    public final LifecycleRegistry registry;

    @NonNull
    @Override
    public final Lifecycle getLifecycle() {
        return lifecycle;
    }

    {
        // registry and lifecycle are set to one object here, so getLifecycle returns the same
        // registry that callers drive.
        registry = new LifecycleRegistry(this);
        lifecycle = registry;
    }

    public final LifecycleRegistry lifecycle;
}
