package com.evdanor.itb.business.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

/**
 * Declares no members or constructor of its own.
 */
@StabilityInferred(parameters = 0)
public final class InviteViewModel extends ViewModel {
}
