package com.evdanor.itb.business.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.common.base.BaseViewModel;

import community.CommunityHost;

/**
 * Adds no members beyond BaseViewModel and CommunityHost.
 */
@StabilityInferred(parameters = 0)
public class TrackRecipeViewModel extends BaseViewModel implements CommunityHost {
    public TrackRecipeViewModel() {
    }
}
