/*
 * Declares a final type with no instance state, so only its class identity carries meaning.
 */
package com.evdanor.itb.business.eventbus;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ForwardUserMealPlanDeleted {
    public static final int $stable = 0;
}
