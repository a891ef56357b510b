package com.evdanor.itb.business.ui.home;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

/**
 * Declares no state or methods, so all behaviour comes from ViewModel.
 */
@StabilityInferred(parameters = 0)
public final class MenuSheetViewModel extends ViewModel {}
