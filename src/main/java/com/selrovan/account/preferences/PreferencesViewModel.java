package com.selrovan.account.preferences;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.c2_2;
import kotlinx.coroutines.flow.k_2;

@StabilityInferred(parameters = 0)
public class PreferencesViewModel extends ViewModel{
    /**
     * The initial settings are fixed literals. Argument order must match the PreferencesViewState
     * constructor, with the GLP banner state last.
     */
    public final c2_2 mutableSettings = k_2.b(
            new PreferencesViewState(
                    "Lbs",
                    "Cm",
                    "Sunday",
                    "Activity First",
                    "Daily",
                    "None",
                    true,
                    true,
                    true,
                    true,
                    false,
                    false,
                    false,
                    false,
                    "Staging",
                    false,
                    new GlpBannerState(false, true)
            )
    );

    /**
     * This is the same reference as mutableSettings, not a separate read-only wrapper.
     */
    public final c2_2 settings = mutableSettings;

}
