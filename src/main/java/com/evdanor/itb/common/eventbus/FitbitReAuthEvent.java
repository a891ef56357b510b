/*
 * Fieldless singleton event. Its private constructor makes INSTANCE the only instance ever posted.
 */
package com.evdanor.itb.common.eventbus;

import org.jetbrains.annotations.NotNull;

public final class FitbitReAuthEvent {
    @NotNull
    public static final FitbitReAuthEvent INSTANCE = new FitbitReAuthEvent();

    private FitbitReAuthEvent() {
    }
}
