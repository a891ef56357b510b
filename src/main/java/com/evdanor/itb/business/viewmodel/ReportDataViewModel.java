/*
 * A view model with no members of its own, beyond what CommunityHost brings.
 */
package com.evdanor.itb.business.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import community.CommunityHost;

@StabilityInferred(parameters = 0)
public final class ReportDataViewModel extends ViewModel implements CommunityHost {
}
