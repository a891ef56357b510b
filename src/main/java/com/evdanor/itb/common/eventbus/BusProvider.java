package com.evdanor.itb.common.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The calendar widgets' bus: the process-wide greenrobot EventBus, the same one Koin hands out.
 */
public final class BusProvider {
    private BusProvider() {
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
