/*
 * An RxJava Action that keeps no state and, each time it runs, passes SyncTaskConfig.defaultConfig
 * to EventBus2.dispatchAll.
 */
package com.evdanor.itb.business.repository;

import app.analytics2.EventBus2;
import app.analytics2.SyncTaskConfig;

public final class CacheFlushRunnable implements io.reactivex.functions.Action {
    @Override // io.reactivex.functions.Action
    public final void run() {
        Object instance = EventBus2.INSTANCE;
        EventBus2.dispatchAll(SyncTaskConfig.defaultConfig);
    }
}
