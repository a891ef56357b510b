/*
 * Adds nothing to PreferencesViewModel, so it starts with the same fixed initial state.
 */
package com.selrovan.account.preferences;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class PreferencesViewModelMock extends PreferencesViewModel{
}
