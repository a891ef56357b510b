/*
 * ViewModel whose refreshSettings completes at once with Unit, never suspending and never using
 * its continuation.
 */
package com.selrovan.account.advanced;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@StabilityInferred(parameters = 1)
public class AdvancedSettingsViewModel extends ViewModel {

    public Object refreshSettings(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
