package com.evdanor.itb.business.repository;

import app.analytics2.EventBus2;
import app.analytics2.SyncTaskConfig;

/**
 * Each run posts SyncTaskConfig.defaultConfig through EventBus2. It keeps no state between runs.
 */
public final class CacheFlushRunnable implements gf.a_2 {
    @Override // gf.a_2
    public final void run() {
        Object instance = EventBus2.instance;
        EventBus2.post(SyncTaskConfig.defaultConfig);
    }
}
