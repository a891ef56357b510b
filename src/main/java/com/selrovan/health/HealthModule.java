package com.selrovan.health;

import app.registry.InstanceRegistry;
import app.shared.CommonUtils;

public abstract class HealthModule {
    /**
     * Created once when the class loads, and every reader shares this registry.
     */
    public static final InstanceRegistry healthModule = CommonUtils.createModule(
            new ClientHolder(0)
    );
}
