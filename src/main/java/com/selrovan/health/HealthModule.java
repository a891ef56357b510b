package com.selrovan.health;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class HealthModule {
    /**
     * Created once when the class loads, and every reader shares this module.
     */
    public static final Module healthModule = ModuleDSLKt.module(
            false, (Function1) new DispatchLambda(0)
    );
}
